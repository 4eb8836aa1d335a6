/*
 * Drives the comment list page: it supplies the row adapter to the paging base class and adds a
 * tap handler on each row's like icon that toggles the like through the list box. The box's
 * request refreshes the list on success, so the icon changes only after the server accepts the
 * change.
 */
package com.brivolix.junlv.reconstitution.ui.comment;

import android.slc.appbase.ui.vd.BaseListPageVd;
import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.brivolix.junlv.R;
import com.brivolix.junlv.bean.ImageTextCommentListBean;

import java.util.List;

public class BaseCommentVd extends BaseListPageVd<ImageTextCommentListBean, BaseCommentVmBox> {

    @Override
    protected BaseQuickAdapter<ImageTextCommentListBean, BaseViewHolder> getAdapter(List<ImageTextCommentListBean> dataList) {
        return new BaseCommentAdapter(dataList);
    }

    @Override
    protected BaseQuickAdapter<ImageTextCommentListBean, BaseViewHolder> initAdapterAndBaseEvent() {
        BaseQuickAdapter<ImageTextCommentListBean, BaseViewHolder> adapter = super.initAdapterAndBaseEvent();
        // The id must be registered here for onItemChildClick to receive taps on that view.
        adapter.addChildClickViewIds(R.id.iv_user_like_record);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                if (view.getId() == R.id.iv_user_like_record) {
                    ImageTextCommentListBean imageTextCommentListBean = (ImageTextCommentListBean) adapter.getItem(position);
                    // The action follows the row's current state, using the comment's own id: a
                    // liked row calls cancelLikeRecord, any other calls likeRecord.
                    if (imageTextCommentListBean.isUserLikeRecord()) {
                        vmBox.cancelLikeRecord(imageTextCommentListBean.id);
                    } else {
                        vmBox.likeRecord(imageTextCommentListBean.id);
                    }
                }
            }
        });
        return adapter;
    }
}
