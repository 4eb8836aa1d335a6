/*
 * Hosts a two-tab login screen. It creates one LogOnFragment per title and binds them to a pager,
 * through a RealTimeInfoAdapter, and to a tab bar. The screen opens on the page given by the
 * launching intent's "mid" extra, which defaults to the first page. Switching pages resizes the
 * rl_height container to fit the selected form.
 */
package com.brivolix.junlv.mvp.view;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.brivolix.junlv.activity.LogOnActivity;
import com.brivolix.junlv.fragment.LogOnFragment;
import com.brivolix.junlv.mvp.base.BaseView;
import com.brivolix.junlv.utils.DensityUtil;
import com.brivolix.junlv.utils.FixedViewPager;
import com.brivolix.junlv.utils.MResource;
import com.brivolix.junlv.utils.ViewHelper;
import com.brivolix.junlv.utils.adapter.RealTimeInfoAdapter;

import java.util.ArrayList;

public class LogOnView extends BaseView {
    private View mView;
    /**
     * Kept apart from mContext to reach the support fragment manager that the pager adapter needs.
     */
    private LogOnActivity mActivity;
    private LayoutInflater mInflater;
    private RelativeLayout rl_height;
    public LogOnView(Context context,LogOnActivity activity) {
        super(context);
        mInflater = LayoutInflater.from(context);
        mActivity=activity;
    }
    @Override
    public void setRootView(View rootView) {
        super.setRootView(rootView);
        mView = rootView;
        initView();
        initData();
    }
    private TabLayout mLogTabLayout;
    private FixedViewPager mLogViewPager;
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    /**
     * The order of titles fixes the page indices, 0 for the first and 1 for the second, which
     * onPageSelected and the "mid" extra both rely on.
     */
    private String[] mTitles = {"登录", "注册"};
    private int mid = 0;

    private void initView() {
        rl_height = ViewHelper.findView(mView, MResource.getIdByName(mContext, "id", "rl_height"));
        mLogTabLayout = ViewHelper.findView(mView, MResource.getIdByName(mContext, "id", "log_tabLayout"));
        mLogViewPager = ViewHelper.findView(mView, MResource.getIdByName(mContext, "id", "log_viewPager"));
    }

    private void initData() {
        for (String title : mTitles) {
            mFragments.add(LogOnFragment.newInstance(title));
        }
        // The cast assumes the context is the launching Activity; an absent extra gives page 0.
        mid = ((Activity) mContext).getIntent().getIntExtra("mid", 0);
        mLogTabLayout.setTabMode(TabLayout.MODE_FIXED);
        mLogViewPager.setOffscreenPageLimit(mFragments.size());
        mLogViewPager.setAdapter(new RealTimeInfoAdapter(mActivity.getSupportFragmentManager(), mTitles, mFragments));
        mLogViewPager.setOffscreenPageLimit(2);
        mLogViewPager.setCurrentItem(mid);
        // Tabs are linked after the current item is set and take their labels from the adapter
        // titles.
        mLogTabLayout.setupWithViewPager(mLogViewPager);
        mLogViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Index 1, the second page, gets a 400 dp container and every other index gets 363
                // dp, converted to pixels for the current screen density.
                if(position == 1)
                {
                    ViewGroup.LayoutParams layoutParams=rl_height.getLayoutParams();
                    layoutParams.height = DensityUtil.dip2px(mContext,400);
                    rl_height.setLayoutParams(layoutParams);
                }else {
                    ViewGroup.LayoutParams layoutParams=rl_height.getLayoutParams();
                    layoutParams.height = DensityUtil.dip2px(mContext,363);
                    rl_height.setLayoutParams(layoutParams);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }
}
