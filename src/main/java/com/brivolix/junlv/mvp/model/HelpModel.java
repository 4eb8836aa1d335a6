/*
 * Requests data for the help section: the help account summary by GET, income record details, and
 * the list and details of relief projects by JSON post. Two methods post the same bean to the same
 * record-details endpoint. They differ only in the callback they receive, so a screen can route
 * two such requests to separate handlers.
 */
package com.brivolix.junlv.mvp.model;

import com.google.gson.Gson;
import com.brivolix.junlv.bean.AppHelpProjectOnBean;
import com.brivolix.junlv.bean.CollectInfosOnBean;
import com.brivolix.junlv.mvp.contract.HelpContract;
import com.brivolix.junlv.reconstitution.api.HttpCallback;
import com.brivolix.junlv.reconstitution.api.OkHttps;

//业务请求的具体实现
public class HelpModel implements HelpContract.Model {
    Gson mGson = new Gson();

    @Override
    public void getHelp(HttpCallback callback) {
        OkHttps.get("", "/api/helpAccount", callback);
    }

    @Override
    public void getHelpAccountRecordDetails(CollectInfosOnBean collectInfosOnBean, HttpCallback callback) {//收益详情接口
        OkHttps.post(mGson.toJson(collectInfosOnBean), "/api/helpAccountRecordDetails", callback);
    }

    @Override
    public void getHelpAccountRecordDetails1(CollectInfosOnBean collectInfosOnBean, HttpCallback callback1) {//收益详情接口
        // Same endpoint and bean as getHelpAccountRecordDetails; only the callback parameter
        // differs.
        OkHttps.post(mGson.toJson(collectInfosOnBean), "/api/helpAccountRecordDetails", callback1);
    }

    @Override
    public void getAppHelpProjectList(CollectInfosOnBean collectInfosOnBean, HttpCallback callback) {// 查看爱心救助列表
        OkHttps.post(mGson.toJson(collectInfosOnBean), "/api/appHelpProjectList", callback);
    }

    @Override
    public void getAppHelpProject(AppHelpProjectOnBean appHelpProjectOnBean, HttpCallback callback) { //查看爱心救助详情
        OkHttps.post(mGson.toJson(appHelpProjectOnBean), "/api/appHelpProject", callback);
    }



}
