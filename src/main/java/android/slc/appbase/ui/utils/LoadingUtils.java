/*
 * Shows loading dialogs on the top Activity, each tagged with a caller-chosen key, and closes them
 * by key or all at once. KEYS records every key shown so that the no-argument dismiss can reach
 * them all, and a key leaves KEYS when it is dismissed.
 */
package android.slc.appbase.ui.utils;

import android.app.Activity;
import android.slc.popup.SlcPopup2;
import android.slc.popup.fast.SimpleLoadingBuilder;

import androidx.annotation.StringRes;

import com.blankj.utilcode.util.ActivityUtils;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * 加载框：按 key 显示、关闭（同 key 只保留一个）
 */
public class LoadingUtils {
    /**
     * Keeps insertion order, and as a Set it records a key only once, however often it is shown.
     */
    private static final Set<String> KEYS = new LinkedHashSet<>();

    /**
     * 在栈顶 Activity 上显示加载框
     *
     * @param msg 提示文字，0 为无文字
     */
    public static void showLoadingDialog(String key, @StringRes int msg) {
        Activity activity = ActivityUtils.getTopActivity();
        // With no live top Activity, no dialog is shown and the key is not recorded.
        if (activity == null || activity.isFinishing()) return;
        SimpleLoadingBuilder builder = new SimpleLoadingBuilder(activity);
        if (msg != 0) builder.setMessage(msg);
        KEYS.add(key);
        SlcPopup2.createLoadingDialogOperate().setKey(key).show(builder.create());
    }

    public static void dismissLoadingDialog(String key) {
        KEYS.remove(key);
        SlcPopup2.dismissByKey(key);
    }

    /**
     * 关闭所有加载框
     */
    public static void dismissLoadingDialog() {
        // Iterates over a copy because dismissLoadingDialog(key) removes from KEYS, and iterating
        // KEYS directly would throw ConcurrentModificationException.
        for (String key : new ArrayList<>(KEYS)) {
            dismissLoadingDialog(key);
        }
    }
}
