package android.slc.user.ui.dept.fragment

import android.os.Bundle
import android.slc.appbase.ui.fragment.base.AppMvvmBaseFragment
import android.slc.user.R
import android.slc.user.databinding.UserFragmentDeptListBinding
import android.slc.user.ui.dept.delegate.DeptListBrowserDelegate
import android.slc.user.ui.dept.vm.DeptListBrowseVm
import android.slc.user.ui.dept.vmbox.DeptListBrowseVmBox
import androidx.lifecycle.Observer
import com.blankj.utilcode.util.ToastUtils

/**
 *  部门列表（浏览）
 */
class DeptListBrowserFragment : AppMvvmBaseFragment<UserFragmentDeptListBinding, DeptListBrowseVm>() {
    override fun setContentView() = R.layout.user_fragment_dept_list

    override fun onBindView(savedInstanceState: Bundle?) {
        super.onBindView(savedInstanceState)
        // The cast assumes this view model's dataListVmBox is a DeptListBrowseVmBox. Any other box
        // type throws ClassCastException here.
        DeptListBrowserDelegate().init(
                this, dataBinding.root,
                viewModel.dataListVmBox as DeptListBrowseVmBox
        )
    }

    override fun onRegisterLiveEvent() {
        super.onRegisterLiveEvent()
        viewModel.dataListVmBox.showTreeClickUiOf.observe(
                this, Observer {
            ToastUtils.showShort("改变了架构，这里请完善")
        }
        )

    }

    override fun onBindViewLater() {
        super.onBindViewLater()

        // Arguments are required. Without them the view model is never initialised: a "not found"
        // toast is shown and the host activity is finished.
        arguments?.let {
            this.viewModel.initVm(it)
        } ?: apply {
            ToastUtils.showShort(R.string.user_label_dept_not_found)
            requireActivity().finish()
        }
    }
}
