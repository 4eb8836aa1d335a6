/*
 * Hosts the multi-select department user tree and controls how the selection is confirmed or
 * dropped when leaving. The view model loads its selection data from the intent extras in
 * onBindViewBefore, and initVm is called in onBindViewLater. The toolbar's complete item and the
 * back handling both act on treeMultipleShelfVmBox. While isSelectChange is true, back opens a
 * prompt instead of closing.
 */
package android.slc.user.ui.ud.activity

import android.os.Bundle
import android.slc.appbase.ui.activity.base.AppMvvmBaseToolBarActivity
import android.slc.popup.SlcPopup2
import android.slc.user.R
import android.slc.user.databinding.UserActivityDeptListBinding
import android.slc.user.ui.ud.fragment.DeptUserTreeListMultipleNavFragment
import android.slc.user.ui.ud.vm.DeptUserMultipleShelfVm

import androidx.appcompat.app.AlertDialog

import com.blankj.utilcode.util.FragmentUtils

/**
 * 描述：部门用户列表（多选，页面带目录树）
 *
 */
class DeptUserListMultipleActivity : AppMvvmBaseToolBarActivity<UserActivityDeptListBinding, DeptUserMultipleShelfVm>() {

    override fun setContentView(): Any {
        return R.layout.user_activity_dept_list
    }

    override fun onBindViewBefore() {
        super.onBindViewBefore()
        viewModel.initSelectData(intent.extras)
    }

    override fun onBindView(savedInstanceState: Bundle?) {
        super.onBindView(savedInstanceState)
        mSlcToolBarDelegate.title = getTitleByIntent(R.string.user_label_dept_list)
        // 添加完成按钮
        mSlcToolbar.inflateMenu(R.menu.user_menu_user_info_select_mutliple)
        mSlcToolBarDelegate.setOnMenuItemClickListener {
            // Completes the selection and then goes through the back check below, so the screen
            // closes only if the selection is no longer flagged as changed.
            viewModel.treeMultipleShelfVmBox.complete()
            onBackPressed()
            // Returns false from the menu click listener after handling the item.
            return@setOnMenuItemClickListener false
        }

        DeptUserTreeListMultipleNavFragment().apply {
            arguments = intent.extras
            FragmentUtils.add(supportFragmentManager, this, R.id.developersContentView)
        }
    }

    override fun onBindViewLater() {
        super.onBindViewLater()
        viewModel.initVm()
    }

    override fun onBackPressed() {
        // A pending selection change blocks leaving until the user picks one of the prompt's
        // choices.
        if (viewModel.treeMultipleShelfVmBox.isSelectChange){
            showPromptSave()
        } else {
            super.onBackPressed()
        }
    }

    /**
     * 提示是否保存选中的结果
     */
    private fun showPromptSave(){
        // There are three choices: complete saves and then retries back, cancel stays on the
        // screen, and exit without save clears the change state and then retries back.
        SlcPopup2.createAlertDialogOperate()
            .show(
                AlertDialog.Builder(this).setTitle(R.string.label_prompt)
                    .setMessage(R.string.label_select_undone_prompt)
                    .setPositiveButton(R.string.action_complete) { _, _ ->
                        viewModel.treeMultipleShelfVmBox.complete()
                        onBackPressed()
                    }
                    .setNegativeButton(R.string.action_cancel) { _, _ ->
                    }
                    .setNeutralButton(R.string.action_exit_without_save){ dialog, _ ->
                        dialog.dismiss()
                        // This runs before onBackPressed because that call checks isSelectChange
                        // again.
                        viewModel.treeMultipleShelfVmBox.handlerCompleteSelectChange()
                        onBackPressed()
                    }.create()
            )
    }
}
