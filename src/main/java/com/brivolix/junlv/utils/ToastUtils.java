/*
 * Shows short toasts through one static Toast, cancelling the one on screen so that a new message
 * replaces the old one instead of waiting behind it.
 */
package com.brivolix.junlv.utils;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

/**
 * 短提示，复用同一个 Toast 避免连续弹出排队
 */
public class ToastUtils {
    private static Toast sToast;

    public static void showToast(Context context, String msg) {
        // A null context or an empty message shows nothing.
        if (context == null || TextUtils.isEmpty(msg)) return;
        if (sToast != null) sToast.cancel();
        // Using the application context stops the static Toast from holding on to an Activity.
        sToast = Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_SHORT);
        sToast.show();
    }
}
