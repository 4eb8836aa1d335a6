/*
 * Drives a login and registration form shown on one page. It looks up widgets by resource name,
 * checks the typed fields on click and hands request beans to the presenter, which answers through
 * the contract callbacks. A verification-code request starts a background thread that posts one
 * message per second to a main-thread handler; the handler shows the seconds left and re-enables
 * the button at zero. The shared isCounting flag lets the success callbacks and view teardown stop
 * that countdown. setPresenter must be called before any click reaches onClick.
 */
package com.brivolix.junlv.mvp.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;
import android.slc.appbase.utils.SlcOnClickListenerProxy;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.brivolix.junlv.activity.ForgotPasswordActivity;
import com.brivolix.junlv.activity.LogOnActivity;
import com.brivolix.junlv.bean.LogBean;
import com.brivolix.junlv.bean.LogOnBean;
import com.brivolix.junlv.bean.PhoneNumberCodeOnBean;
import com.brivolix.junlv.mvp.base.BaseView;
import com.brivolix.junlv.mvp.contract.LogOnContract;
import com.brivolix.junlv.mvp.presenter.LogOnPresenter;
import com.brivolix.junlv.reconstitution.api.HttpCallback;
import com.brivolix.junlv.reconstitution.config.WholeConfig;
import com.brivolix.junlv.reconstitution.ui.main.FirstActivity;
import com.brivolix.junlv.utils.MResource;
import com.brivolix.junlv.utils.ViewHelper;

import java.text.SimpleDateFormat;
import java.util.Date;

public class LogOnFragmentView extends BaseView implements View.OnClickListener,LogOnContract.View {
private View mView;
    private EditText mPhoneNo,mPasswordNo,mPhoneNoZc,mPasswordNoZc1,mPasswordNoZc2,mPhoneNoZcTj,et_log_code;
    private LinearLayout mLlLogin,LlRegister;
    private LogOnPresenter mPresenter;
    private LayoutInflater mLayoutInflater;
    /**
     * Entered values stay in fields so the later success callbacks can save the same phone number
     * the request used: phones for login and phoneNoZc for registration.
     */
    private String phones,passwordNo,phoneNoZc,passwordNoZc1,passwordNoZc2;
    /**
     * Volatile because the countdown thread reads it while the main thread sets and clears it;
     * once it is cleared, the remaining loop passes skip without sleeping, so the thread ends
     * quickly.
     */
    private volatile boolean isCounting = false;
    private TextView tv_send_verification_code;
    public LogOnFragmentView(Context context) {
        super(context);

        mLayoutInflater = LayoutInflater.from(mContext);
    }

    public void setPresenter(LogOnPresenter presenter) {
        this.mPresenter = presenter;
    }

    /**
     * Widgets exist only after the root view is set, so lookup must run before initData fills the
     * phone and password fields.
     */
    @Override
    public void setRootView(View rootView) {
        super.setRootView(rootView);
        mView = rootView;
        initView();
        initData();
    }

    private void initView() {
        mLlLogin = ViewHelper.findView(mView, MResource.getIdByName(mContext, "id", "ll_login"));
        LlRegister = ViewHelper.findView(mView, MResource.getIdByName(mContext, "id", "ll_register"));
        mPhoneNo = ViewHelper.findView(mView, MResource.getIdByName(mContext, "id", "phone_no"));
        mPasswordNo = ViewHelper.findView(mView, MResource.getIdByName(mContext, "id", "password_no"));
        mPhoneNoZc = ViewHelper.findView(mView, MResource.getIdByName(mContext, "id", "phone_no_zc"));
        mPasswordNoZc1 = ViewHelper.findView(mView, MResource.getIdByName(mContext, "id", "password_no_zc1"));
        mPasswordNoZc2 = ViewHelper.findView(mView, MResource.getIdByName(mContext, "id", "password_no_zc2"));
        mPhoneNoZcTj = ViewHelper.findView(mView, MResource.getIdByName(mContext, "id", "phone_no_zc_tj"));
        tv_send_verification_code = ViewHelper.findView(mView, MResource.getIdByName(mContext, "id", "tv_send_verification_code"));
        et_log_code = ViewHelper.findView(mView, MResource.getIdByName(mContext, "id", "et_log_code"));
        // One proxy wrapping this object serves all four buttons, and onClick tells them apart by
        // comparing the view id with the same name lookups.
        SlcOnClickListenerProxy proxy = new SlcOnClickListenerProxy(this);
        ViewHelper.setOnClickListener(mView, MResource.getIdByName(mContext, "id", "tv_login_button"), proxy);//登录
        ViewHelper.setOnClickListener(mView, MResource.getIdByName(mContext, "id", "register_button"), proxy);//注册
        ViewHelper.setOnClickListener(mView, MResource.getIdByName(mContext, "id", "tv_send_verification_code"), proxy);//获取验证码
        ViewHelper.setOnClickListener(mView, MResource.getIdByName(mContext, "id", "tv_forgotPassword"), proxy);//忘记密码
    }

