/*
 * Hosts a list screen that reuses the policy-interpretation presenter and model with a
 * RedTourismView. The toolbar is titled from the optional "titleLabel" extra.
 */
package com.brivolix.junlv.activity;

import android.os.Bundle;
import android.text.TextUtils;

import com.brivolix.junlv.R;
import com.brivolix.junlv.mvp.base.BaseActivity;
import com.brivolix.junlv.mvp.model.PolicyInterpretationModel;
import com.brivolix.junlv.mvp.presenter.PolicyInterpretationPresenter;
import com.brivolix.junlv.mvp.view.RedTourismView;

public class RedTourismActivity extends BaseActivity {
    private RedTourismView mView;
    private PolicyInterpretationPresenter mPresenter;
    /**
     * Holds the raw extra as read in onBindView, which may be null or empty.
     */
    private String titleName;

    @Override
    protected void initPresenters() {
        mView = new RedTourismView(this);
        mPresenter = new PolicyInterpretationPresenter();
        mPresenter.setContext(this);
        mView.setPresenter(mPresenter);
        mPresenter.setViewAndModel(mView, new PolicyInterpretationModel());
    }

    @Override
    public Object setContentView() {
        return R.layout.activity_red_tourism;
    }

    @Override
    public void onBindView(Bundle savedInstanceState) {
        super.onBindView(savedInstanceState);
        mView.setRootView(mViewDelegate.getContentView());
        //标题
        titleName = getIntent().getStringExtra("titleLabel");
        // A null or empty extra falls back to the default title.
        if (!TextUtils.isEmpty(titleName)) {
            customizeToolBarVd.setTitle(titleName);
        } else {
            customizeToolBarVd.setTitle("红色旅游");
        }
    }
}
