/*
 * Category screen linking CategoryView, CategoryPresenter and a new CategoryModel, with no toolbar
 * title set.
 */
package com.brivolix.junlv.activity;

import android.os.Bundle;

import com.brivolix.junlv.R;
import com.brivolix.junlv.mvp.base.BaseActivity;
import com.brivolix.junlv.mvp.model.CategoryModel;
import com.brivolix.junlv.mvp.presenter.CategoryPresenter;
import com.brivolix.junlv.mvp.view.CategoryView;

public class CategoryActivity extends BaseActivity {
    private CategoryView mView;
    private CategoryPresenter mPresenter;
    /**
     * Context is set on the presenter before the view and model are attached to it.
     */
    @Override
    protected void initPresenters() {
        mView = new CategoryView(this);
        mPresenter = new CategoryPresenter();
        mPresenter.setContext(this);
        mView.setPresenter(mPresenter);
        mPresenter.setViewAndModel(mView, new CategoryModel());
    }

    @Override
    public Object setContentView() {
        return R.layout.activity_category_activity;
    }

    /**
     * The root view is taken from the delegate only after super.onBindView, and mView must already
     * exist from initPresenters.
     */
    @Override
    public void onBindView(Bundle savedInstanceState) {
        super.onBindView(savedInstanceState);
        mView.setRootView(mViewDelegate.getContentView());
    }
}
