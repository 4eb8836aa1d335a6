/*
 * Hosts the withdrawal screen: a WithdrawalView is tied to a WithdrawalPresenter over a new
 * WithdrawalModel and receives the root view once the base binding is done. The toolbar title is
 * 提现. Every activity result is forwarded to the view.
 */
package com.brivolix.junlv.activity;

import android.content.Intent;
import android.os.Bundle;

import com.brivolix.junlv.R;
import com.brivolix.junlv.mvp.base.BaseActivity;
import com.brivolix.junlv.mvp.model.WithdrawalModel;
import com.brivolix.junlv.mvp.presenter.WithdrawalPresenter;
import com.brivolix.junlv.mvp.view.WithdrawalView;

public class WithdrawalActivity extends BaseActivity {

    private WithdrawalPresenter mPresenter;
    private WithdrawalView mView;

    /**
     * A new presenter and model are made on every call, so the fields keep no earlier state.
     */
    @Override
    protected void initPresenters() {
        mView = new WithdrawalView(this);
        mPresenter = new WithdrawalPresenter();
        mPresenter.setContext(this);
        mView.setPresenter(mPresenter);
        mPresenter.setViewAndModel(mView,new WithdrawalModel());
    }

    @Override
    public Object setContentView() {
        return R.layout.activity_withdrawal;
    }

    @Override
    public void onBindView(Bundle savedInstanceState) {
        super.onBindView(savedInstanceState);
        mView.setRootView(mViewDelegate.getContentView());

        customizeToolBarVd.setTitle("提现");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarded after super, with no request-code check in this class.
        mView.onActivityResult(requestCode, resultCode, data);
    }
}
