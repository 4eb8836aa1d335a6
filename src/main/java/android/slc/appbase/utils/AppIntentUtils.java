package android.slc.appbase.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultCaller;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;

import com.blankj.utilcode.util.Utils;

import java.io.Serializable;

/**
 * Every data helper here stores one Serializable under KEY_INTENT_DATA. The bundle variants pass
 * or return whole extras.
 */
public class AppIntentUtils {
    public static final String KEY_INTENT_DATA = "intentData";

    public static <T extends Serializable> Intent getIntentByData(Class<? extends Activity> clazz, T data) {
        // Built on the application context, so no caller Context is needed.
        Intent intent = new Intent(Utils.getApp(), clazz);
        intent.putExtra(KEY_INTENT_DATA, data);
        return intent;
    }

    public static Intent getIntentByBundle(Class<? extends Activity> clazz, Bundle bundle) {
        Intent intent = new Intent(Utils.getApp(), clazz);
        // A null bundle becomes an empty one, so putExtras always receives a bundle.
        intent.putExtras(bundle == null ? new Bundle() : bundle);
        return intent;
    }

    public static <T extends Serializable> T getDataByIntent(Intent intent) {
        if (intent == null) return null;
        // Unchecked cast: a wrong T fails with ClassCastException where the caller assigns the
        // result, not here.
        return (T) intent.getSerializableExtra(KEY_INTENT_DATA);
    }

    public static <T extends Serializable> T getDataByIntent(Integer resultCode, Intent data) {
        // resultCode must not be null, because comparing it with the int constant unboxes it.
        // Anything but RESULT_OK, or missing data, gives null.
        if (Activity.RESULT_OK == resultCode && data != null) return getDataByIntent(data);
        return null;
    }

    public static Bundle getBundleByIntent(Integer resultCode, Intent data) {
        // Returns all extras, not just KEY_INTENT_DATA.
        if (Activity.RESULT_OK == resultCode && data != null) return data.getExtras();
        return null;
    }

    /**
     * get KEY_INTENT_DATA's value
     * ⚠️Note: Only get KEY_INTENT_DATA's value
     */
    public static <T extends Serializable> T getDataByBundle(Bundle bundle) {
        if (bundle == null) return null;
        return (T) bundle.getSerializable(KEY_INTENT_DATA);
    }

    /**
     * put data into a new bundle for KEY_INTENT_DATA
     * ⚠️Note: Only use to put data for KEY_INTENT_DATA
     */
    public static <T extends Serializable> Bundle getBundleByData(T data) {
        Bundle bundle = new Bundle();
        // Null data yields an empty bundle with no key at all.
        if (data != null) bundle.putSerializable(KEY_INTENT_DATA, data);
        return bundle;
    }

    /**
     * put data for KEY_INTENT_DATA into bundle
     * ⚠️Note: Only use to put data for KEY_INTENT_DATA
     */
    public static <T extends Serializable> Bundle putData2Bundle(T data, Bundle bundle) {
        // A null bundle gets a new one. Otherwise the passed bundle is changed and returned, and
        // null data writes the key with a null value.
        if (bundle == null) return getBundleByData(data);
        bundle.putSerializable(KEY_INTENT_DATA, data);
        return bundle;
    }

    /**
     * remove data for KEY_INTENT_DATA from bundle
     * ⚠️Note: Only use to remove data for KEY_INTENT_DATA
     */
    public static Bundle removeDataByBundle(Bundle bundle) {
        return removeDataByBundle(bundle, false);
    }

    /**
     * remove data for KEY_INTENT_DATA from bundle
     * ⚠️Note: Only use to remove data for KEY_INTENT_DATA
     *
     * @param isCreateIfNull return a new bundle when bundle is null
     */
    public static Bundle removeDataByBundle(Bundle bundle, boolean isCreateIfNull) {
        // A null bundle without isCreateIfNull is returned as null.
        if (bundle == null && isCreateIfNull) return new Bundle();
        if (bundle != null) {
            bundle.remove(KEY_INTENT_DATA);
        }
        return bundle;
    }

    /**
     * Register the ActivityResultCaller to the ActivityResult and execute a specific operation
     */
    public static <I extends Serializable, O extends Serializable> ActivityResultLauncher<I> registerForActivityResult(ActivityResultCaller activityForResultCaller, Class<? extends Activity> targetActivity, ActivityResultCallback<O> callback) {
        // Must be called before the caller reaches STARTED, as the activity result API requires.
        // Input goes out under KEY_INTENT_DATA; output is read from the same key and is null
        // unless RESULT_OK.
        return activityForResultCaller.registerForActivityResult(new ActivityResultContract<I, O>() {
            @Override
            public Intent createIntent(Context context, I input) {
                return getIntentByData(targetActivity, input);
            }

            @Override
            public O parseResult(int resultCode, Intent intent) {
                // parseResult gets a primitive int, so the boxed resultCode here is never null.
                return AppIntentUtils.getDataByIntent(resultCode, intent);
            }
        }, callback);
    }

    /**
     * Register the ActivityResultCaller to the ActivityResult and execute a specific operation
     */
    public static <O extends Serializable> ActivityResultLauncher<Bundle> registerForActivityResultInBundle(ActivityResultCaller activityForResultCaller, Class<? extends Activity> targetActivity, ActivityResultCallback<O> callback) {
        // The launch bundle becomes the intent's extras; null becomes empty. Output is still read
        // from KEY_INTENT_DATA.
        return activityForResultCaller.registerForActivityResult(new ActivityResultContract<Bundle, O>() {
            @Override
            public Intent createIntent(Context context, Bundle input) {
                return getIntentByBundle(targetActivity, input);
            }

            @Override
            public O parseResult(int resultCode, Intent intent) {
                return AppIntentUtils.getDataByIntent(resultCode, intent);
            }
        }, callback);
    }

    /**
     * Register the ActivityResultCaller to the ActivityResult and execute a specific operation
     */
    public static <I extends Serializable> ActivityResultLauncher<I> registerForActivityResultOutBundle(ActivityResultCaller activityForResultCaller, Class<? extends Activity> targetActivity, ActivityResultCallback<Bundle> callback) {
        // Output is the result's whole extras bundle, or null unless RESULT_OK.
        return activityForResultCaller.registerForActivityResult(new ActivityResultContract<I, Bundle>() {
            @Override
            public Intent createIntent(Context context, I input) {
                return getIntentByData(targetActivity, input);
            }

            @Override
            public Bundle parseResult(int resultCode, Intent intent) {
                return AppIntentUtils.getBundleByIntent(resultCode, intent);
            }
        }, callback);
    }

    /**
     * Register the ActivityResultCaller to the ActivityResult and execute a specific operation
     */
    public static ActivityResultLauncher<Bundle> registerForActivityResultInOutBundle(ActivityResultCaller activityForResultCaller, Class<? extends Activity> targetActivity, ActivityResultCallback<Bundle> callback) {
        // Bundles go both ways, so keys other than KEY_INTENT_DATA pass through.
        return activityForResultCaller.registerForActivityResult(new ActivityResultContract<Bundle, Bundle>() {
            @Override
            public Intent createIntent(Context context, Bundle input) {
                return getIntentByBundle(targetActivity, input);
            }

            @Override
            public Bundle parseResult(int resultCode, Intent intent) {
                return AppIntentUtils.getBundleByIntent(resultCode, intent);
            }
        }, callback);
    }
}
