/*
 * Shows one level of a department tree for single selection and pushes a new level of this
 * fragment into the parent's fl_content container whenever the list emits a tree click. The levels
 * coordinate through a TreeNavVm from the activity provider. Each level adds its nav when
 * slcTreeNavOf is set, pops the back stack when popOf carries that same nav, and removes the last
 * nav and its listener in onDestroy. The list itself is driven by DeptListSingleDelegate over the
 * view model's DeptListSingleVmBox, and initVm needs the fragment's arguments.
 */
package android.slc.user.ui.dept.fragment

import android.os.Bundle
import android.slc.appbase.ui.fragment.base.AppMvvmBaseFragment
import android.slc.extras.component.tree.entity.SlcTreeNav
import android.slc.extras.component.tree.ui.TreeNavVm
import android.slc.user.R
import android.slc.user.databinding.UserFragmentDeptListBinding
import android.slc.user.ui.dept.delegate.DeptListSingleDelegate
import android.slc.user.ui.dept.vm.DeptListSingleVm
import android.slc.user.ui.dept.vmbox.DeptListSingleVmBox
import androidx.databinding.Observable
import androidx.databinding.ObservableField
import androidx.lifecycle.Observer
import com.blankj.utilcode.util.ToastUtils

class DeptListSingleFragment : AppMvvmBaseFragment<UserFragmentDeptListBinding, DeptListSingleVm>() {
    override fun setContentView() = R.layout.user_fragment_dept_list

    private lateinit var treeNavVm: TreeNavVm

    override fun onBindViewBefore() {
        super.onBindViewBefore()
        // Fetched here, not in onInitViewModel, so this step must come before onRegisterLiveEvent,
        // where the lateinit field is first read.
        treeNavVm = getVmByActivityProvider(TreeNavVm::class.java)
    }

    override fun onBindView(savedInstanceState: Bundle?) {
        super.onBindView(savedInstanceState)
        DeptListSingleDelegate().init(
                this,
                dataBinding.root,
                viewModel.dataListVmBox as DeptListSingleVmBox
        )
    }

    override fun onRegisterLiveEvent() {
        super.onRegisterLiveEvent()
        viewModel.dataListVmBox.showTreeClickUiOf.observe(this,
                Observer {
        // Hiding keeps this level alive beneath the new one, and addToBackStack lets a later
        // popBackStack reveal it again.
        parentFragmentManager.beginTransaction().hide(this)
                .add(R.id.fl_content, DeptListSingleFragment().apply { arguments = it })
                .addToBackStack(null).commit()
                }
        )

        viewModel.slcTreeNavOf.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                // The nav is read again from the field instead of from sender, and a null value is
                // never added.
                val treeNav = viewModel.slcTreeNavOf.get()
                treeNav?.let {
                    treeNavVm.addTreeNav(it)
                }
            }

        })

        treeNavVm.popOf.addOnPropertyChangedCallback(onPopPropertyChangedCallback)

    }

    override fun onBindViewLater() {
        super.onBindViewLater()

        // The arguments must be present: without them a toast is shown and the activity finishes.
        arguments?.let {
            this.viewModel.initVm(it)
        } ?: apply {
            ToastUtils.showShort(R.string.user_label_dept_not_found)
            requireActivity().finish()
        }
    }

    /**
     * pop 监听
     */
    private val onPopPropertyChangedCallback: Observable.OnPropertyChangedCallback = object : Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: Observable, propertyId: Int) {
            val treeNav = (sender as ObservableField<SlcTreeNav?>).get()
            // Null popped values are ignored. Example: with levels A and B and popOf set to B's
            // nav, only B pops, and A is shown again.
            treeNav?.let {
                if (treeNav == viewModel.slcTreeNavOf.get()) {
                    parentFragmentManager.popBackStack()
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops the last nav entry, which is this level's, since the deeper levels above it are
        // destroyed first.
        treeNavVm.removeLast()
        treeNavVm.popOf.removeOnPropertyChangedCallback(onPopPropertyChangedCallback)
    }
}
