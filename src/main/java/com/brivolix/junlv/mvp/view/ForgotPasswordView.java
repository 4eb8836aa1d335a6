/*
 * Drives the password-reset form: a phone number, a new password typed twice and an SMS code, sent
 * to the presenter as an update-password request. The send-code button asks the presenter for a
 * code and then starts a 60-second countdown. A background thread posts the remaining seconds once
 * a second to a Handler, which updates the button on its own thread and re-enables it at zero. The
 * volatile isCounting flag is shared by both threads, and onViewDestroy clears it and drops
 * pending messages. When the presenter reports success through getUpdatePwd, the activity closes.
 */
package com.brivolix.junlv.mvp.view;

import android.app.Activity;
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
import com.brivolix.junlv.utils.MResource;
import com.brivolix.junlv.utils.ToastUtils;
import com.brivolix.junlv.utils.ViewHelper;

public class ForgotPasswordView extends BaseView implements View.OnClickListener, LogOnContract.View {
	/*布局View*/
	private View mView;
	private LogOnPresenter mPresenter;
	private LayoutInflater mInflater;

	private EditText phone,et_log_code,write_psw, write_psw_two;
	private TextView tv_send_verification_code;
	
	public ForgotPasswordView(Context context) {
		super(context);
		mInflater = LayoutInflater.from(mContext);
	}
	/** 
     * 设置presenter
     * @param presenter 
     */  
    public void setPresenter(LogOnPresenter presenter) { 
        this.mPresenter = presenter;  
    }
    
    /** 
     * 设置根布局 
     */  
    @Override  
    public void setRootView(View rootView) {  
        super.setRootView(rootView);  
        this.mView = rootView;
        initView();
        initData();
    }  
    
    private void initView(){
    	phone = ViewHelper.findView(mView, R.id.write_phone_no);//手机号
		write_psw = ViewHelper.findView(mView, R.id.write_psw);//密码
		write_psw_two = ViewHelper.findView(mView, R.id.write_psw_two);//确认密码
    	et_log_code = ViewHelper.findView(mView,MResource.getIdByName(mContext,"id","et_log_code"));//验证码
    	//验证码按钮
    	tv_send_verification_code = ViewHelper.findView(mView,MResource.getIdByName(mContext,"id","tv_send_verification_code"));//验证码

    	/*添加监听事件*/
        SlcOnClickListenerProxy onClickListenerProxy = new SlcOnClickListenerProxy(this);
        ViewHelper.setOnClickListener(mView,MResource.getIdByName(mContext,"id","register_button"),onClickListenerProxy);
        ViewHelper.setOnClickListener(mView,MResource.getIdByName(mContext,"id","tv_send_verification_code"),onClickListenerProxy);
    }
    
    private void initData(){
    	
    }

	/**
	 * Checks run in order, and the first failure shows its toast and stops: empty phone, empty
	 * password, empty confirmation, mismatch, then empty code. Every field is trimmed, so "abc "
	 * and "abc" count as equal.
	 */
	@Override
	public void onClick(View v){
		int id = v.getId();
		if (id==MResource.getIdByName(mContext,"id","register_button")){
			//提交
			if (TextUtils.isEmpty(phone.getText().toString().trim())){
				ToastUtils.showToast(mContext,"手机号不能为空！");
				return;
			}
			if (TextUtils.isEmpty(write_psw.getText().toString().trim())){
				ToastUtils.showToast(mContext,"密码不能为空！");
				return;
			}
			if (TextUtils.isEmpty(write_psw_two.getText().toString().trim())){
				ToastUtils.showToast(mContext,"请确认密码！");
				return;
			}			
			if(!write_psw.getText().toString().trim().equals(write_psw_two.getText().toString().trim())){
				ToastUtils.showToast(mContext,"两次密码不一致！");
				return;
			}			
			if (TextUtils.isEmpty(et_log_code.getText().toString().trim())){
				Toast.makeText(mContext,"请输入验证码！",Toast.LENGTH_SHORT).show();
				return;
			}
			
			// The confirmation field is sent as the password; it was just checked equal to the
			// first one.
			LogOnBean logOnBean=new LogOnBean(phone.getText().toString().trim(),write_psw_two.getText().toString().trim(),null,et_log_code.getText().toString().trim());
			mPresenter.getUpdatePwd(logOnBean);
		}else if(id==MResource.getIdByName(mContext,"id","tv_send_verification_code")){//获取验证码
			if (TextUtils.isEmpty(phone.getText().toString().trim())){
				Toast.makeText(mContext,"手机号不能为空！",Toast.LENGTH_SHORT).show();
				return;
			}

			mPresenter.getPhoneNumberCode(new PhoneNumberCodeOnBean(phone.getText().toString().trim()));

			// The code request goes out first. The button is then made unclickable and given the
			// disabled background until the countdown ends, so it cannot start a second request
			// meanwhile.
			isCounting =true;
			tv_send_verification_code.setClickable(false);
			tv_send_verification_code.setBackgroundResource(MResource.getIdByName(mContext,"drawable","send_verification_code_no"));
			new Thread(){//新开线程，进行倒计时操作
				public void run(){	
					// Posts 59 at once and then one lower each second, reaching 0 about 59 seconds
					// later. Once isCounting is false, the remaining passes neither post nor
					// sleep, so the thread ends almost at once.
					for (int i = 59; i >= 0; i--) {//60秒倒计时
						if(isCounting){
							Message msg = Message.obtain();
							msg.what = 0;
							msg.obj = i;
							forgetPwd_handler.sendMessage(msg);//通知UI线程更新UI组件
							try {
								Thread.sleep(1000);
							} catch (InterruptedException e) {
								e.printStackTrace();
							}
						}						
					}
				};
			}.start();
		}
	}
	
	/**
	 * Written on the UI side and read by the countdown thread, which is why it is volatile.
	 */
	private volatile boolean isCounting=false;
	//在主线程中把发送过来的倒计时的秒数显示到UI组件上
	private Handler forgetPwd_handler = new Handler() {
		// Any value above 0 shows the seconds left. At 0 the handler restores the button's
		// clickability, enabled background and text, and clears the flag. The handler is bound to
		// the looper of the thread that constructs this view.
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			if (msg.what == 0) {
				int depict = Integer.parseInt(msg.obj.toString());
				if(depict>0){
					tv_send_verification_code.setText("重新发送("+depict+")");
				}else{
					tv_send_verification_code.setClickable(true);
					tv_send_verification_code.setBackgroundResource(MResource.getIdByName(mContext,"drawable","send_verification_code_yes"));
					tv_send_verification_code.setText("获取验证码");
					isCounting=false;
				}
			}
		}
	};

	//修改密码-回调 getUpdatePwd
	@Override
	public void getUpdatePwd() {
		((Activity) mContext).finish();
	}//用户注册-回调  getRegister
	@Override
	public void getRegister() {

	}
	//登录-回调：getLogOnSuccess
	@Override
	public void getLogOnSuccess(LogBean logBean) {

	}//获取短信验证码-回调
	@Override
	public void getPhoneNumberCode() {

	}
	@Override
	public void getPhoneNumberCode(LogOnBean logOnBean, HttpCallback responseInfo) {

	}

	/**
	 * Stops the countdown thread and removes queued countdown messages, so none reach the widgets
	 * after the view is destroyed.
	 */
	@Override
	public void onViewDestroy() {
		isCounting=false;
		forgetPwd_handler.removeCallbacksAndMessages(null);
	}
}
