/*
 * Keeps the root view passed to setRootView. initView and initData have no body, so this class
 * adds no behaviour beyond what BaseView does with the layout.
 */
package com.brivolix.junlv.mvp.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.brivolix.junlv.mvp.base.BaseView;

/**
 * <pre>
 *     desc   : 隐私政策
 * </pre>
 */
public class PrivacyPolicyView extends BaseView {
    private LayoutInflater mInflater;
    private View mView;

    public PrivacyPolicyView(Context context) {
        super(context);
        mInflater = LayoutInflater.from(this.mContext);
    }

    @Override
    public void setRootView(View rootView) {
        super.setRootView(rootView);
        mView = rootView;

        initView();
        initData();
    }

    private void initData() {
    }

    private void initView() {
    }
}
