/*
 * Supplies the browse-only adapter to the shared department list delegate, so paging and item
 * decoration come from DeptListDelegate while this class only builds DeptBrowseAdapter over the
 * list it is handed.
 */
package android.slc.user.ui.dept.delegate

import android.slc.extras.user.entity.SysDept
import android.slc.user.ui.dept.adapter.DeptBrowseAdapter
import android.slc.user.ui.dept.vmbox.DeptListBrowseVmBox
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * 功能：部门浏览的列表代理类
 *
 */
class DeptListBrowserDelegate : DeptListDelegate<DeptListBrowseVmBox>() {
    override fun getAdapter(list: MutableList<SysDept>): BaseQuickAdapter<SysDept, BaseViewHolder> =
        DeptBrowseAdapter(list)
}
