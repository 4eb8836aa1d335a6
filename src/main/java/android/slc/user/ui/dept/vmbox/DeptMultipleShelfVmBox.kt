/*
 * Binds the multiple-shelf tree box to departments and treats every item as a tree entity.
 */
package android.slc.user.ui.dept.vmbox

import android.slc.extras.component.tree.ui.TreeMultipleShelfVmBox
import android.slc.extras.user.entity.SysDept

/**
 * 部门穿梭
 */
class DeptMultipleShelfVmBox : TreeMultipleShelfVmBox<SysDept>() {
    override fun checkTreeEntityType(item: Any): Boolean = true

}
