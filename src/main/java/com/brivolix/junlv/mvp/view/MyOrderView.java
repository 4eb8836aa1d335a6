/*
 * Sets up the order screen. Once a root view is supplied, it finds a tab layout and a pager and
 * creates one order fragment per title. It binds them through an adapter on the activity's
 * fragment manager and opens the page given by the launching intent's "mid" extra.
 */
package com.brivolix.junlv.mvp.view;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;
import com.brivolix.junlv.activity.MyOrderActivity;
import com.brivolix.junlv.fragment.MyOrderFragment;
import com.brivolix.junlv.mvp.base.BaseView;
import com.brivolix.junlv.reconstitution.config.WholeConfig;
import com.brivolix.junlv.utils.FixedViewPager;
import com.brivolix.junlv.utils.MResource;
import com.brivolix.junlv.utils.ViewHelper;
import com.brivolix.junlv.utils.adapter.RealTimeInfoAdapter;

import java.util.ArrayList;

public class MyOrderView extends BaseView {

    private final ArrayList<Fragment> mFragments = new ArrayList<>();
    /**
     * Array position is the page index, so "mid" values 0 to 5 select these tabs in this order.
     */
    private final String[] mTitles = {"全部", "待付款", "待发货", "待收货", "待评价", "售后"};
    private MyOrderActivity mActivity;
    private View mView;
    private int mid = 0;

    public MyOrderView(Context context, MyOrderActivity activity) {
        super(context);
        this.mActivity = activity;
    }

    private TabLayout mMyOrderTabLayout;
    private FixedViewPager mViewPager;


    @Override
    public void setRootView(View rootView) {
        super.setRootView(rootView);
        this.mView = rootView;
        // The order matters: initView reads mView, and initData uses the views initView finds.
        initView();
        initData();
    }

    private void initView() {
        mMyOrderTabLayout = (TabLayout) ViewHelper.findView(mView, MResource.getIdByName(mContext, "id", "my_order_tabLayout"));
        mViewPager = (FixedViewPager) ViewHelper.findView(mView, MResource.getIdByName(mContext, "id", "viewPager"));
    }

    private void initData() {
        WholeConfig.mIsFirstTime = false;
        for (String title : mTitles) {
            mFragments.add(MyOrderFragment.newInstance(title));
        }
        // Requires mContext to be an Activity; a missing extra opens the first page.
        mid = ((Activity) mContext).getIntent().getIntExtra("mid", 0);
        mMyOrderTabLayout.setTabMode(TabLayout.MODE_FIXED);
        mViewPager.setOffscreenPageLimit(mFragments.size());
        mViewPager.setAdapter(new RealTimeInfoAdapter(mActivity.getSupportFragmentManager(), mTitles, mFragments));
        // With six titles this equals the earlier limit, so every page stays alive once created.
        mViewPager.setOffscreenPageLimit(6);
        mViewPager.setCurrentItem(mid);
        // Runs after setCurrentItem, so the tabs pick up the page chosen from "mid".
        mMyOrderTabLayout.setupWithViewPager(mViewPager);
    }
}
