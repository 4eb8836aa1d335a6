/*
 * Renders department rows wrapped in SelectBox for multi-select. It reuses DeptBrowserProvider for
 * the department fields and adds a checkbox driven by the box's isChecked.
 */
package android.slc.user.ui.dept.adapter

import android.slc.adapter.SelectBox
import android.slc.extras.user.entity.SysDept
import android.slc.user.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.material.checkbox.MaterialCheckBox

class DeptMultipleAdapter(data: MutableList<SelectBox<SysDept>>) : BaseQuickAdapter<SelectBox<SysDept>, BaseViewHolder>(
    R.layout.user_item_dept_info_select_multiple, data
), LoadMoreModule {
    private val deptBrowserProvider = DeptBrowserProvider()

    /**
     * The checkbox is registered as a child click view, so taps reach the item-child click
     * listener that DeptListMultipleDelegate uses to change the selection.
     */
    init {
        addChildClickViewIds(R.id.checkbox)
    }

    override fun convert(holder: BaseViewHolder, item: SelectBox<SysDept>) {
        deptBrowserProvider.convert(holder, item.data)
        // The checkbox is set from item.isChecked on every bind, so a recycled row does not keep
        // the previous item's check state.
        holder.getView<MaterialCheckBox>(R.id.checkbox).isChecked = item.isChecked
    }

}
