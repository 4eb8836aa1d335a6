/*
 * Runs the membership-level screen. The chain starts when setRootView binds the views and asks the
 * presenter for user info. The getUserInfo callback may replace the global user in WholeConfig,
 * then requests the member list. The getMemberlist callback sorts the levels, assigns card images,
 * marks the user's level and fills the ViewPager. Each page change redraws the equity panels and
 * the upgrade button. A click on the button chooses between a toast, a local upgrade, a prompt
 * dialog, or a presenter request whose order string goes to Alipay on a worker thread; the result
 * comes back through mHandler. mState records any level change, and onBack returns it as the
 * result code.
 */
package com.brivolix.junlv.mvp.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.os.Handler;
import android.os.Message;
import android.slc.appbase.utils.SlcOnClickListenerProxy;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.alipay.sdk.app.PayTask;
import com.brivolix.junlv.R;
import com.brivolix.junlv.activity.ShareActivity;
import com.brivolix.junlv.activity.VeteransVerificationActivity;
import com.brivolix.junlv.adapter.BannerAdapter;
import com.brivolix.junlv.bean.MemberlistBean;
import com.brivolix.junlv.bean.UserInfoBean;
import com.brivolix.junlv.bean.UserUpgradeOnBean;
import com.brivolix.junlv.mvp.base.BaseView;
import com.brivolix.junlv.mvp.contract.MemberManagementContract;
import com.brivolix.junlv.mvp.presenter.MemberManagementPresenter;
import com.brivolix.junlv.reconstitution.config.WholeConfig;
import com.brivolix.junlv.utils.CardTransformer;
import com.brivolix.junlv.utils.GrayManager;
import com.brivolix.junlv.utils.MResource;
import com.brivolix.junlv.utils.PayResult;
import com.brivolix.junlv.utils.ViewHelper;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Map;

public class MemberManagementView extends BaseView implements View.OnClickListener, MemberManagementContract.View {

    /**
     * The message `what` tag that the payment thread sets and that mHandler switches on, so both
     * sides must use this same constant.
     */
    private static final int SDK_PAY_FLAG = 1;//支付宝标志
    private LayoutInflater mInflater;
    private ViewPager mVpMembershipLevel;
    /**
     * Serves as the page position and also as the index into mMemberlistBean, and it is compared
     * with the user level. This relies on the page position matching the level after sorting.
     */
    private int mViewPagerIndex = 0;//当前选中的ViewPager
    /**
     * Replaced wholesale by getMemberlist, which sorts it ascending by grade; onClick,
     * EquityDisplay and prompt all read it at mViewPagerIndex.
     */
    private ArrayList<MemberlistBean> mMemberlistBean = new ArrayList<>();
    private LinearLayout mLlEquity, mLlEquity1, mLlEquity2, mLlEquity3;
    private TextView mTvEquity, mUpgradationButton, mTvPioneerUpgrade;
    private MemberManagementPresenter mPresenter;
    private BannerAdapter mBannerAdapter;
    private View mView;
    private ViewGroup mRlConversion;
    private ProgressBar mSendProgress;
    /**
     * Becomes the Activity result code in onBack. It stays 0 unless an upgrade succeeds or a
     * refreshed user level differs, in which case it is set to 10001.
     */
    private int mState=0;

    /**
     * Must be called before setRootView, because initData immediately calls mPresenter.
     */
    public void setPresenter(MemberManagementPresenter mPresenter) {
        this.mPresenter = mPresenter;
    }

    public MemberManagementView(Context context) {
        super(context);
        mInflater = LayoutInflater.from(mContext);
    }

    @Override
    public void setRootView(View view) {
        super.setRootView(view);
        // Stored before initView because every findView call searches inside mView.
        mView = view;
        initView();
        initData();
    }

