/*
 * Feeds MagicIndicator's CommonNavigator with one text title per entry of getTabTitles and a
 * single line indicator, both in the primary color. Subclasses supply the titles and the
 * ViewPager2. getCount sizes the tab row from the list, and each title view keeps its own index
 * for its click handler.
 */
package android.slc.appbase.ui.utils.magicindicator;

import android.content.Context;
import android.slc.appbase.R;
import android.slc.commonlibrary.util.compat.SlcAttrUtils;

import androidx.viewpager2.widget.ViewPager2;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.SizeUtils;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import java.util.List;

/**
 * 文字标签 + 下划线指示器，点击标签切换 ViewPager2 的页面
 */
public abstract class TabCommonNavigatorAdapter extends CommonNavigatorAdapter {

    protected abstract List<String> getTabTitles();

    protected abstract ViewPager2 getViewPager();

    @Override
    public int getCount() {
        List<String> tabTitles = getTabTitles();
        // A null title list counts as zero tabs.
        return tabTitles == null ? 0 : tabTitles.size();
    }

    @Override
    public IPagerTitleView getTitleView(Context context, int index) {
        SimplePagerTitleView titleView = new SimplePagerTitleView(context);
        // Calls getTabTitles again for each index, so the list must keep the size that getCount
        // reported, or get(index) goes out of range.
        titleView.setText(getTabTitles().get(index));
        titleView.setSelectedColor(ColorUtils.getColor(R.color.colorPrimary));
        titleView.setNormalColor(SlcAttrUtils.getColor(context, android.R.attr.textColorPrimary));
        // The lambda captures this view's index, so a click always selects the matching page;
        // ViewPager2.setCurrentItem(int) scrolls smoothly.
        titleView.setOnClickListener(v -> getViewPager().setCurrentItem(index));
        return titleView;
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        LinePagerIndicator indicator = new LinePagerIndicator(context);
        // MODE_EXACTLY draws the line at the fixed width set below instead of the title's width.
        indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
        indicator.setColors(ColorUtils.getColor(R.color.colorPrimary));
        // On a screen with density 3 these give a 9px height, a 72px width and a 6px corner
        // radius.
        indicator.setLineHeight(SizeUtils.dp2px(3));
        indicator.setLineWidth(SizeUtils.dp2px(24));
        indicator.setRoundRadius(SizeUtils.dp2px(2));
        return indicator;
    }
}
