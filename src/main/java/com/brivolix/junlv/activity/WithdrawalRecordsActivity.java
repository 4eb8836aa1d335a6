/*
 * Shows withdrawal records by pairing a WithdrawalRecordsView with the wallet-named
 * MyWalletPresenter and MyWalletModel, then attaching the root view and setting the title 提现记录.
 * Unlike the withdrawal screen, it forwards no activity results.
 */
package com.brivolix.junlv.activity;

import android.os.Bundle;

import com.brivolix.junlv.R;
import com.brivolix.junlv.mvp.base.BaseActivity;
import com.brivolix.junlv.mvp.model.MyWalletModel;
import com.brivolix.junlv.mvp.presenter.MyWalletPresenter;
import com.brivolix.junlv.mvp.view.WithdrawalRecordsView;

public class WithdrawalRecordsActivity extends BaseActivity {

    private MyWalletPresenter mPresenter;
    private WithdrawalRecordsView mView;

    @Override
    protected void initPresenters() {
        mView = new WithdrawalRecordsView(this);
        mPresenter = new MyWalletPresenter();
        mPresenter.setContext(this);
        mView.setPresenter(mPresenter);
        mPresenter.setViewAndModel(mView,new MyWalletModel());
    }

    @Override
    public Object setContentView() {
        return R.layout.activity_withdrawal_records;
    }

    @Override
    public void onBindView(Bundle savedInstanceState) {
        super.onBindView(savedInstanceState);
        // The content view is read only after super.onBindView. mView must already be set by
        // initPresenters, or this line throws NullPointerException.
        mView.setRootView(mViewDelegate.getContentView());

        customizeToolBarVd.setTitle("提现记录");
    }
}
