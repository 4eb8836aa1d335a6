/*
 * Binds each comment row: author avatar, name, time, comment text, a like icon tinted by the
 * current user's like state, and an optional platform reply block. Implementing LoadMoreModule and
 * returning a BaseLoadMoreModule gives the adapter the load-more support that the paging list
 * delegate drives.
 */
package com.brivolix.junlv.reconstitution.ui.comment;

import android.content.res.ColorStateList;
import android.slc.appbase.utils.GlideUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.ImageViewCompat;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.android.material.color.MaterialColors;
import com.brivolix.junlv.R;
import com.brivolix.junlv.bean.ImageTextCommentListBean;
import com.brivolix.junlv.reconstitution.api.NetUtil;
import com.brivolix.junlv.reconstitution.config.WholeConfig;

import java.util.List;

public class BaseCommentAdapter extends BaseQuickAdapter<ImageTextCommentListBean, BaseViewHolder> implements LoadMoreModule {

    public BaseCommentAdapter(@Nullable List<ImageTextCommentListBean> data) {
        super(R.layout.biz_item_patriotic_comment_view, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, ImageTextCommentListBean item) {
        // The stored avatar path is turned into a full download address and cropped to a circle,
        // with the app logo shown while loading and on error.
        Glide.with(getContext())
                .load(NetUtil.fullFileDownload(item.getUserImage()))
                .apply(GlideUtils.getCircleCropOptions())
                .error(R.mipmap.logo)
                .placeholder(R.mipmap.logo)
                .into((ImageView) helper.findView(R.id.iv_user_avatar));
        helper.setText(R.id.tv_user_name, item.userName);
        helper.setText(R.id.tv_create_time, item.createTime);

        ImageView ivUserLikeRecord = (ImageView) helper.findView(R.id.iv_user_like_record);
        // Both branches set a tint because row views are recycled; dropping either one would leave
        // the previous row's color on the icon. Liked rows are red, all others use the theme's
        // colorOnBackground.
        if (item.isUserLikeRecord()) {
            ImageViewCompat.setImageTintList(ivUserLikeRecord, ColorStateList.valueOf(ColorUtils.getColor(R.color.ui_color_red1)));
        } else {
            ImageViewCompat.setImageTintList(ivUserLikeRecord, ColorStateList.valueOf(MaterialColors.getColor(ivUserLikeRecord, R.attr.colorOnBackground)));
        }

        helper.setText(R.id.tv_content, item.commentContent);
        // The platform block shows only when platformComment is non-empty, so null or "" hides it
        // and the row takes no extra space. Its label is the manage name from global config, not a
        // per-comment value.
        if (!StringUtils.isEmpty(item.getPlatformComment())) {
            helper.setGone(R.id.ll_platform_info, false);
            helper.setText(R.id.tv_user_platform, WholeConfig.configBean.getManageName());
            helper.setText(R.id.tv_platformComment, item.getPlatformComment());
        } else {
            helper.setGone(R.id.ll_platform_info, true);
        }
    }

    @Override
    public BaseLoadMoreModule addLoadMoreModule(BaseQuickAdapter<?, ?> baseQuickAdapter) {
        return new BaseLoadMoreModule(baseQuickAdapter);
    }
}
