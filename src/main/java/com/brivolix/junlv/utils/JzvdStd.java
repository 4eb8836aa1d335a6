/*
 * A layout-usable subclass of the JZVideo standard player that only passes its constructor
 * arguments through.
 */
package com.brivolix.junlv.utils;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 布局中使用的播放器（如首页消息弹窗），沿用 cn.jzvd.JzvdStd 的行为
 */
public class JzvdStd extends cn.jzvd.JzvdStd {

    public JzvdStd(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
