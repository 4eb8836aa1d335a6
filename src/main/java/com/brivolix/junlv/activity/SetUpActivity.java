/*
 * Hosts the settings screen by pairing a SetUpView with a MyPresenter over a new MyModel, then
 * giving the view its root layout and titling the toolbar 设置.
 */
package com.brivolix.junlv.activity;

import android.os.Bundle;

import com.brivolix.junlv.R;
import com.brivolix.junlv.mvp.base.BaseActivity;
import com.brivolix.junlv.mvp.model.MyModel;
import com.brivolix.junlv.mvp.presenter.MyPresenter;
import com.brivolix.junlv.mvp.view.SetUpView;

/**
 * 设置页面
 */

public class SetUpActivity extends BaseActivity {

    private MyPresenter mPresenter;
    private SetUpView mView;


    /**
     * Links view and presenter both ways: the view holds the presenter, and the presenter gets
     * this activity as context plus the view and a fresh model.
     */
    @Override
    protected void initPresenters() {
        mView = new SetUpView(this);
        mPresenter = new MyPresenter();
        mPresenter.setContext(this);
        mView.setPresenter(mPresenter);
        mPresenter.setViewAndModel(mView,new MyModel());
    }

    @Override
    public Object setContentView() {
        return R.layout.activity_set_up;
    }

    @Override
    public void onBindView(Bundle savedInstanceState) {
        super.onBindView(savedInstanceState);
        mView.setRootView(mViewDelegate.getContentView());

        customizeToolBarVd.setTitle("设置");
    }

}
