/*
 * Hosts the policy-interpretation list with PolicyInterpretationView,
 * PolicyInterpretationPresenter and PolicyInterpretationModel. The toolbar title comes from the
 * optional "titleLabel" extra, and activity results are passed on to the view.
 */
package com.brivolix.junlv.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.brivolix.junlv.R;
import com.brivolix.junlv.mvp.base.BaseActivity;
import com.brivolix.junlv.mvp.model.PolicyInterpretationModel;
import com.brivolix.junlv.mvp.presenter.PolicyInterpretationPresenter;
import com.brivolix.junlv.mvp.view.PolicyInterpretationView;

public class PolicyInterpretationActivity extends BaseActivity {
    private PolicyInterpretationView mView;
    private PolicyInterpretationPresenter mPresenter;

    @Override
    protected void initPresenters() {
        mView = new PolicyInterpretationView(this);
        mPresenter = new PolicyInterpretationPresenter();
        mPresenter.setContext(this);
        mView.setPresenter(mPresenter);
        mPresenter.setViewAndModel(mView, new PolicyInterpretationModel());
    }

    @Override
    public Object setContentView() {
        return R.layout.activity_policy_interpretation;
    }

    @Override
    public void onBindView(Bundle savedInstanceState) {
        super.onBindView(savedInstanceState);
        mView.setRootView(mViewDelegate.getContentView());

        //标题
        String title = getIntent().getStringExtra("titleLabel");
        // A null or empty extra leaves the default title in place.
        if (!TextUtils.isEmpty(title)) {
            customizeToolBarVd.setTitle(title);
        } else {
            customizeToolBarVd.setTitle("政策解读");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // super runs first. The view then gets every result unfiltered and must check requestCode
        // and resultCode itself.
        mView.onActivityResult(requestCode, resultCode, data);
    }
}
