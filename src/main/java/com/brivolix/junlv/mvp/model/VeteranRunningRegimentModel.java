/*
 * Backs the veteran list and add screen: it lists veterans, uploads a picture file, submits a new
 * veteran as Gson JSON, and fetches user info with GET; each reply goes only to the callback
 * given.
 */
package com.brivolix.junlv.mvp.model;

import com.google.gson.Gson;
import com.brivolix.junlv.bean.AddVeteranOnBean;
import com.brivolix.junlv.bean.PictureOnBean;
import com.brivolix.junlv.bean.VeteranListOnBean;
import com.brivolix.junlv.mvp.contract.VeteranRunningRegimentContract;
import com.brivolix.junlv.reconstitution.api.HttpCallback;
import com.brivolix.junlv.reconstitution.api.OkHttps;

/**
 * ----------------------------
 * 功能描述：退役军人列表及添加 model
 * ----------------------------
 */
public class VeteranRunningRegimentModel implements VeteranRunningRegimentContract.Model {
	Gson mGson = new Gson();


	@Override
	public void getVeteranList(VeteranListOnBean bean, HttpCallback callback) {
		OkHttps.post(mGson.toJson(bean), "/api/veteranList", callback);
	}

	@Override
	public void getPicture(PictureOnBean bean, HttpCallback callback) {
		// The upload uses the same path and OkHttps.uploadFile call as the profile and
		// verification models; a null bean throws before any request is made.
		OkHttps.uploadFile(bean.getFile(), bean.getFileName(), "/api/picture", callback);
	}

	@Override
	public void getAddVeteran(AddVeteranOnBean bean, HttpCallback callback) {
		OkHttps.post(mGson.toJson(bean), "/api/addVeteran", callback);
	}

	@Override
	public void getUserInfo(HttpCallback callback) {
		OkHttps.get("", "/api/userInfo", callback);
	}
}
