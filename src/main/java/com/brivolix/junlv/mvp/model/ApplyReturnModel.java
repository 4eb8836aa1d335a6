/*
 * Issues the after-sales requests. The service application and the picture query are posted as
 * Gson-serialised JSON. The picture is sent as a file upload using the file and file name held in
 * PictureOnBean. Each method passes its HttpCallback straight to OkHttps.
 */
package com.brivolix.junlv.mvp.model;

import com.google.gson.Gson;
import com.brivolix.junlv.bean.AnnexOnBean;
import com.brivolix.junlv.bean.ApplyServiceOnBean;
import com.brivolix.junlv.bean.PictureOnBean;
import com.brivolix.junlv.mvp.contract.ApplyReturnContract;
import com.brivolix.junlv.reconstitution.api.HttpCallback;
import com.brivolix.junlv.reconstitution.api.OkHttps;

public class ApplyReturnModel implements ApplyReturnContract.Model {
    Gson mGson = new Gson();

    @Override
    public void getApplyService(ApplyServiceOnBean applyReturnOnBean, HttpCallback callback) {//申请售后
        OkHttps.post(mGson.toJson(applyReturnOnBean), "/api/applyService", callback);
    }

    @Override
    public void getPicture(PictureOnBean pictureOnBean, HttpCallback callback) {//上传图片
        // Uses uploadFile rather than post, so the bean itself is never serialised; only its file
        // and name are sent.
        OkHttps.uploadFile(pictureOnBean.getFile(), pictureOnBean.getFileName(), "/api/picture", callback);
    }

    @Override
    public void getAnnex(AnnexOnBean annexOnBean, HttpCallback callback) {//查询图片
        OkHttps.post(mGson.toJson(annexOnBean), "/api/annex", callback);
    }
}
