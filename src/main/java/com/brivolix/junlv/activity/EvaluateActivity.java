/*
 * Shows the evaluation screen. It wires EvaluateView, EvaluatePresenter and EvaluateModel
 * together, binds the layout, sets the title, and forwards each activity result to the view
 * unfiltered by request or result code.
 */
package com.brivolix.junlv.activity;

import android.content.Intent;
import android.os.Bundle;

import com.brivolix.junlv.R;
import com.brivolix.junlv.mvp.base.BaseActivity;
import com.brivolix.junlv.mvp.model.EvaluateModel;
import com.brivolix.junlv.mvp.presenter.EvaluatePresenter;
import com.brivolix.junlv.mvp.view.EvaluateView;

/**
 * 描述：评价
 */
public class EvaluateActivity extends BaseActivity {

    private EvaluatePresenter mPresenter;

    private EvaluateView mView;

    @Override
    protected void initPresenters() {
        mView = new EvaluateView(this, this);
        mPresenter = new EvaluatePresenter();
        mPresenter.setContext(this);
        mView.setPresenter(mPresenter);
        mPresenter.setViewAndModel(mView, new EvaluateModel());
    }

    @Override
    public Object setContentView() {
        return R.layout.activity_evaluate;
    }

    @Override
    public void onBindView(Bundle savedInstanceState) {
        super.onBindView(savedInstanceState);
        customizeToolBarVd.setTitle("评价");
        mView.setRootView(mViewDelegate.getContentView());
    }

    /**
     * The super call runs first. The view then receives the request code, result code and possibly
     * null data unchanged, so any filtering by code happens in the view.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        mView.onActivityResult(requestCode, resultCode, data);
    }
}
