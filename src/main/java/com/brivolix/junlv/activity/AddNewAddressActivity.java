/*
 * Form screen for entering a delivery address, with AddressPresenter and a new AddressModel behind
 * AddNewAddressView.
 */
package com.brivolix.junlv.activity;

import android.os.Bundle;

import com.brivolix.junlv.R;
import com.brivolix.junlv.mvp.base.BaseActivity;
import com.brivolix.junlv.mvp.model.AddressModel;
import com.brivolix.junlv.mvp.presenter.AddressPresenter;
import com.brivolix.junlv.mvp.view.AddNewAddressView;

public class AddNewAddressActivity extends BaseActivity {
    private AddNewAddressView mView;
    private AddressPresenter mPresenter;


    @Override
    protected void initPresenters() {
        // The view is built with this activity and handed the presenter before the presenter gets
        // its view and model.
        mView = new AddNewAddressView(this);
        mPresenter = new AddressPresenter();
        mPresenter.setContext(this);
        mView.setPresenter(mPresenter);
        mPresenter.setViewAndModel(mView, new AddressModel());
    }

    @Override
    public Object setContentView() {
        return R.layout.activity_add_new_address;
    }

    @Override
    public void onBindView(Bundle savedInstanceState) {
        super.onBindView(savedInstanceState);
        customizeToolBarVd.setTitle("填写收货地址");

        // The root view comes from the delegate's content view, which is read only after
        // super.onBindView has run.
        mView.setRootView(mViewDelegate.getContentView());
    }
}
