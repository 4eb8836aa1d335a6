/*
 * Describes how to open a target screen and read its result. Subclasses provide an
 * ActivityResultContract from Bundle to Bundle, and this class turns a two-method
 * OnActivityResultCallback into the single ActivityResultCallback that registerForActivityResult
 * takes. A view registers both and launches with a Bundle, and the wrapped callback sends the
 * returned Bundle on as typed data or as a raw Bundle.
 */
package android.slc.appbase.ui.vd;

import android.app.Activity;
import android.os.Bundle;
import android.slc.appbase.utils.AppIntentUtils;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.contract.ActivityResultContract;

import java.io.Serializable;

/**
 * 打开目标界面并接收其返回结果的功能：目标由 {@link IntentTargetWrapper} 描述，结果交给 {@link OnActivityResultCallback}
 */
public abstract class BaseRegisterActivityFunc<T extends Serializable> {
    private final IntentTargetWrapper intentTargetWrapper;
    /**
     * BaseListCommonVmBox reads this to decide whether to attach its own callback.
     */
    private ActivityResultCallback<Bundle> onTargetActivityResultCallback;

    public BaseRegisterActivityFunc(IntentTargetWrapper intentTargetWrapper, OnActivityResultCallback<T> onActivityResultCallback) {
        this.intentTargetWrapper = intentTargetWrapper;
        // Goes through the setter so that construction and later changes wrap the callback the
        // same way.
        setOnActivityResultCallback(onActivityResultCallback);
    }

    public IntentTargetWrapper getIntentTargetWrapper() {
        return intentTargetWrapper;
    }

    public abstract ActivityResultContract<Bundle, Bundle> getTargetActivityResultContract();

    /**
     * 未设置 {@link OnActivityResultCallback} 时为 null
     */
    public ActivityResultCallback<Bundle> getOnTargetActivityResultCallback() {
        return onTargetActivityResultCallback;
    }

    /**
     * 结果（只在 RESULT_OK 时非空）带 {@link AppIntentUtils#KEY_INTENT_DATA} 数据时回调 onIntentData，否则回调 onIntentBundle
     */
    public void setOnActivityResultCallback(OnActivityResultCallback<T> onActivityResultCallback) {
        if (onActivityResultCallback == null) {
            this.onTargetActivityResultCallback = null;
            return;
        }
        this.onTargetActivityResultCallback = bundle -> {
            // A null result reaches neither method.
            if (bundle == null) return;
            T data = AppIntentUtils.getDataByBundle(bundle);
            // Data found goes to onIntentData; a Bundle without data goes to onIntentBundle.
            if (data != null) {
                onActivityResultCallback.onIntentData(data);
            } else {
                onActivityResultCallback.onIntentBundle(bundle);
            }
        };
    }

    /**
     * 由 VmBox 实现，提供打开目标界面的功能
     */
    public interface IIntegrationRegisterActivityFunc {
        /**
         * Called from a field initializer in BaseListCommonVmBox, so implementations run before
         * the subclass's own fields are set.
         */
        BaseRegisterActivityFunc<Serializable> createActionRegisterActivityFunc();

        /**
         * Null means no target screen; BaseListVd then registers no launcher.
         */
        IntentTargetWrapper getGotoTargetActivityItw();
    }

    public interface OnActivityResultCallback<T extends Serializable> {
        void onIntentData(T data);

        void onIntentBundle(Bundle bundle);
    }

    /**
     * 目标界面：指定 Activity 类，或指定 Intent action
     */
    public static class IntentTargetWrapper {
        private Class<? extends Activity> targetClass;
        private String intentAction;

        public boolean isTargetClassMode() {
            // Each mode test checks only its own field for null, independently of the other.
            return targetClass != null;
        }

        public boolean isIntentActionMode() {
            return intentAction != null;
        }

        public Class<? extends Activity> getTargetClass() {
            return targetClass;
        }

        public void setTargetClass(Class<? extends Activity> targetClass) {
            this.targetClass = targetClass;
        }

        public String getIntentAction() {
            return intentAction;
        }
    }
}
