/*
 * Requests a product list: the CommodityInfosOnBran query is serialized by the Gson field and
 * posted to the commodity info path via OkHttps, with the reply handed to the callback.
 */
package com.brivolix.junlv.mvp.model;

import com.google.gson.Gson;
import com.brivolix.junlv.bean.CommodityInfosOnBran;
import com.brivolix.junlv.mvp.contract.SingleProductListContract;
import com.brivolix.junlv.reconstitution.api.HttpCallback;
import com.brivolix.junlv.reconstitution.api.OkHttps;

/**
 * ----------------------------
 * 功能描述：单个商品列表 Model
 * ----------------------------
 */
public class SingleProductListModel implements SingleProductListContract.Model {
	Gson mGson = new Gson();


	@Override
	public void getCommodityInfos(CommodityInfosOnBran bran, HttpCallback callback) {
		OkHttps.post(mGson.toJson(bran), "/api/commodityInfos", callback);
	}
}
