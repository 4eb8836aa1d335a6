/*
 * View model for the image-text comment screen: it creates a PatrioticCommentVmBox as its list box
 * and posts new comments to the image-text comment endpoint. A successful post reloads the list
 * through the box so the new comment shows up; a failure only shows a short toast asking the user
 * to retry.
 */
package com.brivolix.junlv.reconstitution.ui.comment;

import android.app.Application;
import android.slc.appbase.api.slc.callback.po.SlcEntity;
import android.slc.appbase.entity.ErrorMsg;
import android.slc.or.SlcParam;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.brivolix.junlv.reconstitution.api.HttpCallbackPlus;
import com.brivolix.junlv.reconstitution.api.OkHttps;

public class PatrioticCommentVm extends BaseCommentVm {
    public PatrioticCommentVm(@NonNull Application application) {
        super(application);
    }

    @Override
    protected BaseCommentVmBox getCommentViewVmBox() {
        return new PatrioticCommentVmBox();
    }

    @Override
    public void comment(String content) {
        // The body pairs the box's content id with the entered text, so posting "ok" on content 7
        // sends imageTextId 7 and commentContent "ok".
        String json = GsonUtils.toJson(SlcParam.newBuilder()
                .put("imageTextId", baseCommentVmBox.getContentId())
                .put("commentContent", content)
                .build());
        OkHttps.post(json, "/api/imageTextComment", new HttpCallbackPlus<Object>() {
            @Override
            public void onSuccess(SlcEntity<Object> entity) {
                baseCommentVmBox.refresh();
            }

            @Override
            public void onFailure(ErrorMsg errorMsg) {
                ToastUtils.showShort("评论失败，请重试");
            }
        });
    }
}
