/*
 * Submits an order: the ConfirmOrderOnBean is serialised to JSON with Gson and posted to the order
 * endpoint. The response is delivered to the caller's HttpCallback.
 */
package com.brivolix.junlv.mvp.model;

import com.google.gson.Gson;
import com.brivolix.junlv.bean.ConfirmOrderOnBean;
import com.brivolix.junlv.mvp.contract.ConfirmOrderContract;
import com.brivolix.junlv.reconstitution.api.HttpCallback;
import com.brivolix.junlv.reconstitution.api.OkHttps;

public class ConfirmOrderModel implements ConfirmOrderContract.Model {
    Gson mGson = new Gson();

    @Override
    public void getOrder(ConfirmOrderOnBean confirmOrderOnBean, HttpCallback callback) {
        OkHttps.post(mGson.toJson(confirmOrderOnBean),
                "/api/order", callback);
    }
}
