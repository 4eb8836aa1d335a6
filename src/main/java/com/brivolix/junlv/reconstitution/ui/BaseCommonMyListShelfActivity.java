/*
 * Template for a tabbed page: a MagicIndicator tab strip linked to a ViewPager of fragments.
 * onBindView calls the subclass hooks in a fixed order: initTable builds the navigator,
 * bindTablePager links the indicator to the pager, and bindPager installs the adapter. Subclasses
 * supply the views, the adapter and the tab setup. The number of tabs built in initTable should
 * match the adapter's page count, so each tab maps to one page.
 */
package com.brivolix.junlv.reconstitution.ui;

import android.os.Bundle;
import android.slc.appbase.vm.AppBaseViewModel;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;

public abstract class BaseCommonMyListShelfActivity<V extends ViewDataBinding, VM extends AppBaseViewModel> extends AppMvvmBaseMyToolBarActivity<V, VM> {


    @Override
    public void onBindView(Bundle savedInstanceState) {
        super.onBindView(savedInstanceState);
        // Runs after super.onBindView, so customizeToolBarVd already exists when subclass hooks
        // run.
        initTable();
        bindTablePager();
        bindPager();
    }


    protected void bindTablePager() {

        // ViewPagerHelper forwards the pager's scroll and selection events to the indicator, so
        // the tab highlight follows swipes.
        ViewPagerHelper.bind(getMagicIndicator(), getViewPager());
    }

    protected void bindPager() {
        // getFragmentPagerAdapter is called once here. An implementation that builds fragments
        // inside it creates a fresh set on each call.
        getViewPager().setAdapter(getFragmentPagerAdapter());
    }

    /*******************************************viewpager使用的适配器*****************************************************************/

    protected abstract FragmentPagerAdapter getFragmentPagerAdapter();

    /*******************************************viewpager*****************************************************************/
    protected abstract ViewPager getViewPager();


    /*******************************************magicIndicator*****************************************************************/
    protected abstract MagicIndicator getMagicIndicator();


    //初始化table
    protected abstract void initTable();

}
