/*
 * Loads pages of comments for one ueditor item and likes or unlikes single comments over HTTP.
 * onLoadMore requests one page of 15 rows and reports either the parsed rows or the error code and
 * message to listPageWrapper. The like and unlike calls post the comment id and call refresh on
 * success, the same call initVm uses for the first load, so the icon state reflects the server. A
 * failed like request changes nothing on screen.
 */
package com.brivolix.junlv.reconstitution.ui.comment;

import android.slc.appbase.api.slc.callback.po.SlcEntity;
import android.slc.appbase.entity.ErrorMsg;
import android.slc.appbase.entity.Page;
import android.slc.appbase.repository.remote.PageTransformUtils;
import android.slc.or.SlcParam;

import com.blankj.utilcode.util.GsonUtils;
import com.brivolix.junlv.bean.ImageTextCommentListBean;
import com.brivolix.junlv.reconstitution.api.HttpCallbackPlus;
import com.brivolix.junlv.reconstitution.api.OkHttps;

import java.lang.reflect.Type;

public class PolicyCommentVmBox extends BaseCommentVmBox {
    @Override
    public void onLoadMore() {
        String json = GsonUtils.toJson(SlcParam.newBuilder()
                .put("imageTextId", getContentId())
                .put("currPage", getLoadMoreDataFormat3().getOffset())
                .put("pageSize", 15)
                .build());
        OkHttps.post(json, "/api/ueditorCommentList", new HttpCallbackPlus<Page<ImageTextCommentListBean>>() {

            @Override
            protected Type getType() {
                return GsonUtils.getType(Page.class, ImageTextCommentListBean.class);
            }

            @Override
            public void onSuccess(SlcEntity<Page<ImageTextCommentListBean>> entity) {
                // Only the row list inside the converted page model is passed on as the successful
                // result.
                listPageWrapper.onSucceed(PageTransformUtils.<ImageTextCommentListBean>page2PageModel(
                        entity).getData());
            }

            @Override
            public void onFailure(ErrorMsg errorMsg) {
                listPageWrapper.onError(errorMsg.getCode(), errorMsg.getMsg());

            }
        });
    }

    @Override
    public void likeRecord(int tripartiteId) {
        String json = GsonUtils.toJson(SlcParam.newBuilder()
                .put("tripartiteId", tripartiteId)
                .build());
        OkHttps.post(json, "/api/ueditorCommentLikeRecord", new HttpCallbackPlus<Object>() {
            @Override
            public void onSuccess(SlcEntity<Object> entity) {
                refresh();
            }

            @Override
            public void onFailure(ErrorMsg errorMsg) {

            }
        });
    }

    @Override
    public void cancelLikeRecord(int tripartiteId) {
        String json = GsonUtils.toJson(SlcParam.newBuilder()
                .put("tripartiteId", tripartiteId)
                .build());
        OkHttps.post(json, "/api/cancelImageCommentUeditorRecord", new HttpCallbackPlus<Object>() {
            @Override
            public void onSuccess(SlcEntity<Object> entity) {
                refresh();
            }

            @Override
            public void onFailure(ErrorMsg errorMsg) {

            }
        });
    }
}
