/*
 * Shows the details of one charity expenditure project. It wires HelpExpenditureDetailsView to a
 * HelpPresenter and HelpModel, then titles the toolbar with the name of the project the caller put
 * in the intent.
 */
package com.brivolix.junlv.activity;

import android.os.Bundle;

import com.brivolix.junlv.R;
import com.brivolix.junlv.bean.AppHelpProjectListBean;
import com.brivolix.junlv.mvp.base.BaseActivity;
import com.brivolix.junlv.mvp.model.HelpModel;
import com.brivolix.junlv.mvp.presenter.HelpPresenter;
import com.brivolix.junlv.mvp.view.HelpExpenditureDetailsView;

/**
 * 描述：善款支出详情
 */
public class HelpExpenditureDetailsActivity extends BaseActivity {

    private HelpPresenter mPresenter;

    private HelpExpenditureDetailsView mView;

    /**
     * Project from the caller's intent extra AppHelpProjectListBean; null when that extra is
     * absent.
     */
    private AppHelpProjectListBean mAppHelpProjectListBean;

    @Override
    protected void initPresenters() {
        mView = new HelpExpenditureDetailsView(this);
        mPresenter = new HelpPresenter();
        mPresenter.setContext(this);
        mView.setPresenter(mPresenter);
        mPresenter.setViewAndModel(mView, new HelpModel());
    }

    @Override
    public Object setContentView() {
        return R.layout.activity_help_expenditure_details;
    }

    @Override
    public void onBindView(Bundle savedInstanceState) {
        super.onBindView(savedInstanceState);
        mView.setRootView(mViewDelegate.getContentView());

        // The cast assumes the extra holds an AppHelpProjectListBean. A missing extra yields null,
        // and the toolbar title is then left unset.
        mAppHelpProjectListBean = (AppHelpProjectListBean) getIntent().getSerializableExtra("AppHelpProjectListBean");
        if (mAppHelpProjectListBean != null) {
            customizeToolBarVd.setTitle(mAppHelpProjectListBean.getProjectName());
        }
    }
}
