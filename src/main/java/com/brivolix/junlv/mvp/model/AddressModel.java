/*
 * Sends the address-management requests to the server. Each method serialises its request bean to
 * JSON with the shared Gson and posts it through OkHttps to one endpoint. The HttpCallback is
 * handed straight through, so the caller handles the response. The list request posts an empty
 * string as its body.
 */
package com.brivolix.junlv.mvp.model;

import com.google.gson.Gson;
import com.brivolix.junlv.bean.AddAddressOnBran;
import com.brivolix.junlv.bean.DelAddressBean;
import com.brivolix.junlv.bean.UpdataAddressBean;
import com.brivolix.junlv.mvp.contract.AddressContract;
import com.brivolix.junlv.reconstitution.api.HttpCallback;
import com.brivolix.junlv.reconstitution.api.OkHttps;

public class AddressModel implements AddressContract.Model {
    /**
     * One Gson instance is reused by every method here; it keeps no per-request state.
     */
    Gson mGson = new Gson();

    /**
     * Takes no bean, so no serialisation happens before the post.
     */
    @Override
    public void getAddress(HttpCallback callback) {//返回个人已储存的地址列表
        OkHttps.post("", "/api/address", callback);

    }

    @Override
    public void getAddAddress(AddAddressOnBran addAddressOnBran, HttpCallback callback) {//添加地址
        OkHttps.post(mGson.toJson(addAddressOnBran), "/api/addAddress", callback);
    }

    @Override
    public void getDelAddress(DelAddressBean delAddressBean, HttpCallback callback) {//删除地址
        OkHttps.post(mGson.toJson(delAddressBean), "/api/delAddress", callback);
    }

    /**
     * Overloads getAddress: given a DelAddressBean, it posts to a different endpoint than the
     * callback-only list request above, so the argument type selects the endpoint.
     */
    @Override
    public void getAddress(DelAddressBean delAddressBean, HttpCallback callback) {//修改默认地址
        OkHttps.post(mGson.toJson(delAddressBean), "/api/getAddress", callback);
    }

    @Override
    public void getupdataAddress(UpdataAddressBean updataAddressBean, HttpCallback callback) {//编辑地址
        OkHttps.post(mGson.toJson(updataAddressBean), "/api/updataAddress", callback);
    }


}