    private void initView() {
        // View ids are resolved by name at runtime through MResource rather than through R.id
        // constants.
        mVpMembershipLevel = ViewHelper.findView(mView, MResource.getIdByName(mContext, "id", "vp_membership_level"));
        mTvEquity = ViewHelper.findView(mView, MResource.getIdByName(mContext, "id", "tv_equity"));
        mLlEquity = ViewHelper.findView(mView, MResource.getIdByName(mContext, "id", "ll_equity"));
        mLlEquity1 = ViewHelper.findView(mView, MResource.getIdByName(mContext, "id", "ll_equity_1"));
        mLlEquity2 = ViewHelper.findView(mView, MResource.getIdByName(mContext, "id", "ll_equity_2"));
        mLlEquity3 = ViewHelper.findView(mView, MResource.getIdByName(mContext, "id", "ll_equity_3"));
        mUpgradationButton = ViewHelper.findView(mView, MResource.getIdByName(mContext, "id", "upgradation_button"));
        mRlConversion = ViewHelper.findView(mView, MResource.getIdByName(mContext, "id", "rl_conversion"));
        mTvPioneerUpgrade = ViewHelper.findView(mView, MResource.getIdByName(mContext, "id", "tv_pioneer_upgrade"));
        mSendProgress = ViewHelper.findView(mView, MResource.getIdByName(mContext, "id", "send_progress"));
        // The progress starts at 0 until getMemberlist sets it from the grade-3 cumulative point.
        mSendProgress.setProgress(0);
        ViewHelper.setOnClickListener(mView, MResource.getIdByName(mContext, "id", "upgradation_button"), new SlcOnClickListenerProxy(this));
    }

