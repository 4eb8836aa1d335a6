/*
 * Sends the product-review requests. Submitting a comment and querying pictures are posted as Gson
 * JSON, while a picture is uploaded as a file from the PictureOnBean's file and name. The picture
 * and annex endpoints are the same ones ApplyReturnModel and FeedbackModel use.
 */
package com.brivolix.junlv.mvp.model;

import com.google.gson.Gson;
import com.brivolix.junlv.bean.AnnexOnBean;
import com.brivolix.junlv.bean.PictureOnBean;
import com.brivolix.junlv.bean.ShopCommentOnBean;
import com.brivolix.junlv.mvp.contract.EvaluateContract;
import com.brivolix.junlv.reconstitution.api.HttpCallback;
import com.brivolix.junlv.reconstitution.api.OkHttps;

public class EvaluateModel implements EvaluateContract.Model {
    Gson mGson = new Gson();

    @Override
    public void getShopComment(ShopCommentOnBean addAddressOnBran, HttpCallback callback) {//提交评论
        OkHttps.post(mGson.toJson(addAddressOnBran), "/api/shopComment", callback);
    }

    @Override
    public void getPicture(PictureOnBean pictureOnBean, HttpCallback callback) {//上传图片
        // Only the file and file name leave the bean; nothing is serialised to JSON here.
        OkHttps.uploadFile(pictureOnBean.getFile(), pictureOnBean.getFileName(), "/api/picture", callback);
    }

    @Override
    public void getAnnex(AnnexOnBean annexOnBean, HttpCallback callback) {//查询图片
        OkHttps.post(mGson.toJson(annexOnBean), "/api/annex", callback);
    }
}
