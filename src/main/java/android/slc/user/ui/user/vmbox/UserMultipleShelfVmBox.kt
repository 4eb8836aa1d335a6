/*
 * Multi-select shelf for users, whose type check accepts any item as a tree entity.
 */
package android.slc.user.ui.user.vmbox

import android.slc.extras.component.tree.ui.TreeMultipleShelfVmBox
import android.slc.extras.user.entity.UserInfo

/**
 * 用户 多选 vmBox
 */
class UserMultipleShelfVmBox : TreeMultipleShelfVmBox<UserInfo>() {
    override fun checkTreeEntityType(item: Any): Boolean {
        return true
    }
}
