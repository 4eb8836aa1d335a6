/*
 * Wires one click handler to three image views, and each tap shows the same placeholder toast
 * through showToast. setRootView stores the root and then runs initView to attach the listeners;
 * initData has no body.
 */
package com.brivolix.junlv.mvp.view;

import android.content.Context;
import android.slc.appbase.utils.SlcOnClickListenerProxy;
import android.view.LayoutInflater;
import android.view.View;

import com.brivolix.junlv.mvp.base.BaseView;
import com.brivolix.junlv.utils.MResource;
import com.brivolix.junlv.utils.ViewHelper;

/**
 * <pre>
 *     desc   : 特惠推荐
 * </pre>
 */
public class PreferentialView extends BaseView implements View.OnClickListener {
    private LayoutInflater mInflater;
    private View mView;

    public PreferentialView(Context context) {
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

    private void initView() {
        // One proxy wraps this view for all three images, and onClick tells them apart by
        // comparing the id looked up by name.
        SlcOnClickListenerProxy mOnClickListenerProxy = new SlcOnClickListenerProxy(this);
        ViewHelper.setOnClickListener(mView, MResource.getIdByName(mContext, "id","iv_are_you_hungry"), mOnClickListenerProxy);
        ViewHelper.setOnClickListener(mView, MResource.getIdByName(mContext, "id","iv_meituan"), mOnClickListenerProxy);
        ViewHelper.setOnClickListener(mView, MResource.getIdByName(mContext, "id","iv_auto_insurance"), mOnClickListenerProxy);
    }

    private void initData() {
    }

    @Override
    public void onClick(View v) {
        // All three branches show the same message, so the ids only decide whether any toast
        // appears.
        if (v.getId() == MResource.getIdByName(mContext, "id","iv_are_you_hungry")) {
            showToast("敬请期待");
        } else if (v.getId() == MResource.getIdByName(mContext, "id","iv_meituan")) {
            showToast("敬请期待");
        } else if (v.getId() == MResource.getIdByName(mContext, "id","iv_auto_insurance")) {
            showToast("敬请期待");
        }
    }
}
