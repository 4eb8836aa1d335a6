/*
 * Requests the message list by posting the Gson-serialized CollectInfosOnBean to the
 * message-content path via OkHttps, reusing the request bean type of the collection list; results
 * arrive through the callback.
 */
package com.brivolix.junlv.mvp.model;

import com.google.gson.Gson;
import com.brivolix.junlv.bean.CollectInfosOnBean;
import com.brivolix.junlv.mvp.contract.NoticeContract;
import com.brivolix.junlv.reconstitution.api.HttpCallback;
import com.brivolix.junlv.reconstitution.api.OkHttps;

/**
 * ----------------------------
 * 功能描述：通知 Model
 * ----------------------------
 */
public class NoticeModel implements NoticeContract.Model {
	Gson mGson = new Gson();

	@Override
	public void getListMsgContent(CollectInfosOnBean bean, HttpCallback callback) {
		OkHttps.post(mGson.toJson(bean), "/api/listMsgContent", callback);
	}

}
