/*
 * Multiple-choice shelf that accepts only UserInfo items, so departments fail checkTreeEntityType.
 */
package android.slc.user.ui.ud.vmbox

import android.slc.extras.component.tree.entity.SlcTree
import android.slc.extras.component.tree.ui.TreeMultipleShelfVmBox
import android.slc.extras.user.entity.UserInfo

/**
 * 过滤只能选择单个用户而不能选择部门的逻辑
 */
class DeptUserMultipleShelfVmBox : TreeMultipleShelfVmBox<SlcTree>() {
    override fun checkTreeEntityType(item: Any): Boolean = item is UserInfo
}
