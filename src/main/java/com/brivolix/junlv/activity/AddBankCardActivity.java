/*
 * Screen for adding a bank card, wired as AddBankCardView, MyBankCardPresenter and
 * MyBankCardModel.
 */
package com.brivolix.junlv.activity;

import android.os.Bundle;

import com.brivolix.junlv.R;
import com.brivolix.junlv.mvp.base.BaseActivity;
import com.brivolix.junlv.mvp.model.MyBankCardModel;
import com.brivolix.junlv.mvp.presenter.MyBankCardPresenter;
import com.brivolix.junlv.mvp.view.AddBankCardView;

public class AddBankCardActivity extends BaseActivity {
    private AddBankCardView mView;
    private MyBankCardPresenter mPresenter;


    @Override
    public Object setContentView() {
        return R.layout.activity_add_bank_card;
    }

    /**
     * Links both ways: the view holds the presenter, and the presenter holds the view and a fresh
     * model.
     */
    @Override
    protected void initPresenters() {
        mView = new AddBankCardView(this);
        mPresenter = new MyBankCardPresenter();
        mPresenter.setContext(this);
        mView.setPresenter(mPresenter);
        mPresenter.setViewAndModel(mView, new MyBankCardModel());
    }

    @Override
    public void onBindView(Bundle savedInstanceState) {
        super.onBindView(savedInstanceState);
        // mView is created only in initPresenters, so that method must run before this line or it
        // throws a NullPointerException.
        mView.setRootView(mViewDelegate.getContentView());
        customizeToolBarVd.setTitle("添加银行卡");
    }
}
