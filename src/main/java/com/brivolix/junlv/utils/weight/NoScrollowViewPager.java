/*
 * A ViewPager whose swipe paging can be switched off. While noScroll is true, both touch hooks
 * return false, so the pager neither takes a drag away from its children nor handles touches
 * itself.
 */
package com.brivolix.junlv.utils.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * 可禁止手势滑动的 ViewPager
 */
public class NoScrollowViewPager extends ViewPager {
    private boolean noScroll;

    public NoScrollowViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNoScroll(boolean noScroll) {
        this.noScroll = noScroll;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return !noScroll && super.onTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return !noScroll && super.onInterceptTouchEvent(ev);
    }
}
