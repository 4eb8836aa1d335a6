/*
 * ViewPager whose one-argument page switch always jumps without the smooth-scroll animation.
 */
package com.brivolix.junlv.utils;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

public class FixedViewPager extends ViewPager {

    public FixedViewPager(Context context) {
        super(context);
    }

    public FixedViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setCurrentItem(int item) {
        // Only this overload is overridden; callers using setCurrentItem(item, true) still get the
        // animation.
        super.setCurrentItem(item,false);
    }
}
