/*
 * Shows the privacy-policy screen with a PrivacyPolicyView alone, without a presenter or model.
 * The view receives the delegate's content root once the base class has bound it, and the toolbar
 * gets a fixed title.
 */
package com.brivolix.junlv.activity;

import android.os.Bundle;

import com.brivolix.junlv.R;
import com.brivolix.junlv.mvp.base.BaseActivity;
import com.brivolix.junlv.mvp.view.PrivacyPolicyView;

public class PrivacyPolicyActivity extends BaseActivity {
    private PrivacyPolicyView mView;

    @Override
    protected void initPresenters() {
        mView = new PrivacyPolicyView(this);
    }

    @Override
    public Object setContentView() {
        return R.layout.activity_privacy_policy;
    }

    @Override
    public void onBindView(Bundle savedInstanceState) {
        super.onBindView(savedInstanceState);
        mView.setRootView(mViewDelegate.getContentView());

        //标题
        customizeToolBarVd.setTitle("隐私政策");
    }
}
