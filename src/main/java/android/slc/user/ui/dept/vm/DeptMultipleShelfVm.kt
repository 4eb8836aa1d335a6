/*
 * Connects the inherited multiple-shelf tree view model to departments by having
 * setTreeMultipleShelfVmBox return a new DeptMultipleShelfVmBox, whose type check accepts every
 * item.
 */
package android.slc.user.ui.dept.vm

import android.app.Application
import android.slc.extras.component.tree.ui.TreeMultipleShelfVm
import android.slc.extras.component.tree.ui.TreeMultipleShelfVmBox
import android.slc.extras.user.entity.SysDept
import android.slc.user.ui.dept.vmbox.DeptMultipleShelfVmBox

/**
 * 部门穿梭
 */
class DeptMultipleShelfVm(application: Application) : TreeMultipleShelfVm<SysDept>(application) {

    override fun setTreeMultipleShelfVmBox(): TreeMultipleShelfVmBox<SysDept> = DeptMultipleShelfVmBox()

}
