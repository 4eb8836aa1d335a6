/*
 * Holds the shelf of users picked in the multi-select list. UserListMultipleFragment fetches it at
 * activity scope and passes the UserMultipleShelfVmBox created here to UserListMultipleVm.initVm.
 */
package android.slc.user.ui.user.vm

import android.app.Application
import android.slc.extras.component.tree.ui.TreeMultipleShelfVm
import android.slc.extras.component.tree.ui.TreeMultipleShelfVmBox
import android.slc.extras.user.entity.UserInfo
import android.slc.user.ui.user.vmbox.UserMultipleShelfVmBox

class UserMultipleShelfVm(application: Application) : TreeMultipleShelfVm<UserInfo>(application) {

    override fun setTreeMultipleShelfVmBox(): TreeMultipleShelfVmBox<UserInfo> {
        return UserMultipleShelfVmBox()
    }
}
