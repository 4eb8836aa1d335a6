/*
 * Multi-select view model over users wrapped in SelectBox. Its one override creates a
 * UserListMultipleVmBox, which is the type UserListMultipleFragment casts dataListVmBox to, so
 * changing one means changing the other.
 */
package android.slc.user.ui.user.vm

import android.app.Application
import android.slc.adapter.SelectBox
import android.slc.extras.component.tree.ui.TreeListMultipleVm
import android.slc.extras.component.tree.ui.TreeListMultipleVmBox
import android.slc.extras.user.entity.UserInfo
import android.slc.user.ui.user.vmbox.UserListMultipleVmBox

class UserListMultipleVm(application: Application) : TreeListMultipleVm<UserInfo, SelectBox<UserInfo>>(application) {
    override fun createDataListVmBox(): TreeListMultipleVmBox<UserInfo, SelectBox<UserInfo>> {
        return UserListMultipleVmBox()
    }
}
