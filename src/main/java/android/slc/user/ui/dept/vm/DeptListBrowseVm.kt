/*
 * Supplies a DeptListBrowseVmBox as the data-list box for the inherited tree-list browse view
 * model, so browsing uses the shared DeptListVmBox paging.
 */
package android.slc.user.ui.dept.vm

import android.app.Application
import android.slc.extras.component.tree.ui.TreeListBrowseVm
import android.slc.extras.component.tree.ui.TreeListVmBox
import android.slc.extras.user.entity.SysDept
import android.slc.user.ui.dept.vmbox.DeptListBrowseVmBox

/**
 * 部门选择Vm
 */
class DeptListBrowseVm(application: Application): TreeListBrowseVm<SysDept>(application) {

    override fun createDataListVmBox(): TreeListVmBox<SysDept> = DeptListBrowseVmBox()

}
