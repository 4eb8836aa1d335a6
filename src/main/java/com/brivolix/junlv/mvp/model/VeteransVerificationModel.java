/*
 * Supports veteran verification with two independent calls: uploadFile sends a picture's file and
 * name to the picture path, and the military document bean is posted as Gson JSON; replies go to
 * each call's callback.
 */
package com.brivolix.junlv.mvp.model;

import com.google.gson.Gson;
import com.brivolix.junlv.bean.MilitaryDocumentOnBean;
import com.brivolix.junlv.bean.PictureOnBean;
import com.brivolix.junlv.mvp.contract.VeteransVerificationContract;
import com.brivolix.junlv.reconstitution.api.HttpCallback;
import com.brivolix.junlv.reconstitution.api.OkHttps;

/**
 * ----------------------------
 * 功能描述：退役军人认证 Model
 * ----------------------------
 */
public class VeteransVerificationModel implements VeteransVerificationContract.Model {
	Gson mGson = new Gson();

	@Override
	public void getPicture(PictureOnBean bean, HttpCallback callback) {
		// bean.getFile() is read directly, so a null bean fails with NullPointerException.
		OkHttps.uploadFile(bean.getFile(), bean.getFileName(), "/api/picture", callback);
	}

	@Override
	public void getMilitaryDocument(MilitaryDocumentOnBean bean, HttpCallback callback) {
		OkHttps.post(mGson.toJson(bean), "/api/militaryDocument", callback);
	}
}
