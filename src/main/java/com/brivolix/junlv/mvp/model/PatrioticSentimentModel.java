/*
 * Backs the image-and-text article feature: a category fetch through OkHttps.get with an empty
 * body, then posts for article lists, details, comments, likes, unlikes and page-view counts.
 * Every post serializes its bean with the single Gson field, and replies reach the caller only
 * through the callback passed in, so the model keeps no state between calls.
 */
package com.brivolix.junlv.mvp.model;

import com.google.gson.Gson;
import com.brivolix.junlv.bean.ImageTextCommentListOnBean;
import com.brivolix.junlv.bean.ImageTextCommentOnBean;
import com.brivolix.junlv.bean.ImageTextContentDetailsOnBean;
import com.brivolix.junlv.bean.ImageTextContentOnBean;
import com.brivolix.junlv.bean.ImageTextLikeRecordOnBean;
import com.brivolix.junlv.mvp.contract.PatrioticSentimentContract;
import com.brivolix.junlv.reconstitution.api.HttpCallback;
import com.brivolix.junlv.reconstitution.api.OkHttps;

public class PatrioticSentimentModel implements PatrioticSentimentContract.Model {
	Gson mGson = new Gson();

	/**
	 * The category list takes no parameters, so an empty body is passed.
	 */
	@Override
	public void getImageTextClass(HttpCallback callback) {
		OkHttps.get("", "/api/imageTextClass", callback);
	}

	@Override
	public void getImageTextContent(ImageTextContentOnBean bean, HttpCallback callback) {
		OkHttps.post(mGson.toJson(bean), "/api/imageTextContent", callback);
	}

	@Override
	public void getImageTextContentDetails(ImageTextContentDetailsOnBean bean, HttpCallback callback) {
		OkHttps.post(mGson.toJson(bean), "/api/imageTextContentDetails", callback);
	}

	/**
	 * Comment listing and posting use separate bean types, which PolicyInterpretationModel also
	 * reuses for its comment calls.
	 */
	@Override
	public void getImageTextCommentList(ImageTextCommentListOnBean bean, HttpCallback callback) {
		OkHttps.post(mGson.toJson(bean), "/api/imageTextCommentList", callback);
	}

	@Override
	public void getImageTextComment(ImageTextCommentOnBean bean, HttpCallback callback) {
		OkHttps.post(mGson.toJson(bean), "/api/imageTextComment", callback);
	}

	/**
	 * ImageTextLikeRecordOnBean serves liking and unliking an article, liking and unliking a
	 * comment, and counting a page view, so these five calls send the same JSON shape and are told
	 * apart only by path.
	 */
	@Override
	public void getImageTextLikeRecord(ImageTextLikeRecordOnBean bean, HttpCallback callback) {
		OkHttps.post(mGson.toJson(bean), "/api/imageTextLikeRecord", callback);
	}

	@Override
	public void getCancelImageTextLikeRecord(ImageTextLikeRecordOnBean bean, HttpCallback callback) {
		OkHttps.post(mGson.toJson(bean), "/api/cancelImageTextLikeRecord", callback);
	}

	@Override
	public void getImageTextCommentLikeRecord(ImageTextLikeRecordOnBean bean, HttpCallback callback) {
		OkHttps.post(mGson.toJson(bean), "/api/imageTextCommentLikeRecord", callback);
	}

	@Override
	public void getCancelImageTextCommentLikeRecord(ImageTextLikeRecordOnBean bean, HttpCallback callback) {
		OkHttps.post(mGson.toJson(bean), "/api/cancelImageCommentTextLikeRecord", callback);
	}

	@Override
	public void getImageTextContentPageView(ImageTextLikeRecordOnBean bean, HttpCallback callback) {
		OkHttps.post(mGson.toJson(bean), "/api/imageTextContentPageView", callback);
	}
}
