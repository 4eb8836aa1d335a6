/*
 * Serves a fixed list of fragments to a ViewPager. It uses the behavior where only the visible
 * page reaches RESUMED, so onResume-based loading in LazyFragment runs only for the page on
 * screen.
 */
package com.brivolix.junlv.utils.adapter;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

/**
 * 首页底部各 Tab 的 Fragment 适配器，只有当前页进入 RESUMED（LazyFragment 据此懒加载）
 */
public class MyFrageStatePagerAdapter extends FragmentStatePagerAdapter {
    private final List<Fragment> mFragmentList;

    /**
     * The context parameter is not stored. getItem returns the instances from the list itself
     * rather than creating new ones.
     */
    public MyFrageStatePagerAdapter(FragmentManager fm, Context context, List<Fragment> fragmentList) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        mFragmentList = fragmentList;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return mFragmentList.get(position);
    }

    @Override
    public int getCount() {
        // A null list counts as no pages. getItem would still fail on a null list.
        return mFragmentList == null ? 0 : mFragmentList.size();
    }
}
