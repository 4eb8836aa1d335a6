/*
 * Wires a ViewPager2 of fragments to a MagicIndicator tab strip. Every constructor funnels into
 * the one taking a FragmentStateAdapter and a title list. The other constructors only convert
 * string arrays, string resources, or an activity or fragment plus a fragment list into those.
 * That last constructor checks that the page count equals the title count. attach() then sets the
 * adapter, installs the given navigator or a default CommonNavigator built from the stored titles,
 * and binds the indicator to the pager through ViewPager2Helper. Nothing shows on screen until
 * attach() is called.
 */
package android.slc.appbase.ui.vd;

import android.slc.appbase.ui.utils.magicindicator.TabCommonNavigatorAdapter;
import android.slc.appbase.ui.utils.magicindicator.ViewPager2Helper;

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

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.abs.IPagerNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

public class MagicIndicatorViewDelegate {
    private final MagicIndicator tabLayout;
    private final ViewPager2 viewPager2;
    private final List<String> tabTitles;
    /**
     * May be null; attach() then uses getDefPagerNavigator() instead.
     */
    private final IPagerNavigator pagerNavigator;
    private final FragmentStateAdapter fragmentStateAdapter;

    /**
     * Resolves each string resource id in order, so ids {a, b} yield a two-element title list in
     * that same order.
     */
    private static List<String> tabRes2Str(int... tabRes) {
        final List<String> tabTitle = new ArrayList<>();
        // forAllDo hands each int over boxed as an Integer, and intValue() unboxes it for the
        // resource lookup.
        ArrayUtils.forAllDo(tabRes, (int index, Integer value) -> tabTitle.add(StringUtils.getString(value.intValue())));
        return tabTitle;
    }

    public MagicIndicatorViewDelegate(MagicIndicator tabLayout, ViewPager2 viewPager2, FragmentActivity activity,
                                      IPagerNavigator magicIndicatorNavigator, List<Fragment> fragmentList, String... tabTitles) {
        this(tabLayout, viewPager2, activity, magicIndicatorNavigator, fragmentList, Arrays.asList(tabTitles));
    }

    public MagicIndicatorViewDelegate(MagicIndicator tabLayout, ViewPager2 viewPager2, FragmentActivity activity,
                                      IPagerNavigator magicIndicatorNavigator, List<Fragment> fragmentList, @StringRes int... tabRes
    ) {
        this(tabLayout, viewPager2, activity, magicIndicatorNavigator, fragmentList, tabRes2Str(tabRes));
    }

    public MagicIndicatorViewDelegate(MagicIndicator tabLayout, ViewPager2 viewPager2, FragmentActivity activity,
                                      IPagerNavigator magicIndicatorNavigator, List<Fragment> fragmentList, List<String> tabTitles) {
        // The adapter's fragments are managed by the activity's fragment manager and lifecycle.
        this(tabLayout, viewPager2, MyFragmentStateAdapter.getInstance(activity, fragmentList), magicIndicatorNavigator, tabTitles);
    }

    public MagicIndicatorViewDelegate(MagicIndicator tabLayout, ViewPager2 viewPager2, Fragment fragment,
                                      IPagerNavigator magicIndicatorNavigator, List<Fragment> fragmentList, String... tabTitles
    ) {
        this(tabLayout, viewPager2, fragment, magicIndicatorNavigator, fragmentList, Arrays.asList(tabTitles));
    }

    public MagicIndicatorViewDelegate(MagicIndicator tabLayout, ViewPager2 viewPager2, Fragment fragment,
                                      IPagerNavigator magicIndicatorNavigator, List<Fragment> fragmentList, @StringRes int... tabRes
    ) {
        this(tabLayout, viewPager2, fragment, magicIndicatorNavigator, fragmentList, tabRes2Str(tabRes));
    }

    public MagicIndicatorViewDelegate(MagicIndicator tabLayout, ViewPager2 viewPager2, Fragment fragment,
                                      IPagerNavigator magicIndicatorNavigator, List<Fragment> fragmentList, List<String> tabTitles
    ) {
        // Here the adapter uses the host fragment's child fragment manager and lifecycle instead
        // of an activity's.
        this(tabLayout, viewPager2, MyFragmentStateAdapter.getInstance(fragment, fragmentList), magicIndicatorNavigator, tabTitles);
    }

    public MagicIndicatorViewDelegate(MagicIndicator tabLayout, ViewPager2 viewPager2, FragmentStateAdapter fragmentStateAdapter,
                                      IPagerNavigator magicIndicatorNavigator, String... tabTitles) {
        this(tabLayout, viewPager2, fragmentStateAdapter, magicIndicatorNavigator, Arrays.asList(tabTitles));
    }

    public MagicIndicatorViewDelegate(MagicIndicator tabLayout, ViewPager2 viewPager2, FragmentStateAdapter fragmentStateAdapter,
                                      IPagerNavigator magicIndicatorNavigator, @StringRes int... tabRes) {
        this(tabLayout, viewPager2, fragmentStateAdapter, magicIndicatorNavigator, tabRes2Str(tabRes));
    }

    /**
     * @param tabTitles            长度可以0
     */
    public MagicIndicatorViewDelegate(MagicIndicator tabLayout, ViewPager2 viewPager2, FragmentStateAdapter fragmentStateAdapter,
                                      IPagerNavigator pagerNavigator, List<String> tabTitles) {
        // Runs before any field is set. For example, three fragments with two titles throw here.
        // Matching counts keep every tab index within the title list.
        if (fragmentStateAdapter.getItemCount() != CollectionUtils.size(tabTitles)) {
            throw new IllegalStateException("fragmentList 和 tabTitles 长度不一样");
        }
        this.tabLayout = tabLayout;
        this.viewPager2 = viewPager2;
        this.fragmentStateAdapter = fragmentStateAdapter;
        this.pagerNavigator = pagerNavigator;
        this.tabTitles = tabTitles;
    }


    public void attach() {
        viewPager2.setAdapter(fragmentStateAdapter);
        // A null navigator falls back to the default one, which is built only at this point.
        tabLayout.setNavigator(pagerNavigator != null ? pagerNavigator : getDefPagerNavigator());
        // Binding comes after setNavigator, so pager scroll and selection events reach a navigator
        // that already exists.
        ViewPager2Helper.bind(tabLayout, viewPager2);
    }

    /**
     * 获得默认的导航栏
     */
    protected IPagerNavigator getDefPagerNavigator() {
        // The anonymous adapter gives TabCommonNavigatorAdapter this delegate's stored titles and
        // pager; the tabs are built from those.
        CommonNavigator commonNavigator = new CommonNavigator(tabLayout.getContext());
        commonNavigator.setAdapter(new TabCommonNavigatorAdapter() {
            @Override
            protected List<String> getTabTitles() {
                return tabTitles;
            }

            @Override
            protected ViewPager2 getViewPager() {
                return MagicIndicatorViewDelegate.this.viewPager2;
            }
        });
        // Adjust mode makes the tabs share the indicator's width evenly instead of scrolling.
        commonNavigator.setAdjustMode(true);
        return commonNavigator;
    }


    /**
     * Serves fragments directly from a caller-supplied list held by reference. Each getInstance
     * factory sets that list before returning, and both overrides read it.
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
            // Returns the existing instance at that index rather than creating a new fragment.
            return fragmentList.get(position);
        }

        @Override
        public int getItemCount() {
            // Tracks the list's current size, so the list must not be null when the pager asks for
            // the count.
            return fragmentList.size();
        }
    }
}
