/*
 * Supports merchant onboarding: it loads the shown first-level categories by GET and uploads
 * pictures as files from a PictureOnBean. It submits the settlement application as Gson JSON. Each
 * response goes to the caller's HttpCallback.
 */
package com.brivolix.junlv.mvp.model;

import com.google.gson.Gson;
import com.brivolix.junlv.bean.PictureOnBean;
import com.brivolix.junlv.bean.SaveBusinessOnBean;
import com.brivolix.junlv.mvp.contract.MerchantSettlementContract;
import com.brivolix.junlv.reconstitution.api.HttpCallback;
import com.brivolix.junlv.reconstitution.api.OkHttps;

public class MerchantSettlementModel implements MerchantSettlementContract.Model {
    Gson mGson = new Gson();


    @Override
    public void getOneClassification(HttpCallback callback) {//返回已展示的一级分类数据
        OkHttps.get("", "/api/oneClassification", callback);
    }

    @Override
    public void getPicture(PictureOnBean pictureOnBean, HttpCallback callback) {//上传图片
        OkHttps.uploadFile(pictureOnBean.getFile(), pictureOnBean.getFileName(), "/api/picture", callback);
    }

    @Override
    public void getSaveBusiness(SaveBusinessOnBean saveBusinessOnBean, HttpCallback callback) {//商家入驻
        // The application is posted as one JSON body; this method uploads no pictures itself.
        OkHttps.post(mGson.toJson(saveBusinessOnBean), "/api/saveBusiness", callback);
    }
}
