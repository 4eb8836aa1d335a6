/*
 * Supplies the Bundle-in, Bundle-out ActivityResultContract that the base class exposes. The
 * intent is built from the IntentTargetWrapper, preferring an explicit target class over an
 * action. The input Bundle, when present, becomes the intent's extras. The result is the returned
 * intent's extras only when the code is RESULT_OK and an intent came back; otherwise it is null.
 */
package android.slc.appbase.ui.vd;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.activity.result.contract.ActivityResultContract;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.Serializable;

public class SimpleRegisterActivityFunc<T extends Serializable> extends BaseRegisterActivityFunc<T> {
    public SimpleRegisterActivityFunc(IntentTargetWrapper intentTargetWrapper) {
        // Leaves the result callback null.
        this(intentTargetWrapper, null);
    }

    public SimpleRegisterActivityFunc(IntentTargetWrapper intentTargetWrapper, OnActivityResultCallback<T> onActivityResultCallback) {
        super(intentTargetWrapper, onActivityResultCallback);
    }

    /**
     * Created per instance and protected, so subclasses such as SimpleRegisterActivityFastFunc
     * register it directly.
     */
    protected ActivityResultContract<Bundle, Bundle> targetActivityResultContract = new ActivityResultContract<Bundle, Bundle>() {
        @NonNull
        @Override
        public Intent createIntent(@NonNull Context context, Bundle bundle) {
            if (getIntentTargetWrapper() == null) {
                throw new NullPointerException("intentTargetWrapper不能为空");
            }
            Intent intent;
            // Class mode is checked first, so a wrapper that reports both modes opens the target
            // by class.
            if (getIntentTargetWrapper().isTargetClassMode()) {
                intent = new Intent(context, getIntentTargetWrapper().getTargetClass());
            } else if (getIntentTargetWrapper().isIntentActionMode()) {
                intent = new Intent(getIntentTargetWrapper().getIntentAction());
            } else {
                // A wrapper in neither mode is rejected with the same message as a missing
                // wrapper.
                throw new NullPointerException("intentTargetWrapper不能为空");
            }
            if (bundle != null) {
                intent.putExtras(bundle);
            }
            return intent;
        }

        @Override
        public Bundle parseResult(int resultCode, @Nullable Intent intent) {
            // Cancellation, any other code and a missing intent all yield null, so a callback
            // cannot tell them apart.
            if (resultCode == Activity.RESULT_OK && intent != null) {
                return intent.getExtras();
            } else {
                return null;
            }
        }
    };

    @Override
    public ActivityResultContract<Bundle, Bundle> getTargetActivityResultContract() {
        return targetActivityResultContract;
    }
}
