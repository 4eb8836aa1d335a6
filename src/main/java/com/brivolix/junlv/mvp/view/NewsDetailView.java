/*
 * Drives a content detail screen by reading a list item from the hosting Activity's intent, asking
 * the presenter for its details, and filling in the title, time, read count, HTML body, like count
 * and comment count when the presenter calls back. Clicks on the comment entry, the comment list
 * and the like button first require an API token and a user bean, and otherwise hand off to the
 * login check. Each successful comment, like or unlike callback requests the details again, so the
 * counts and the like tint are redrawn from the new reply. setPresenter must run before
 * setRootView, because initData calls the presenter straight away. onBack hands the item, with any
 * local read-count change, back as the Activity result.
 */
package com.brivolix.junlv.mvp.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.slc.appbase.utils.AppIntentUtils;
import android.slc.appbase.utils.SlcOnClickListenerProxy;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.ImageViewCompat;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.google.android.material.color.MaterialColors;
import com.brivolix.junlv.R;
import com.brivolix.junlv.bean.CarouselBean;
import com.brivolix.junlv.bean.ImageTextCommentListBean;
import com.brivolix.junlv.bean.ImageTextCommentOnBean;
import com.brivolix.junlv.bean.ImageTextLikeRecordOnBean;
import com.brivolix.junlv.bean.ListUeditorBean;
import com.brivolix.junlv.bean.UeditorContentDetailsBean;
import com.brivolix.junlv.bean.UeditorContentDetailsOnBean;
import com.brivolix.junlv.mvp.base.BaseView;
import com.brivolix.junlv.mvp.contract.PolicyInterpretationContract;
import com.brivolix.junlv.mvp.presenter.PolicyInterpretationPresenter;
import com.brivolix.junlv.reconstitution.api.OkHttps;
import com.brivolix.junlv.reconstitution.config.WholeConfig;
import com.brivolix.junlv.reconstitution.ui.comment.PolicyCommentActivity;
import com.brivolix.junlv.reconstitution.ui.utils.CommentDialog;
import com.brivolix.junlv.utils.CommonUtils;
import com.brivolix.junlv.utils.MResource;
import com.brivolix.junlv.utils.ViewHelper;

import java.util.ArrayList;

import org.sufficientlysecure.htmltextview.HtmlHttpImageGetter;
import org.sufficientlysecure.htmltextview.HtmlTextView;
import org.sufficientlysecure.htmltextview.OnClickATagListener;

public class NewsDetailView extends BaseView implements View.OnClickListener, PolicyInterpretationContract.View{
    private View  mView;
    private ImageView mIvUserLikeRecord;
    private HtmlTextView mHtmlTv;
    private TextView mTvTitle, mTvCreateTime, mTvReadNum,mTvContentLike,mTvComment;
    private LayoutInflater mInflater = LayoutInflater.from(mContext);
    private PolicyInterpretationPresenter mPresenter;
    private int mType;
    /**
     * Result code that onBack passes to setResult; it stays RESULT_CANCELED unless mType equals 1
     * when initData runs.
     */
    private int mState = Activity.RESULT_CANCELED;
    private ListUeditorBean mListUeditorBean;
    /**
     * Latest details reply, null until the first callback; the like click handler returns early
     * while it is null.
     */
    private UeditorContentDetailsBean mUeditorContentDetailsBean;
    private ViewGroup llComments;

    public NewsDetailView(Context context) {
        super(context);
    }

