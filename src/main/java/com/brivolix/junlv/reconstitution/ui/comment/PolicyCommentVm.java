/*
 * View model for the ueditor comment screen: it creates a PolicyCommentVmBox as its list box and
 * posts new comments to the ueditor comment endpoint. On success the box reloads the list so the
 * new comment appears; on failure only a short retry toast is shown.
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

public class PolicyCommentVm extends BaseCommentVm {
    public PolicyCommentVm(@NonNull Application application) {
        super(application);
    }

    @Override
    protected BaseCommentVmBox getCommentViewVmBox() {
        return new PolicyCommentVmBox();
    }

    @Override
    public void comment(String content) {
        // The content id is still sent under imageTextId, so posting "ok" on content 7 sends
        // imageTextId 7 and commentContent "ok".
        String json = GsonUtils.toJson(SlcParam.newBuilder()
                .put("imageTextId", baseCommentVmBox.getContentId())
                .put("commentContent", content)
                .build());
        OkHttps.post(json, "/api/ueditorComment", new HttpCallbackPlus<Object>() {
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
