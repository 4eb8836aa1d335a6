/*
 * Serves a list of fragments and an array of titles to a ViewPager paired with a TabLayout. Only
 * the visible page is resumed.
 */
package com.brivolix.junlv.utils.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * 带标题的 Fragment 适配器（配合 TabLayout），只有当前页进入 RESUMED
 */
public class RealTimeInfoAdapter extends FragmentPagerAdapter {
    private final String[] mTitles;
    private final List<Fragment> mFragments;

    public RealTimeInfoAdapter(FragmentManager fm, String[] titles, List<Fragment> fragments) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        mTitles = titles;
        mFragments = fragments;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        // The page count comes from the fragments alone, so the titles array may be shorter than
        // the list.
        return mFragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // A position past the end of the titles, or a null array, gives a null title.
        return mTitles != null && position < mTitles.length ? mTitles[position] : null;
    }
}