    private void initData() {
        //获取用户信息
        mPresenter.getUserInfo();
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == MResource.getIdByName(mContext, "id", "upgradation_button")) {
            //3 先锋会员（审核通过） 4 先锋会员（审核不通过） 5 先锋会员（证件审核中）
            //脚标小于等于用户等级时无需升级
            if (mViewPagerIndex <= WholeConfig.mUserInfoBean.getUserLevel()) {
                showToast("无需升级!");
            } else {
                //判断是否为先锋会员，和先锋会员审核状态。
                if (mMemberlistBean.get(mViewPagerIndex).getName().equals("先锋队") || mMemberlistBean.get(mViewPagerIndex).getName().equals("独立团")) {
                        //用户类型为3时，调用支付宝生成订单字符串
                        if (Integer.parseInt(WholeConfig.mUserInfoBean.getUserType()) == 3) {
                            //调用支付宝生成订单字符串
                            if (mMemberlistBean != null && mMemberlistBean.size() > 0) {
                                //会员转换方式。
                                UserUpgradeOnBean mUserUpgradeOnBean = new UserUpgradeOnBean(mMemberlistBean.get(mViewPagerIndex).getId(), "A0");
                                // The presenter answers through getUserUpgrade(String) with the
                                // order string that is then handed to Alipay.
                                mPresenter.getUserUpgrade(mUserUpgradeOnBean);
                            }
                        } else {
                            //如果先锋会员审核通过，调用支付宝生成订单字符串
                            if (Integer.parseInt(WholeConfig.mUserInfoBean.getUserState()) == 3) {
                                //调用支付宝生成订单字符串
                                if (mMemberlistBean != null && mMemberlistBean.size() > 0) {
                                    //会员转换方式
                                    UserUpgradeOnBean mUserUpgradeOnBean = new UserUpgradeOnBean(mMemberlistBean.get(mViewPagerIndex).getId(), "A0");
                                    mPresenter.getUserUpgrade(mUserUpgradeOnBean);
                                }
                            } else {
                                prompt();
                            }
                        }
                } else {
                    //守望者会员
                    if (mMemberlistBean.get(mViewPagerIndex).getName().equals("守望者")) {
                        // The 守望者 page upgrades without payment once its cumulative point reaches
                        // 10. It sets mState and refetches user info so the new level is picked
                        // up. For example, "12" succeeds, while "7" opens the prompt showing 3
                        // still needed.
                        if (Integer.parseInt(mMemberlistBean.get(mViewPagerIndex).getCumulativePoint()) >= 10) {
                            showToast("升级成功!");
                            mState=10001;
                            mPresenter.getUserInfo();
                        } else {
                            prompt();
                        }
                    } else {
                        //普通会员
                        if (mMemberlistBean != null && mMemberlistBean.size() > 0) {
                            //会员转换方式
                            UserUpgradeOnBean mUserUpgradeOnBean = new UserUpgradeOnBean(mMemberlistBean.get(mViewPagerIndex).getId(), "A0");
                            // Any other page name goes straight to an upgrade request with the
                            // "A0" conversion type.
                            mPresenter.getUserUpgrade(mUserUpgradeOnBean);
                        }
                    }
                }
            }
        }
    }

    /**
     * 支付宝
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                            showToast(resultStatus+":升级成功!");
                            // Refetching user info lets getUserInfo see the new level, replace the
                            // global user, and reload the member list.
                            mPresenter.getUserInfo();
                            mState=10001;
                    } else {
                        showToast(resultStatus+":升级失败!");
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    @Override
    public void getMemberlist(ArrayList<MemberlistBean> mBean) {
        // The old list is emptied and the field then points at mBean, which is the list the new
        // adapter receives below.
        if (mMemberlistBean != null) {
            mMemberlistBean.clear();
        }
        mMemberlistBean = mBean;
        // Sorts ascending by grade so that pager position i holds grade i when the grades run 0 to
        // n-1.
        Collections.sort(mMemberlistBean, new Comparator<MemberlistBean>() {
            @Override
            public int compare(MemberlistBean memberlistBean, MemberlistBean t1) {
                return memberlistBean.getGrade() - t1.getGrade();
            }
        });
        // The grade selects a mipmap card image. Grade 3 instead updates the progress text and bar
        // first, then snapshots mRlConversion, so its card shows that progress. Grades outside 0
        // to 4 keep whatever image the bean already had.
        for (int i = 0; i < mMemberlistBean.size(); i++) {
            if (mMemberlistBean.get(i).getGrade() == 0) {
                mMemberlistBean.get(i).setBackgroundImage(loadDrawableConversion(R.mipmap.membership_level_1));
            } else if (mMemberlistBean.get(i).getGrade() == 1) {
                mMemberlistBean.get(i).setBackgroundImage(loadDrawableConversion(R.mipmap.membership_level_2));
            } else if (mMemberlistBean.get(i).getGrade() == 2) {
                mMemberlistBean.get(i).setBackgroundImage(loadDrawableConversion(R.mipmap.membership_level_3));
            } else if (mMemberlistBean.get(i).getGrade() == 3) {
                //判断先锋队
                if (Integer.parseInt(mMemberlistBean.get(i).getCumulativePoint()) >= 10) {
                    mTvPioneerUpgrade.setText("已升级");
                    mSendProgress.setProgress(10);
                } else {
                    mTvPioneerUpgrade.setText("还需" + (10 - Integer.parseInt(mMemberlistBean.get(i).getCumulativePoint())) + "个先锋队升级");
                    mSendProgress.setProgress(Integer.parseInt(mMemberlistBean.get(i).getCumulativePoint()));
                }
                // loadBitmapConversion needs mRlConversion already laid out, because
                // Bitmap.createBitmap throws IllegalArgumentException for a zero width or height.
                mMemberlistBean.get(i).setBackgroundImage(loadBitmapConversion());
            } else if (mMemberlistBean.get(i).getGrade() == 4) {
                mMemberlistBean.get(i).setBackgroundImage(loadDrawableConversion(R.mipmap.membership_level_5));
            }
            //判断当前是那个等级
            if (WholeConfig.mUserInfoBean.getUserLevel() == i) {
                mMemberlistBean.get(i).setCurrentLevel(true);
                mViewPagerIndex = i;
            } else {
                mMemberlistBean.get(i).setCurrentLevel(false);
            }
        }
        // A new adapter is built on every reload, so the cards pick up the refreshed images and
        // current-level flags.
        mBannerAdapter = new BannerAdapter(mContext, mMemberlistBean);
        mVpMembershipLevel.setAdapter(mBannerAdapter);
        // Keeps up to five pages on each side alive, so the card views are not recreated while
        // swiping.
        mVpMembershipLevel.setOffscreenPageLimit(5);
        mVpMembershipLevel.setPageMargin(0);
        mVpMembershipLevel.setCurrentItem(mViewPagerIndex);
        mVpMembershipLevel.setPageTransformer(true, new CardTransformer());
        mVpMembershipLevel.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // While dragging, the index follows the left-hand visible page; onPageSelected
                // then fixes the final value and redraws the equity.
                if (position > mViewPagerIndex) {
                    mViewPagerIndex = position;
                } else if (position < mViewPagerIndex) {
                    mViewPagerIndex = position;
                }
            }

            @Override
            public void onPageSelected(int position) {
                mViewPagerIndex = position;
                EquityDisplay();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Renders the equity and button for the starting page, because onPageSelected does not
        // fire for setCurrentItem during setup.
        EquityDisplay();
    }

    @Override
    public void getUserUpgrade(String mBean) {
        // payV2 blocks until the payment UI finishes, so it runs on a new thread and posts its
        // result map to mHandler. mContext must be an Activity for the PayTask cast.
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask((Activity) mContext);
                // Passing true lets the SDK show its own loading UI during the call.
                Map<String, String> result = alipay.payV2(mBean, true);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    @Override
    public void getUserInfo(UserInfoBean mBean) {
        //用户等级有变化时更新用户信息
        if (mBean != null) {
            // The global user is replaced, and mState set, only when the level changed. A null
            // bean skips this step but the list is still reloaded.
            if (WholeConfig.mUserInfoBean.getUserLevel() != mBean.getUserLevel()) {
                mState=10001;
                WholeConfig.mUserInfoBean=mBean;
            }
        }
         // Always reloads the member list so the cards and the current-level flag reflect the
         // latest level.
         mPresenter.getMemberlist();
    }

    /**
     * 权益显示
     */
    private void EquityDisplay() {
        // Indexes 0 to 4 each show exactly one equity panel, and index 0 also hides the upgrade
        // button. An index of 5 or more leaves all visibility unchanged.
        if (mViewPagerIndex == 0) {
            mTvEquity.setVisibility(View.VISIBLE);
            mLlEquity.setVisibility(View.GONE);
            mLlEquity1.setVisibility(View.GONE);
            mLlEquity2.setVisibility(View.GONE);
            mLlEquity3.setVisibility(View.GONE);
            mUpgradationButton.setVisibility(View.GONE);
        } else if (mViewPagerIndex == 1) {
            mTvEquity.setVisibility(View.GONE);
            mLlEquity.setVisibility(View.VISIBLE);
            mLlEquity1.setVisibility(View.GONE);
            mLlEquity2.setVisibility(View.GONE);
            mLlEquity3.setVisibility(View.GONE);
            mUpgradationButton.setVisibility(View.VISIBLE);
        } else if (mViewPagerIndex == 2) {
            mTvEquity.setVisibility(View.GONE);
            mLlEquity.setVisibility(View.GONE);
            mLlEquity1.setVisibility(View.VISIBLE);
            mLlEquity2.setVisibility(View.GONE);
            mLlEquity3.setVisibility(View.GONE);
            mUpgradationButton.setVisibility(View.VISIBLE);
        } else if (mViewPagerIndex == 3) {
            mTvEquity.setVisibility(View.GONE);
            mLlEquity.setVisibility(View.GONE);
            mLlEquity1.setVisibility(View.GONE);
            mLlEquity2.setVisibility(View.VISIBLE);
            mLlEquity3.setVisibility(View.GONE);
            mUpgradationButton.setVisibility(View.VISIBLE);
        } else if (mViewPagerIndex == 4) {
            mTvEquity.setVisibility(View.GONE);
            mLlEquity.setVisibility(View.GONE);
            mLlEquity1.setVisibility(View.GONE);
            mLlEquity2.setVisibility(View.GONE);
            mLlEquity3.setVisibility(View.VISIBLE);
            mUpgradationButton.setVisibility(View.VISIBLE);
        }


        //判断脚标是否有收费
        if (mMemberlistBean.get(mViewPagerIndex).getCost() > 0) {
            DecimalFormat df = new DecimalFormat("0.00");
            mUpgradationButton.setText("¥ " + df.format(mMemberlistBean.get(mViewPagerIndex).getCost()) + " 立即升级");
        } else {
            mUpgradationButton.setText("升级");
        }

        // This check runs after the cost label and overrides it for pages at or below the user
        // level, using the alternate background.
        if (mViewPagerIndex <= WholeConfig.mUserInfoBean.getUserLevel()) {
            mUpgradationButton.setText("无需升级");
            mUpgradationButton.setBackgroundResource(MResource.getIdByName(mContext, "drawable", "login_button_background1"));
        } else {
            mUpgradationButton.setBackgroundResource(MResource.getIdByName(mContext, "drawable", "login_button_background"));
        }


    }


    /**
     * 返回
     */
    public void onBack() {
        // Returns mState as the result code, so the caller gets 10001 after a level change and 0
        // otherwise.
        Intent intent = new Intent();
        ((Activity) mContext).setResult(mState, intent);
        ((Activity) mContext).finish();
    }

    /**
     * 提示
     */
    public void prompt() {
        // The dialog is built non-cancelable, but setCancelable(true) is applied before it is
        // shown, so the shown dialog can be dismissed.
        final AlertDialog mAlertDialog = new AlertDialog.Builder(mContext, AlertDialog.THEME_HOLO_LIGHT).setCancelable(false).create();
        View view2 = LayoutInflater.from(mContext).inflate(R.layout.dialog_member_management_prompt, null);
        // GrayManager applies its layer gray type to the dialog's content view.
        GrayManager.getInstance().setLayerGrayType(view2);
        TextView tvPromptContent = view2.findViewById(R.id.tv_prompt_content);
        TextView tvClick = view2.findViewById(R.id.tv_click);
        //判断是否为先锋会员
        if (!mMemberlistBean.get(mViewPagerIndex).getName().equals("先锋队") && !mMemberlistBean.get(mViewPagerIndex).getName().equals("独立团")) {
            tvPromptContent.setText("还差" + (10 - Integer.parseInt(mMemberlistBean.get(mViewPagerIndex).getCumulativePoint())) + "个先锋队\n才能升级成为守望者");
            tvClick.setText("去分享");
            tvClick.setBackgroundResource(MResource.getIdByName(mContext, "drawable", "login_button_background"));
        } else {
            // Within the pioneer pages, state 4 shows the server's reject message when present,
            // and otherwise a default text, with a re-upload button. States 3 and 5 use the
            // alternate background; every other state asks for an upload.
            if (Integer.parseInt(WholeConfig.mUserInfoBean.getUserState()) == 4) {//3 先锋会员（审核通过） 4 先锋会员（审核不通过） 5 先锋会员（证件审核中）
                if (!TextUtils.isEmpty(WholeConfig.mUserInfoBean.getRejectMsg())) {
                    tvPromptContent.setText(WholeConfig.mUserInfoBean.getRejectMsg());
                } else {
                    tvPromptContent.setText("审核不通过\n先锋队仅限退伍军人加入，\n需先上传相关证件");
                }
                tvClick.setText("重新上传");
                tvClick.setBackgroundResource(MResource.getIdByName(mContext, "drawable", "login_button_background"));
            } else if (Integer.parseInt(WholeConfig.mUserInfoBean.getUserState()) == 3) {
                tvPromptContent.setText("审核通过");
                tvClick.setText("审核通过");
                tvClick.setBackgroundResource(MResource.getIdByName(mContext, "drawable", "login_button_background1"));
            } else if (Integer.parseInt(WholeConfig.mUserInfoBean.getUserState()) == 5) {
                tvPromptContent.setText("相关证件审核中");
                tvClick.setText("审核中");
                tvClick.setBackgroundResource(MResource.getIdByName(mContext, "drawable", "login_button_background1"));
            } else {
                tvPromptContent.setText("先锋队仅限退伍军人加入，\n需先上传相关证件");
                tvClick.setText("立即上传");
                tvClick.setBackgroundResource(MResource.getIdByName(mContext, "drawable", "login_button_background"));
            }
        }
        tvClick.setOnClickListener(new SlcOnClickListenerProxy(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap opens sharing for non-pioneer pages, or verification only when the user
                // state is 4 or 1. In every case the dialog is dismissed.
                if (!mMemberlistBean.get(mViewPagerIndex).getName().equals("先锋队") && !mMemberlistBean.get(mViewPagerIndex).getName().equals("独立团")) {
                    ((Activity) mContext).startActivity(new Intent(mContext, ShareActivity.class));
                } else {
                    if (Integer.parseInt(WholeConfig.mUserInfoBean.getUserState()) == 4 || Integer.parseInt(WholeConfig.mUserInfoBean.getUserState()) == 1) {
                        ((Activity) mContext).startActivity(new Intent(mContext, VeteransVerificationActivity.class));
                    }
                }
                mAlertDialog.dismiss();
            }
        }));
        mAlertDialog.setCancelable(true);
        mAlertDialog.show();
        // The content is set after show() so that it replaces the default AlertDialog layout that
        // is installed when the dialog is created.
        mAlertDialog.setContentView(view2);
    }

    /**
     * 把布局转成Bitmap
     */
    private Bitmap loadBitmapConversion() {
        // Captures mRlConversion at its current size in ARGB_8888, reflecting the progress text
        // just set in getMemberlist.
        Bitmap bitmap = Bitmap.createBitmap(mRlConversion.getWidth(), mRlConversion.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        mRlConversion.draw(canvas);
        return bitmap;
    }

    private Bitmap loadDrawableConversion(int id) {
        // Decodes a full bitmap from the resource on each call; mContext must be an Activity.
        return BitmapFactory.decodeResource(((Activity) mContext).getResources(), id);
    }


}
