/*
 * Provides app-wide ViewModels: every provider wraps the same static ViewModelStore, so asking
 * twice for one class gives one shared instance, created by AndroidViewModelFactory with the
 * Application from Utils.getApp.
 */
package android.slc.commonlibrary.util;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import com.blankj.utilcode.util.Utils;

/**
 * 应用级 ViewModel：所有页面共享同一个 ViewModelStore
 */
public class ViewModelProviderFactory {
    private static final ViewModelStore APP_VIEW_MODEL_STORE = new ViewModelStore();

    public static ViewModelStore getAppViewModelStore() {
        return APP_VIEW_MODEL_STORE;
    }

    public static ViewModelProvider getAppViewModelProvider() {
        return new ViewModelProvider(APP_VIEW_MODEL_STORE,
                ViewModelProvider.AndroidViewModelFactory.getInstance(Utils.getApp()));
    }
}
