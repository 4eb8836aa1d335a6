/*
 * Shows one level of a department tree for browsing and turns each tree click into a deeper level
 * of this same fragment, stacked in the parent's fl_content container. Each level reports its own
 * nav entry to a TreeNavVm taken from the activity provider, which every level shares. It watches
 * that view model's popOf so that it leaves when its entry is popped, and it drops the last entry
 * when it is destroyed. Arguments are required: they feed initVm, and without them the activity is
 * closed.
 */
package android.slc.user.ui.dept.fragment

import android.os.Bundle
import android.slc.appbase.ui.fragment.base.AppMvvmBaseFragment
import android.slc.extras.component.tree.ui.TreeNavVm
import android.slc.user.R
import android.slc.user.databinding.UserFragmentDeptListBinding
import android.slc.user.ui.dept.delegate.DeptListBrowserDelegate
import android.slc.user.ui.dept.vm.DeptListBrowseVm
import android.slc.user.ui.dept.vmbox.DeptListBrowseVmBox
import androidx.databinding.Observable
import androidx.databinding.ObservableField
import androidx.lifecycle.Observer
import com.blankj.utilcode.util.ToastUtils

/**
 *  部门列表（浏览）
 */
class DeptListBrowserFragment : AppMvvmBaseFragment<UserFragmentDeptListBinding, DeptListBrowseVm>() {
    override fun setContentView() = R.layout.user_fragment_dept_list

    /**
     * Set in onInitViewModel, which must run before onRegisterLiveEvent reads it, or the lateinit
     * access throws.
     */
    private lateinit var treeNavVm: TreeNavVm

    override fun onInitViewModel() {
        super.onInitViewModel()
        treeNavVm = getVmByActivityProvider(TreeNavVm::class.java)
    }

    override fun onBindView(savedInstanceState: Bundle?) {
        super.onBindView(savedInstanceState)
        // The list box is cast to DeptListBrowseVmBox for the delegate, so a box of any other type
        // makes this throw.
        DeptListBrowserDelegate().init(
                this, dataBinding.root,
                viewModel.dataListVmBox as DeptListBrowseVmBox
        )
    }

    override fun onRegisterLiveEvent() {
        super.onRegisterLiveEvent()
        viewModel.dataListVmBox.showTreeClickUiOf.observe(
                this, Observer {
            // Hiding instead of replacing keeps this level's view and state. The back stack entry
            // lets popBackStack remove the new level and show this one again, and the event
            // payload becomes the new level's arguments.
            parentFragmentManager.beginTransaction().hide(this)
                .add(R.id.fl_content, DeptListBrowserFragment().apply { arguments = it })
                .addToBackStack(null).commit()
        }
        )

        viewModel.slcTreeNavOf.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                // Only non-null navs are pushed, so a level whose nav is never set adds nothing.
                viewModel.slcTreeNavOf.get()?.let { treeNavVm.addTreeNav(it) }
            }
        })
        treeNavVm.popOf.addOnPropertyChangedCallback(onPopPropertyChangedCallback)
    }

    /**
     * pop 监听：出栈的是当前导航时退回上一级
     */
    private val onPopPropertyChangedCallback = object : Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: Observable, propertyId: Int) {
            // Example: with levels A, B and C stacked and popOf set to C's nav, only C matches,
            // and its popBackStack removes C's transaction and shows B again.
            if ((sender as ObservableField<*>).get() == viewModel.slcTreeNavOf.get()) {
                parentFragmentManager.popBackStack()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Deeper levels sit above this one on the back stack and are destroyed first, so the last
        // entry is taken to be this level's.
        treeNavVm.removeLast()
        treeNavVm.popOf.removeOnPropertyChangedCallback(onPopPropertyChangedCallback)
    }

    override fun onBindViewLater() {
        super.onBindViewLater()

        arguments?.let {
            this.viewModel.initVm(it)
        } ?: apply {
            ToastUtils.showShort(R.string.user_label_dept_not_found)
            requireActivity().finish()
        }
    }
}
