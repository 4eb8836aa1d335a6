/*
 * Binds the single-select list page. It keeps the shared UserListDelegate set-up and supplies
 * UserInfoSingleAdapter, typed to UserListSingleVmBox; click handling is not overridden.
 */
package android.slc.user.ui.user.delegate

import android.slc.extras.user.entity.UserInfo
import android.slc.user.ui.user.adapter.UserInfoSingleAdapter
import android.slc.user.ui.user.vmbox.UserListSingleVmBox
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class UserListSingleDelegate : UserListDelegate<UserListSingleVmBox>() {
    override fun getAdapter(list: MutableList<UserInfo>): BaseQuickAdapter<UserInfo, BaseViewHolder> {
        return UserInfoSingleAdapter(list)
    }
}
