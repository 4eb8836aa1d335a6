/*
 * Shows a Dialog through a DialogOperate that can override cancelability, chain a dismiss listener
 * and register the dialog by key in a static map.
 */
package android.slc.popup;

import android.app.Dialog;
import android.content.DialogInterface;

import java.util.HashMap;
import java.util.Map;

/**
 * 弹窗管理：显示任意 Dialog，可按 key 记住并关闭（同 key 的旧弹窗先关闭）
 */
public class SlcPopup2 {
    /**
     * Shared by every operate; an entry stays until its dialog is dismissed, replaced or closed by
     * key.
     */
    private static final Map<String, Dialog> DIALOG_MAP = new HashMap<>();

    public static DialogOperate createAlertDialogOperate() {
        return new DialogOperate();
    }

    /**
     * 加载框（点外部不取消由 SimpleLoadingBuilder 创建的 Dialog 自身设置）
     */
    public static DialogOperate createLoadingDialogOperate() {
        return new DialogOperate();
    }

    public static void dismissByKey(String key) {
        // Removing before dismissing means the dialog's own dismiss handler finds no entry and
        // leaves the map alone; a dialog no longer showing is only dropped.
        Dialog dialog = DIALOG_MAP.remove(key);
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public static class DialogOperate {
        private String key;
        /**
         * Boxed so null can mean not set.
         */
        private Boolean cancelable;
        private DialogInterface.OnDismissListener onDismissListener;

        public DialogOperate setKey(String key) {
            this.key = key;
            return this;
        }

        /**
         * 不调用时保留 Dialog 自身的设置
         */
        public DialogOperate setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public DialogOperate setOnDismissListener(DialogInterface.OnDismissListener onDismissListener) {
            this.onDismissListener = onDismissListener;
            return this;
        }

        public void show(Dialog dialog) {
            if (cancelable != null) {
                dialog.setCancelable(cancelable);
            }
            final String key = this.key;
            final DialogInterface.OnDismissListener listener = onDismissListener;
            if (key != null) {
                // Closes an earlier dialog under the same key before storing this one.
                dismissByKey(key);
                DIALOG_MAP.put(key, dialog);
            }
            if (key != null || listener != null) {
                // Replaces any dismiss listener already set on the dialog.
                dialog.setOnDismissListener(d -> {
                    // Identity check, so a stale dialog's dismissal cannot remove a newer one
                    // stored under the same key.
                    if (key != null && DIALOG_MAP.get(key) == d) {
                        DIALOG_MAP.remove(key);
                    }
                    if (listener != null) {
                        listener.onDismiss(d);
                    }
                });
            }
            dialog.show();
        }
    }
}
