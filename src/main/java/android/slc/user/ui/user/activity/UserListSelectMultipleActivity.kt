/*
 * Hosts the multi-select user list. Before the views are bound, the view model reads selection
 * options from the intent extras. The fragment is then mounted with the same extras, and the view
 * model is initialised after binding. A toolbar menu click commits the selection through
 * treeMultipleShelfVmBox.complete() and then closes the screen.
 */
package android.slc.user.ui.user.activity

import android.os.Bundle
import android.slc.appbase.ui.activity.base.AppMvvmBaseToolBarActivity
import android.slc.user.R
import android.slc.user.databinding.UserActivityUserListBinding
import android.slc.user.ui.user.fragment.UserListMultipleFragment
import android.slc.user.ui.user.vm.UserMultipleShelfVm
import com.blankj.utilcode.util.FragmentUtils

class UserListSelectMultipleActivity : AppMvvmBaseToolBarActivity<UserActivityUserListBinding, UserMultipleShelfVm>() {

    override fun setContentView(): Any {
        return R.layout.user_activity_user_list
    }

    /**
     * Runs before onBindView, so the view model holds its selection data before the fragment is
     * created.
     */
    override fun onBindViewBefore() {
        super.onBindViewBefore()
        viewModel.initSelectData(intent.extras)
    }

    override fun onBindView(savedInstanceState: Bundle?) {
        super.onBindView(savedInstanceState)
        mSlcToolBarDelegate.setTitle(getTitleByIntent(R.string.user_label_user_info_list))
        // 完成按钮：提交选中的人员
        mSlcToolbar.inflateMenu(R.menu.user_menu_user_info_select_mutliple)
        // Every menu item click completes and then finishes, since no item id is checked.
        // Returning false reports the click as not consumed.
        mSlcToolBarDelegate.setOnMenuItemClickListener {
            viewModel.treeMultipleShelfVmBox.complete()
            finish()
            false
        }
        FragmentUtils.add(
            supportFragmentManager,
            UserListMultipleFragment().apply {
                arguments = intent.extras
            },
            R.id.developersContentView
        )
    }

    /**
     * initVm runs after binding, once the fragment has been added.
     */
    override fun onBindViewLater() {
        super.onBindViewLater()
        viewModel.initVm()
    }
}
