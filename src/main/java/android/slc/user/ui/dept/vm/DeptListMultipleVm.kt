/*
 * Binds the inherited multiple-selection tree-list view model to departments, with each item a
 * SelectBox wrapping a SysDept; its data-list box, DeptListMultipleVmBox, pages rows and marks
 * selections.
 */
package android.slc.user.ui.dept.vm

import android.app.Application
import android.slc.adapter.SelectBox
import android.slc.extras.component.tree.ui.TreeListMultipleVm
import android.slc.extras.component.tree.ui.TreeListMultipleVmBox
import android.slc.extras.user.entity.SysDept
import android.slc.user.ui.dept.vmbox.DeptListMultipleVmBox

/**
 * 部门选择
 */
class DeptListMultipleVm(application: Application) : TreeListMultipleVm<SysDept, SelectBox<SysDept>>(application) {

    override fun createDataListVmBox(): TreeListMultipleVmBox<SysDept, SelectBox<SysDept>> = DeptListMultipleVmBox()

}
