/*
 * Drives the account page of a fragment. It binds the header, wallet, level and medal views and
 * wires each menu row to an activity. It fills those views from the shared
 * WholeConfig.mUserInfoBean and from the view callbacks getUserInfo, getUserAccount and
 * getUserMedalLevelDetails. Data is requested through MyPresenter from loaData, pull-to-refresh
 * and onActivityResult. getUserInfo stores the new bean globally and re-runs loaData. Login state
 * is checked at each use: it needs both a non-empty OkHttps.apiToken and a non-null
 * WholeConfig.mUserInfoBean.
 */
package com.brivolix.junlv.mvp.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.slc.appbase.utils.SlcOnClickListenerProxy;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.ImageViewCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.blankj.utilcode.util.BarUtils;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.color.MaterialColors;
import com.squareup.picasso.Picasso;
import com.brivolix.junlv.R;
import com.brivolix.junlv.activity.AddressActivity;
import com.brivolix.junlv.activity.FeedbackActivity;
import com.brivolix.junlv.activity.LevelEquityDescriptionActivity;
import com.brivolix.junlv.activity.MemberManagementActivity;
import com.brivolix.junlv.activity.MyBankCardActivity;
import com.brivolix.junlv.activity.MyCollectionActivity;
import com.brivolix.junlv.activity.MyOrderActivity;
import com.brivolix.junlv.activity.MyWalletActivity;
import com.brivolix.junlv.activity.PersonalDataActivity;
import com.brivolix.junlv.activity.SetUpActivity;
import com.brivolix.junlv.activity.ShareActivity;
import com.brivolix.junlv.bean.UserAccountBean;
import com.brivolix.junlv.bean.UserInfoBean;
import com.brivolix.junlv.bean.UserMedalLevelDetailsBean;
import com.brivolix.junlv.fragment.MyFragment;
import com.brivolix.junlv.mvp.base.BaseView;
import com.brivolix.junlv.mvp.contract.MyContract;
import com.brivolix.junlv.mvp.presenter.MyPresenter;
import com.brivolix.junlv.reconstitution.api.OkHttps;
import com.brivolix.junlv.reconstitution.config.WholeConfig;
import com.brivolix.junlv.reconstitution.ui.utils.AppBarStateChangeListener;
import com.brivolix.junlv.utils.CommonUtils;
import com.brivolix.junlv.utils.MResource;
import com.brivolix.junlv.utils.Tool;
import com.brivolix.junlv.utils.ViewHelper;

import java.text.DecimalFormat;

public class MyView extends BaseView implements View.OnClickListener, MyContract.View {
    private ImageView mIvUserImage;
    /**
     * Host fragment; used to start the wallet, profile and member screens for a result, so that
     * the result comes back through the fragment rather than the activity.
     */
    private MyFragment mMyFragment;
    private TextView mTvMemberLevelEquity;
    private TextView mTvMemberLevelName;
    private TextView mTvUserName;
    private TextView mTvUserPhoneNumber;
    private TextView mTvAccumulatedAssistance;
    /**
     * Must be set through setPresenter before a refresh or loaData runs while logged in, since
     * both call it without a null check.
     */
    private MyPresenter mPresenter;
    /**
     * Holds the medal grade markers; getUserMedalLevelDetails shows its children by index.
     */
    private ViewGroup llUserGradeParent;
    private TextView tv_accountAmount,tv_todayPredictAmount,tv_yesterdayAmount;
    private SwipeRefreshLayout slMainContent;
    private TextView tvTitle,tvShare;
    private ImageView ivShare;
    private View toolBar;
    /**
     * The root passed to setRootView; every view lookup in this class searches under it.
     */
    private View mView;

    public MyView(Context context, MyFragment mMyFragment) {
        super(context);
        this.mMyFragment = mMyFragment;
    }

    public void setPresenter(MyPresenter presenter) {
        this.mPresenter = presenter;
    }

    /**
     * The base class receives the root first, then views are bound, then listeners are attached.
     * initData depends on slMainContent, which initView assigns, so the two calls cannot swap.
     */
    public void setRootView(View rootView) {
        super.setRootView(rootView);
        this.mView = rootView;
        initView();
        initData();

    }

