/*
 * Holds options for a request callback: whether a loading dialog is shown and with which text,
 * whether it closes on its own, and whether a failure is toasted with which string.
 */
package android.slc.or;

import android.slc.appbase.R;

import androidx.annotation.StringRes;

/**
 * 请求回调配置：是否显示加载框（及其文字）、完成后是否自动关闭，失败时是否提示（及默认提示）
 */
public class SlcCallbackConfig {
    /**
     * Built from untouched defaults: dialog shown without text, toast shown with the default
     * failure string.
     */
    public static final SlcCallbackConfig defSlcCallbackConfig = newBuilder().build();

    private boolean isShowDialog = true;
    /**
     * Final and with no builder setter, so this always reads true.
     */
    private final boolean isAutoDismissDialog = true;
    private boolean isShowToast = true;
    /**
     * 0 表示加载框不显示文字
     */
    private int dialogMsg;
    private int toastRes = R.string.net_date_connection_failure;

    public static Builder newBuilder() {
        return new Builder();
    }

    public boolean isIsShowDialog() {
        return isShowDialog;
    }

    public boolean isIsAutoDismissDialog() {
        return isAutoDismissDialog;
    }

    public boolean isIsShowToast() {
        return isShowToast;
    }

    @StringRes
    public int getDialogMsg() {
        return dialogMsg;
    }

    @StringRes
    public int getToastRes() {
        return toastRes;
    }

    public static class Builder {
        /**
         * The builder edits this one instance and build returns it itself, so setter calls made
         * after build still change the built config.
         */
        private final SlcCallbackConfig config = new SlcCallbackConfig();

        public Builder showDialog(boolean isShowDialog) {
            config.isShowDialog = isShowDialog;
            return this;
        }

        public Builder showToast(boolean isShowToast) {
            config.isShowToast = isShowToast;
            return this;
        }

        public Builder setDialogMsg(@StringRes int dialogMsg) {
            config.dialogMsg = dialogMsg;
            return this;
        }

        public Builder setToastRes(@StringRes int toastRes) {
            config.toastRes = toastRes;
            return this;
        }

        public SlcCallbackConfig build() {
            return config;
        }
    }
}
