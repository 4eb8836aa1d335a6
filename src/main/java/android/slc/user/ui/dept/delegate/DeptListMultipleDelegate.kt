/*
 * Multi-select variant of the department list delegate that pages SelectBox<SysDept> instead of
 * plain SysDept. For that reason it extends BaseListPageVd directly and repeats the item
 * decoration from DeptListDelegate. Checkbox taps are routed to DeptListMultipleVmBox.
 */
package android.slc.user.ui.dept.delegate

import android.slc.adapter.SelectBox
import android.slc.appbase.ui.utils.ItemDecorationUtils
import android.slc.appbase.ui.vd.BaseListPageVd
import android.slc.extras.user.entity.SysDept
import android.slc.user.R
import android.slc.user.ui.dept.adapter.DeptMultipleAdapter
import android.slc.user.ui.dept.vmbox.DeptListMultipleVmBox
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.material.checkbox.MaterialCheckBox

/**
 * 功能：部门列表多选代理类
 *
 */
class DeptListMultipleDelegate : BaseListPageVd<SelectBox<SysDept>, DeptListMultipleVmBox>() {
    override fun initSwipeRecycler() {
        super.initSwipeRecycler()
        ItemDecorationUtils.addItemDecorationByRecyclerView(swipeRecycler.recyclerView)
    }

    override fun getAdapter(list: MutableList<SelectBox<SysDept>>): BaseQuickAdapter<SelectBox<SysDept>, BaseViewHolder> =
        DeptMultipleAdapter(list)

    override fun initAdapterAndBaseEvent(): BaseQuickAdapter<SelectBox<SysDept>, BaseViewHolder> {
        val baseQuickAdapter = super.initAdapterAndBaseEvent()
        // Handles the checkbox child click registered by DeptMultipleAdapter. The tapped SelectBox
        // goes with its position to vmBox.select, then the checkbox is set from the box's
        // isChecked, so the view shows what the vm box decided rather than the raw toggle.
        baseQuickAdapter.setOnItemChildClickListener { adapter, view, position ->
            if (view.id == R.id.checkbox) {
                val selectBox = adapter.getItem(position) as SelectBox<SysDept>
                vmBox.select(position, selectBox)
                (view as MaterialCheckBox).isChecked = selectBox.isChecked
            }
        }
        return baseQuickAdapter
    }
}