    private void initView() {
        toolBar =  mView.findViewById(R.id.tool_bar);
        tvTitle = mView.findViewById(R.id.tv_title);
        ivShare = mView.findViewById(R.id.iv_share);
        tvShare = mView.findViewById(R.id.tv_share);
        ((FrameLayout.LayoutParams) (toolBar.getLayoutParams())).topMargin += BarUtils.getStatusBarHeight();
        AppBarLayout appBar = mView.findViewById(R.id.appBarLayout);
        // Switches the title, share text and share icon tint together whenever the app bar changes
        // state. All three colours are resolved from tvTitle's theme, so they always match.
        appBar.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                // Only the fully collapsed state uses the primary text colour. Expanded and
                // intermediate states fall through to colorOnPrimary, which suits the header
                // background.
                if (state == State.COLLAPSED) {
                    //折叠状态
                    tvTitle.setTextColor(MaterialColors.getColor(tvTitle, android.R.attr.textColorPrimary));
                    tvShare.setTextColor(MaterialColors.getColor(tvTitle, android.R.attr.textColorPrimary));
                    ImageViewCompat.setImageTintList(ivShare, ColorStateList.valueOf(MaterialColors.getColor(tvTitle, android.R.attr.textColorPrimary)));
                } else {
                    //展开和中间状态也有可能是滚动不动状态
                    tvTitle.setTextColor(MaterialColors.getColor(tvTitle, R.attr.colorOnPrimary));
                    tvShare.setTextColor(MaterialColors.getColor(tvTitle, R.attr.colorOnPrimary));
                    ImageViewCompat.setImageTintList(ivShare, ColorStateList.valueOf(MaterialColors.getColor(tvTitle, R.attr.colorOnPrimary)));
                }
            }
        });

        // These IDs are looked up by name at runtime through MResource instead of R constants. A
        // renamed layout ID therefore fails only when the page is opened, not at compile time.
        mTvUserName = (TextView) ViewHelper.findView(mView, MResource.getIdByName(mContext, "id", "tv_user_name"));
        mTvUserPhoneNumber = (TextView) ViewHelper.findView(mView, MResource.getIdByName(mContext, "id", "tv_user_phone_number"));
        mTvAccumulatedAssistance = (TextView) ViewHelper.findView(mView, MResource.getIdByName(mContext, "id", "tv_accumulated_assistance"));

        mIvUserImage = (ImageView) ViewHelper.findView(mView, MResource.getIdByName(mContext, "id", "iv_userImage"));
        mTvMemberLevelName = (TextView) ViewHelper.findView(mView, MResource.getIdByName(mContext, "id", "tv_member_level_name"));
        mTvMemberLevelEquity = (TextView) ViewHelper.findView(mView, MResource.getIdByName(mContext, "id", "tv_member_level_equity"));
        tv_accountAmount = (TextView) ViewHelper.findView(mView, MResource.getIdByName(mContext, "id", "tv_accountAmount"));
        tv_todayPredictAmount = (TextView) ViewHelper.findView(mView, MResource.getIdByName(mContext, "id", "tv_todayPredictAmount"));
        tv_yesterdayAmount = (TextView) ViewHelper.findView(mView, MResource.getIdByName(mContext, "id", "tv_yesterdayAmount"));

        llUserGradeParent = mView.findViewById(R.id.ll_user_grade_parent);
        slMainContent = mView.findViewById(R.id.sl_main_content);
        // The refresh spinner takes its colour from the theme's colorPrimary on the root view.
        slMainContent.setColorSchemeColors(MaterialColors.getColor(mView, R.attr.colorPrimary));
        // One proxy wrapping this view is shared by every menu row, so each click reaches onClick,
        // which tells the rows apart by view ID.
        SlcOnClickListenerProxy onClickListenerProxy = new SlcOnClickListenerProxy(this);
        ViewHelper.setOnClickListener(mView, MResource.getIdByName(mContext, "id", "ll_my_order"), onClickListenerProxy);
        ViewHelper.setOnClickListener(mView, MResource.getIdByName(mContext, "id", "ll_my_obligation"), onClickListenerProxy);
        ViewHelper.setOnClickListener(mView, MResource.getIdByName(mContext, "id", "ll_my_shipped"), onClickListenerProxy);
        ViewHelper.setOnClickListener(mView, MResource.getIdByName(mContext, "id", "ll_my_received"), onClickListenerProxy);
        ViewHelper.setOnClickListener(mView, MResource.getIdByName(mContext, "id", "ll_my_evaluated"), onClickListenerProxy);
        ViewHelper.setOnClickListener(mView, MResource.getIdByName(mContext, "id", "ll_my_sales"), onClickListenerProxy);
        ViewHelper.setOnClickListener(mView, MResource.getIdByName(mContext, "id", "ll_set_up"), onClickListenerProxy);
        ViewHelper.setOnClickListener(mView, MResource.getIdByName(mContext, "id", "ll_my_collection"), onClickListenerProxy);
        ViewHelper.setOnClickListener(mView, MResource.getIdByName(mContext, "id", "ll_my_address"), onClickListenerProxy);
        ViewHelper.setOnClickListener(mView, MResource.getIdByName(mContext, "id", "ll_feedback"), onClickListenerProxy);
        ViewHelper.setOnClickListener(mView, MResource.getIdByName(mContext, "id", "ll_my_wallet"), onClickListenerProxy);
        ViewHelper.setOnClickListener(mView, MResource.getIdByName(mContext, "id", "ll_my_bank_card"), onClickListenerProxy);
        ViewHelper.setOnClickListener(mView, MResource.getIdByName(mContext, "id", "ll_set_user_information"), onClickListenerProxy);
        ViewHelper.setOnClickListener(mView, MResource.getIdByName(mContext, "id", "ll_share"), onClickListenerProxy);
        ViewHelper.setOnClickListener(mView, MResource.getIdByName(mContext, "id", "ll_member_management"), onClickListenerProxy);
        ViewHelper.setOnClickListener(mView, MResource.getIdByName(mContext, "id", "ll_my_service"), onClickListenerProxy);
        ViewHelper.setOnClickListener(mView, MResource.getIdByName(mContext, "id", "ll_my_medal"), onClickListenerProxy);

    }

    private void initData() {
        // A pull fires the three presenter requests only when a token exists. Otherwise the
        // gesture just ends.
        slMainContent.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (!TextUtils.isEmpty(OkHttps.apiToken)){
                    mPresenter.getUserInfo();
                    mPresenter.getUserAccount();
                    mPresenter.getUserMedalLevelDetails();
                }
                // The spinner is stopped at once rather than when the responses arrive, so it
                // never shows request progress.
                slMainContent.setRefreshing(false);
            }
        });
    }

    /**
     * Fills the whole header from WholeConfig.mUserInfoBean and requests fresh account and medal
     * data. It needs mPresenter and the bound views, so it can only run after setPresenter and
     * setRootView.
     */
    public void loaData() {
        if (!TextUtils.isEmpty(OkHttps.apiToken) && null != WholeConfig.mUserInfoBean) {
            mPresenter.getUserAccount();
            mPresenter.getUserMedalLevelDetails();
            // Name fallback order: a non-empty user name is shown as is. Otherwise an account of
            // at least 7 characters is shown masked after a prefix. For an 11-character account,
            // that is characters 0–2, then Tool.getxing(4), then characters 7–10. If neither
            // applies, only the prefix is shown.
            if (!TextUtils.isEmpty(WholeConfig.mUserInfoBean.getUserName())) {
                mTvUserName.setText(WholeConfig.mUserInfoBean.getUserName());
            } else if (!TextUtils.isEmpty(WholeConfig.mUserInfoBean.getUserAccount()) && WholeConfig.mUserInfoBean.getUserAccount().length() >= 7) {
                int count = WholeConfig.mUserInfoBean.getUserAccount().length();
                String cell = WholeConfig.mUserInfoBean.getUserAccount().substring(0, 3) + Tool.getxing(count - 7) + WholeConfig.mUserInfoBean.getUserAccount().substring(count - 4, count);
                mTvUserName.setText("用户" + cell);
            } else {
                mTvUserName.setText("用户");
            }

            // Uses the same masking as the name fallback. The first three and last four characters
            // are kept, and Tool.getxing(count - 7) fills the middle.
            if (!TextUtils.isEmpty(WholeConfig.mUserInfoBean.getUserAccount())) {
                int count = WholeConfig.mUserInfoBean.getUserAccount().length();
                String cell = WholeConfig.mUserInfoBean.getUserAccount().substring(0, 3) + Tool.getxing(count - 7) + WholeConfig.mUserInfoBean.getUserAccount().substring(count - 4, count);
                mTvUserPhoneNumber.setText(cell);
            }
            if (!TextUtils.isEmpty(WholeConfig.mUserInfoBean.getUserImage())) {
                // The avatar URL is the configured file base URL followed by the user's image
                // path. Both branches resize to 400×400 with centre crop and fall back to the
                // default avatar on error, so the image size stays the same either way.
                Picasso.with(mContext).load(WholeConfig.configBean.getFileBaseUrl() + WholeConfig.mUserInfoBean.getUserImage()).error(R.mipmap.icon_my_avatar).resize(400, 400).centerCrop().into(this.mIvUserImage);
            } else {
                Picasso.with(mContext).load(R.mipmap.icon_my_avatar).error(R.mipmap.icon_my_avatar).resize(400, 400).centerCrop().into(this.mIvUserImage);
            }
            // Levels 0 to 4 each set their own label and colour. Level 0 uses a colour resource,
            // while 1 to 4 use fixed ARGB values. Any other level leaves both text views as they
            // were.
            if (WholeConfig.mUserInfoBean.getUserLevel() == 0) {
                mTvMemberLevelName.setText("会员中心");
                mTvMemberLevelName.setTextColor(mContext.getResources().getColor(MResource.getIdByName(mContext, "color", "z_brown")));
                mTvMemberLevelEquity.setText("开通会员享受更多权益");
                mTvMemberLevelEquity.setTextColor(mContext.getResources().getColor(MResource.getIdByName(mContext, "color", "z_brown")));
            } else if (WholeConfig.mUserInfoBean.getUserLevel() == 1) {
                mTvMemberLevelName.setText("分享会员");
                mTvMemberLevelName.setTextColor(Color.parseColor("#FF274776"));
                mTvMemberLevelEquity.setText("查看更多权益");
                mTvMemberLevelEquity.setTextColor(Color.parseColor("#FF274776"));
            } else if (WholeConfig.mUserInfoBean.getUserLevel() == 2) {
                mTvMemberLevelName.setText("先锋队");
                mTvMemberLevelName.setTextColor(Color.parseColor("#FF834910"));
                mTvMemberLevelEquity.setText("查看更多权益");
                mTvMemberLevelEquity.setTextColor(Color.parseColor("#FF834910"));
            }else if (WholeConfig.mUserInfoBean.getUserLevel() == 3) {
                mTvMemberLevelName.setText("守望者");
                mTvMemberLevelName.setTextColor(Color.parseColor("#FF834910"));
                mTvMemberLevelEquity.setText("查看更多权益");
                mTvMemberLevelEquity.setTextColor(Color.parseColor("#FF834910"));
            }
            else if (WholeConfig.mUserInfoBean.getUserLevel() == 4) {
                mTvMemberLevelName.setText("独立团");
                mTvMemberLevelName.setTextColor(Color.parseColor("#FF102583"));
                mTvMemberLevelEquity.setText("查看更多权益");
                mTvMemberLevelEquity.setTextColor(Color.parseColor("#FF102583"));
            }
            // The "0.00" pattern always gives two decimals, for example 12.5 becomes "12.50" and 0
            // becomes "0.00".
            DecimalFormat df = new DecimalFormat("0.00");
            mTvAccumulatedAssistance.setText(df.format(WholeConfig.mUserInfoBean.getAccumulateAmount()));
            mTvAccumulatedAssistance.setVisibility(View.VISIBLE);
        } else {
            // The logged-out branch resets only the name and hides the accumulated amount. The
            // phone number, avatar, level and wallet figures keep whatever they last showed.
            mTvUserName.setText("未登录");
            mTvAccumulatedAssistance.setVisibility(View.GONE);
        }
    }

    /**
     * Casts mContext to Activity, so this only works when the view was built with an Activity
     * context. A status bar colour of 0 is fully transparent.
     */
    public void foundation() {
        Window window = ((Activity) this.mContext).getWindow();
        window.getDecorView().setSystemUiVisibility(9216);
        window.setStatusBarColor(0);
    }

    /**
     * Each branch re-resolves its ID by name and compares it with the clicked view's ID. Most rows
     * first require a token and a user bean, and otherwise hand off to CommonUtils.checkLogin.
     */
    public void onClick(View view) {
        int vId = view.getId();
        if (vId == MResource.getIdByName(mContext, "id", "ll_my_order")) {//我的订单
            // Rows 0 to 5 all open MyOrderActivity and differ only in the "mid" extra, which picks
            // the order category the screen opens on.
            if (TextUtils.isEmpty(OkHttps.apiToken) || null == WholeConfig.mUserInfoBean) {
                CommonUtils.checkLogin(mContext);
                return;
            }
            ((Activity) mContext).startActivity(new Intent(mContext, MyOrderActivity.class).putExtra("mid", 0));
        } else if (vId == MResource.getIdByName(mContext, "id", "ll_my_obligation")) {//待付款
            if (TextUtils.isEmpty(OkHttps.apiToken) || null == WholeConfig.mUserInfoBean) {
                CommonUtils.checkLogin(mContext);
                return;
            }
            ((Activity) mContext).startActivity(new Intent(mContext, MyOrderActivity.class).putExtra("mid", 1));
        } else if (vId == MResource.getIdByName(mContext, "id", "ll_my_shipped")) {//待发货
            if (TextUtils.isEmpty(OkHttps.apiToken) || null == WholeConfig.mUserInfoBean) {
                CommonUtils.checkLogin(mContext);
                return;
            }
            ((Activity) mContext).startActivity(new Intent(mContext, MyOrderActivity.class).putExtra("mid", 2));
        } else if (vId == MResource.getIdByName(mContext, "id", "ll_my_received")) {//待收货
            if (TextUtils.isEmpty(OkHttps.apiToken) || null == WholeConfig.mUserInfoBean) {
                CommonUtils.checkLogin(mContext);
                return;
            }
            ((Activity) mContext).startActivity(new Intent(mContext, MyOrderActivity.class).putExtra("mid", 3));
        } else if (vId == MResource.getIdByName(mContext, "id", "ll_my_evaluated")) {//待评价
            if (TextUtils.isEmpty(OkHttps.apiToken) || null == WholeConfig.mUserInfoBean) {
                CommonUtils.checkLogin(mContext);
                return;
            }
            ((Activity) mContext).startActivity(new Intent(mContext, MyOrderActivity.class).putExtra("mid", 4));
        } else if (vId == MResource.getIdByName(mContext, "id", "ll_my_sales")) {//售后
            if (TextUtils.isEmpty(OkHttps.apiToken) || null == WholeConfig.mUserInfoBean) {
                CommonUtils.checkLogin(mContext);
                return;
            }
            ((Activity) mContext).startActivity(new Intent(mContext, MyOrderActivity.class).putExtra("mid", 5));
        } else if (vId == MResource.getIdByName(mContext, "id", "ll_set_up")) {//设置
            ((Activity) mContext).startActivity(new Intent(mContext, SetUpActivity.class));

        } else if (vId == MResource.getIdByName(mContext, "id", "ll_my_collection")) {//我的收藏
            if (TextUtils.isEmpty(OkHttps.apiToken) || null == WholeConfig.mUserInfoBean) {
                CommonUtils.checkLogin(mContext);
                return;
            }
            ((Activity) mContext).startActivity(new Intent(mContext, MyCollectionActivity.class));
        } else if (vId == MResource.getIdByName(mContext, "id", "ll_my_address")) {//我的地址
            if (TextUtils.isEmpty(OkHttps.apiToken) || null == WholeConfig.mUserInfoBean) {
                CommonUtils.checkLogin(mContext);
                return;
            }

            ((Activity) mContext).startActivity(new Intent(mContext, AddressActivity.class));
        } else if (vId == MResource.getIdByName(mContext, "id", "ll_feedback")) {//意见反馈
            if (TextUtils.isEmpty(OkHttps.apiToken) || null == WholeConfig.mUserInfoBean) {
                CommonUtils.checkLogin(mContext);
                return;
            }
            ((Activity) mContext).startActivity(new Intent(mContext, FeedbackActivity.class));
        } else if (vId == MResource.getIdByName(mContext, "id", "ll_my_wallet")) {//我的钱包账户
            if (TextUtils.isEmpty(OkHttps.apiToken) || null == WholeConfig.mUserInfoBean) {
                CommonUtils.checkLogin(mContext);
                return;
            }

            // Request code 2 matches the branch in onActivityResult that re-fetches only the
            // account figures.
            Intent intent2 = new Intent(mContext, MyWalletActivity.class);
            mMyFragment.startActivityForResult(intent2, 2);

        } else if (vId == MResource.getIdByName(mContext, "id", "ll_my_bank_card")) {//银行卡管理
            if (TextUtils.isEmpty(OkHttps.apiToken) || null == WholeConfig.mUserInfoBean) {
                CommonUtils.checkLogin(mContext);
                return;
            }

            ((Activity) mContext).startActivity(new Intent(mContext, MyBankCardActivity.class).putExtra("chooseBankCard", false));
        } else if (vId == MResource.getIdByName(mContext, "id", "ll_set_user_information")) {//编辑资料
            if (TextUtils.isEmpty(OkHttps.apiToken) || null == WholeConfig.mUserInfoBean) {
                CommonUtils.checkLogin(mContext);
                return;
            }
            Intent intent1 = new Intent(mContext, PersonalDataActivity.class);
            // Opened for a result with request code 3. onActivityResult has no branch for code 3,
            // so only resultCode 10001 triggers a reload afterwards.
            mMyFragment.startActivityForResult(intent1, 3);
        } else if (vId == MResource.getIdByName(mContext, "id", "ll_share")) {//分享App
            if (TextUtils.isEmpty(OkHttps.apiToken) || null == WholeConfig.mUserInfoBean) {
                CommonUtils.checkLogin(mContext);
                return;
            }
            ((Activity) mContext).startActivity(new Intent(mContext, ShareActivity.class));
        } else if (vId == MResource.getIdByName(mContext, "id", "ll_member_management")) {//会员中心
            if (TextUtils.isEmpty(OkHttps.apiToken) || null == WholeConfig.mUserInfoBean) {
                CommonUtils.checkLogin(mContext);
                return;
            }

            Intent intent3 = new Intent(mContext, MemberManagementActivity.class);
            // Opened for a result with request code 1. As with the profile screen, a reload only
            // happens if the result code is 10001.
            mMyFragment.startActivityForResult(intent3, 1);
        } else if (vId == MResource.getIdByName(mContext, "id", "ll_my_medal")) {//勋章
            if (TextUtils.isEmpty(OkHttps.apiToken) || null == WholeConfig.mUserInfoBean) {
                CommonUtils.checkLogin(mContext);
                return;
            }
            ((Activity) mContext).startActivity(new Intent(mContext, LevelEquityDescriptionActivity.class));
        } else if (vId == MResource.getIdByName(mContext, "id", "ll_my_service")) {
            // The service row opens nothing and only shows a toast. It has no login check.
            showToast("敬请期待");
        }
    }

    /**
     * Overwrites the global user bean, which other screens can also read, then redraws the header.
     * loaData in turn requests account and medal data again.
     */
    public void getUserInfo(UserInfoBean userInfoBean) {
        WholeConfig.mUserInfoBean = userInfoBean;
        loaData();
    }

    @Override
    public void getExitLogOnSuccess() {

    }

    @Override
    public void getUserAccount(UserAccountBean userAccountBean) {
        // A null bean leaves the last figures on screen. Each amount gets two decimals and a
        // currency suffix, so 3 shows as "3.00元".
        if (null != userAccountBean){
            DecimalFormat df = new DecimalFormat("0.00");
            this.tv_accountAmount.setText(df.format(userAccountBean.getAccountAmount())+"元");
            this.tv_todayPredictAmount.setText(df.format(userAccountBean.getTodayPredictAmount())+"元");
            this.tv_yesterdayAmount.setText(df.format(userAccountBean.getYesterdayAmount())+"元");
        }
    }

    @Override
    public void getUserMedalLevelDetails(UserMedalLevelDetailsBean userMedalLevelDetailsBean) {
        // Only a positive grade changes anything. All markers are hidden first, then the first
        // grade children are shown; grade 3 makes children 0, 1 and 2 visible. A missing entity or
        // a grade of 0 leaves the previous markers as they were.
        if (null != userMedalLevelDetailsBean &&null != userMedalLevelDetailsBean.getAppMedalLevelEntity() && userMedalLevelDetailsBean.getAppMedalLevelEntity().getGrade() > 0){
            for (int i = 0; i < llUserGradeParent.getChildCount(); i++) {
                llUserGradeParent.getChildAt(i).setVisibility(View.GONE);
            }
            for (int i = 0; i < userMedalLevelDetailsBean.getAppMedalLevelEntity().getGrade(); i++) {
                llUserGradeParent.getChildAt(i).setVisibility(View.VISIBLE);
            }
        }

    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The result code is checked before the request code. A result of 10001 from any screen
        // reloads the full header, and only otherwise does request code 2 refresh just the wallet
        // figures.
        if (resultCode == 10001) {
            loaData();
        } else if (requestCode == 2) {
            mPresenter.getUserAccount();
        }
    }

}
