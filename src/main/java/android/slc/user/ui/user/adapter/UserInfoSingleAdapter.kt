/*
 * Adapter for the single-select list. Each UserInfo row is drawn by the shared provider into the
 * select-single item layout, with load-more support. It keeps no selection state of its own.
 */
package android.slc.user.ui.user.adapter

import android.slc.extras.user.entity.UserInfo
import android.slc.user.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class UserInfoSingleAdapter (data: MutableList<UserInfo>):
    BaseQuickAdapter<UserInfo, BaseViewHolder> (
        R.layout.user_item_user_info_select_single, data
    ), LoadMoreModule{
    private val userInfoBrowserProvider = UserInfoBrowserProvider()

    override fun convert(holder: BaseViewHolder, item: UserInfo) {
        userInfoBrowserProvider.convert(holder, item)
    }

}