    private void initData() {
        // Any stored token, expiry and login date are blanked whenever this form is built, so a
        // session comes back only through getLogOnSuccess.
        SharedPreferences save_sp = mContext.getSharedPreferences("log_on", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = save_sp.edit();
        editor.putString("token", "");
        editor.putInt("expire", 0);
        editor.putString("login_time", "");
        editor.commit();
        SharedPreferences sharedPreferences = mContext.getSharedPreferences("log_on", Context.MODE_PRIVATE);
        // Saved values fill the login fields if either the mobile or the password entry is
        // non-empty; a missing key reads as the empty string.
        if(!TextUtils.isEmpty(sharedPreferences.getString("mobile",""))||!TextUtils.isEmpty(sharedPreferences.getString("password","")))
        {
            mPhoneNo.setText(sharedPreferences.getString("mobile",""));//手机号
            mPasswordNo.setText(sharedPreferences.getString("password",""));//密码

        }
    }
    /**
     * Only the exact text "登录" shows the login panel; any other text shows the register panel.
     */
    public void loaData(String text){
        if(text.equals("登录"))
        {
            mLlLogin.setVisibility(View.VISIBLE);
            LlRegister.setVisibility(View.GONE);
        }else{
            mLlLogin.setVisibility(View.GONE);
            LlRegister.setVisibility(View.VISIBLE);
        }
    }
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == MResource.getIdByName(mContext, "id", "tv_login_button")) {//登录
              phones = mPhoneNo.getText().toString().trim();//手机号
              passwordNo = mPasswordNo.getText().toString().trim();//密码
                if(TextUtils.isEmpty(phones))
                {
                    Toast.makeText(mContext,"账号不能为空！",Toast.LENGTH_SHORT).show();
                    return;
                }
            if(TextUtils.isEmpty(passwordNo))
            {
                Toast.makeText(mContext,"密码不能为空！",Toast.LENGTH_SHORT).show();
                return;
            }
            // Login sends only the phone and password, leaving the last two bean fields null.
            LogOnBean bean = new LogOnBean(phones,passwordNo, null,null);
            mPresenter.getLogOn(bean);
        } else if (id == MResource.getIdByName(mContext, "id", "register_button")) {//注册
            phoneNoZc = mPhoneNoZc.getText().toString().trim();//注册手机号
            passwordNoZc1 = mPasswordNoZc1.getText().toString().trim();//密码
            passwordNoZc2 = mPasswordNoZc2.getText().toString().trim();//确认密码
            if(TextUtils.isEmpty(phoneNoZc))
            {
                Toast.makeText(mContext,"手机号不能为空！",Toast.LENGTH_SHORT).show();
                return;
            }
            if(TextUtils.isEmpty(passwordNoZc1))
            {
                Toast.makeText(mContext,"密码不能为空！",Toast.LENGTH_SHORT).show();
                return;
            }
            if(TextUtils.isEmpty(passwordNoZc2))
            {
                Toast.makeText(mContext,"请确认密码！",Toast.LENGTH_SHORT).show();
                return;
            }
            // Both passwords are compared after trimming, so entries that differ only in outer
            // spaces count as equal.
            if(!passwordNoZc1.equals(passwordNoZc2))
            {
                Toast.makeText(mContext,"两次密码不一致！",Toast.LENGTH_SHORT).show();
                return;
            }
            // The verification code must be non-empty, while the phone_no_zc_tj field is passed as
            // typed and may be empty.
            if(!TextUtils.isEmpty(et_log_code.getText().toString().trim()))
            {
                LogOnBean bean = new LogOnBean(phoneNoZc,passwordNoZc1, mPhoneNoZcTj.getText().toString().trim(),et_log_code.getText().toString().trim());
                mPresenter.getRegister(bean);
            }else{
                Toast.makeText(mContext,"请输入验证码！",Toast.LENGTH_SHORT).show();
            }

        } else if (id == MResource.getIdByName(mContext, "id", "tv_send_verification_code")) {//获取验证码
            phoneNoZc = mPhoneNoZc.getText().toString().trim();//注册手机号
            if(TextUtils.isEmpty(phoneNoZc))
            {
                Toast.makeText(mContext,"手机号不能为空！",Toast.LENGTH_SHORT).show();
                return;
            }
            mPresenter.getPhoneNumberCode(new PhoneNumberCodeOnBean(phoneNoZc));
                // The flag is set before the thread starts because the loop checks it on each
                // pass; the button stays unclickable until the handler receives zero.
                isCounting = true;
                tv_send_verification_code.setClickable(false);//设置按钮为不可点击
                tv_send_verification_code.setBackgroundResource(MResource.getIdByName(mContext, "drawable", "send_verification_code_no"));//获取验证码按钮变色不可选
            new Thread() {
                @Override
                public void run() {
                    super.run();
                    // Counts from 59 down to 0, sending each value and then sleeping one second:
                    // "(59)" appears at once, and the value 0 arrives after 59 seconds, which
                    // restores the button.
                    for (int i = 59; i >= 0; i--) {
                        if (isCounting) {
                            Message msg = Message.obtain();
                            msg.what = 0;
                            msg.obj = i;
                            forgetPwd_handler.sendMessage(msg);
                            try {
                                sleep(1000);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            }.start();
        }else if (id == MResource.getIdByName(mContext, "id", "tv_forgotPassword")) {//忘记密码
            mContext.startActivity(new Intent(mContext, ForgotPasswordActivity.class));
        }

    }
    /**
     * Receives the countdown values that the worker thread posts, so the button is updated on the
     * thread that built this object rather than on the worker.
     */
    private Handler forgetPwd_handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                // msg.obj holds the boxed int from the loop and is read back through its text
                // form.
                int num = Integer.parseInt(msg.obj.toString());
                if (num > 0) {
                    tv_send_verification_code.setText("重新发送(" + num + ")");
                } else {
                    tv_send_verification_code.setClickable(true);//设置按钮为可点击
                    tv_send_verification_code.setBackgroundResource(MResource.getIdByName(mContext, "drawable", "send_verification_code_yes"));//获取验证码按钮变色可选
                    tv_send_verification_code.setText("获取验证码");
                    isCounting = false;
                }
            }
        }
    };

