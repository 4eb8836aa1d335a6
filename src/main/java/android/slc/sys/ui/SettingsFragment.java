/*
 * Preference screen built from setting_preference that routes clicks on three keys.
 * personal_information navigates through ARouter, check_for_updates runs a version request, and
 * about_we opens AboutWeActivity. The update-check subscription is kept in a field so onDestroy
 * can dispose it if it is still running.
 */
package android.slc.sys.ui;

import android.os.Bundle;
import android.slc.appbase.api.slc.callback.SlcDisposableObserver;
import android.slc.core.ui.fragment.preference.MvvmPreferenceFragment;
import android.slc.extras.system.entify.AppVersions;
import android.slc.extras.system.repository.remote.VersionServiceRepository;
import android.slc.or.SlcCallbackConfig;
import android.slc.sys.R;

import androidx.annotation.Nullable;
import androidx.preference.Preference;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ToastUtils;

import io.reactivex.rxjava3.disposables.Disposable;

public class SettingsFragment extends MvvmPreferenceFragment implements Preference.OnPreferenceClickListener {
    /**
     * Holds only the most recent update check; each click replaces it.
     */
    private Disposable checkUpDateDisposable;
    @Override
    public Object setContentView() {
        return R.xml.setting_preference;
    }

    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, @Nullable String rootKey) {
        // findPreference returns null when a key is absent from the XML, so these keys must exist
        // there and must match the switch below.
        findPreference("personal_information").setOnPreferenceClickListener(this);
        findPreference("check_for_updates").setOnPreferenceClickListener(this);
        findPreference("about_we").setOnPreferenceClickListener(this);
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        switch (preference.getKey()) {
            case "check_for_updates":
                checkForUpdates();
                break;
            case "personal_information":
                userInfo();
                break;
            case "about_we":
                showAboutWe();
                break;
            default:
                break;
        }
        // Returning false reports the click as not consumed, so the Preference's own default
        // handling may still run.
        return false;
    }

    public void userInfo() {
        ARouter.getInstance().build("/user/user_info_activity")
                .navigation(requireContext());
    }

    public void checkForUpdates() {
        // The config shows a progress dialog with the checking message and names the toast
        // resource used on error.
        checkUpDateDisposable = VersionServiceRepository
                .getVersionByLast()
                .subscribeWith(new SlcDisposableObserver<AppVersions>(
                        SlcCallbackConfig.newBuilder()
                                .setDialogMsg(R.string.sys_label_check_for_updates_ing)
                                .setToastRes(R.string.sys_label_check_for_updates_error)
                                .build()
                ) {
                    @Override
                    public void onSucceed(AppVersions appVersion) {
                        // Example: a server versionCode of 12 against an installed 11 opens the
                        // update screen; 12 against 12, or a null result, shows the already-latest
                        // toast.
                        if (appVersion != null && appVersion.getVersionCode() > AppUtils.getAppVersionCode()) {
                            UpDataActivity.showUpDataActivity(getContext(), appVersion);
                        } else {
                            ToastUtils.showShort(R.string.title_already_the_latest_version);
                        }
                    }

                    @Override
                    public void onFailed(int errorCode, String errorMsg) {
                    }
                });
    }

    private void showAboutWe() {
        AboutWeActivity.show(getContext());
    }

    @Override
    public void onDestroy() {
        // Disposing a pending check stops its callback from opening a screen or showing a toast
        // after the fragment is gone.
        if (checkUpDateDisposable != null && !checkUpDateDisposable.isDisposed()) {
            checkUpDateDisposable.dispose();
        }
        super.onDestroy();
    }
}
