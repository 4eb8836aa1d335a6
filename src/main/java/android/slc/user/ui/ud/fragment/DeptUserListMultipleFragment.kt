/*
 * Shows one level of the department tree with selectable users and stacks a new copy of itself for
 * each deeper department. It connects DeptUserListMultipleDelegate to the view model's list box.
 * It starts from its arguments together with the treeMultipleShelfVmBox from the activity-wide
 * DeptUserMultipleShelfVm, so every level gets the same shelf box. Tree clicks add the next level
 * over this one on the back stack. TreeNavVm, also taken from the activity, holds the nav trail
 * and tells each level when to pop.
 */
package android.slc.user.ui.ud.fragment

import android.os.Bundle
import android.slc.appbase.ui.fragment.base.AppMvvmBaseFragment
import android.slc.extras.component.tree.entity.SlcTreeNav
import android.slc.extras.component.tree.ui.TreeNavVm
import android.slc.user.R
import android.slc.user.databinding.UserFragmentDeptUserListBinding
import android.slc.user.ui.ud.delegate.DeptUserListMultipleDelegate
import android.slc.user.ui.ud.vm.DeptUserListMultipleVm
import android.slc.user.ui.ud.vm.DeptUserMultipleShelfVm
import android.slc.user.ui.ud.vmbox.DeptUserListMultipleVmBox

import androidx.databinding.Observable
import androidx.databinding.ObservableField
import androidx.lifecycle.Observer

import com.blankj.utilcode.util.ToastUtils

/**
 *  description ：結構 list，多選人員
 */
class DeptUserListMultipleFragment :
    AppMvvmBaseFragment<UserFragmentDeptUserListBinding, DeptUserListMultipleVm>() {

    private lateinit var treeNavVm: TreeNavVm
    /**
     * Taken from the activity, so every stacked level reaches the same shelf box.
     */
    private lateinit var deptUserMultipleShelfVm: DeptUserMultipleShelfVm

    override fun setContentView(): Any {
        return R.layout.user_fragment_dept_user_list
    }

    override fun onInitViewModel() {
        super.onInitViewModel()
        treeNavVm = getVmByActivityProvider(TreeNavVm::class.java)
        deptUserMultipleShelfVm = getVmByActivityProvider(DeptUserMultipleShelfVm::class.java)
    }

    override fun onBindView(savedInstanceState: Bundle?) {
        super.onBindView(savedInstanceState)

        // 配置 list 數據
        DeptUserListMultipleDelegate().apply {
            // The cast assumes DeptUserListMultipleVm provides a DeptUserListMultipleVmBox; any
            // other box type throws here.
            init(
                this@DeptUserListMultipleFragment,
                dataBinding.root,
                viewModel.dataListVmBox as DeptUserListMultipleVmBox
            )
        }

    }

    override fun onRegisterLiveEvent() {
        super.onRegisterLiveEvent()

        viewModel.dataListVmBox.showTreeClickUiOf.observe(this, object : Observer<Bundle> {

            override fun onChanged(value: Bundle) {
                // Hiding instead of replacing keeps this level and its list alive, and
                // addToBackStack lets popBackStack return to it.
                parentFragmentManager.beginTransaction().hide(this@DeptUserListMultipleFragment)
                .add(R.id.fl_content, DeptUserListMultipleFragment().apply { arguments = value })
                .addToBackStack(null).commit()
            }
        })

        // 獲取了 SlcTreeNav，可以給 NavVm 進行顯示了
        viewModel.slcTreeNavOf.addOnPropertyChangedCallback(object :
            Observable.OnPropertyChangedCallback() {

            // Appends this level's nav to the shared trail each time the view model sets a
            // non-null value.
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                val slcTreeNav = viewModel.slcTreeNavOf.get()
                if (slcTreeNav != null) {
                    // 添加到 nav
                    treeNavVm.addTreeNav(slcTreeNav)
                }
            }

        })
        // 同時監聽 pop
        treeNavVm.popOf.addOnPropertyChangedCallback(onPopPropertyChangedCallback)

    }


    /**
     * pop 發生變化，若是當前的 nav 則退回上一級
     */
    private val onPopPropertyChangedCallback = object : Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: Observable, propertyId: Int) {
            // popOf holds the popped SlcTreeNav. Only the fragment whose own nav equals that entry
            // leaves the back stack.
            val slcTreeNav = (sender as ObservableField<SlcTreeNav>).get()
            if (slcTreeNav != null) {
                if (slcTreeNav == viewModel.slcTreeNavOf.get()) {
                    parentFragmentManager.popBackStack()
                }
            }
        }
    }

    override fun onBindViewLater() {
        super.onBindViewLater()
        // 從 arguments 獲取初始化數據
        val bundle = arguments
        if (bundle != null) {
            // Every level passes the same shelf box from the activity-scoped view model together
            // with its own arguments.
            viewModel.initVm(bundle, deptUserMultipleShelfVm.treeMultipleShelfVmBox)
        } else {
            ToastUtils.showShort(R.string.user_label_dept_not_found)
            // With no arguments there is no department to show, so the screen closes after a short
            // toast.
            requireActivity().finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removing the last nav keeps the trail in step with the levels still alive. The pop
        // listener is removed because TreeNavVm belongs to the activity and would otherwise keep
        // calling into this destroyed fragment.
        treeNavVm.removeLast()
        treeNavVm.popOf.removeOnPropertyChangedCallback(onPopPropertyChangedCallback)
    }

}
