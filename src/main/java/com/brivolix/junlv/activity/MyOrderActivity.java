/*
 * Order list screen that creates only its view, passing this activity twice, and then hosts it in
 * the content area.
 */
package com.brivolix.junlv.activity;

import android.os.Bundle;

import com.brivolix.junlv.R;
import com.brivolix.junlv.mvp.base.BaseActivity;
import com.brivolix.junlv.mvp.view.MyOrderView;

/**
 * 我的订单
 */
public class MyOrderActivity extends BaseActivity {

    private MyOrderView mView;

    @Override
    public Object setContentView() {
        return R.layout.activity_my_order;
    }

    @Override
    public void onBindView(Bundle savedInstanceState) {
        super.onBindView(savedInstanceState);
        // Needs initPresenters to have run first, since mView is assigned only there.
        mView.setRootView(mViewDelegate.getContentView());
        customizeToolBarVd.setTitle("我的订单");

    }

    @Override
    protected void initPresenters() {
        mView = new MyOrderView(this, MyOrderActivity.this);
    }
}
