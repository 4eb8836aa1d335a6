/*
 * Drives the registration screen: setRootView looks up the phone, two password and code fields,
 * then routes taps on the register and send-code buttons to onClick. The register branch checks
 * the inputs in a fixed order and passes a LogOnBean to the presenter given by setPresenter, which
 * must be set before any tap. The send-code branch asks the presenter for a code, then starts a
 * background thread. That thread posts a 60-second countdown to forgetPwd_handler, which rewrites
 * the button and makes it clickable again at zero.
 */
package com.brivolix.junlv.mvp.view;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.slc.appbase.utils.SlcOnClickListenerProxy;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.brivolix.junlv.R;
import com.brivolix.junlv.bean.LogBean;
import com.brivolix.junlv.bean.LogOnBean;
import com.brivolix.junlv.bean.PhoneNumberCodeOnBean;
import com.brivolix.junlv.mvp.base.BaseView;
import com.brivolix.junlv.mvp.contract.LogOnContract;
import com.brivolix.junlv.mvp.presenter.LogOnPresenter;
import com.brivolix.junlv.reconstitution.api.HttpCallback;
import com.brivolix.junlv.reconstitution.config.WholeConfig;
import com.brivolix.junlv.utils.MResource;
import com.brivolix.junlv.utils.ToastUtils;
import com.brivolix.junlv.utils.ViewHelper;

public class RegisterView extends BaseView implements View.OnClickListener, LogOnContract.View {

    private View mView;
    private LogOnPresenter mPresenter;
    private EditText phone, write_psw, write_psw_two, et_log_code;
    private LayoutInflater mInflater = LayoutInflater.from(mContext);
    private TextView tv_send_verification_code;
    /**
     * Guards the countdown loop. It is set true when a code is requested and set back to false by
     * the handler once the count reaches zero.
     */
    private boolean isCounting = false;

    public RegisterView(Context context) {
        super(context);
    }

    public void setPresenter(LogOnPresenter presenter) {
        this.mPresenter = presenter;
    }

    @Override
    public void setRootView(View view) {
        // The base view gets the root first, and mView must be assigned before initView because
        // every lookup below reads from it.
        super.setRootView(view);
        mView = view;
        initView();
        initData();
    }


    private void initView() {
        //设置View
        phone = ViewHelper.findView(mView, R.id.write_phone_no);
        write_psw = ViewHelper.findView(mView, R.id.write_psw);
        write_psw_two = ViewHelper.findView(mView, R.id.write_psw_two);
        // The code field and send-code button are resolved by resource name through MResource
        // rather than by R constants.
        et_log_code = ViewHelper.findView(mView, MResource.getIdByName(mContext, "id", "et_log_code"));
        tv_send_verification_code = ViewHelper.findView(mView, MResource.getIdByName(mContext, "id", "tv_send_verification_code"));

        //设置点击监听
        SlcOnClickListenerProxy listenerProxy = new SlcOnClickListenerProxy(this);
        ViewHelper.setOnClickListener(mView, MResource.getIdByName(mContext, "id", "register_button"), listenerProxy);
        ViewHelper.setOnClickListener(mView, MResource.getIdByName(mContext, "id", "tv_send_verification_code"), listenerProxy);



    }

    @Override
    public void onClick(View v) {
        if (v.getId() == MResource.getIdByName(mContext, "id", "register_button")) {
            // Checks run in order: phone, password, confirmation, match, code. The first failure
            // shows its toast and returns, so each tap shows at most one message. Fields are
            // compared after trimming, so " abc" and "abc" count as equal passwords.
            if (TextUtils.isEmpty(phone.getText().toString().trim())) {
                ToastUtils.showToast(mContext,"手机号不能为空！");
                return;
            } else if (TextUtils.isEmpty(write_psw.getText().toString().trim())) {
                ToastUtils.showToast(mContext,"密码不能为空！");
                return;
            } else if (TextUtils.isEmpty(write_psw_two.getText().toString().trim())) {
                ToastUtils.showToast(mContext,"请确认密码！");
                return;
            } else if (!write_psw.getText().toString().trim().equals(write_psw_two.getText().toString().trim())) {
                ToastUtils.showToast(mContext,"两次密码不一致！");
                return;
            } else if (TextUtils.isEmpty(et_log_code.getText().toString().trim())) {
                Toast.makeText(mContext, "请输入验证码！", Toast.LENGTH_SHORT).show();
                return;
            } else {
                // The inviter ID is the account of the user stored in WholeConfig at the moment of
                // the tap.
                String inviterID = WholeConfig.mUserInfoBean.getUserAccount();
                // The confirmation field is sent as the password; the earlier check has already
                // made it equal to the first field after trimming.
                LogOnBean logOnBean = new LogOnBean(phone.getText().toString().trim(), write_psw_two.getText().toString().trim(), inviterID, et_log_code.getText().toString().trim());
                mPresenter.getRegister(logOnBean);
            }
        } else if (v.getId() == MResource.getIdByName(mContext, "id", "tv_send_verification_code")) {
            if (TextUtils.isEmpty(phone.getText().toString().trim())) {
                Toast.makeText(mContext, "手机号不能为空！", Toast.LENGTH_SHORT).show();
                return;
            } else {
                mPresenter.getPhoneNumberCode(new PhoneNumberCodeOnBean(phone.getText().toString().trim()));
                // The button is made unclickable and greyed before the thread starts, so another
                // tap cannot start a second countdown while this one runs.
                isCounting = true;
                tv_send_verification_code.setClickable(false);
                tv_send_verification_code.setBackgroundResource(MResource.getIdByName(mContext, "drawable", "send_verification_code_no"));
                new Thread() {
                    @Override
                    public void run() {
                        super.run();
                        // Counts 59 down to 0, one message per second. The thread only posts
                        // messages and never touches the button, since views must be changed on
                        // the thread that owns them.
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
            }
        }
    }

    /**
     * Built without a Looper argument, so it handles messages on the thread that created this
     * view. Message 0 carries the remaining seconds as a boxed Integer, read back through
     * toString.
     */
    private Handler forgetPwd_handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                int m = Integer.parseInt(msg.obj.toString());
                // Example: a message holding 42 sets the label to 重新发送(42). A message holding 0
                // makes the button clickable again, restores its enabled background and the 获取验证码
                // label, and clears isCounting.
                if (m > 0) {
                    tv_send_verification_code.setText("重新发送(" + m + ")");
                } else {
                    tv_send_verification_code.setClickable(true);
                    tv_send_verification_code.setBackgroundResource(MResource.getIdByName(mContext, "drawable", "send_verification_code_yes"));
                    tv_send_verification_code.setText("获取验证码");
                    isCounting = false;
                }
            }
        }
    };


    private void initData() {

    }

    /**
     * This view leaves every contract callback empty, so results coming back from the presenter
     * change nothing on this screen.
     */
    @Override
    public void getRegister() {

    }

    @Override
    public void getUpdatePwd() {

    }

    @Override
    public void getPhoneNumberCode() {

    }

    @Override
    public void getPhoneNumberCode(LogOnBean logOnBean, HttpCallback httpCallback) {

    }

    @Override
    public void getLogOnSuccess(LogBean logBean) {

    }
}
