/*
 * Supplies the policy-article screens: article lists and details, comments, comment likes, article
 * likes, unlikes and page views are posted as Gson JSON through OkHttps, and a carousel is fetched
 * with GET by id. Comment and like requests reuse the image-text bean types from the article
 * feature, so those beans define the request shape for both.
 */
package com.brivolix.junlv.mvp.model;

import com.google.gson.Gson;
import com.brivolix.junlv.bean.ImageTextCommentListOnBean;
import com.brivolix.junlv.bean.ImageTextCommentOnBean;
import com.brivolix.junlv.bean.ImageTextLikeRecordOnBean;
import com.brivolix.junlv.bean.ListUeditorOnBean;
import com.brivolix.junlv.bean.UeditorContentDetailsOnBean;
import com.brivolix.junlv.mvp.contract.PolicyInterpretationContract;
import com.brivolix.junlv.reconstitution.api.HttpCallback;
import com.brivolix.junlv.reconstitution.api.OkHttps;

/**
 * ----------------------------
 * 功能描述：政策解读 Model
 * ----------------------------
 */
public class PolicyInterpretationModel implements PolicyInterpretationContract.Model {
	Gson mGson = new Gson();

	@Override
	public void getListUeditor(ListUeditorOnBean bean, HttpCallback callback) {
		OkHttps.post(mGson.toJson(bean), "/api/listUeditor", callback);
	}

	@Override
	public void getUeditorContentDetails(UeditorContentDetailsOnBean bean, HttpCallback callback) {
		OkHttps.post(mGson.toJson(bean), "/api/ueditorContentDetails", callback);
	}

	@Override
	public void getUeditorCommentList(ImageTextCommentListOnBean bean, HttpCallback callback) {
		OkHttps.post(mGson.toJson(bean), "/api/ueditorCommentList", callback);
	}

	@Override
	public void getUeditorComment(ImageTextCommentOnBean bean, HttpCallback callback) {
		OkHttps.post(mGson.toJson(bean), "/api/ueditorComment", callback);
	}

	/**
	 * Five calls here share ImageTextLikeRecordOnBean and differ only in path, so the path alone
	 * selects which of the five actions is requested.
	 */
	@Override
	public void getUeditorCommentLikeRecord(ImageTextLikeRecordOnBean bean, HttpCallback callback) {
		OkHttps.post(mGson.toJson(bean), "/api/ueditorCommentLikeRecord", callback);
	}

	@Override
	public void getCancelImageCommentUeditorRecord(ImageTextLikeRecordOnBean bean, HttpCallback callback) {
		OkHttps.post(mGson.toJson(bean), "/api/cancelImageCommentUeditorRecord", callback);
	}

	@Override
	public void getUeditorPageView(ImageTextLikeRecordOnBean bean, HttpCallback callback) {
		OkHttps.post(mGson.toJson(bean), "/api/ueditorPageView", callback);
	}

	@Override
	public void getUeditorLikeRecord(ImageTextLikeRecordOnBean bean, HttpCallback callback) {
		OkHttps.post(mGson.toJson(bean), "/api/ueditorLikeRecord", callback);
	}

	@Override
	public void getCancelUeditorLikeRecord(ImageTextLikeRecordOnBean bean, HttpCallback callback) {
		OkHttps.post(mGson.toJson(bean), "/api/cancelUeditorLikeRecord", callback);
	}

	/**
	 * The id is appended to the path by string concatenation, so carouselId 3 requests
	 * /api/carousel/3 and -1 requests /api/carousel/-1; no range check is made.
	 */
	@Override
	public void getCarousel(int carouselId, HttpCallback callback) {
		OkHttps.get("", "/api/carousel/" + carouselId, callback);
	}
}
