/*
 * Single-pick view model. It reuses the browse base class and differs only in supplying a
 * UserListSingleVmBox, whose leaf click returns the chosen user as the result.
 */
package android.slc.user.ui.user.vm

import android.app.Application
import android.slc.extras.component.tree.ui.TreeListBrowseVm
import android.slc.extras.component.tree.ui.TreeListVmBox
import android.slc.extras.user.entity.UserInfo
import android.slc.user.ui.user.vmbox.UserListSingleVmBox

class UserListSingleVm(application: Application) : TreeListBrowseVm<UserInfo>(application) {
    override fun createDataListVmBox(): TreeListVmBox<UserInfo> {
        return UserListSingleVmBox()
    }
}
