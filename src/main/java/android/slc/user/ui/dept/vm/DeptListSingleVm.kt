/*
 * Reuses the browse tree-list view model but supplies DeptListSingleVmBox, so picking a
 * department, or receiving one globally, finishes with it as the result.
 */
package android.slc.user.ui.dept.vm

import android.app.Application
import android.slc.extras.component.tree.ui.TreeListBrowseVm
import android.slc.extras.component.tree.ui.TreeListVmBox
import android.slc.extras.user.entity.SysDept
import android.slc.user.ui.dept.vmbox.DeptListSingleVmBox

/**
 * 部门选择
 */
class DeptListSingleVm(application: Application): TreeListBrowseVm<SysDept>(application) {

    override fun createDataListVmBox(): TreeListVmBox<SysDept> = DeptListSingleVmBox()



}
