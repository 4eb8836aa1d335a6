/*
 * Loads wallet data: the account request is posted with an empty body, while the two record lists
 * serialize their query beans with Gson before posting through OkHttps.
 */
package com.brivolix.junlv.mvp.model;

import com.google.gson.Gson;
import com.brivolix.junlv.bean.CollectInfosOnBean;
import com.brivolix.junlv.bean.ListAccountRecordDetailsOnBean;
import com.brivolix.junlv.mvp.contract.MyWalletContract;
import com.brivolix.junlv.reconstitution.api.HttpCallback;
import com.brivolix.junlv.reconstitution.api.OkHttps;

/**
 * ----------------------------
 * 功能描述：我的钱包 Model
 * ----------------------------
 */
public class MyWalletModel implements MyWalletContract.Model {
	Gson mGson = new Gson();

	@Override
	public void getUserAccount(HttpCallback callback) {
		OkHttps.post("", "/api/userAccount", callback);
	}

	@Override
	public void getListAccountRecordDetails(ListAccountRecordDetailsOnBean bean, HttpCallback callback) {
		OkHttps.post(mGson.toJson(bean), "/api/listAccountRecordDetails", callback);
	}

	/**
	 * Spending records reuse CollectInfosOnBean, the same request type as the collection and
	 * notice lists, so a field added to that bean also changes these request bodies.
	 */
	@Override
	public void getExpenditureAccountRecord(CollectInfosOnBean bean, HttpCallback callback) {
		OkHttps.post(mGson.toJson(bean), "/api/expenditureAccountRecord", callback);
	}
}
