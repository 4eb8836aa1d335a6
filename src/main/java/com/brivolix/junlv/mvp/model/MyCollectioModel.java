/*
 * Fetches the user's collected items by turning the request bean into a JSON string with the Gson
 * field and posting it to the collection path through OkHttps; any result goes back only through
 * the supplied callback.
 */
package com.brivolix.junlv.mvp.model;

import com.google.gson.Gson;
import com.brivolix.junlv.bean.CollectInfosOnBean;
import com.brivolix.junlv.mvp.contract.MyCollectioContract;
import com.brivolix.junlv.reconstitution.api.HttpCallback;
import com.brivolix.junlv.reconstitution.api.OkHttps;

/**
 * ----------------------------
 * 功能描述：我的收藏 model
 * ----------------------------
 */
public class MyCollectioModel implements MyCollectioContract.Model {
	Gson mGson = new Gson();


	@Override
	public void getCollectInfos(CollectInfosOnBean bean, HttpCallback callback) {
		OkHttps.post(mGson.toJson(bean), "/api/collectInfos", callback);
	}
}
