/*
 * Supplies the plain department-and-user browse adapter for a list driven by
 * DeptUserListBrowseVmBox; all other list behaviour comes from DeptUserListDelegate and its
 * BaseListVd base.
 */
package android.slc.user.ui.ud.delegate

import android.slc.extras.component.tree.entity.SlcTree
import android.slc.user.ui.ud.adapter.DeptUserInfoBrowseAdapter
import android.slc.user.ui.ud.vmbox.DeptUserListBrowseVmBox

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 *  description ：用於 tree 瀏覽時，查看人員列表
 */
class DeptUserListBrowserDelegate : DeptUserListDelegate<DeptUserListBrowseVmBox>() {

    override fun getAdapter(list: MutableList<SlcTree>): BaseQuickAdapter<SlcTree, BaseViewHolder> {
        return DeptUserInfoBrowseAdapter(list)
    }

}
