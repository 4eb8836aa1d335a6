/*
 * List page for multi-selection, with SelectBox<UserInfo> rows drawn by UserInfoMultipleAdapter.
 * It repeats the item-decoration set-up instead of extending UserListDelegate, whose item type is
 * plain UserInfo. A row click passes the position and item to the vm box's select, then copies the
 * item's resulting checked flag onto that row's checkbox.
 */
package android.slc.user.ui.user.delegate

import android.slc.adapter.SelectBox
import android.slc.appbase.ui.utils.ItemDecorationUtils
import android.slc.appbase.ui.vd.BaseListPageVd
import android.slc.extras.user.entity.UserInfo
import android.slc.user.R
import android.slc.user.ui.user.adapter.UserInfoMultipleAdapter
import android.slc.user.ui.user.vmbox.UserListMultipleVmBox
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.material.checkbox.MaterialCheckBox

class UserListMultipleDelegate : BaseListPageVd<SelectBox<UserInfo>, UserListMultipleVmBox>() {

    override fun initSwipeRecycler() {
        super.initSwipeRecycler()
        ItemDecorationUtils.addItemDecorationByRecyclerView(swipeRecycler.recyclerView)
    }

    override fun getAdapter(list: MutableList<SelectBox<UserInfo>>): BaseQuickAdapter<SelectBox<UserInfo>, BaseViewHolder> {
        return UserInfoMultipleAdapter(list)
    }

    override fun onAdapterItemClick(
        adapter: BaseQuickAdapter<SelectBox<UserInfo>, BaseViewHolder>,
        view: View,
        position: Int
    ) {
        val item = adapter.getItem(position)
        vmBox.select(position, item)
        // Reads isChecked after select, so the checkbox shows whatever state select left. Only the
        // clicked row's view is updated, not the whole list.
        view.findViewById<MaterialCheckBox>(R.id.checkbox).isChecked = item.isChecked
    }
}
