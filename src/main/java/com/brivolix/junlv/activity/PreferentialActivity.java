/*
 * Shows the discounts screen with only a PreferentialView. No presenter or model is created, so
 * initPresenters just builds the view.
 */
package com.brivolix.junlv.activity;

import android.os.Bundle;
import android.text.TextUtils;

import com.brivolix.junlv.R;
import com.brivolix.junlv.mvp.base.BaseActivity;
import com.brivolix.junlv.mvp.view.PreferentialView;

public class PreferentialActivity extends BaseActivity {
    private PreferentialView mView;

    @Override
    protected void initPresenters() {
        mView = new PreferentialView(this);
    }

    @Override
    public Object setContentView() {
        return R.layout.activity_preferential;
    }

    @Override
    public void onBindView(Bundle savedInstanceState) {
        super.onBindView(savedInstanceState);
        mView.setRootView(mViewDelegate.getContentView());

        //标题
        String title = getIntent().getStringExtra("titleLabel");
        // The "titleLabel" extra overrides the default title unless it is null or empty.
        if (!TextUtils.isEmpty(title)) {
            customizeToolBarVd.setTitle(title);
        } else {
            customizeToolBarVd.setTitle("猫耳洞优惠");
        }
    }
}
