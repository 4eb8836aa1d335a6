/*
 * Hosts a multi-select department picker whose selection state lives in the view model's
 * treeMultipleShelfVmBox. Selection data is seeded from the intent extras before the view is
 * bound. The toolbar menu and the multi-select nav fragment are set up during binding, and initVm
 * runs after that. Leaving the screen checks isSelectChange, and with pending changes the user
 * must complete, cancel or discard before the activity actually closes.
 */
package android.slc.user.ui.dept.activity

import android.os.Bundle
import android.slc.appbase.ui.activity.base.AppMvvmBaseToolBarActivity
import android.slc.popup.SlcPopup2
import android.slc.user.R
import android.slc.user.databinding.UserActivityDeptListBinding
import android.slc.user.ui.dept.fragment.DeptTreeListMultipleNavFragment
import android.slc.user.ui.dept.vm.DeptMultipleShelfVm
import androidx.appcompat.app.AlertDialog
import com.blankj.utilcode.util.FragmentUtils

class DeptListMultipleActivity :
    AppMvvmBaseToolBarActivity<UserActivityDeptListBinding, DeptMultipleShelfVm>() {
    override fun setContentView(): Any = R.layout.user_activity_dept_list

    override fun onBindViewBefore() {
        super.onBindViewBefore()
        viewModel.initSelectData(intent.extras)
    }

    override fun onBindView(savedInstanceState: Bundle?) {
        super.onBindView(savedInstanceState)
        mSlcToolBarDelegate.title = getTitleByIntent(R.string.user_label_dept_list)
        mSlcToolbar.inflateMenu(R.menu.user_menu_user_info_select_mutliple)
        // Any toolbar menu item commits through complete() and then takes the normal back path.
        // The prompt shows again only if isSelectChange still reports pending changes; the
        // listener returns false.
        mSlcToolBarDelegate.setOnMenuItemClickListener {
            viewModel.treeMultipleShelfVmBox.complete()
            onBackPressed()
            false
        }
        val instance = DeptTreeListMultipleNavFragment()
        instance.arguments = intent.extras
        FragmentUtils.add(supportFragmentManager, instance, R.id.developersContentView)
    }

    override fun onBindViewLater() {
        super.onBindViewLater()
        viewModel.initVm()
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        val treeMultipleShelfVmBox = viewModel.treeMultipleShelfVmBox
        if (treeMultipleShelfVmBox.isSelectChange) {
            showPromptSave()
        } else {
            super.onBackPressed()
        }
    }

    private fun showPromptSave() {
        SlcPopup2.createAlertDialogOperate().show(
            AlertDialog.Builder(this)
                .setTitle(R.string.label_prompt)
                .setMessage(R.string.label_select_undone_prompt)
                .setPositiveButton(R.string.action_complete) { _, _ ->
                    viewModel.treeMultipleShelfVmBox.complete()
                    // This re-enters onBackPressed after complete(). The activity closes only if
                    // that call cleared isSelectChange; otherwise the prompt comes back.
                    onBackPressed()
                }
                .setNegativeButton(R.string.action_cancel) { _, _ -> }
                .setNeutralButton(R.string.action_exit_without_save) { dialog, _ ->
                    dialog.dismiss()
                    // Discarding calls handlerCompleteSelectChange before going back, so the
                    // following isSelectChange check can let the activity close without
                    // committing.
                    viewModel.treeMultipleShelfVmBox.handlerCompleteSelectChange()
                    onBackPressed()
                }
                .create()
        )
    }
}
