/*
 * Two callbacks for a floating view: onInVisible takes no arguments, and onScrollable receives an
 * int height.
 */
package android.slc.sticky;

/**
 * 浮动View的回调
 */

public interface OnStickyChangeListener {
    void onInVisible();
    void onScrollable(int showViewHeight);
}
