/*
 * Finds views under a root and attaches click listeners to them by id.
 */
package com.brivolix.junlv.utils;

import android.view.View;

/**
 * 在根布局中查找控件、设置点击事件
 */
public class ViewHelper {

    @SuppressWarnings("unchecked")
    public static <T extends View> T findView(View rootView, int id) {
        // The cast is unchecked, so asking for the wrong view type fails with ClassCastException
        // where the result is assigned.
        return (T) rootView.findViewById(id);
    }

    public static void setOnClickListener(View rootView, int id, View.OnClickListener listener) {
        View view = rootView.findViewById(id);
        // An id that is not in the layout is skipped without an error.
        if (view != null) view.setOnClickListener(listener);
    }
}
