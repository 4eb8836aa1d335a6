/*
 * Base for the department list delegates that page SysDept items. Subclasses choose the adapter,
 * and this class only adds an item decoration to the recycler view once it is initialised.
 */
package android.slc.user.ui.dept.delegate

import android.slc.appbase.ui.utils.ItemDecorationUtils
import android.slc.appbase.ui.vd.BaseListPageVd
import android.slc.extras.user.entity.SysDept
import android.slc.user.ui.dept.vmbox.DeptListVmBox

/**
 * 功能：部门列表代理类
 *
 */
abstract class DeptListDelegate<VB : DeptListVmBox> : BaseListPageVd<SysDept, VB>() {
    override fun initSwipeRecycler() {
        super.initSwipeRecycler()
        ItemDecorationUtils.addItemDecorationByRecyclerView(swipeRecycler.recyclerView)
    }
}
