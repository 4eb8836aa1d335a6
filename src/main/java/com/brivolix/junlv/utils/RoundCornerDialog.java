/*
 * A Dialog whose window has no title and a transparent background, so the rounded shape drawn by
 * the layout's own background is what the user sees. The width defaults to 80% of the screen and
 * the height defaults to wrap content.
 */
package com.brivolix.junlv.utils;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/**
 * 圆角对话框：内容由 layout 提供（自带圆角背景），窗口背景透明；宽高 <=0 时取屏宽 80% / 自适应
 */
public class RoundCornerDialog extends Dialog {

    public RoundCornerDialog(Context context, int width, int height, View layout, int style) {
        super(context, style);
        // Window features must be requested before setContentView, otherwise Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(layout);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams params = window.getAttributes();
            // On a screen 1080 px wide, a width of 0 or less gives 1080 * 0.8 = 864 px.
            params.width = width > 0 ? width : (int) (context.getResources().getDisplayMetrics().widthPixels * 0.8f);
            params.height = height > 0 ? height : ViewGroup.LayoutParams.WRAP_CONTENT;
            window.setAttributes(params);
        }
    }
}
