/*
 * Observes the box's permission request event and runs a runtime permission check through Dexter,
 * reporting the result back to the box. When every permission is granted it marks the box as
 * granted. Otherwise it shows a non-cancelable dialog. If any permission is permanently denied,
 * the dialog sends the user to the app's system details settings; if not, it asks again. Both
 * dialog buttons clear the box's request flag first, so that a later checkPermission call can post
 * a new request event.
 */
package android.slc.extras.system.domain

import android.app.AlertDialog
import android.slc.appbase.R
import android.slc.appbase.ui.vd.BaseAppVd
import android.slc.popup.SlcPopup2
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.IntentUtils
import com.karumi.dexter.Dexter
import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.listener.multi.BaseMultiplePermissionsListener
import com.karumi.dexter.listener.multi.CompositeMultiplePermissionsListener

/**
 * 权限相关
 *
 */
class StartupPermissionsVd : BaseAppVd<StartupPermissionsVmBox>() {

    override fun initMustCondition() {
        super.initMustCondition()

        // Each emission carries the array posted by the box's checkPermission. The check is bound
        // to whichever activity is on top when the event arrives, not necessarily this view's
        // host.
        vmBox.requestPermissions.observe(lifecycleOwner) {
            Dexter.withActivity(ActivityUtils.getTopActivity())
                .withPermissions(*it)
                .withListener(CompositeMultiplePermissionsListener(object : BaseMultiplePermissionsListener() {
                    override fun onPermissionsChecked(report: MultiplePermissionsReport) {
                        super.onPermissionsChecked(report)
                        if (report.areAllPermissionsGranted()) {
                            vmBox.setAllPermissionsGranted()
                        } else {
                            // A permanently denied permission can no longer be prompted for, so
                            // only the settings screen can grant it.
                            if (report.isAnyPermissionPermanentlyDenied()) {
                                SlcPopup2.createAlertDialogOperate().show(
                                    AlertDialog.Builder(context)
                                        .setMessage(R.string.label_permission_base_setting_hint)
                                        .setCancelable(false)
                                        .setPositiveButton(R.string.action_i_know) { _, _ ->
                                            vmBox.resetNormalRequestPermissionStatus()
                                            // The flag is reset before leaving the app, so
                                            // againCheckPermission can issue a fresh request
                                            // afterwards.
                                            ActivityUtils.startActivity(IntentUtils.getLaunchAppDetailsSettingsIntent(AppUtils.getAppPackageName()))
                                        }
                                        .create()
                                )
                            } else {
                                SlcPopup2.createAlertDialogOperate().show(
                                    AlertDialog.Builder(context)
                                        .setMessage(R.string.label_permission_base_hint)
                                        .setCancelable(false)
                                        .setPositiveButton(R.string.action_i_know) { _, _ ->
                                            vmBox.resetNormalRequestPermissionStatus()
                                            // The reset must come first; with the flag still true,
                                            // checkPermission would do nothing and the dialog
                                            // would not lead to a new prompt.
                                            vmBox.checkPermission()
                                        }
                                        .create()
                                )
                            }
                        }
                    }

                }))
                .check()
        }
    }

    /**
     * Goes through the box's guard, so this does nothing while an earlier request has not been
     * reset.
     */
    fun againCheckPermission() {
        vmBox.checkPermission()
    }
}
