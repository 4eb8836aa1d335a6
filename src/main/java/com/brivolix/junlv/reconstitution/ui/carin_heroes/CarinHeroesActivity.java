/*
 * Two-tab page of PatrioticSentimentFragment instances, each created with a different numeric
 * argument, under a MagicIndicator strip. The base class drives the setup: initTable builds the
 * tab titles and the underline indicator, then the pager is linked to the strip and given the
 * adapter from getFragmentPagerAdapter. The title list and the fragment list each hold two entries
 * in the same order, so tab i shows page i. Tapping a title moves the pager to that index, and the
 * selected title grows from 14 to 16 sp.
 */
package com.brivolix.junlv.reconstitution.ui.carin_heroes;

import android.content.Context;
import android.os.Bundle;
import android.slc.appbase.ui.adapter.BaseFragmentPagerAdapter;
import android.slc.appbase.vm.AppBaseViewModel;
import android.slc.commonlibrary.util.compat.SlcAttrUtils;
import android.slc.widget.SlcClickProxy;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.brivolix.junlv.R;
import com.brivolix.junlv.databinding.BizActivityCaringHeroesBinding;
import com.brivolix.junlv.fragment.PatrioticSentimentFragment;
import com.brivolix.junlv.reconstitution.ui.BaseCommonMyListShelfActivity;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

/**
 * @desc 关爱英雄
 */
public class CarinHeroesActivity extends BaseCommonMyListShelfActivity<BizActivityCaringHeroesBinding, AppBaseViewModel>  {



    @Override
    public Object setContentView() {
        return R.layout.biz_activity_caring_heroes;
    }

    @Override
    public void onBindView(Bundle savedInstanceState) {
        // Only delegates; all tab and pager setup happens in the base class's onBindView.
        super.onBindView(savedInstanceState);
    }

    @Override
    protected void configStatusBar() {
        FrameLayout.LayoutParams layoutParams=(FrameLayout.LayoutParams) getDataBinding().toolBar.getLayoutParams();
        // Pushes the toolbar down by the status bar height; for example, a 24 px bar on top of an
        // existing 8 px margin gives 32 px. Because of +=, each extra call adds the height again.
        layoutParams.topMargin+= BarUtils.getStatusBarHeight();
    }


    @Override
    protected ViewPager getViewPager() {
        return getDataBinding().viewPager;
    }

    @Override
    protected MagicIndicator getMagicIndicator() {
        return getDataBinding().magicIndicator;
    }

    @Override
    protected void initTable() {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode spreads the titles evenly across the strip's width instead of letting them
        // scroll.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setSmoothScroll(true);

        // 3 is only the initial capacity. The list holds two titles, so getCount returns 2.
        List<String> titleArray = new ArrayList<>(3);
        titleArray.add("尊崇英雄");
        titleArray.add("礼赞英雄");

        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titleArray.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context) {

                    @Override
                    public void onSelected(int index, int totalCount) {
                        super.onSelected(index, totalCount);
                        // With no unit given, setTextSize uses sp: 16 sp when selected, back to 14
                        // sp when deselected.
                        setTextSize(16);
                    }

                    @Override
                    public void onDeselected(int index, int totalCount) {
                        super.onDeselected(index, totalCount);
                        setTextSize(14);
                    }
                };
                simplePagerTitleView.setSelectedColor(ColorUtils.getColor(R.color.colorPrimary));
                // The normal color comes from the theme's textColorPrimary attribute, so it
                // follows the active theme.
                simplePagerTitleView.setNormalColor(SlcAttrUtils.getColor(getApplicationContext(), android.R.attr.textColorPrimary));
                simplePagerTitleView.setTextSize(14);
                simplePagerTitleView.getTag(index);
                simplePagerTitleView.setText(titleArray.get(index));
                simplePagerTitleView.setBackgroundResource(R.drawable.bg_action_color_transparent);
                simplePagerTitleView.setOnClickListener(new SlcClickProxy(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // index is the captured final parameter, so each title jumps to its own
                        // page.
                        getViewPager(). setCurrentItem(index);
                    }
                }));
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator lineLinePagerIndicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the line at the fixed width set below rather than at the
                // title's width.
                lineLinePagerIndicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                lineLinePagerIndicator.setColors(ColorUtils.getColor(R.color.colorPrimary));

                // dp2px converts to pixels for the screen density: the line is 3 dp tall and 24 dp
                // wide, with 2 dp corner radius.
                lineLinePagerIndicator.setLineHeight(SizeUtils.dp2px(3));
                lineLinePagerIndicator.setLineWidth(SizeUtils.dp2px(24));
                lineLinePagerIndicator.setRoundRadius(SizeUtils.dp2px(2));
                return lineLinePagerIndicator;
            }
        });
        // Set here so that the indicator already has its navigator when the base class binds it to
        // the pager in bindTablePager.
        getMagicIndicator().setNavigator(commonNavigator);

    }


    @Override
    protected FragmentPagerAdapter getFragmentPagerAdapter() {
        List<Fragment> list = new ArrayList<>();
        // Page 0 gets argument 3 and page 1 gets argument 4, matching the first and second titles
        // in initTable.
        list.add(PatrioticSentimentFragment.newInstance(3));
        list.add(PatrioticSentimentFragment.newInstance(4));
        // Uses the support fragment manager because the two fragments are hosted directly by this
        // activity.
        return new BaseFragmentPagerAdapter(getSupportFragmentManager(), list);
    }
}
