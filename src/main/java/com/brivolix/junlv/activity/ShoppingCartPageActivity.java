/*
 * Shows the shopping cart as its own screen, using the fragment_cart layout, with a CartView
 * driven by a CartPresenter over a new CartModel. Cart loading starts from initPresenters once the
 * presenter link exists, while the root view is attached later in onBindView. Every activity
 * result is passed on to the view.
 */
package com.brivolix.junlv.activity;

import android.content.Intent;
import android.os.Bundle;

import com.brivolix.junlv.R;
import com.brivolix.junlv.mvp.base.BaseActivity;
import com.brivolix.junlv.mvp.model.CartModel;
import com.brivolix.junlv.mvp.presenter.CartPresenter;
import com.brivolix.junlv.mvp.view.CartView;

public class ShoppingCartPageActivity extends BaseActivity {

    private CartPresenter mPresenter;
    private CartView mView;

    @Override
    protected void initPresenters() {
        mView = new CartView(this,null);
        mPresenter = new CartPresenter();
        mPresenter.setContext(this);
        mView.setPresenter(mPresenter);
        // The load call below runs only after the view has its presenter and the presenter has its
        // model.
        mPresenter.setViewAndModel(mView,new CartModel());

        //进行数据加载
        mView.loaData();
    }

    @Override
    public Object setContentView() {
        return R.layout.fragment_cart;
    }

    @Override
    public void onBindView(Bundle savedInstanceState) {
        super.onBindView(savedInstanceState);
        mView.setRootView(mViewDelegate.getContentView());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every request code is forwarded unchanged, and the activity checks none of them itself.
        mView.onActivityResult(requestCode, resultCode, data);
    }
}
