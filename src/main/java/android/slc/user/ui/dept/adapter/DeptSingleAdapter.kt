/*
 * Renders a paged single-select department list, with rows bound by DeptBrowserProvider and a
 * radio button declared as clickable.
 */
package android.slc.user.ui.dept.adapter

import android.slc.extras.user.entity.SysDept
import android.slc.user.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class DeptSingleAdapter(data: MutableList<SysDept>) : BaseQuickAdapter<SysDept, BaseViewHolder>(
    R.layout.user_item_dept_info_select_single, data
), LoadMoreModule {
    private val deptBrowserProvider = DeptBrowserProvider()

    /**
     * The radio button is registered for child clicks so DeptListSingleDelegate can pick the row's
     * department. Its checked state is not set in convert.
     */
    init {
        addChildClickViewIds(R.id.radioButton)
    }

    override fun convert(holder: BaseViewHolder, item: SysDept) {
        deptBrowserProvider.convert(holder, item)
    }

}
