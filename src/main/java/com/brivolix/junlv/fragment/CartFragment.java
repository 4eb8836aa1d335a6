/*
 * Shows the cart screen by building a CartView and a CartPresenter, linking them to each other and
 * to a new CartModel, and then handing lifecycle events to the view. The view is given this
 * fragment as well as the context. Every later hook uses mView, so each one relies on
 * initPresenters having run first.
 */
package com.brivolix.junlv.fragment;

import android.content.Intent;
import android.os.Bundle;

import com.brivolix.junlv.R;
import com.brivolix.junlv.mvp.base.BaseFragment;
import com.brivolix.junlv.mvp.model.CartModel;
import com.brivolix.junlv.mvp.presenter.CartPresenter;
import com.brivolix.junlv.mvp.view.CartView;

public class CartFragment extends BaseFragment {

    private CartPresenter mPresenter;
    private CartView mView;

    @Override
    protected void initPresenters() {
        mView = new CartView(getContext(), this);
        mPresenter = new CartPresenter();
        mPresenter.setContext(getContext());
        mView.setPresenter(mPresenter);
        mPresenter.setViewAndModel(mView,new CartModel());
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
    public boolean loadData(boolean isLoad) {
        // Both view calls run on every invocation, whatever isLoad is, so the cart is rebuilt and
        // reloaded each time, and the incoming flag is returned unchanged.
        mView.foundation();
        mView.loaData();
        return isLoad;
    }

    @Override
    public void onStart() {
        super.onStart();
        mView.foundation();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        mView.onActivityResult(requestCode, resultCode, data);
    }
}
