/*
 * Drives the detail screen for one image-text post. The post arrives as a serialized extra on the
 * hosting activity's intent, and a details request for it goes to the presenter. The presenter's
 * callbacks then fill in the view count, publish time, title, like and comment counts and an image
 * grid. Taps on the comment entry, the comment-list entry and the like button pass through a click
 * proxy into onClick, and each one first checks that the user is logged in. Successful comment,
 * like and unlike callbacks update the shared post bean, set the result code to 10001 and fetch
 * the details again. onBack hands that bean and code back to the caller.
 */
package com.brivolix.junlv.mvp.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.slc.appbase.utils.AppIntentUtils;
import android.slc.appbase.utils.GlideUtils;
import android.slc.appbase.utils.SlcOnClickListenerProxy;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.ImageViewCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.jzvd.JzvdStd;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.bumptech.glide.Glide;
import com.google.android.material.color.MaterialColors;
import com.brivolix.junlv.R;
import com.brivolix.junlv.adapter.PatrioticSentimentDetailsAdapter;
import com.brivolix.junlv.bean.ImageTextClassBean;
import com.brivolix.junlv.bean.ImageTextCommentListBean;
import com.brivolix.junlv.bean.ImageTextCommentOnBean;
import com.brivolix.junlv.bean.ImageTextContentBean;
import com.brivolix.junlv.bean.ImageTextContentDetailsBean;
import com.brivolix.junlv.bean.ImageTextContentDetailsOnBean;
import com.brivolix.junlv.bean.ImageTextLikeRecordOnBean;
import com.brivolix.junlv.mvp.base.BaseView;
import com.brivolix.junlv.mvp.contract.PatrioticSentimentContract;
import com.brivolix.junlv.mvp.presenter.PatrioticSentimentPresenter;
import com.brivolix.junlv.reconstitution.api.OkHttps;
import com.brivolix.junlv.reconstitution.config.WholeConfig;
import com.brivolix.junlv.reconstitution.ui.comment.PatrioticCommentActivity;
import com.brivolix.junlv.reconstitution.ui.utils.CommentDialog;
import com.brivolix.junlv.utils.CommonUtils;
import com.brivolix.junlv.utils.MResource;
import com.brivolix.junlv.utils.ViewHelper;

import java.util.ArrayList;

public class PatrioticSentimentDetailsView extends BaseView implements PatrioticSentimentContract.View, View.OnClickListener {
    private PatrioticSentimentPresenter mPresenter;
    private View mView;
    private RecyclerView mRecyclerViewPictureList;
    private ImageView mIvHeadSculpture;
    private TextView mTvPageView, mTvCreateTime, mTvTitleContent, mTvContentLike, mTvComment, mTvManageName;
    private ImageView mIvUserLikeRecord;
    private PatrioticSentimentDetailsAdapter mPatrioticSentimentDetailsAdapter;
    /**
     * Post read from the intent extra, or null when the extra is missing. Callbacks overwrite its
     * counts and like flag, and onBack returns it to the caller.
     */
    private ImageTextContentBean mBean;
    /**
     * Result code for onBack. It stays 0 until a comment, like or unlike callback succeeds, then
     * becomes 10001, the code PatrioticSentimentFragmentView.onActivityResult checks before
     * merging the returned bean into its list.
     */
    private int mState = 0;
    private ViewGroup llComments;
    private LayoutInflater mInflater;

    public PatrioticSentimentDetailsView(Context context) {
        super(context);
        mInflater = LayoutInflater.from(mContext);
    }

    public void setPresenter(PatrioticSentimentPresenter presenter) {
        this.mPresenter = presenter;
    }

    /**
     * Call setPresenter first: initData sends the details request through mPresenter as soon as
     * the views are bound. mContext must be an Activity, because initData casts it to read the
     * intent.
     */
    @Override
    public void setRootView(View rootView) {
        super.setRootView(rootView);
        mView = rootView;
        initView();
        initData();
    }

