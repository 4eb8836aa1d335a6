/*
 * Builds a TabLayout-plus-ViewPager2 tab screen from the four values an implementer supplies, by
 * passing them to a TabLayoutViewDelegate and attaching it. loadTab() chooses the activity or the
 * fragment constructor by the runtime type of the host.
 */
package android.slc.appbase.ui.vd;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import java.util.List;

/**
 * 封装的tab相关配置，子类需保证getTabLayout(),getViewPager(),getTabFragment(),getTabTitle() 4个获得的值不能为null
 * <p>
 * 使用方法:
 * <p>
 * 在适合的地方，如在initViewObservable()这样的方法中执行 loadTab()方法
 */
public interface ICommonlyShelfView {
    default void loadTab() {
        Object tabLayoutViewDelegate = getHostByTabLayoutViewDelegate();
        // If the host is neither a FragmentActivity nor a Fragment, no delegate is built and
        // nothing is reported.
        if (tabLayoutViewDelegate instanceof FragmentActivity) {
            TabLayoutViewDelegate tabLayoutViewDelegate1 = new TabLayoutViewDelegate(getTabLayout(), getViewPager(), (FragmentActivity) tabLayoutViewDelegate, getTabFragment(), getTabTitle());
            tabLayoutViewDelegate1.attach();
        } else if (tabLayoutViewDelegate instanceof Fragment) {
            TabLayoutViewDelegate tabLayoutViewDelegate1 = new TabLayoutViewDelegate(getTabLayout(), getViewPager(), (Fragment) tabLayoutViewDelegate, getTabFragment(), getTabTitle());
            tabLayoutViewDelegate1.attach();
        }
    }

    /**
     * The default host is the implementer itself, so an implementer that is not an activity or
     * fragment must override this to return one.
     */
    default Object getHostByTabLayoutViewDelegate() {
        return this;
    }

    TabLayout getTabLayout();

    ViewPager2 getViewPager();

    List<Fragment> getTabFragment();

    String[] getTabTitle();
}
