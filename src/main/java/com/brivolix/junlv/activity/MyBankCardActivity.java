/*
 * Bank card list screen: it wires a view, presenter and model, puts an add icon in the toolbar's
 * menu slot and passes activity results to the view. A tap on that icon calls the view's
 * addBankCard, and the results let the view act on what screens it opened return.
 */
package com.brivolix.junlv.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.brivolix.junlv.R;
import com.brivolix.junlv.mvp.base.BaseActivity;
import com.brivolix.junlv.mvp.model.MyBankCardModel;
import com.brivolix.junlv.mvp.presenter.MyBankCardPresenter;
import com.brivolix.junlv.mvp.view.MyBankCardView;

/**
 * 我的银行卡
 */
public class MyBankCardActivity extends BaseActivity {
    private MyBankCardView mView;
    private MyBankCardPresenter mPresenter;

    @Override
    protected void initPresenters() {
        // The view gets the presenter before the presenter gets both the view and a new model.
        this.mView = new MyBankCardView(this);
        mPresenter = new MyBankCardPresenter();
        mPresenter.setContext(this);
        mView.setPresenter(mPresenter);
        MyBankCardModel mMoudle = new MyBankCardModel();
        mPresenter.setViewAndModel(mView, mMoudle);
    }

    @Override
    public Object setContentView() {
        return R.layout.activity_my_bank_card;
    }

    @Override
    public void onBindView(Bundle savedInstanceState) {
        super.onBindView(savedInstanceState);
        mView.setRootView(mViewDelegate.getContentView());
        customizeToolBarVd.setTitle("我的银行卡");

        // The menu slot is used as an add button; its click does nothing but call the view's
        // addBankCard.
        customizeToolBarVd.getTvMenuIcon().setImageResource(R.mipmap.icon_tianjia);
        customizeToolBarVd.getTvMenuIcon().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mView.addBankCard();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are handled by the view, which matches its own request codes.
        mView.onActivityResult(requestCode, resultCode, data);
    }
}
