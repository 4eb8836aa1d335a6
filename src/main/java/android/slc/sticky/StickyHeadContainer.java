/*
 * FrameLayout hosting one header view that a sticky decoration shifts vertically by translation
 * and refills, through a callback, when the stuck item changes.
 */
package android.slc.sticky;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * 悬停头部的容器：包含一个头部 View，被下一个悬停条目顶起时向上平移
 */
public class StickyHeadContainer extends FrameLayout {
    private DataCallback dataCallback;

    public StickyHeadContainer(Context context) {
        super(context);
    }

    public StickyHeadContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StickyHeadContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * @param offset 头部的纵向偏移（<= 0）
     */
    public void scrollChild(int offset) {
        // Only the first child moves; extra children stay put.
        View child = getChildAt(0);
        if (child != null) {
            // Translation moves the drawing without a new layout: -20 shows the header 20 px
            // higher.
            child.setTranslationY(offset);
        }
    }

    public void reset() {
        scrollChild(0);
    }

    /**
     * 悬停的条目变为 pos，由回调把该条目的数据填入头部
     */
    public void onDataChange(int pos) {
        // With no callback set, the change is ignored.
        if (dataCallback != null) {
            dataCallback.onDataChange(pos);
        }
    }

    public void setDataCallback(DataCallback dataCallback) {
        this.dataCallback = dataCallback;
    }

    public interface DataCallback {
        void onDataChange(int pos);
    }
}
