/*
 * Browse-mode view model for the user tree. It only supplies a UserListBrowserVmBox as its list
 * box, and UserListBrowserFragment casts the box back to that type, so the two must stay in step.
 */
package android.slc.user.ui.user.vm

import android.app.Application
import android.slc.extras.component.tree.ui.TreeListBrowseVm
import android.slc.extras.component.tree.ui.TreeListVmBox
import android.slc.extras.user.entity.UserInfo
import android.slc.user.ui.user.vmbox.UserListBrowserVmBox

class UserListBrowserVm(application: Application) : TreeListBrowseVm<UserInfo>(application) {
    override fun createDataListVmBox(): TreeListVmBox<UserInfo> {
        return UserListBrowserVmBox()
    }
}
