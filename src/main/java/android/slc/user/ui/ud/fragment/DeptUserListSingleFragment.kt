/*
 * Shows one department level of a single-choice department and user tree, and opens deeper levels
 * as new instances of itself. The view model is filled from the fragment arguments in
 * onBindViewLater. An activity-wide TreeNavVm is shared by every level: each level pushes its node
 * into it and removes its last entry when destroyed. A pop of a level's own node from TreeNavVm
 * unwinds that level from the back stack.
 */
package android.slc.user.ui.ud.fragment

import android.os.Bundle
import android.slc.appbase.ui.fragment.base.AppMvvmBaseFragment
import android.slc.extras.component.tree.entity.SlcTreeNav
import android.slc.extras.component.tree.ui.TreeNavVm
import android.slc.user.R
import android.slc.user.databinding.UserFragmentDeptListBinding
import android.slc.user.ui.ud.delegate.DeptUserListSingleDelegate
import android.slc.user.ui.ud.vm.DeptUserListSingleVm
import android.slc.user.ui.ud.vmbox.DeptUserListSingleVmBox

import androidx.databinding.Observable
import androidx.databinding.ObservableField

import com.blankj.utilcode.util.ToastUtils

/**
 * 单选的fragment
 *  数据通过arguments传入，调用初始化的地方是：onBindViewLater的initVm(...)
 */
class DeptUserListSingleFragment : AppMvvmBaseFragment<UserFragmentDeptListBinding, DeptUserListSingleVm>() {
    /**
     * lateinit: must be assigned in onInitViewModel before onRegisterLiveEvent or onDestroy reads
     * it, or access throws UninitializedPropertyAccessException.
     */
    private lateinit var treeNavVm: TreeNavVm

    override fun setContentView(): Any {
        return R.layout.user_fragment_dept_list
    }

    override fun onInitViewModel() {
        super.onInitViewModel()
        // Scoped to the activity, so all nested levels and the hosting nav fragment share one
        // navigation stack.
        treeNavVm = getVmByActivityProvider(TreeNavVm::class.java)
    }

    override fun onBindView(savedInstanceState: Bundle?) {
        super.onBindView(savedInstanceState)

        // The cast only holds while the box is the DeptUserListSingleVmBox that
        // DeptUserListSingleVm.createDataListVmBox returns; any other box type throws
        // ClassCastException.
        DeptUserListSingleDelegate().init(this, dataBinding.root, viewModel.dataListVmBox as DeptUserListSingleVmBox)
    }

    override fun onRegisterLiveEvent() {
        super.onRegisterLiveEvent()

        viewModel.dataListVmBox.showTreeClickUiOf.observe(this) {
            // Drill-down: the emitted Bundle becomes the child level's arguments. Hiding instead
            // of replacing keeps this level's state, and the back-stack entry lets Back show it
            // again.
            parentFragmentManager.beginTransaction().hide(this)
                .add(R.id.fl_content, DeptUserListSingleFragment().apply { arguments = it })
                .addToBackStack(null).commit()
        }

        /**
         * 当前树导航变化时，将其加入到导航栈中
         */
        viewModel.slcTreeNavOf.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                val treeNav = viewModel.slcTreeNavOf.get()
                if (treeNav != null) {
                    treeNavVm.addTreeNav(treeNav)
                }
            }
        })

        /**
         * 监听导航出栈，出栈的是当前导航时退回上一级
         */
        treeNavVm.popOf.addOnPropertyChangedCallback(onPopPropertyChangedCallback)
    }

    private val onPopPropertyChangedCallback: Observable.OnPropertyChangedCallback = object : Observable.OnPropertyChangedCallback(){
        override fun onPropertyChanged(sender: Observable, propertyId: Int) {
            // A cleared field (null) is ignored.
            val poptTreeNav = (sender as ObservableField<*>).get() as SlcTreeNav? ?: return
            // Only a pop of this fragment's own node takes it off the stack; pops of other nodes are ignored.
            if (poptTreeNav == viewModel.slcTreeNavOf.get()) {
                // Undoes the most recent back-stack transaction, which reveals the level below.
                parentFragmentManager.popBackStack()
            }
        }
    }

    override fun onBindViewLater() {
        super.onBindViewLater()
        val data = arguments
        if (data != null) {
            viewModel.initVm(data)
        } else {
            // Without arguments there is no department to load, so the whole activity is closed.
            ToastUtils.showShort(R.string.user_label_dept_not_found)
            requireActivity().finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops the entry this level added, keeping the shared stack in step with the visible
        // levels.
        treeNavVm.removeLast()
        // Unregistering stops a destroyed level from reacting to later pops.
        treeNavVm.popOf.removeOnPropertyChangedCallback(onPopPropertyChangedCallback)
    }
}
