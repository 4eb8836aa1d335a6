/*
 * Merchant onboarding screen, built from a view, presenter and model wired together in
 * initPresenters. Activity results and permission results are passed on to the view after the base
 * class has handled them, so the view reacts to pickers or permission prompts it started.
 */
package com.brivolix.junlv.activity;

import android.content.Intent;
import android.os.Bundle;

import com.brivolix.junlv.R;
import com.brivolix.junlv.mvp.base.BaseActivity;
import com.brivolix.junlv.mvp.model.MerchantSettlementModel;
import com.brivolix.junlv.mvp.presenter.MerchantSettlementPresenter;
import com.brivolix.junlv.mvp.view.MerchantSettlementView;

/**
 * 商家入驻
 */
public class MerchantSettlementActivity extends BaseActivity {
    private MerchantSettlementView mView;
    private MerchantSettlementPresenter mPresenter;

    @Override
    protected void initPresenters() {
        // The view is created and given the presenter before the presenter is given both the view
        // and a new model.
        this.mView = new MerchantSettlementView(this);
        mPresenter = new MerchantSettlementPresenter();
        mPresenter.setContext(this);
        mView.setPresenter(mPresenter);
        MerchantSettlementModel mMoudle = new MerchantSettlementModel();
        mPresenter.setViewAndModel(mView, mMoudle);
    }

    @Override
    public Object setContentView() {
        return R.layout.activity_merchant_settlement;
    }

    @Override
    public void onBindView(Bundle savedInstanceState) {
        super.onBindView(savedInstanceState);
        mView.setRootView(mViewDelegate.getContentView());
        customizeToolBarVd.setTitle("商家入驻");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passing every result on lets the view match request codes of its own.
        mView.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        mView.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

}
