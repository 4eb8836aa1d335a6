/*
 * Shows a user list for picking one user. A UserListSingleDelegate is bound to the shared layout
 * and the view model's list box, and then the view model is initialised from the fragment
 * arguments.
 */
package android.slc.user.ui.user.fragment

import android.os.Bundle
import android.slc.appbase.ui.fragment.base.AppMvvmBaseFragment
import android.slc.user.R
import android.slc.user.databinding.UserFragmentUserListBinding
import android.slc.user.ui.user.delegate.UserListSingleDelegate
import android.slc.user.ui.user.vm.UserListSingleVm
import android.slc.user.ui.user.vmbox.UserListSingleVmBox
import com.blankj.utilcode.util.ToastUtils

class UserListSingleFragment : AppMvvmBaseFragment<UserFragmentUserListBinding, UserListSingleVm>() {
    override fun setContentView(): Any {
        return R.layout.user_fragment_user_list
    }

    override fun onBindView(savedInstanceState: Bundle?) {
        super.onBindView(savedInstanceState)
        // The cast holds because UserListSingleVm creates a UserListSingleVmBox.
        UserListSingleDelegate().init(this, dataBinding.root, viewModel.dataListVmBox as UserListSingleVmBox)
    }

    override fun onBindViewLater() {
        super.onBindViewLater()
        arguments?.let {
            viewModel.initVm(it)
        } ?: run {
            // Without arguments the user is told nothing was found and the activity closes.
            ToastUtils.showShort(R.string.user_label_user_info_not_found)
            requireActivity().finish()
        }
    }
}
