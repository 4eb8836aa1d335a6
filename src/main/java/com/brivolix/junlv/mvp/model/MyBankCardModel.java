/*
 * Manages the user's bank accounts: adding one, listing the bank names the platform has, listing
 * the user's accounts, changing the default and removing one. Every call here posts, and those
 * without data send an empty string. Changing the default and removing share
 * UserBankInfoisDefaultOnBean as their request type, and responses go to the caller's
 * HttpCallback.
 */
package com.brivolix.junlv.mvp.model;

import com.google.gson.Gson;
import com.brivolix.junlv.bean.AddBankOnBean;
import com.brivolix.junlv.bean.UserBankInfoisDefaultOnBean;
import com.brivolix.junlv.mvp.contract.MyBankCardContract;
import com.brivolix.junlv.reconstitution.api.HttpCallback;
import com.brivolix.junlv.reconstitution.api.OkHttps;

public class MyBankCardModel implements MyBankCardContract.Model {
    Gson mGson = new Gson();

    @Override
    public void getAddBank(AddBankOnBean addBankOnBean, HttpCallback callback) {//新增账户信息
        OkHttps.post(mGson.toJson(addBankOnBean), "/api/addBank", callback);
    }

    @Override
    public void getBankTotal(HttpCallback callback) {//返回平台存在的银行名字
        OkHttps.post("", "/api/bankTotal", callback);
    }

    @Override
    public void getListBankUserInfo(HttpCallback callback) {//查询个人账户信息
        // WithdrawalContract's Model declares the same getListBankUserInfo signature.
        OkHttps.post("", "/api/listBankUserInfo", callback);
    }

    @Override
    public void getUserBankInfoisDefault(UserBankInfoisDefaultOnBean userBankInfoisDefaultOnBean, HttpCallback callback) {//修改默认关系
        OkHttps.post(mGson.toJson(userBankInfoisDefaultOnBean), "/api/userBankInfoisDefault", callback);
    }

    @Override
    public void getRemoveBankInfo(UserBankInfoisDefaultOnBean userBankInfoisDefaultOnBean, HttpCallback callback) {//移除账户信息
        // Takes the same bean type as the default change above, but posts to the removal endpoint.
        OkHttps.post(mGson.toJson(userBankInfoisDefaultOnBean), "/api/removeBankInfo", callback);
    }


}
