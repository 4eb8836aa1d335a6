/*
 * Issues the order-screen requests: each method serializes its bean to JSON with the one Gson
 * field and posts it, with the matching path, through OkHttps, leaving the reply to the callback.
 */
package com.brivolix.junlv.mvp.model;

import com.google.gson.Gson;
import com.brivolix.junlv.bean.OrderCompleteOnDean;
import com.brivolix.junlv.bean.OrderDetailsOnBean;
import com.brivolix.junlv.bean.OrderNoPayOnBean;
import com.brivolix.junlv.bean.UserOrderListOnBean;
import com.brivolix.junlv.mvp.contract.MyOrderContract;
import com.brivolix.junlv.reconstitution.api.HttpCallback;
import com.brivolix.junlv.reconstitution.api.OkHttps;

/**
 * ----------------------------
 * 功能描述：我的订单 model
 * ----------------------------
 */
public class MyOrderModel implements MyOrderContract.Model {
	Gson mGson = new Gson();

	/**
	 * Gson writes a null bean as the JSON text null rather than throwing, so a missing bean still
	 * produces a post.
	 */
	@Override
	public void getUserOrderList(UserOrderListOnBean bean, HttpCallback callback) {
		OkHttps.post(mGson.toJson(bean), "/api/userOrderList", callback);
	}

	@Override
	public void getOrderDetails(OrderDetailsOnBean bean, HttpCallback callback) {
		OkHttps.post(mGson.toJson(bean), "/api/orderDetails", callback);
	}

	@Override
	public void getOrderNoPay(OrderNoPayOnBean bean, HttpCallback callback) {
		OkHttps.post(mGson.toJson(bean), "/api/orderNoPay", callback);
	}

	/**
	 * getOrderComplete, getRemoveOrder and getCancelOrder all take the same OrderCompleteOnDean
	 * type, so one bean shape serves completing, removing and cancelling an order, and only the
	 * path differs.
	 */
	@Override
	public void getOrderComplete(OrderCompleteOnDean dean, HttpCallback callback) {
		OkHttps.post(mGson.toJson(dean), "/api/orderComplete", callback);
	}

	@Override
	public void getRemoveOrder(OrderCompleteOnDean dean, HttpCallback callback) {
		OkHttps.post(mGson.toJson(dean), "/api/removeOrder", callback);
	}

	@Override
	public void getCancelOrder(OrderCompleteOnDean dean, HttpCallback callback) {
		OkHttps.post(mGson.toJson(dean), "/api/cancelOrder", callback);
	}
}
