/*
 * Runs the veteran verification screen: a VeteransVerificationView is linked to its presenter and
 * a new model, given the root view and titled 退伍军人验证. Both activity results and runtime permission
 * results are forwarded to the view after the superclass has handled them. That way the view
 * receives the outcome of any request it starts through this activity.
 */
package com.brivolix.junlv.activity;

import android.content.Intent;
import android.os.Bundle;

import com.brivolix.junlv.R;
import com.brivolix.junlv.mvp.base.BaseActivity;
import com.brivolix.junlv.mvp.model.VeteransVerificationModel;
import com.brivolix.junlv.mvp.presenter.VeteransVerificationPresenter;
import com.brivolix.junlv.mvp.view.VeteransVerificationView;

/**
 * 退伍军人验证页面
 */

public class VeteransVerificationActivity extends BaseActivity {

    private VeteransVerificationPresenter mPresenter;
    private VeteransVerificationView mView;


    @Override
    protected void initPresenters() {
        mView = new VeteransVerificationView(this);
        mPresenter = new VeteransVerificationPresenter();
        mPresenter.setContext(this);
        mView.setPresenter(mPresenter);
        mPresenter.setViewAndModel(mView, new VeteransVerificationModel());

    }

    @Override
    public Object setContentView() {
        return R.layout.activity_veterans_verification;
    }

    @Override
    public void onBindView(Bundle savedInstanceState) {
        super.onBindView(savedInstanceState);
        mView.setRootView(mViewDelegate.getContentView());

        customizeToolBarVd.setTitle("退伍军人验证", "", true);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        mView.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        mView.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
