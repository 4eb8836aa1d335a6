/*
 * Draws page indicator dots into a LinearLayout. setViewSwitcherTip rebuilds the container with
 * count dots, then setCurrent gives the dot at index current the selected drawable and every other
 * dot the unselected one. setCurrent can also be called on its own when the page changes, because
 * it works on whatever children the container holds and casts each one to ImageView. A current
 * outside 0..count-1 leaves every dot unselected.
 */
package com.brivolix.junlv.utils.video2;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * 轮播指示点：在容器中放 count 个点，当前页用选中图
 */
public class ViewSwitcherHelper {
    private final Context context;
    private final LinearLayout container;
    private final Drawable selected;
    private final Drawable unselected;

    public ViewSwitcherHelper(Context context, LinearLayout container, Drawable selected, Drawable unselected) {
        this.context = context;
        this.container = container;
        this.selected = selected;
        this.unselected = unselected;
    }

    public void setViewSwitcherTip(int count, int current) {
        container.removeAllViews();
        // 4dp converted to pixels and truncated by the int cast: on a screen with density 2.0 this
        // gives 8 px on each side of a dot.
        int margin = (int) (4 * context.getResources().getDisplayMetrics().density);
        for (int i = 0; i < count; i++) {
            ImageView dot = new ImageView(context);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.setMargins(margin, 0, margin, 0);
            container.addView(dot, params);
        }
        setCurrent(current);
    }

    public void setCurrent(int current) {
        for (int i = 0; i < container.getChildCount(); i++) {
            // 同一个 Drawable 不能共用于多个 View 的不同状态，这里复制一份
            Drawable drawable = i == current ? selected : unselected;
            ((ImageView) container.getChildAt(i)).setImageDrawable(drawable.getConstantState() != null
                    ? drawable.getConstantState().newDrawable().mutate() : drawable);
        }
    }
}
