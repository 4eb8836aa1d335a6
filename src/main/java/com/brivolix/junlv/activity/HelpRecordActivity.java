/*
 * Shows the charity record screen. It builds HelpRecordView with a new HelpPresenter and
 * HelpModel, links them both ways, then hands the view the layout and sets the title.
 */
package com.brivolix.junlv.activity;

import android.os.Bundle;

import com.brivolix.junlv.R;
import com.brivolix.junlv.mvp.base.BaseActivity;
import com.brivolix.junlv.mvp.model.HelpModel;
import com.brivolix.junlv.mvp.presenter.HelpPresenter;
import com.brivolix.junlv.mvp.view.HelpRecordView;

/**
 * 描述：善款记录
 */
public class HelpRecordActivity extends BaseActivity {

    private HelpPresenter mPresenter;

    private HelpRecordView mView;

    @Override
    protected void initPresenters() {
        mView = new HelpRecordView(this);
        // Same presenter and model types as the expenditure screens; only the view class differs.
        mPresenter = new HelpPresenter();
        mPresenter.setContext(this);
        mView.setPresenter(mPresenter);
        mPresenter.setViewAndModel(mView, new HelpModel());
    }

    @Override
    public Object setContentView() {
        return R.layout.activity_help_record;
    }

    @Override
    public void onBindView(Bundle savedInstanceState) {
        super.onBindView(savedInstanceState);
        mView.setRootView(mViewDelegate.getContentView());
        customizeToolBarVd.setTitle("善款记录");
    }
}
