/*
 * Builds, shows and returns title-less dialogs, either from a layout id or from a ready view.
 */
package com.brivolix.junlv.utils;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

public class DialogUtils {

    /**
     * Always cancelable; only the outside-touch setting comes from the caller, and it is applied
     * after the first show.
     */
    public static Dialog showDialogNoTitle(Context context,int layoutId, boolean isCanceledOnTouchOutside){
        LayoutInflater inflater = LayoutInflater.from(context);
        Dialog dialog = new Dialog(context);
        View view = inflater.inflate(layoutId, null);

        // The feature request precedes setContentView, as Android requires window features before
        // content is added.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(view);
        dialog.setCancelable(true);
        dialog.show();
        dialog.setCanceledOnTouchOutside(isCanceledOnTouchOutside);

        dialog.show();

        return dialog;
    }

    /**
     * Applies both cancel settings before showing, so they hold from the moment the dialog
     * appears.
     */
    public static Dialog showDialogNoTitle(Context context,View view, boolean isCancelable, boolean isCanceledOnTouchOutside){
        Dialog dialog = new Dialog(context);

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(view);
        dialog.setCancelable(isCancelable);
        dialog.setCanceledOnTouchOutside(isCanceledOnTouchOutside);

        dialog.show();

        return dialog;
    }

}
