/*
 * Adds a launcher held by the object itself. registerForActivityResultFast stores the launcher for
 * the inherited Bundle contract. The launcher() overloads then start the target with a Bundle,
 * passed directly or built from a Serializable value by AppIntentUtils. Registration must happen
 * before any launch, or a NullPointerException is thrown.
 */
package android.slc.appbase.ui.vd;

import android.os.Bundle;
import android.slc.appbase.utils.AppIntentUtils;

import androidx.activity.result.ActivityResultCaller;
import androidx.activity.result.ActivityResultLauncher;

import java.io.Serializable;

/**
 * 通过 {@link ActivityResultCaller#registerForActivityResult} 来注册的
 */
public class SimpleRegisterActivityFastFunc<T extends Serializable> extends SimpleRegisterActivityFunc<T> {
    public SimpleRegisterActivityFastFunc(IntentTargetWrapper intentTargetWrapper) {
        super(intentTargetWrapper);
    }

    public SimpleRegisterActivityFastFunc(IntentTargetWrapper intentTargetWrapper, OnActivityResultCallback<T> onActivityResultCallback) {
        super(intentTargetWrapper, onActivityResultCallback);
    }

    private ActivityResultLauncher<Bundle> activityResultLauncher;

    public void registerForActivityResultFast(ActivityResultCaller caller) {
        // Calling this again replaces the stored launcher. Results go to whatever
        // getOnTargetActivityResultCallback() returns.
        activityResultLauncher = caller.registerForActivityResult(targetActivityResultContract, getOnTargetActivityResultCallback());
    }

    public void launcher(T t) {
        if (activityResultLauncher == null) {
            throw new NullPointerException("请先注册!");
        }
        activityResultLauncher.launch(AppIntentUtils.getBundleByData(t));
    }

    public void launcher(Bundle t) {
        if (activityResultLauncher == null) {
            throw new NullPointerException("请先注册!");
        }
        // A null bundle is passed through as is; createIntent then adds no extras.
        activityResultLauncher.launch(t);
    }

}
