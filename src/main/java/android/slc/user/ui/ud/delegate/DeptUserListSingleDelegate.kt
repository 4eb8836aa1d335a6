/*
 * Supplies the same browse adapter as the browser delegate but pairs it with
 * DeptUserListSingleVmBox, so rows look the same and only the view-model box differs.
 */
package android.slc.user.ui.ud.delegate

import android.slc.extras.component.tree.entity.SlcTree
import android.slc.user.ui.ud.adapter.DeptUserInfoBrowseAdapter
import android.slc.user.ui.ud.vmbox.DeptUserListSingleVmBox

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 *  description ：用於 tree 瀏覽時，查看人員列表
 */
class DeptUserListSingleDelegate : DeptUserListDelegate<DeptUserListSingleVmBox>() {

    override fun getAdapter(list: MutableList<SlcTree>): BaseQuickAdapter<SlcTree, BaseViewHolder> {
        return DeptUserInfoBrowseAdapter(list)
    }

}