    @Override
    public void getPhoneNumberCode(LogOnBean logOnBean, HttpCallback httpCallback) {

    }

    @Override
    public void getPhoneNumberCode() {


    }

    @Override
    public void getLogOnSuccess(LogBean bean) {
        // The login date is saved as eight digits in year, month, day order.
        String date = new SimpleDateFormat("yyyyMMdd").format(new Date(System.currentTimeMillis()));
        SharedPreferences save_sp = mContext.getSharedPreferences("log_on", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = save_sp.edit();
        editor.putString("mobile", phones);
        // Only the phone number is kept for the next prefill; any stored password is dropped.
        editor.remove("password");

        editor.putString("token", bean.token);
        editor.putInt("expire", bean.expire);
        editor.putString("login_time", date);
        editor.commit();
        // Stopping the countdown and clearing queued messages keeps the handler from updating the
        // button while the screen closes.
        isCounting = false;
        forgetPwd_handler.removeCallbacksAndMessages(null);
        mContext.startActivity(new Intent(mContext, FirstActivity.class));
        // Every activity in WholeConfig.FragmentOList is finished, then the host; the cast
        // requires mContext to be an Activity.
        for(FragmentActivity activity : WholeConfig.FragmentOList)
        {
            activity.finish();
        }
        ((Activity)mContext).finish();
    }

    @Override
    public void getUpdatePwd() {

    }

    /**
     * After registration the new number is saved for prefill and the login screen starts fresh,
     * with the same countdown cleanup and activity finishing as a login success.
     */
    @Override
    public void getRegister() {
        SharedPreferences save_sp = mContext.getSharedPreferences("log_on", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = save_sp.edit();
        editor.putString("mobile",phoneNoZc);
        editor.remove("password");
        editor.commit();
        isCounting = false;
        forgetPwd_handler.removeCallbacksAndMessages(null);
        mContext.startActivity(new Intent(mContext, LogOnActivity.class));
        for(FragmentActivity activity : WholeConfig.FragmentOList)
        {
            activity.finish();
        }
        ((Activity)mContext).finish();

    }

    /**
     * Clears the flag and pending messages so a running countdown stops touching the view once it
     * is destroyed.
     */
    @Override
    public void onViewDestroy() {
        isCounting = false;
        forgetPwd_handler.removeCallbacksAndMessages(null);
    }
}