    public void setPresenter(PolicyInterpretationPresenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void setRootView(View view) {
        // The order matters: views are looked up before initData sends a request whose callback
        // writes into them.
        super.setRootView(view);
        mView = view;
        initView();
        initData();
    }

    private void initView() {
        // IDs are resolved from their names at runtime through MResource, while ll_comments below
        // uses the generated R constant.
        mHtmlTv = (HtmlTextView) ViewHelper.findView(mView, MResource.getIdByName(mContext, "id", "tv_rich_text"));
        mTvTitle = (TextView) ViewHelper.findView(mView, MResource.getIdByName(mContext, "id", "tv_title"));
        mTvCreateTime = (TextView) ViewHelper.findView(mView, MResource.getIdByName(mContext, "id", "tv_createTime"));
        mTvReadNum = (TextView) ViewHelper.findView(mView, MResource.getIdByName(mContext, "id", "tv_readNum"));
        mTvComment = (TextView) ViewHelper.findView(mView, MResource.getIdByName(mContext, "id", "tv_comment"));
        mTvContentLike = (TextView) ViewHelper.findView(mView, MResource.getIdByName(mContext, "id", "tv_contentLike"));
        mTvComment = (TextView) ViewHelper.findView(mView, MResource.getIdByName(mContext, "id", "tv_comment"));
        mIvUserLikeRecord = (ImageView) ViewHelper.findView(mView, MResource.getIdByName(mContext, "id", "iv_user_like_record"));
        llComments = mView.findViewById(R.id.ll_comments);
        // One proxy wrapping this view is shared by all three clickable areas, so every click ends
        // up in onClick below.
        SlcOnClickListenerProxy onClick = new SlcOnClickListenerProxy(this);
        llComments.setOnClickListener(onClick);
        ViewHelper.setOnClickListener(mView, MResource.getIdByName(mContext, "id", "ll_comment1"), onClick);
        ViewHelper.setOnClickListener(mView, MResource.getIdByName(mContext, "id", "ll_imageTextLike"), onClick);
    }

    private void initData() {
        // The cast assumes the context is the hosting Activity; the id of this item keys every
        // later request on this screen.
        mListUeditorBean = (ListUeditorBean) ((Activity) mContext).getIntent().getSerializableExtra("listUeditorBean");
        if (mType == 1) mState = 10001;
        mPresenter.getUeditorContentDetails(new UeditorContentDetailsOnBean(mListUeditorBean.getId()));
    }

    @Override
    public void onClick(View v) {
        // ll_imageTextLike is matched against its name-resolved id, while the other two branches
        // use R constants.
        int i = v.getId();
        if (i == R.id.ll_comments) {
            // Both a non-empty token and a user bean are needed; if either is missing, the login
            // check runs instead of the action.
            if (TextUtils.isEmpty(OkHttps.apiToken) || WholeConfig.mUserInfoBean == null) {
                CommonUtils.checkLogin(mContext);
            } else {
                comment();
            }
        } else if (i == R.id.ll_comment1) {
            if (TextUtils.isEmpty(OkHttps.apiToken) || WholeConfig.mUserInfoBean == null) {
                CommonUtils.checkLogin(mContext);
            } else {
                // Opens the full comment list screen, passing only the item id.
                ActivityUtils.startActivity(AppIntentUtils.getIntentByData(PolicyCommentActivity.class, mListUeditorBean.getId()));
            }
        } else if (i == MResource.getIdByName(mContext, "id", "ll_imageTextLike")) {
            if (!TextUtils.isEmpty(OkHttps.apiToken) && WholeConfig.mUserInfoBean != null) {
                if (mUeditorContentDetailsBean == null) {
                    return;
                }
                // A userLikeRecord of 1 means the user has already liked the item, so the cancel
                // request is sent; any other value sends a like, and either success callback
                // reloads the details.
                if (mUeditorContentDetailsBean.getUserLikeRecord() == 1) {
                    mPresenter.getCancelUeditorLikeRecord(new ImageTextLikeRecordOnBean(mListUeditorBean.getId()));
                } else {
                    mPresenter.getUeditorLikeRecord(new ImageTextLikeRecordOnBean(mListUeditorBean.getId()));
                }
            } else {
                CommonUtils.checkLogin(mContext);
            }
        }
    }

    private void comment() {
        // The dialog's confirm callback sends the typed text together with the item id; a
        // successful post comes back through getUeditorComment, which reloads the details.
        CommentDialog commentDialog = new CommentDialog(mContext);
        commentDialog.setOnConfirmCallback(new CommentDialog.OnConfirmCallback() {
            @Override
            public boolean onOnConfirm(Dialog dialog, String input) {
                mPresenter.getUeditorComment(new ImageTextCommentOnBean(input, mListUeditorBean.getId()));
                return false;
            }
        });
        commentDialog.create().show();
    }

    /**
     * List, carousel and comment-list callbacks from the shared contract have nothing to show on
     * this screen and are left empty.
     */
    @Override
    public void getListUeditor(ArrayList<ListUeditorBean> mListUeditorBean, int totalPage) {
    }

    @Override
    public void getUeditorContentDetails(UeditorContentDetailsBean mUeditorContentDetailsBean) {
        // A null reply changes nothing; a non-null one with no entity still updates the stored
        // bean, the like tint and the page-view check.
        if (mUeditorContentDetailsBean != null) {
            if (mUeditorContentDetailsBean.getAppUeditorEntity() != null) {
                // Title and time are only overwritten when non-empty, so the layout's defaults
                // stay in place otherwise.
                if (!TextUtils.isEmpty(mUeditorContentDetailsBean.getAppUeditorEntity().getTitle())) {
                    mTvTitle.setText(mUeditorContentDetailsBean.getAppUeditorEntity().getTitle());
                }
                if (!TextUtils.isEmpty(mUeditorContentDetailsBean.getAppUeditorEntity().getCreateTime())) {
                    mTvCreateTime.setText(mUeditorContentDetailsBean.getAppUeditorEntity().getCreateTime());
                }
                // The read count is always written; for example, a readNum of 12 shows as
                // "浏览量：12".
                mTvReadNum.setText("浏览量："+mUeditorContentDetailsBean.getAppUeditorEntity().getReadNum());
                if (!TextUtils.isEmpty(mUeditorContentDetailsBean.getAppUeditorEntity().getUeditorContent())) {
                    // HtmlHttpImageGetter fetches the img sources over HTTP and draws them inside
                    // the text view.
                    mHtmlTv.setHtml(mUeditorContentDetailsBean.getAppUeditorEntity().getUeditorContent(), new HtmlHttpImageGetter(mHtmlTv));
                    mHtmlTv.setOnClickATagListener(new OnClickATagListener() {
                        @Override
                        public boolean onClick(View widget, String spannedText, String href) {
                            return false;
                        }
                    });
                }
                // Concatenating with "" turns the count into text, so setText shows the number and
                // does not read it as a string resource id.
                mTvContentLike.setText(mUeditorContentDetailsBean.getAppUeditorEntity().getContentLike() + "");
                mTvComment.setText(mUeditorContentDetailsBean.getAppUeditorEntity().getComment() + "");
            }
            // Stored after the views are filled, so the like click handler acts on the newest like
            // state.
            this.mUeditorContentDetailsBean = mUeditorContentDetailsBean;
            // Red tint when the user has liked the item; otherwise the theme's colorOnBackground.
            if (mUeditorContentDetailsBean.isUserLikeRecord()) {
                ImageViewCompat.setImageTintList(mIvUserLikeRecord, ColorStateList.valueOf(ColorUtils.getColor(R.color.ui_color_red1)));
            } else {
                ImageViewCompat.setImageTintList(mIvUserLikeRecord, ColorStateList.valueOf(MaterialColors.getColor(mIvUserLikeRecord, R.attr.colorOnBackground)));
            }

            // A userPageView of 0 makes the screen record a view; on success, getUeditorPageView
            // adds one to the local read count.
            if (this.mUeditorContentDetailsBean.getUserPageView() == 0) {
                mPresenter.getUeditorPageView(new ImageTextLikeRecordOnBean(mListUeditorBean.getId()));
            }
        }
    }

    @Override
    public void getUeditorComment() {
        // After a comment is posted, the details are fetched again so the comment count is
        // refreshed.
        mPresenter.getUeditorContentDetails(new UeditorContentDetailsOnBean(mListUeditorBean.getId()));
    }

    @Override
    public void getUeditorPageView() {
        // Only the bean that onBack returns is changed, not the shown text; for example, a readNum
        // of 5 becomes 6.
        mListUeditorBean.setReadNum(mListUeditorBean.getReadNum() + 1);
    }

    @Override
    public void getUeditorLikeRecord() {
        // Reloading the details after a like updates both the like count and the tint.
        mPresenter.getUeditorContentDetails(new UeditorContentDetailsOnBean(mListUeditorBean.getId()));

    }

    @Override
    public void getCancelUeditorLikeRecord() {
        mPresenter.getUeditorContentDetails(new UeditorContentDetailsOnBean(mListUeditorBean.getId()));
    }

    @Override
    public void getUeditorCommentList(ArrayList<ImageTextCommentListBean> mImageTextCommentListBean, int totalPage) {
    }

    @Override
    public void getCarousel(ArrayList<CarouselBean> mCarouselBean) {

    }

    @Override
    public void getCancelImageCommentUeditorRecord() {
    }

    @Override
    public void getUeditorCommentLikeRecord() {
    }

    public void onBack() {
        // The bean goes back under the same key it was read from in initData, so the caller can
        // pick up the updated read count.
        Intent intent = new Intent();
        intent.putExtra("listUeditorBean", mListUeditorBean);
        ((Activity) mContext).setResult(mState, intent);
        ((Activity) mContext).finish();
    }

    public void onDetailsForward() {
        // Logged-in users only get a "敬请期待" toast here; everyone else goes through the login
        // check.
        if (!TextUtils.isEmpty(OkHttps.apiToken) && WholeConfig.mUserInfoBean != null) {
            showToast("敬请期待");
        } else {
            CommonUtils.checkLogin(mContext);
        }
    }
}
