/*
 * Product review list screen that reuses ProductDetailsPresenter and ProductDetailsModel behind
 * AllEvaluationsView.
 */
package com.brivolix.junlv.activity;

import android.os.Bundle;

import com.brivolix.junlv.R;
import com.brivolix.junlv.mvp.base.BaseActivity;
import com.brivolix.junlv.mvp.model.ProductDetailsModel;
import com.brivolix.junlv.mvp.presenter.ProductDetailsPresenter;
import com.brivolix.junlv.mvp.view.AllEvaluationsView;

public class AllEvaluationsActivity extends BaseActivity {
    private AllEvaluationsView mView;
    private ProductDetailsPresenter mPresenter;
    @Override
    public Object setContentView() {
        return R.layout.activity_all_evaluations;
    }

    /**
     * Uses mView, which is assigned only in initPresenters, so that setup has to come before this
     * call.
     */
    @Override
    public void onBindView(Bundle savedInstanceState) {
        super.onBindView(savedInstanceState);
        mView.setRootView(mViewDelegate.getContentView());
        customizeToolBarVd.setTitle("商品评价");
    }

    /**
     * The presenter is given its context first, then linked with the view and a new model.
     */
    @Override
    protected void initPresenters() {
        mView = new AllEvaluationsView(this);
        mPresenter = new ProductDetailsPresenter();
        mPresenter.setContext(this);
        mView.setPresenter(mPresenter);
        mPresenter.setViewAndModel(mView, new ProductDetailsModel());
    }
}
