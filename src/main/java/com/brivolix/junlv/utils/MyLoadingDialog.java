/*
 * Keeps at most one loading dialog in a static field. Each show closes the previous dialog first,
 * and closeDialog dismisses the current one and clears the field, so later calls act on a fresh
 * dialog.
 */
package com.brivolix.junlv.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.ProgressBar;

/**
 * 全局唯一的加载框
 */
public class MyLoadingDialog {
    /**
     * Holds a Dialog, which keeps a reference to the context it was created with until closeDialog
     * clears it.
     */
    private static Dialog sDialog;

    public static void showLoadingDialog(Context context) {
        // If the activity is already finishing, the call returns early and leaves any existing
        // dialog as it is.
        if (context instanceof Activity && ((Activity) context).isFinishing()) return;
        closeDialog();
        sDialog = new Dialog(context);
        sDialog.setContentView(new ProgressBar(context));
        // The back key can cancel the dialog, but a touch outside it cannot.
        sDialog.setCancelable(true);
        sDialog.setCanceledOnTouchOutside(false);
        if (sDialog.getWindow() != null) {
            // A transparent window background leaves only the ProgressBar visible.
            sDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        sDialog.show();
    }

    public static void closeDialog() {
        if (sDialog != null) {
            try {
                if (sDialog.isShowing()) sDialog.dismiss();
            } catch (IllegalArgumentException ignored) {
                // 所属窗口已销毁
            }
            sDialog = null;
        }
    }
}
