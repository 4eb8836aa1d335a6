/*
 * Shows a user list for picking several users and shares its selection with the rest of the
 * activity. onInitViewModel fetches two activity-scoped view models, one for tree navigation and
 * one for the shelf of picked users. This happens before views are bound. The list view model is
 * then initialised from the arguments together with the shelf's box, so the list and the shelf
 * work on the same selection.
 */
package android.slc.user.ui.user.fragment

import android.os.Bundle
import android.slc.appbase.ui.fragment.base.AppMvvmBaseFragment
import android.slc.extras.component.tree.ui.TreeNavVm
import android.slc.user.R
import android.slc.user.databinding.UserFragmentUserListBinding
import android.slc.user.ui.user.delegate.UserListMultipleDelegate
import android.slc.user.ui.user.vm.UserListMultipleVm
import android.slc.user.ui.user.vm.UserMultipleShelfVm
import android.slc.user.ui.user.vmbox.UserListMultipleVmBox
import com.blankj.utilcode.util.ToastUtils

class UserListMultipleFragment : AppMvvmBaseFragment<UserFragmentUserListBinding, UserListMultipleVm>() {

    override fun setContentView(): Any {
        return R.layout.user_fragment_user_list
    }

    private lateinit var treeNavVm: TreeNavVm
    private lateinit var userMultipleShelfVm: UserMultipleShelfVm

    override fun onInitViewModel() {
        super.onInitViewModel()
        // Activity scope gives every fragment in the same activity these same instances.
        treeNavVm = getVmByActivityProvider(TreeNavVm::class.java)
        userMultipleShelfVm = getVmByActivityProvider(UserMultipleShelfVm::class.java)
    }

    override fun onBindView(savedInstanceState: Bundle?) {
        super.onBindView(savedInstanceState)
        // The cast relies on UserListMultipleVm creating a UserListMultipleVmBox.
        UserListMultipleDelegate().init(this, dataBinding.root, viewModel.dataListVmBox as UserListMultipleVmBox)
    }

    override fun onBindViewLater() {
        super.onBindViewLater()
        arguments?.let {
            viewModel.initVm(it, userMultipleShelfVm.treeMultipleShelfVmBox)
        } ?: run {
            ToastUtils.showShort(R.string.user_label_user_info_not_found)
            requireActivity().finish()
        }
    }
}
