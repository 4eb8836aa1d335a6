/*
 * Hosts the face-to-face registration screen, reusing the log-on presenter and model with a
 * RegisterView and a fixed toolbar title.
 */
package com.brivolix.junlv.activity;

import android.os.Bundle;

import com.brivolix.junlv.R;
import com.brivolix.junlv.mvp.base.BaseActivity;
import com.brivolix.junlv.mvp.model.LogOnModel;
import com.brivolix.junlv.mvp.presenter.LogOnPresenter;
import com.brivolix.junlv.mvp.view.RegisterView;

public class RegisterActivity extends BaseActivity {
    private RegisterView mView;
    private LogOnPresenter mPresenter;

    @Override
    protected void initPresenters() {
        mView = new RegisterView(this);
        // The presenter is the same type used for log-on, so registration work goes through
        // LogOnPresenter and LogOnModel.
        mPresenter = new LogOnPresenter();
        mPresenter.setContext(this);
        mView.setPresenter(mPresenter);
        mPresenter.setViewAndModel(mView, new LogOnModel());
    }

    @Override
    public Object setContentView() {
        return R.layout.activity_register;
    }

    @Override
    public void onBindView(Bundle savedInstanceState) {
        super.onBindView(savedInstanceState);
        mView.setRootView(mViewDelegate.getContentView());

        //标题
        customizeToolBarVd.setTitle("面对面注册");
    }
}
