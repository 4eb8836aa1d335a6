/*
 * Binds the browse list page. It inherits the shared list setup from UserListDelegate and only
 * supplies UserInfoBrowseAdapter, typed to UserListBrowserVmBox.
 */
package android.slc.user.ui.user.delegate

import android.slc.extras.user.entity.UserInfo
import android.slc.user.ui.user.adapter.UserInfoBrowseAdapter
import android.slc.user.ui.user.vmbox.UserListBrowserVmBox
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class UserListBrowserDelegate : UserListDelegate<UserListBrowserVmBox>() {

    override fun getAdapter(list: MutableList<UserInfo>): BaseQuickAdapter<UserInfo, BaseViewHolder> {
        return UserInfoBrowseAdapter(list)
    }
}