    /**
     * Most view ids are looked up by resource name at runtime through MResource. ll_comments uses
     * the generated R id directly. One proxy instance serves all three click targets, and each of
     * them lands in onClick.
     */
    private void initView() {
        mRecyclerViewPictureList = (RecyclerView) ViewHelper.findView(mView, MResource.getIdByName(mContext, "id", "recyclerView_picture_list"));
        mIvHeadSculpture = (ImageView) ViewHelper.findView(mView, MResource.getIdByName(mContext, "id", "iv_head_sculpture"));
        mTvPageView = (TextView) ViewHelper.findView(mView, MResource.getIdByName(mContext, "id", "tv_pageView"));
        mTvCreateTime = (TextView) ViewHelper.findView(mView, MResource.getIdByName(mContext, "id", "tv_createTime"));
        mTvTitleContent = (TextView) ViewHelper.findView(mView, MResource.getIdByName(mContext, "id", "tv_titleContent"));
        mTvContentLike = (TextView) ViewHelper.findView(mView, MResource.getIdByName(mContext, "id", "tv_contentLike"));
        mTvComment = (TextView) ViewHelper.findView(mView, MResource.getIdByName(mContext, "id", "tv_comment"));
        mTvManageName = (TextView) ViewHelper.findView(mView, MResource.getIdByName(mContext, "id", "tv_manageName"));
        mIvUserLikeRecord = (ImageView) ViewHelper.findView(mView, MResource.getIdByName(mContext, "id", "iv_user_like_record"));
        llComments = mView.findViewById(R.id.ll_comments);
        SlcOnClickListenerProxy mSlcOnClickListenerProxy = new SlcOnClickListenerProxy(this);
        llComments.setOnClickListener(mSlcOnClickListenerProxy);
        //评论点击
        ViewHelper.setOnClickListener(mView, MResource.getIdByName(mContext, "id", "ll_comment1"), mSlcOnClickListenerProxy);
        //点赞
        ViewHelper.setOnClickListener(mView, MResource.getIdByName(mContext, "id", "ll_imageTextLike"), mSlcOnClickListenerProxy);
    }

    /**
     * Sets up the state that does not depend on the details response. This covers the owner name
     * (configured name, or a fixed fallback label when empty), the like icon tint (red when the
     * incoming bean is marked liked, otherwise the theme's colorOnBackground) and the circular
     * avatar (configured image, or the app logo).
     */
    private void initData() {
        Intent mIntent = ((Activity) mContext).getIntent();
        mBean = (ImageTextContentBean) mIntent.getSerializableExtra("ImageTextContentBean");
        if (mBean != null) {
            //获取图文内容详情
            mPresenter.getImageTextContentDetails(new ImageTextContentDetailsOnBean(mBean.getId()));
        }
        //为所有者
        if (!TextUtils.isEmpty(WholeConfig.configBean.getManageName())) {
            mTvManageName.setText(WholeConfig.configBean.getManageName());
        } else {
            mTvManageName.setText("猫耳洞官方");
        }
        //是否是喜欢
        if (mBean != null && mBean.isUserLikeRecord()) {
            //喜欢
            ImageViewCompat.setImageTintList(mIvUserLikeRecord, ColorStateList
                    .valueOf(ColorUtils.getColor(R.color.ui_color_red1)));
        } else {
            //不喜欢
            ImageViewCompat.setImageTintList(mIvUserLikeRecord, ColorStateList
                    .valueOf(MaterialColors.getColor(mIvUserLikeRecord, R.attr.colorOnBackground)));
        }
        //头像
        if (!TextUtils.isEmpty(WholeConfig.configBean.getManageUrl())) {
            // The avatar address is the configured file base URL followed by the relative manage
            // path, joined by plain string concatenation.
            Glide.with(mContext).load(WholeConfig.configBean.getFileBaseUrl() + WholeConfig.configBean.getManageUrl())
                    .apply(GlideUtils.getCircleCropOptions()).into(mIvHeadSculpture);
        } else {
            Glide.with(mContext).load(R.mipmap.logo)
                    .apply(GlideUtils.getCircleCropOptions()).into(mIvHeadSculpture);
        }
        // Three columns, so seven images lay out as rows of 3, 3 and 1. Overriding
        // canScrollVertically to false stops the grid from scrolling by itself.
        GridLayoutManager mGridLayoutManager = new GridLayoutManager(mContext, 3) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        mGridLayoutManager.setOrientation(RecyclerView.VERTICAL);
        mRecyclerViewPictureList.setLayoutManager(mGridLayoutManager);
    }

