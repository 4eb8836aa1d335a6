/*
 * Single-select department list delegate that builds DeptSingleAdapter rows and forwards
 * radio-button taps to DeptListSingleVmBox.
 */
package android.slc.user.ui.dept.delegate

import android.slc.extras.user.entity.SysDept
import android.slc.user.R
import android.slc.user.ui.dept.adapter.DeptSingleAdapter
import android.slc.user.ui.dept.vmbox.DeptListSingleVmBox
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * 功能：部门列表单选代理类
 *
 */
class DeptListSingleDelegate : DeptListDelegate<DeptListSingleVmBox>() {
    override fun getAdapter(list: MutableList<SysDept>): BaseQuickAdapter<SysDept, BaseViewHolder> =
        DeptSingleAdapter(list)

    override fun initAdapterAndBaseEvent(): BaseQuickAdapter<SysDept, BaseViewHolder> {
        val baseQuickAdapter = super.initAdapterAndBaseEvent()
        // Only radio-button taps are handled: the row's SysDept and its position go to
        // vmBox.selectItem. The delegate never sets the button's checked state itself.
        baseQuickAdapter.setOnItemChildClickListener { adapter, view, position ->
            if (view.id == R.id.radioButton) {
                vmBox.selectItem(position, adapter.getItem(position) as SysDept)
            }
        }
        return baseQuickAdapter
    }
}
