/*
 * Drives an Activity's setup through ISupportView. onCreate calls the hooks in a fixed order
 * around setting the content, and the first window focus triggers one lazy load. The content view
 * is kept for later lookups.
 */
package android.slc.core.ui.delegate;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

/**
 * Activity 的视图代理：按 {@link ISupportView} 的顺序设置内容并回调
 */
public class BaseViewDelegate {
    protected final ISupportView supportView;
    protected View contentView;
    private boolean isLazyLoaded;

    public BaseViewDelegate(ISupportView supportView) {
        this.supportView = supportView;
    }

    /**
     * The view passed to the constructor must be an Activity, or this cast throws
     * ClassCastException.
     */
    protected Activity getActivity() {
        return (Activity) supportView;
    }

    public void onCreate(Bundle savedInstanceState) {
        // The order here is the order the interface promises; onBindView can rely on the content
        // already being set.
        supportView.onBindViewBefore();
        onSetContentView(supportView.setContentView());
        supportView.onBindView(savedInstanceState);
        supportView.onBindViewLater();
    }

    /**
     * @param content 布局id 或 View，null 时不设置
     */
    protected void onSetContentView(Object content) {
        if (content instanceof Integer) {
            getActivity().setContentView((Integer) content);
            // With a layout id the inflated root is the first child of the android.R.id.content
            // frame.
            contentView = ((ViewGroup) getActivity().findViewById(android.R.id.content)).getChildAt(0);
        } else if (content instanceof View) {
            contentView = (View) content;
            getActivity().setContentView(contentView);
        }
    }

    /**
     * 首次获得焦点时回调 onLazyLoad
     */
    public void onWindowFocusChanged(boolean hasFocus) {
        // The flag keeps onLazyLoad to one call per delegate, even when focus comes back later.
        if (hasFocus && !isLazyLoaded) {
            isLazyLoaded = true;
            supportView.onLazyLoad();
        }
    }

    public View getContentView() {
        return contentView;
    }
}