    @Override
    public void getImageTextContent(ArrayList<ImageTextContentBean> imageTextContentBeanList, int allRows) {

    }

    /**
     * Each text field is written only when the response value is non-empty, so an empty value
     * leaves the earlier text in place. The like and comment counts are also copied into mBean, so
     * onBack returns the server's numbers rather than any locally adjusted ones.
     */
    @Override
    public void getImageTextContentDetails(ImageTextContentDetailsBean imageTextContentDetailsBean) {
        if (imageTextContentDetailsBean != null) {
            if (imageTextContentDetailsBean.getAppImageTextContentEntity() != null) {
                if (!TextUtils.isEmpty(imageTextContentDetailsBean.getAppImageTextContentEntity().getPageView())) {
                    mTvPageView.setText("浏览量：" + imageTextContentDetailsBean.getAppImageTextContentEntity().getPageView());
                }
                if (!TextUtils.isEmpty(imageTextContentDetailsBean.getAppImageTextContentEntity().getCreateTime())) {
                    mTvCreateTime.setText("发布时间：" + imageTextContentDetailsBean.getAppImageTextContentEntity().getCreateTime());
                }
                if (!TextUtils.isEmpty(imageTextContentDetailsBean.getAppImageTextContentEntity().getTitleContent())) {
                    mTvTitleContent.setText(imageTextContentDetailsBean.getAppImageTextContentEntity().getTitleContent());
                }
                if (!TextUtils.isEmpty(imageTextContentDetailsBean.getAppImageTextContentEntity().getContentLike())) {
                    mBean.setContentLike(imageTextContentDetailsBean.getAppImageTextContentEntity().getContentLike());
                    mTvContentLike.setText(imageTextContentDetailsBean.getAppImageTextContentEntity().getContentLike());
                }
                if (!TextUtils.isEmpty(imageTextContentDetailsBean.getAppImageTextContentEntity().getComment())) {
                    mBean.setComment(imageTextContentDetailsBean.getAppImageTextContentEntity().getComment());
                    mTvComment.setText(imageTextContentDetailsBean.getAppImageTextContentEntity().getComment());
                }
            }
            // Each response with at least one attachment installs a fresh adapter. A null or empty
            // attachment list keeps whatever adapter was set before.
            if (imageTextContentDetailsBean.getAppImageAnnexEntities() != null
                    && imageTextContentDetailsBean.getAppImageAnnexEntities().size() > 0) {
                mPatrioticSentimentDetailsAdapter = new PatrioticSentimentDetailsAdapter(imageTextContentDetailsBean.getAppImageAnnexEntities(), mContext);
                mRecyclerViewPictureList.setAdapter(mPatrioticSentimentDetailsAdapter);
            }
            // A view is recorded only while the server reports zero views for this user. Later
            // refetches after a like or comment skip this once the server returns a nonzero value.
            if (imageTextContentDetailsBean.getUserPageView() == 0) {
                //无阅读量，添加阅读量
                mPresenter.getImageTextContentPageView(new ImageTextLikeRecordOnBean(mBean.getId()));
            }
        }
    }

    @Override
    public void getImageTextClass(ArrayList<ImageTextClassBean> imageTextClassBeanList) {

    }

    @Override
    public void getImageTextContentPageView() {

    }

    /**
     * Counts are held as strings, so a comment count of "5" becomes "6". A non-decimal string
     * makes parseInt throw NumberFormatException. All player videos are paused and released before
     * the refetch. The refetched comment count, when non-empty, then replaces this local
     * increment.
     */
    @Override
    public void getImageTextComment() {
        mState = 10001;
        //评论量变化
        int mComment = Integer.parseInt(mBean.getComment());
        mBean.setComment(String.valueOf(mComment + 1));
        JzvdStd.goOnPlayOnPause();
        JzvdStd.releaseAllVideos();
        if (mBean != null) {
            //获取图文内容详情
            mPresenter.getImageTextContentDetails(new ImageTextContentDetailsOnBean(mBean.getId()));
        }
    }

    @Override
    public void getImageTextCommentList(ArrayList<ImageTextCommentListBean> imageTextCommentListBeanArrayList, int allRows) {

    }

