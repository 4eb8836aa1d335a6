/*
 * Handles user feedback: listing past feedback, uploading and querying pictures, and submitting
 * new feedback. Bean requests are posted as Gson JSON, and the picture goes through uploadFile.
 * The feedback list reuses the shared CollectInfosOnBean as its request. Each response goes to the
 * caller's HttpCallback.
 */
package com.brivolix.junlv.mvp.model;

import com.google.gson.Gson;
import com.brivolix.junlv.bean.AnnexOnBean;
import com.brivolix.junlv.bean.CollectInfosOnBean;
import com.brivolix.junlv.bean.FeedbackOnBean;
import com.brivolix.junlv.bean.PictureOnBean;
import com.brivolix.junlv.mvp.contract.FeedbackContract;
import com.brivolix.junlv.reconstitution.api.HttpCallback;
import com.brivolix.junlv.reconstitution.api.OkHttps;

public class FeedbackModel implements FeedbackContract.Model {
    Gson mGson = new Gson();

    @Override
    public void getListFeedback(CollectInfosOnBean listFeedbackOnBean, HttpCallback callback) {//查询用户反馈列表
        OkHttps.post(mGson.toJson(listFeedbackOnBean), "/api/listFeedback", callback);
    }

    @Override
    public void getPicture(PictureOnBean pictureOnBean, HttpCallback callback) {//上传图片
        // Sends the file and its name as an upload rather than a JSON body.
        OkHttps.uploadFile(pictureOnBean.getFile(), pictureOnBean.getFileName(), "/api/picture", callback);
    }

    @Override
    public void getAnnex(AnnexOnBean annexOnBean, HttpCallback callback) {//查询图片
        OkHttps.post(mGson.toJson(annexOnBean), "/api/annex", callback);
    }

    @Override
    public void getFeedback(FeedbackOnBean feedbackOnBean, HttpCallback callback) {//用户反馈
        // The feedback itself is posted as one JSON body, separate from any picture upload above.
        OkHttps.post(mGson.toJson(feedbackOnBean), "/api/feedback", callback);
    }
}
