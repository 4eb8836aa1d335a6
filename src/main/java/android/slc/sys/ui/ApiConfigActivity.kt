/*
 * Hosts the API service settings screen bound to ApiConfigVm, turning toolbar taps, the back key
 * and view-model events into dialogs. Saving always passes through a confirm dialog that calls
 * viewModel.save(), whether it starts from the toolbar's save item or from the back-key prompt.
 * Two single-shot events from the view model drive the UI: a boolean opens or closes a loading
 * dialog for the address search, and a string shows the search result. The companion's start()
 * opens this screen only after a burst of quick taps.
 */
package android.slc.sys.ui

import android.content.DialogInterface
import android.os.Bundle
import android.slc.appbase.ui.activity.base.AppMvvmBaseToolBarActivity
import android.slc.appbase.ui.utils.LoadingUtils
import android.slc.popup.SlcPopup2
import android.slc.popup.fast.SimpleLoadingBuilder
import android.slc.sys.R
import android.slc.sys.databinding.SysActivityApiConfigBinding
import androidx.appcompat.app.AlertDialog
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.StringUtils

class ApiConfigActivity : AppMvvmBaseToolBarActivity<SysActivityApiConfigBinding, ApiConfigVm>() {

    public override fun setContentView(): Any? {
        return R.layout.sys_activity_api_config
    }

    public override fun onBindView(savedInstanceState: Bundle?) {
        super.onBindView(savedInstanceState)
        mSlcToolbar.setTitle(R.string.api_label_api_config_title)
        mSlcToolbar.inflateMenu(R.menu.sys_menu_config_api)
        // The listener returns true for every item, so all menu clicks are consumed even when the
        // item is not action_save.
        mSlcToolBarDelegate.setOnMenuItemClickListener { item ->
            if (item.itemId == R.id.action_save) {
                showSaveRebootDialog()
            }
            return@setOnMenuItemClickListener true
        }
    }

    override fun onRegisterLiveEvent() {
        super.onRegisterLiveEvent()
        viewModel.showSearchingDialog.observe(this, { show: Boolean ->
            if (show) {
                // The loading dialog is registered under the key "autoSearch" so the false branch
                // can close that same dialog; any dismissal, including that one, clears the view
                // model's search flag.
                SlcPopup2.createLoadingDialogOperate()
                    .setOnDismissListener(DialogInterface.OnDismissListener { viewModel.cancelRecursionSearch() })
                    .setKey("autoSearch").show(
                        SimpleLoadingBuilder(ActivityUtils.getTopActivity())
                            .setMessage(R.string.api_label_searching_service)
                            .create()
                    )
            } else {
                LoadingUtils.dismissLoadingDialog("autoSearch")
            }
        })
        viewModel.showSearchEndDialog.observe(this, { s: String? ->
            SlcPopup2.createAlertDialogOperate()
                .show(
                    AlertDialog.Builder(this)
                        .setTitle(R.string.label_prompt)
                        .setMessage(s)
                        .setPositiveButton(R.string.action_i_know) { dialog: DialogInterface, which: Int ->
                            if (which == DialogInterface.BUTTON_POSITIVE) {
                                dialog.dismiss()
                            }
                        }
                        .create()
                )
        })
    }

    /**
     * Runs after the base binding, so the layout's vm and hostActivity variables are only set once
     * the view is bound.
     */
    override fun onBindViewLater() {
        super.onBindViewLater()
        dataBinding.setVm(viewModel)
        dataBinding.setHostActivity(this)
    }

    fun selectConfigServiceMode() {
        // The same string array seeds the view model's mode label, so the tapped index is both the
        // stored mode number and the position of its label.
        val serviceModeArr = StringUtils.getStringArray(R.array.api_config_mode_1)
        SlcPopup2.createAlertDialogOperate()
            .show(
                AlertDialog.Builder(this)
                    .setItems(serviceModeArr) { dialog: DialogInterface, which: Int ->
                        viewModel.setConfigServiceMode(which, serviceModeArr[which])
                        dialog.dismiss()
                    }.create()
            )
    }

    /**
     * save() is reached only through the continue button, and the dialog is dismissed before
     * save() schedules the app relaunch.
     */
    private fun showSaveRebootDialog() {
        SlcPopup2.createAlertDialogOperate()
            .show(
                AlertDialog.Builder(this)
                    .setTitle(R.string.label_prompt)
                    .setMessage(R.string.api_label_save_config_take_effect_hint)
                    .setPositiveButton(R.string.action_continue) { dialog: DialogInterface, which: Int ->
                        dialog.dismiss()
                        viewModel.save()
                    }
                    .setNegativeButton(R.string.action_cancel) { dialog: DialogInterface?, which: Int -> }
                    .create()
            )
    }

    /**
     * super is not called, so the key never closes the screen directly: only the neutral button's
     * finish() or a save-and-relaunch leaves it.
     */
    override fun onBackPressed() {
        SlcPopup2.createAlertDialogOperate()
            .show(
                AlertDialog.Builder(this)
                    .setTitle(R.string.label_prompt)
                    .setMessage(R.string.api_label_save_config_hint)
                    .setPositiveButton(R.string.action_save) { dialog: DialogInterface, which: Int ->
                        dialog.dismiss()
                        showSaveRebootDialog()
                    }
                    .setNegativeButton(R.string.action_cancel) { dialog: DialogInterface?, which: Int -> }
                    .setNeutralButton(R.string.action_exit_without_save) { dialog: DialogInterface, which: Int ->
                        dialog.dismiss()
                        finish()
                    }
                    .create()
            )
    }

    companion object {
        /**
         * These counters live in the companion, so they are shared by every call to start() in the
         * process.
         */
        private var preClickTime: Long = 0
        private var preClickCount = 0

        // Opens the config screen after five taps within two seconds of the first one
        fun start() {
            val thisTime = System.currentTimeMillis()
            // The window is measured from the first tap, because preClickTime is only set in the
            // else branch: taps at 0, 400, 800, 1200 and 1600 ms reach count 5 and open the
            // screen, while a tap at 2100 ms restarts at 1.
            if (thisTime - preClickTime < 2000) {
                preClickCount++
                if (preClickCount == 5) {
                    // Only the count is reset, so five more taps inside the same window would open
                    // the screen again.
                    preClickCount = 0
                    ActivityUtils.startActivity(ApiConfigActivity::class.java)
                }
            } else {
                // A tap outside the window becomes the new first tap of a fresh burst.
                preClickCount = 1
                preClickTime = thisTime
            }
        }
    }
}
