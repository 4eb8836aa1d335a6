/*
 * Loads and edits the user's profile: user info is fetched with GET, a picture is uploaded as a
 * file, and profile changes are posted as Gson JSON.
 */
package com.brivolix.junlv.mvp.model;

import com.google.gson.Gson;
import com.brivolix.junlv.bean.PictureOnBean;
import com.brivolix.junlv.bean.UpdateUserInfoOnBean;
import com.brivolix.junlv.mvp.contract.PersonalDataContract;
import com.brivolix.junlv.reconstitution.api.HttpCallback;
import com.brivolix.junlv.reconstitution.api.OkHttps;

/**
 * ----------------------------
 * 功能描述：个人资料 model
 * ----------------------------
 */
public class PersonalDataModel implements PersonalDataContract.Model {
	Gson mGson = new Gson();

	@Override
	public void getUserInfo(HttpCallback callback) {
		OkHttps.get("", "/api/userInfo", callback);
	}

	@Override
	public void getPicture(PictureOnBean bean, HttpCallback callback) {
		// The bean is dereferenced for its file and name, so a null bean throws
		// NullPointerException here, unlike the JSON posts where Gson accepts null.
		OkHttps.uploadFile(bean.getFile(), bean.getFileName(), "/api/picture", callback);
	}

	@Override
	public void getUpdateUserInfo(UpdateUserInfoOnBean bean, HttpCallback callback) {
		OkHttps.post(mGson.toJson(bean), "/api/updateUserInfo", callback);
	}
}
