/*
 * Delivery-address list screen linking AddressView to AddressPresenter and an AddressModel, and
 * passing activity results to the view.
 */
package com.brivolix.junlv.activity;

import android.content.Intent;
import android.os.Bundle;

import com.brivolix.junlv.R;
import com.brivolix.junlv.mvp.base.BaseActivity;
import com.brivolix.junlv.mvp.model.AddressModel;
import com.brivolix.junlv.mvp.presenter.AddressPresenter;
import com.brivolix.junlv.mvp.view.AddressView;

public class AddressActivity extends BaseActivity {

    private AddressView mView;
    private AddressPresenter mPresenter;

    /**
     * Presenter and model are created fresh for each activity instance and wired to the view in
     * both directions.
     */
    @Override
    protected void initPresenters() {
        mView = new AddressView(this);
        mPresenter = new AddressPresenter();
        mPresenter.setContext(this);
        mView.setPresenter(mPresenter);
        mPresenter.setViewAndModel(mView, new AddressModel());
    }

    @Override
    public Object setContentView() {
        return R.layout.activity_address;
    }

    @Override
    public void onBindView(Bundle savedInstanceState) {
        super.onBindView(savedInstanceState);
        mView.setRootView(mViewDelegate.getContentView());
        customizeToolBarVd.setTitle("收货地址");
    }

    /**
     * Results are delivered to the activity, not the view, so they go on to mView after the base
     * class handles them.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        mView.onActivityResult(requestCode, resultCode, data);
    }
}
