/*
 * Fetches the promotion carousel by appending the numeric id to the carousel path, so id 2 gives
 * /api/carousel/2, and issues it as a GET with an empty body.
 */
package com.brivolix.junlv.mvp.model;

import com.google.gson.Gson;
import com.brivolix.junlv.mvp.contract.PromotionContract;
import com.brivolix.junlv.reconstitution.api.HttpCallback;
import com.brivolix.junlv.reconstitution.api.OkHttps;

/**
 * ----------------------------
 * 功能描述：优惠促销 Model
 * ----------------------------
 */
public class PromotionModel implements PromotionContract.Model {
	Gson mGson = new Gson();

	@Override
	public void getCarousel(int carouselId, HttpCallback callback) {
		OkHttps.get("", "/api/carousel/" + carouselId, callback);
	}
}