    /**
     * The refetch brings back the new like count. Because the details callback never touches the
     * like flag, the flag is set to 1 and the icon is tinted red here.
     */
    @Override
    public void getImageTextLikeRecord() {
        mState = 10001;
        mPresenter.getImageTextContentDetails(new ImageTextContentDetailsOnBean(mBean.getId()));
        mBean.setUserLikeRecord(1);
        ImageViewCompat.setImageTintList(mIvUserLikeRecord, ColorStateList
                .valueOf(ColorUtils.getColor(R.color.ui_color_red1)));
    }

    /**
     * Mirrors getImageTextLikeRecord: it refetches counts, clears the like flag to 0 and returns
     * the icon to the theme's colorOnBackground tint.
     */
    @Override
    public void getCancelImageTextLikeRecord() {
        mState = 10001;
        mPresenter.getImageTextContentDetails(new ImageTextContentDetailsOnBean(mBean.getId()));
        mBean.setUserLikeRecord(0);
        ImageViewCompat.setImageTintList(mIvUserLikeRecord, ColorStateList
                .valueOf(MaterialColors.getColor(mIvUserLikeRecord, R.attr.colorOnBackground)));
    }

    @Override
    public void getImageTextCommentLikeRecord() {

    }

    @Override
    public void getCancelImageTextCommentLikeRecord() {

    }

    /**
     * 评论
     */
    private void comment() {
        //输入评论
        CommentDialog dialog = new CommentDialog(mContext);
        // Each confirm sends the typed text with the post id, and the outcome arrives in
        // getImageTextComment. Nothing is sent when mBean is null.
        dialog.setOnConfirmCallback(new CommentDialog.OnConfirmCallback() {
            @Override
            public boolean onOnConfirm(Dialog dialog, String content) {
                if (mBean != null) {
                    //添加评论
                    mPresenter.getImageTextComment(new ImageTextCommentOnBean(content, mBean.getId()));
                }
                return false;
            }
        });
        dialog.create().show();
    }

    /**
     * All three branches share the same gate: an empty apiToken or missing user info sends the
     * user to the login check and stops. The like button toggles on the stored flag, cancelling
     * when it is 1 and liking for any other value.
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.ll_comments) {
            //判断是否登录
            if (TextUtils.isEmpty(OkHttps.apiToken) || WholeConfig.mUserInfoBean == null) {
                CommonUtils.checkLogin(mContext);
                return;
            }
            //评论
            comment();
        } else if (id == R.id.ll_comment1) {
            //判断是否登录
            if (TextUtils.isEmpty(OkHttps.apiToken) || WholeConfig.mUserInfoBean == null) {
                CommonUtils.checkLogin(mContext);
                return;
            }
            //评论列表
            ActivityUtils.startActivity(AppIntentUtils.getIntentByData(PatrioticCommentActivity.class, mBean.getId()));
        } else if (id == R.id.ll_imageTextLike) {
            //判断是否登录
            if (TextUtils.isEmpty(OkHttps.apiToken) || WholeConfig.mUserInfoBean == null) {
                CommonUtils.checkLogin(mContext);
                return;
            }
            //是否是喜欢
            if (mBean.getUserLikeRecord() == 1) {
                //取消点赞
                mPresenter.getCancelImageTextLikeRecord(new ImageTextLikeRecordOnBean(mBean.getId()));
            } else {
                //点赞
                mPresenter.getImageTextLikeRecord(new ImageTextLikeRecordOnBean(mBean.getId()));
            }
        }
    }

    /**
     * Returns the possibly updated bean under the same extra key it was read from, with mState as
     * the result code, then closes the activity.
     */
    public void onBack() {
        Intent mIntent = new Intent();
        mIntent.putExtra("ImageTextContentBean", mBean);
        ((Activity) mContext).setResult(mState, mIntent);
        ((Activity) mContext).finish();
    }

    /**
     * After the login check passes, this only shows a fixed toast and sends no request.
     */
    public void onDetailsForward() {
        //判断是否登录
        if (TextUtils.isEmpty(OkHttps.apiToken) || WholeConfig.mUserInfoBean == null) {
            CommonUtils.checkLogin(mContext);
            return;
        }
        showToast("敬请期待");
    }
}
