/*
 * Runs the settings screen. setRootView finds the version label and wires the logout, download and
 * privacy-policy rows to onClick. initData then fills the label by comparing the server's Android
 * version in WholeConfig.configBean with the AppVersion string resource. Logout asks the presenter
 * to end the session, closes each activity in WholeConfig.FragmentOList and then this one, and
 * opens the log-on screen; when the presenter reports success, getExitLogOnSuccess clears the
 * stored token and user. The download row opens the dialog built by update when an update is
 * flagged and the versions differ.
 */
package com.brivolix.junlv.mvp.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.slc.appbase.utils.SlcOnClickListenerProxy;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.brivolix.junlv.R;
import com.brivolix.junlv.activity.LogOnActivity;
import com.brivolix.junlv.activity.PrivacyPolicyActivity;
import com.brivolix.junlv.bean.UserAccountBean;
import com.brivolix.junlv.bean.UserInfoBean;
import com.brivolix.junlv.bean.UserMedalLevelDetailsBean;
import com.brivolix.junlv.mvp.base.BaseView;
import com.brivolix.junlv.mvp.contract.MyContract;
import com.brivolix.junlv.mvp.presenter.MyPresenter;
import com.brivolix.junlv.reconstitution.api.OkHttps;
import com.brivolix.junlv.reconstitution.config.WholeConfig;
import com.brivolix.junlv.utils.MResource;
import com.brivolix.junlv.utils.ViewHelper;

public class SetUpView extends BaseView implements View.OnClickListener, MyContract.View {

    private View mView;
    private MyPresenter mPresenter;

    private LayoutInflater mInflater = LayoutInflater.from(mContext);
    private TextView tv_renew;

    public SetUpView(Context context) {
        super(context);
    }

    public void setPresenter(MyPresenter presenter) {
        this.mPresenter = presenter;
    }

    @Override
    public void setRootView(View view) {
        super.setRootView(view);
        mView = view;
        initView();
        initData();
    }


    private void initView() {

        //设置View
        tv_renew = ViewHelper.findView(mView, MResource.getIdByName(mContext, "id", "tv_renew"));

        //设置点击监听
        SlcOnClickListenerProxy listenerProxy = new SlcOnClickListenerProxy(this);
        ViewHelper.setOnClickListener(mView, MResource.getIdByName(mContext, "id", "tv_exit"), listenerProxy);
        ViewHelper.setOnClickListener(mView, MResource.getIdByName(mContext, "id", "rl_go_download"), listenerProxy);
        ViewHelper.setOnClickListener(mView, MResource.getIdByName(mContext, "id", "rl_privacyPolicy"), listenerProxy);
    }

    private void initData() {
        // A missing config or an empty server version counts as a new version. Otherwise the label
        // reads latest only when the server version equals the AppVersion resource exactly, so
        // "1.2" and "1.2.0" count as different.
        if (WholeConfig.configBean == null || TextUtils.isEmpty(WholeConfig.configBean.getAndroidVersion())) {
            tv_renew.setText("检测到新版本");
        } else if (WholeConfig.configBean.getAndroidVersion().equals(((Activity) mContext).getResources().getString(MResource.getIdByName(mContext, "string","AppVersion")))) {
            tv_renew.setText("当前为最新版");
        } else {
            tv_renew.setText("检测到新版本");
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == MResource.getIdByName(mContext, "id", "tv_exit")) {
            // The logout request goes out only when a token is set and a user is held in
            // WholeConfig. The screens below are closed either way.
            if (!TextUtils.isEmpty(OkHttps.apiToken))
                if (WholeConfig.mUserInfoBean != null)
                    mPresenter.getExitLogOn();
            // Each activity in the shared list is finished before this one, so those screens are
            // not left beneath the log-on screen.
            for (FragmentActivity fragmentActivity : WholeConfig.FragmentOList) {
                fragmentActivity.finish();
            }
            ((Activity) mContext).finish();
            ((Activity) mContext).startActivity(new Intent(mContext, LogOnActivity.class).putExtra("mid", 0));
        } else if (v.getId() == MResource.getIdByName(mContext, "id", "rl_go_download")) {
            // WholeConfig.mUpdated gates the whole check: when false, the row only reports the
            // latest version and never reads the config. When true, the same comparison as
            // initData chooses between the dialog and the toast.
            if (WholeConfig.mUpdated) {
                if (WholeConfig.configBean == null || TextUtils.isEmpty(WholeConfig.configBean.getAndroidVersion())) {
                    update();
                } else if (WholeConfig.configBean.getAndroidVersion().equals(((Activity) mContext).getResources().getString(MResource.getIdByName(mContext, "string","AppVersion")))) {
                    showToast("当前为最新版");
                } else {
                    update();
                }
            } else {
                showToast("当前为最新版");
            }
        }
        // This is checked as its own if after the chain above. Because each branch matches a
        // different id, one tap runs at most one branch.
        if (v.getId() == MResource.getIdByName(mContext, "id", "rl_privacyPolicy")) {
            ((Activity) mContext).startActivity(new Intent(mContext, PrivacyPolicyActivity.class));
        }
    }

    public void update() {
        // With setCancelable(false), back presses and outside taps do not close the dialog; only
        // its two buttons dismiss it.
        final AlertDialog builder = new AlertDialog.Builder(mContext, 3).setCancelable(false).create();
        View view = LayoutInflater.from(mContext).inflate(R.layout.home_update, null);
        TextView cancel = view.findViewById(R.id.cancle);
        TextView confirm = view.findViewById(R.id.sure);
        TextView content = view.findViewById(R.id.cotent);
        // Without update text in the config, the content view keeps whatever text the layout gives
        // it.
        if (WholeConfig.configBean != null && !TextUtils.isEmpty(WholeConfig.configBean.getAndroidUpdateContent())) {
            String s = WholeConfig.configBean.getAndroidUpdateContent();
            content.setText(s);
        }
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                builder.dismiss();
            }
        });
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no config there is no download page to open, so confirm only closes the
                // dialog.
                if (WholeConfig.configBean == null) {
                    builder.dismiss();
                    return;
                }
                // An ACTION_VIEW intent on the download page URL lets the system pick an app, such
                // as a browser, to open it.
                Intent intent = new Intent();
                intent.setAction("android.intent.action.VIEW");
                Uri content_url = Uri.parse(WholeConfig.configBean.getDownloadUrlPage());
                intent.setData(content_url);
                ((Activity) mContext).startActivity(intent);
                builder.dismiss();
            }
        });
        // AlertDialog installs its own content when it is first shown. Calling setContentView
        // after show keeps the custom layout from being replaced by that default content.
        builder.show();
        builder.setContentView(view);
    }


    @Override
    public void getUserInfo(UserInfoBean userInfoBean) {

    }

    @Override
    public void getExitLogOnSuccess() {
        // 退出登录：清除本地 token 与用户信息，需登录的页面将重新要求登录
        OkHttps.apiToken = "";
        WholeConfig.mUserInfoBean = null;
        // commit writes synchronously, so the empty token, expiry 0 and empty login time are saved
        // before this method returns.
        mContext.getSharedPreferences("log_on", Context.MODE_PRIVATE).edit()
                .putString("token", "").putInt("expire", 0).putString("login_time", "").commit();
    }

    /**
     * The remaining contract callbacks are empty; among them, this screen reacts only to logout
     * success.
     */
    @Override
    public void getUserAccount(UserAccountBean userAccountBean) {

    }

    @Override
    public void getUserMedalLevelDetails(UserMedalLevelDetailsBean userMedalLevelDetailsBean) { }
}
