/*
 * Shows the forgot-password screen, using the login presenter and login model with a
 * ForgotPasswordView. Password recovery therefore shares its presenter and model types with
 * logging in. On destruction, the view's onViewDestroy runs after the activity's own onDestroy.
 */
package com.brivolix.junlv.activity;

import android.os.Bundle;

import com.brivolix.junlv.R;
import com.brivolix.junlv.mvp.base.BaseActivity;
import com.brivolix.junlv.mvp.model.LogOnModel;
import com.brivolix.junlv.mvp.presenter.LogOnPresenter;
import com.brivolix.junlv.mvp.view.ForgotPasswordView;

/**
 * 描述：忘记密码
 */
public class ForgotPasswordActivity extends BaseActivity {

    private ForgotPasswordView mView;

    private LogOnPresenter mPresenter;

    @Override
    protected void initPresenters() {
        // MVP模式管理
        mView = new ForgotPasswordView(this);
        // LogOnPresenter and LogOnModel are reused here instead of a separate recovery pair.
        mPresenter = new LogOnPresenter();
        mPresenter.setContext(this);
        mView.setPresenter(mPresenter);
        mPresenter.setViewAndModel(mView, new LogOnModel());
    }

    @Override
    public Object setContentView() {
        return R.layout.activity_forgot_password;
    }

    @Override
    public void onBindView(Bundle savedInstanceState) {
        super.onBindView(savedInstanceState);
        mView.setRootView(mViewDelegate.getContentView());
        customizeToolBarVd.setTitle("忘记密码");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mView.onViewDestroy();
    }
}
