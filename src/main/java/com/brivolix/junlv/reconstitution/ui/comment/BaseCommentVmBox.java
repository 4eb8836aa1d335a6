/*
 * Paging list box for comments that keeps the id of the content its requests target and declares
 * liking and unliking a single comment.
 */
package com.brivolix.junlv.reconstitution.ui.comment;

import android.slc.appbase.ui.vd.BaseListPageVmBox;

import com.brivolix.junlv.bean.ImageTextCommentListBean;

public abstract class BaseCommentVmBox extends BaseListPageVmBox<ImageTextCommentListBean> {

    /**
     * Null until initVm sets it; both the list request and comment posting read it.
     */
    private Integer contentId;

    public void setContentId(Integer contentId) {
        this.contentId = contentId;
    }

    public Integer getContentId() {
        return contentId;
    }

    public abstract void likeRecord(int imageTextId);

    public abstract void cancelLikeRecord(int imageTextId);

}
