/*
 * Requests the love-relay list by posting the Gson-serialised LoveRelayListOnBean through OkHttps.
 * The caller's HttpCallback receives the response, and nothing is kept here.
 */
package com.brivolix.junlv.mvp.model;

import com.google.gson.Gson;
import com.brivolix.junlv.bean.LoveRelayListOnBean;
import com.brivolix.junlv.mvp.contract.ConnectingWithLoveContract;
import com.brivolix.junlv.reconstitution.api.HttpCallback;
import com.brivolix.junlv.reconstitution.api.OkHttps;

public class ConnectingWithLoveModel implements ConnectingWithLoveContract.Model {
    Gson mGson = new Gson();

    @Override
    public void getLoveRelayList(LoveRelayListOnBean loveRelayListOnBean, HttpCallback callback) {
        OkHttps.post(mGson.toJson(loveRelayListOnBean), "/api/loveRelayList", callback);
    }
}
