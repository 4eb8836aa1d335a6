/*
 * Requests recruitment data for the entrepreneurship and employment section. It fetches the job
 * list using a CollectInfosOnBean, and a single posting's details using a RecruitDetailsBean. Both
 * are posted as Gson JSON through OkHttps with the caller's callback.
 */
package com.brivolix.junlv.mvp.model;

import com.google.gson.Gson;
import com.brivolix.junlv.bean.CollectInfosOnBean;
import com.brivolix.junlv.bean.RecruitDetailsBean;
import com.brivolix.junlv.mvp.contract.EntrepreneurshipEmploymentContract;
import com.brivolix.junlv.reconstitution.api.HttpCallback;
import com.brivolix.junlv.reconstitution.api.OkHttps;

//业务请求的具体实现
public class EntrepreneurshipEmploymentModel implements EntrepreneurshipEmploymentContract.Model {
    Gson mGson = new Gson();

    @Override
    public void getRecruit(CollectInfosOnBean collectInfosOnBean, HttpCallback callback) {//招聘信息列表接口
        OkHttps.post(mGson.toJson(collectInfosOnBean), "/api/recruit", callback);
    }

    @Override
    public void getRecruitDetails(RecruitDetailsBean recruitDetailsBean, HttpCallback callback) {//招聘信息详情接口
        // The details request uses its own bean type, separate from the list request's
        // CollectInfosOnBean.
        OkHttps.post(mGson.toJson(recruitDetailsBean), "/api/recruitDetails", callback);
    }

}
