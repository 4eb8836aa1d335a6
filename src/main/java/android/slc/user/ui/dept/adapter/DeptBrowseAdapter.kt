/*
 * Renders a paged, browse-only department list. Each SysDept row is bound by a shared
 * DeptBrowserProvider, and LoadMoreModule lets the list load further pages.
 */
package android.slc.user.ui.dept.adapter

import android.slc.extras.user.entity.SysDept
import android.slc.user.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class DeptBrowseAdapter(data: MutableList<SysDept>) : BaseQuickAdapter<SysDept, BaseViewHolder>(
    R.layout.user_item_dept_info_browse, data
), LoadMoreModule {
    private val deptBrowserProvider = DeptBrowserProvider()
    override fun convert(holder: BaseViewHolder, item: SysDept) {
        deptBrowserProvider.convert(holder, item)
    }

}
