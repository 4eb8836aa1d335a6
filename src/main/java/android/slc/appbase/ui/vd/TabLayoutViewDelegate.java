/*
 * Connects a Material TabLayout to a ViewPager2 of fragments. Every constructor reduces to the one
 * taking a FragmentStateAdapter and a title list. The others only turn string arrays, string
 * resources, or an activity or fragment plus a fragment list into those. That constructor rejects
 * a page count that differs from the title count. attach() installs the adapter first, then a
 * TabLayoutMediator that labels each tab with the title at the same index.
 */
package android.slc.appbase.ui.vd;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.blankj.utilcode.util.ArrayUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.StringUtils;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * tab模式的辅助类，通过此类可避免tab相关代码侵入activity
 * <p>
 * 可不使用此类，perfect
 */
public class TabLayoutViewDelegate {
    private final TabLayout tabLayout;
    private final ViewPager2 viewPager2;
    private final List<String> tabTitles;
    private final FragmentStateAdapter fragmentStateAdapter;

    /**
     * Looks up each string resource id in order, so the tab at position i gets the text of
     * tabRes[i].
     */
    private static List<String> tabRes2Str(int... tabRes) {
        final List<String> tabTitle = new ArrayList<>();
        ArrayUtils.forAllDo(tabRes, (int index, Integer value) -> tabTitle.add(StringUtils.getString(value.intValue())));
        return tabTitle;
    }

    public TabLayoutViewDelegate(TabLayout tabLayout, ViewPager2 viewPager2, FragmentActivity activity,
                                 List<Fragment> fragmentList, String... tabTitles) {
        this(tabLayout, viewPager2, activity, fragmentList, Arrays.asList(tabTitles));
    }

    public TabLayoutViewDelegate(TabLayout tabLayout, ViewPager2 viewPager2, FragmentActivity activity,
                                 List<Fragment> fragmentList, @StringRes int... tabRes
    ) {
        this(tabLayout, viewPager2, activity, fragmentList, tabRes2Str(tabRes));
    }

    public TabLayoutViewDelegate(TabLayout tabLayout, ViewPager2 viewPager2, FragmentActivity activity,
                                 List<Fragment> fragmentList, List<String> tabTitles) {
        // The adapter's fragments live in the activity's fragment manager and follow its
        // lifecycle.
        this(tabLayout, viewPager2, MyFragmentStateAdapter.getInstance(activity, fragmentList), tabTitles);
    }

    public TabLayoutViewDelegate(TabLayout tabLayout, ViewPager2 viewPager2, Fragment fragment,
                                 List<Fragment> fragmentList, String... tabTitles
    ) {
        this(tabLayout, viewPager2, fragment, fragmentList, Arrays.asList(tabTitles));
    }

    public TabLayoutViewDelegate(TabLayout tabLayout, ViewPager2 viewPager2, Fragment fragment,
                                 List<Fragment> fragmentList, @StringRes int... tabRes
    ) {
        this(tabLayout, viewPager2, fragment, fragmentList, tabRes2Str(tabRes));
    }

    public TabLayoutViewDelegate(TabLayout tabLayout, ViewPager2 viewPager2, Fragment fragment,
                                 List<Fragment> fragmentList, List<String> tabTitles
    ) {
        // The adapter uses the host fragment's child fragment manager and lifecycle.
        this(tabLayout, viewPager2, MyFragmentStateAdapter.getInstance(fragment, fragmentList), tabTitles);
    }

    public TabLayoutViewDelegate(TabLayout tabLayout, ViewPager2 viewPager2, FragmentStateAdapter fragmentStateAdapter,
                                 String... tabTitles) {
        this(tabLayout, viewPager2, fragmentStateAdapter, Arrays.asList(tabTitles));
    }

    public TabLayoutViewDelegate(TabLayout tabLayout, ViewPager2 viewPager2, FragmentStateAdapter fragmentStateAdapter,
                                 @StringRes int... tabRes) {
        this(tabLayout, viewPager2, fragmentStateAdapter, tabRes2Str(tabRes));
    }

    /**
     * @param tabTitles            长度可以0
     */
    public TabLayoutViewDelegate(TabLayout tabLayout, ViewPager2 viewPager2, FragmentStateAdapter fragmentStateAdapter,
                                 List<String> tabTitles) {
        // For example, two fragments with three titles throw before any field is set. Equal counts
        // keep tabTitles.get(position) in attach() in range while both lists stay unchanged.
        if (fragmentStateAdapter.getItemCount() != CollectionUtils.size(tabTitles)) {
            throw new IllegalStateException("fragmentList 和 tabTitles 长度不一样");
        }
        this.tabLayout = tabLayout;
        this.viewPager2 = viewPager2;
        this.fragmentStateAdapter = fragmentStateAdapter;
        this.tabTitles = tabTitles;
    }


    public void attach() {
        // The adapter must be in place first, because TabLayoutMediator.attach() throws
        // IllegalStateException when the pager has no adapter.
        viewPager2.setAdapter(fragmentStateAdapter);
        // The mediator is not kept, so each attach() call creates a new one.
        new TabLayoutMediator(tabLayout,
                viewPager2,
                (tab, position) -> tab.setText(tabTitles.get(position))
        ).attach();
    }

    /**
     * Serves fragments straight from the caller's list, held by reference. Each getInstance
     * factory sets that list before the adapter is used.
     */
    private static class MyFragmentStateAdapter extends FragmentStateAdapter {

        public static MyFragmentStateAdapter getInstance(FragmentActivity fragmentActivity, List<Fragment> fragmentList) {
            MyFragmentStateAdapter f = new MyFragmentStateAdapter(fragmentActivity);
            f.setFragmentList(fragmentList);
            return f;
        }

        public static MyFragmentStateAdapter getInstance(Fragment fragment, List<Fragment> fragmentList) {
            MyFragmentStateAdapter f = new MyFragmentStateAdapter(fragment);
            f.setFragmentList(fragmentList);
            return f;
        }

        public static MyFragmentStateAdapter getInstance(FragmentManager fragmentManager, Lifecycle lifecycle, List<Fragment> fragmentList) {
            MyFragmentStateAdapter f = new MyFragmentStateAdapter(fragmentManager, lifecycle);
            f.setFragmentList(fragmentList);
            return f;
        }

        private List<Fragment> fragmentList;

        public MyFragmentStateAdapter(@NonNull FragmentActivity fragmentActivity) {
            super(fragmentActivity);
        }

        public MyFragmentStateAdapter(@NonNull Fragment fragment) {
            super(fragment);
        }

        public MyFragmentStateAdapter(@NonNull FragmentManager fragmentManager, @NonNull Lifecycle lifecycle) {
            super(fragmentManager, lifecycle);
        }

        public void setFragmentList(List<Fragment> fragmentList) {
            this.fragmentList = fragmentList;
        }

        @NonNull
        @Override
        public Fragment createFragment(int position) {
            // Hands back the existing instance at that position rather than constructing a
            // fragment.
            return fragmentList.get(position);
        }

        @Override
        public int getItemCount() {
            // Reads the list's current size, so the list must have been set and not be null.
            return fragmentList.size();
        }
    }
}
