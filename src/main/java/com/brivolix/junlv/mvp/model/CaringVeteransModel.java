/*
 * Fetches content for the caring-veterans section: image-text content and the list of rich-text
 * addresses. Each is requested by posting its Gson-serialised request bean through OkHttps with
 * the caller's HttpCallback.
 */
package com.brivolix.junlv.mvp.model;

import com.google.gson.Gson;
import com.brivolix.junlv.bean.ImageTextContentOnBean;
import com.brivolix.junlv.bean.ListUeditorOnBean;
import com.brivolix.junlv.mvp.contract.CaringVeteransContract;
import com.brivolix.junlv.reconstitution.api.HttpCallback;
import com.brivolix.junlv.reconstitution.api.OkHttps;

public class CaringVeteransModel implements CaringVeteransContract.Model {
    Gson mGson = new Gson();


    @Override
    public void getImageTextContent(ImageTextContentOnBean imageTextContentOnBean, HttpCallback callback) {//查询图文内容
        // HomeModel posts to this same imageTextContent endpoint with the same bean type.
        OkHttps.post(mGson.toJson(imageTextContentOnBean), "/api/imageTextContent", callback);
    }

    @Override
    public void getListUeditor(ListUeditorOnBean listUeditorOnBean, HttpCallback callback) {//返回关爱老兵下的ueditor富文本地址
        OkHttps.post(mGson.toJson(listUeditorOnBean), "/api/listUeditor", callback);
    }
}
