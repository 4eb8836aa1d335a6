/*
 * Singleton front for the picker. registerPicker binds an activity result contract to a caller:
 * the launch Bundle becomes the extras of an intent for SlcMpActivity, and the KEY_MP_RESULT extra
 * of the returned intent becomes the callback's list. Builder then packs a SlcMpConfig under
 * KEY_MP_CONFIG and launches it through the registered launcher, so registration has to come
 * first.
 */
package android.slc.mp;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.slc.mp.po.i.IBaseItem;
import android.slc.mp.ui.SlcMpActivity;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultCaller;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;

import com.blankj.utilcode.util.Utils;

import java.util.List;

/**
 * Media picker entry: register the result launcher early, then open the picker with a config.
 */
public class SlcMp {
    /**
     * Read back by SlcMpActivity.onCreate and written by Builder.build.
     */
    public static final String KEY_MP_CONFIG = "slcMpConfig";
    /**
     * Set by the picker's done button, holding an ArrayList of the picked items.
     */
    public static final String KEY_MP_RESULT = "slcMpResult";
    private static final SlcMp INSTANCE = new SlcMp();

    public static SlcMp getInstance() {
        return INSTANCE;
    }

    public Application getApp() {
        return Utils.getApp();
    }

    /**
     * The callback gets the picked items, or null when the picker was closed without picking.
     */
    public ActivityResultLauncher<Bundle> registerPicker(ActivityResultCaller caller, ActivityResultCallback<List<IBaseItem>> callback) {
        return caller.registerForActivityResult(new ActivityResultContract<Bundle, List<IBaseItem>>() {
            @Override
            public Intent createIntent(Context context, Bundle input) {
                return new Intent(context, SlcMpActivity.class).putExtras(input);
            }

            @SuppressWarnings("unchecked")
            @Override
            public List<IBaseItem> parseResult(int resultCode, Intent intent) {
                // Back navigation, or a picker that finishes without setting a result, gives
                // RESULT_CANCELED and so null; the cast matches the ArrayList that SlcMpActivity
                // stores.
                return resultCode == Activity.RESULT_OK && intent != null
                        ? (List<IBaseItem>) intent.getSerializableExtra(KEY_MP_RESULT) : null;
            }
        }, callback);
    }

    public Builder with(ComponentActivity activity) {
        return new Builder();
    }

    public static class Builder {
        private SlcMpConfig mpConfig;
        private ActivityResultLauncher<Bundle> launcher;

        Builder() {
        }

        public Builder setMpConfig(SlcMpConfig mpConfig) {
            this.mpConfig = mpConfig;
            return this;
        }

        /**
         * Must be set before build, which launches through it without a null check.
         */
        public Builder setPickerActivityResultLauncher(ActivityResultLauncher<Bundle> launcher) {
            this.launcher = launcher;
            return this;
        }

        /**
         * Opens the picker through the launcher from {@link SlcMp#registerPicker}.
         */
        public void build() {
            Bundle bundle = new Bundle();
            // A config left unset is stored as null, and the picker then finishes at once.
            bundle.putSerializable(KEY_MP_CONFIG, mpConfig);
            launcher.launch(bundle);
        }
    }
}
