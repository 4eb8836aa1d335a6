/*
 * Shows one level of the department tree as a list and stacks a new instance of itself for each
 * deeper level. The fragment hands its root view and the view model's list box to
 * DeptUserListBrowserDelegate, then loads its level from its arguments. A tree click in the box
 * emits a Bundle, which becomes the arguments of the next fragment added over this one. Each level
 * reports its SlcTreeNav to the activity-wide TreeNavVm and pops itself when that shared model
 * pops the matching nav.
 */
package android.slc.user.ui.ud.fragment

import android.os.Bundle
import android.slc.appbase.ui.fragment.base.AppMvvmBaseFragment
import android.slc.extras.component.tree.entity.SlcTreeNav
import android.slc.extras.component.tree.ui.TreeNavVm
import android.slc.user.R
import android.slc.user.databinding.UserFragmentDeptListBinding
import android.slc.user.ui.ud.delegate.DeptUserListBrowserDelegate
import android.slc.user.ui.ud.vm.DeptUserListBrowseVm
import android.slc.user.ui.ud.vmbox.DeptUserListBrowseVmBox

import androidx.databinding.Observable
import androidx.databinding.ObservableField
import androidx.lifecycle.Observer

import com.blankj.utilcode.util.ToastUtils

/**
 *  description ：瀏覽部門
 */
class DeptUserListBrowserFragment :
    AppMvvmBaseFragment<UserFragmentDeptListBinding, DeptUserListBrowseVm>() {

    /**
     * Taken from the activity, so every stacked level of this list shares the same nav trail.
     */
    private lateinit var treeNavVm: TreeNavVm

    override fun setContentView(): Any {
        return R.layout.user_fragment_dept_list
    }

    override fun onInitViewModel() {
        super.onInitViewModel()
        treeNavVm = getVmByActivityProvider(TreeNavVm::class.java)
    }

    override fun onBindView(savedInstanceState: Bundle?) {
        super.onBindView(savedInstanceState)

        // 使用 delegate
        DeptUserListBrowserDelegate().apply {
            // The cast assumes DeptUserListBrowseVm provides a DeptUserListBrowseVmBox as its list
            // box; any other box type throws here.
            init(
                this@DeptUserListBrowserFragment,
                dataBinding.root,
                viewModel.dataListVmBox as DeptUserListBrowseVmBox
            )
        }

    }

    override fun onRegisterLiveEvent() {
        super.onRegisterLiveEvent()

        viewModel.dataListVmBox.showTreeClickUiOf.observe(this, object : Observer<Bundle> {

            override fun onChanged(value: Bundle) {
                // Hiding instead of replacing keeps this level alive, and addToBackStack lets a
                // later popBackStack bring it back.
                parentFragmentManager.beginTransaction().hide(this@DeptUserListBrowserFragment)
                .add(R.id.fl_content, DeptUserListBrowserFragment().apply { arguments = value })
                .addToBackStack(null).commit()
            }
        })

        // 獲取了 SlcTreeNav，可以給 NavVm 進行顯示了
        viewModel.slcTreeNavOf.addOnPropertyChangedCallback(object :
            Observable.OnPropertyChangedCallback() {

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
            viewModel.initVm(bundle)
        } else {
            ToastUtils.showShort(R.string.user_label_dept_not_found)
            // With no arguments there is no level to load, so the screen closes after a short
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
