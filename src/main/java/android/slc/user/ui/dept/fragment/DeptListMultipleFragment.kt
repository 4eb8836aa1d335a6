/*
 * Shows one level of a department tree for multiple selection and stacks a new level of this
 * fragment in the parent's fl_content container for each tree click. Every level hands initVm its
 * arguments together with the tree box of a DeptMultipleShelfVm from the activity provider, so the
 * selection state lives outside any single level. Nav entries go into an activity-provided
 * TreeNavVm, a popped entry that equals this level's nav pops the back stack, and destruction
 * removes the last entry and unhooks the pop listener.
 */
package android.slc.user.ui.dept.fragment

import android.os.Bundle
import android.slc.appbase.ui.fragment.base.AppMvvmBaseFragment
import android.slc.extras.component.tree.entity.SlcTreeNav
import android.slc.extras.component.tree.ui.TreeNavVm
import android.slc.user.R
import android.slc.user.databinding.UserFragmentDeptListBinding
import android.slc.user.ui.dept.delegate.DeptListMultipleDelegate
import android.slc.user.ui.dept.vm.DeptListMultipleVm
import android.slc.user.ui.dept.vm.DeptMultipleShelfVm
import android.slc.user.ui.dept.vmbox.DeptListMultipleVmBox
import androidx.databinding.Observable
import androidx.databinding.ObservableField
import androidx.lifecycle.Observer
import com.blankj.utilcode.util.ToastUtils

/**
 *  部门列表（多选）
 */
class DeptListMultipleFragment : AppMvvmBaseFragment<UserFragmentDeptListBinding, DeptListMultipleVm>() {
    override fun setContentView() = R.layout.user_fragment_dept_list


    private lateinit var treeNavVm: TreeNavVm

    /**
     * Taken from the activity provider in onInitViewModel, so each nested level reaches the same
     * shelf and passes its treeMultipleShelfVmBox to its own view model.
     */
    private lateinit var deptUserMultipleShelfVm: DeptMultipleShelfVm

    override fun onInitViewModel() {
        super.onInitViewModel()
        this.treeNavVm = getVmByActivityProvider(TreeNavVm::class.java)
        this.deptUserMultipleShelfVm = getVmByActivityProvider(DeptMultipleShelfVm::class.java)
    }


    override fun onBindView(savedInstanceState: Bundle?) {
        super.onBindView(savedInstanceState)
        DeptListMultipleDelegate().init(
                this,
                dataBinding.root,
                viewModel.dataListVmBox as DeptListMultipleVmBox
        )
    }

    override fun onRegisterLiveEvent() {
        super.onRegisterLiveEvent()
        viewModel.dataListVmBox.showTreeClickUiOf.observe(
                this, Observer {
            // The new level gets the event payload as its arguments and sits above this hidden
            // level on the back stack, so popping it shows this level again unchanged.
            parentFragmentManager.beginTransaction().hide(this)
                .add(R.id.fl_content, DeptListMultipleFragment().apply { arguments = it })
                .addToBackStack(null).commit()
        })

        viewModel.slcTreeNavOf.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                val treeNav = viewModel.slcTreeNavOf.get()
                treeNav?.let {
                    // Null values are skipped, so only a set nav enters the shared list.
                    treeNavVm.addTreeNav(it)
                }
            }

        })

        treeNavVm.popOf.addOnPropertyChangedCallback(onPopPropertyChangedCallback)

    }

    override fun onBindViewLater() {
        super.onBindViewLater()

        arguments?.let {
            // With no arguments, a toast is shown and the whole activity is finished, not only
            // this level.
            this.viewModel.initVm(
                    it,
                    deptUserMultipleShelfVm.treeMultipleShelfVmBox
            )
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
            // A null popped value is ignored, so it never matches a level whose own nav is still
            // null.
            treeNav?.let {
                if (treeNav == viewModel.slcTreeNavOf.get()) {
                    parentFragmentManager.popBackStack()
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Levels are destroyed top first, so the last nav entry is taken to be this level's.
        treeNavVm.removeLast()
        treeNavVm.popOf.removeOnPropertyChangedCallback(onPopPropertyChangedCallback)

    }
}
