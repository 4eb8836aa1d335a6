/*
 * Adapter for the multi-select list, whose items wrap a UserInfo in a SelectBox. It draws the user
 * through the shared provider and sets the row's checkbox from the box's checked flag, with
 * load-more support.
 */
package android.slc.user.ui.user.adapter

import android.slc.adapter.SelectBox
import android.slc.extras.user.entity.UserInfo
import android.slc.user.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.material.checkbox.MaterialCheckBox

class UserInfoMultipleAdapter (data: MutableList<SelectBox<UserInfo>>):
    BaseQuickAdapter<SelectBox<UserInfo>, BaseViewHolder> (
        R.layout.user_item_user_info_select_multiple, data
    ), LoadMoreModule{
    private val userInfoBrowserProvider = UserInfoBrowserProvider()

    override fun convert(holder: BaseViewHolder, item: SelectBox<UserInfo>) {
        // data is force-unwrapped, so a SelectBox without a UserInfo throws here.
        userInfoBrowserProvider.convert(holder, item.data!!)
        // Set on every bind because row views are recycled. Without it, a reused row would keep
        // the previous item's check state.
        holder.getView<MaterialCheckBox>(R.id.checkbox).isChecked = item.isChecked
    }

}
