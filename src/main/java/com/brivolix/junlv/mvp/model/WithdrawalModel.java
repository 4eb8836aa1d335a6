/*
 * Loads withdrawal data by posting empty bodies for the user's bank details and account; it has no
 * Gson field because neither request carries a bean.
 */
package com.brivolix.junlv.mvp.model;

import com.brivolix.junlv.mvp.contract.WithdrawalContract;
import com.brivolix.junlv.reconstitution.api.HttpCallback;
import com.brivolix.junlv.reconstitution.api.OkHttps;

/**
 * ----------------------------
 * 功能描述：提现 Model
 * ----------------------------
 */
public class WithdrawalModel implements WithdrawalContract.Model {
	@Override
	public void getListBankUserInfo(HttpCallback callback) {
		OkHttps.post("", "/api/listBankUserInfo", callback);
	}

	@Override
	public void getUserAccount(HttpCallback callback) {
		OkHttps.post("", "/api/userAccount", callback);
	}
}
