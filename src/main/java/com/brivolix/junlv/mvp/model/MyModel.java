/*
 * Groups the profile screen's four server calls, each forwarding a fixed API path and the caller's
 * callback to OkHttps with an empty string as the body, so none of them takes request data from
 * the caller.
 */
package com.brivolix.junlv.mvp.model;

import com.google.gson.Gson;
import com.brivolix.junlv.mvp.contract.MyContract;
import com.brivolix.junlv.reconstitution.api.HttpCallback;
import com.brivolix.junlv.reconstitution.api.OkHttps;

/**
 * ----------------------------
 * 功能描述：我的 model
 * ----------------------------
 */
public class MyModel implements MyContract.Model {
	Gson mGson = new Gson();

	@Override
	public void getExitLogOn(HttpCallback callback) {
		OkHttps.post("", "/api/logout", callback);
	}

	@Override
	public void getUserInfo(HttpCallback callback) {
		// userInfo is the only call here sent through OkHttps.get; the other three use post.
		OkHttps.get("", "/api/userInfo", callback);
	}

	@Override
	public void getUserAccount(HttpCallback callback) {
		OkHttps.post("", "/api/userAccount", callback);
	}

	@Override
	public void getUserMedalLevelDetails(HttpCallback callback) {
		OkHttps.post("", "/api/userMedalLevelDetails", callback);
	}
}
