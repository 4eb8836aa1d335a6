/*
 * Issues the requests the home screen needs: configuration, first-level categories, businesses,
 * user info, news classes, carousels, the help account, income records, messages, search history
 * and image-text content. Requests without data pass an empty first argument, and those with data
 * send Gson JSON. Some are sent by GET and others by POST, and each response goes to the caller's
 * HttpCallback.
 */
package com.brivolix.junlv.mvp.model;

import com.google.gson.Gson;
import com.brivolix.junlv.bean.CollectInfosOnBean;
import com.brivolix.junlv.bean.ImageTextContentOnBean;
import com.brivolix.junlv.mvp.contract.HomeContract;
import com.brivolix.junlv.reconstitution.api.HttpCallback;
import com.brivolix.junlv.reconstitution.api.OkHttps;

//业务请求的具体实现
public class HomeModel implements HomeContract.Model {
    Gson mGson = new Gson();

    @Override
    public void getConfig(HttpCallback callback) {
        OkHttps.get("", "/api/config", callback);
    }

    @Override
    public void getOneClassification(HttpCallback callback) {
        OkHttps.get("", "/api/oneClassification", callback);
    }

    /**
     * Unlike the nearby argument-free calls, businesses are fetched with post rather than get.
     */
    @Override
    public void getBusiness(HttpCallback callback) {
        OkHttps.post("", "/api/business", callback);
    }

    @Override
    public void getUserInfo(HttpCallback callback) {
        OkHttps.get("", "/api/userInfo", callback);
    }


    @Override
    public void getNewsClass(HttpCallback callback) {
        OkHttps.get("", "/api/newsClass", callback);
    }

    @Override
    public void getCarousel(int id, HttpCallback callback) {
        // The id is appended to the path rather than sent in a body; for example, id 3 requests
        // /api/carousel/3.
        OkHttps.get("", "/api/carousel/" + id, callback);
    }


    @Override
    public void getHelp(HttpCallback callback) {
        OkHttps.get("", "/api/helpAccount", callback);
    }

    @Override
    public void getHelpAccountRecordDetails(CollectInfosOnBean collectInfosOnBean, HttpCallback callback) {
        OkHttps.post(mGson.toJson(collectInfosOnBean), "/api/helpAccountRecordDetails", callback);
    }

    @Override
    public void getListMsgContent(CollectInfosOnBean androidBean, HttpCallback callback) {//查询消息列表
        OkHttps.post(mGson.toJson(androidBean), "/api/listMsgContent", callback);
    }

    @Override
    public void getSearchRecord(HttpCallback callback) {//获取搜索记录
        // Also an argument-free post, sending an empty string as the body.
        OkHttps.post("", "/api/searchRecord", callback);
    }

    @Override
    public void getImageTextContent(ImageTextContentOnBean imageTextContentOnBean, HttpCallback callback) {//查询图文内容
        OkHttps.post(mGson.toJson(imageTextContentOnBean), "/api/imageTextContent", callback);
    }

}
