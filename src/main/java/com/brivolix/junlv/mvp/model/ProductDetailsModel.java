/*
 * Serves the product detail page: it posts Gson JSON for product details, comments, collecting the
 * product or shop, cancelling a collection and adding to the cart, each through OkHttps with the
 * callback the caller passes in.
 */
package com.brivolix.junlv.mvp.model;

import com.google.gson.Gson;
import com.brivolix.junlv.bean.AddCartShopBean;
import com.brivolix.junlv.bean.CollectBean;
import com.brivolix.junlv.bean.CommentsOnBean;
import com.brivolix.junlv.bean.CommodityDetailsOnBean;
import com.brivolix.junlv.mvp.contract.ProductDetailsContract;
import com.brivolix.junlv.reconstitution.api.HttpCallback;
import com.brivolix.junlv.reconstitution.api.OkHttps;

/**
 * ----------------------------
 * 功能描述：商品详情 Model
 * ----------------------------
 */
public class ProductDetailsModel implements ProductDetailsContract.Model {
	Gson mGson = new Gson();

	@Override
	public void getCommodityDetails(CommodityDetailsOnBean bean, HttpCallback callback) {
		OkHttps.post(mGson.toJson(bean), "/api/commodityDetails", callback);
	}

	@Override
	public void getComments(CommentsOnBean bean, HttpCallback callback) {
		OkHttps.post(mGson.toJson(bean), "/api/comments", callback);
	}

	/**
	 * Collecting a product, collecting a shop and cancelling a collection all send the same
	 * CollectBean shape; only the path tells the server which action to take.
	 */
	@Override
	public void getCollect(CollectBean bean, HttpCallback callback) {
		OkHttps.post(mGson.toJson(bean), "/api/collect", callback);
	}

	@Override
	public void getShopCollect(CollectBean bean, HttpCallback callback) {
		OkHttps.post(mGson.toJson(bean), "/api/shopCollect", callback);
	}

	@Override
	public void getCancelCollect(CollectBean bean, HttpCallback callback) {
		OkHttps.post(mGson.toJson(bean), "/api/cancelCollect", callback);
	}

	@Override
	public void getAddCartShop(AddCartShopBean bean, HttpCallback callback) {
		OkHttps.post(mGson.toJson(bean), "/api/addCartShop", callback);
	}
}
