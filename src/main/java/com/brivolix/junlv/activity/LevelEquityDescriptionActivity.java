/*
 * Shows the level and benefits description screen. It wires LevelEquityDescriptionView to its
 * presenter and model, then binds the layout and sets the title.
 */
package com.brivolix.junlv.activity;

import android.os.Bundle;

import com.brivolix.junlv.R;
import com.brivolix.junlv.mvp.base.BaseActivity;
import com.brivolix.junlv.mvp.model.LevelEquityDescriptionModel;
import com.brivolix.junlv.mvp.presenter.LevelEquityDescriptionPresenter;
import com.brivolix.junlv.mvp.view.LevelEquityDescriptionView;

/**
 * 描述：等级权益说明
 */
public class LevelEquityDescriptionActivity extends BaseActivity {

    private LevelEquityDescriptionPresenter mPresenter;

    private LevelEquityDescriptionView mView;

    @Override
    protected void initPresenters() {
        mView = new LevelEquityDescriptionView(this);
        mPresenter = new LevelEquityDescriptionPresenter();
        mPresenter.setContext(this);
        // The view receives the presenter before the presenter receives the view and a fresh
        // model. onBindView later relies on mView being non-null.
        mView.setPresenter(mPresenter);
        mPresenter.setViewAndModel(mView, new LevelEquityDescriptionModel());
    }

    @Override
    public Object setContentView() {
        return R.layout.activity_level_equity_description;
    }

    @Override
    public void onBindView(Bundle savedInstanceState) {
        super.onBindView(savedInstanceState);

        mView.setRootView(mViewDelegate.getContentView());

        customizeToolBarVd.setTitle("等级权益说明");
    }
}
