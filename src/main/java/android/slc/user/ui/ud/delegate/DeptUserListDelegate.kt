/*
 * Shared base for the tree list delegates whose rows are SlcTree items. It only adds a divider
 * decoration to the RecyclerView after the base class has set up the swipe recycler.
 */
package android.slc.user.ui.ud.delegate

import android.slc.appbase.ui.utils.ItemDecorationUtils
import android.slc.appbase.ui.vd.BaseListVd
import android.slc.extras.component.tree.entity.SlcTree
import android.slc.user.ui.ud.vmbox.DeptUserListVmBox

/**
 *  description ：同類型的一些共同事件放一塊
 */
abstract class DeptUserListDelegate<VB : DeptUserListVmBox> : BaseListVd<SlcTree, VB>() {

    override fun initSwipeRecycler() {
        super.initSwipeRecycler()
        // 添加間隔
        ItemDecorationUtils.addItemDecorationByRecyclerView(swipeRecycler.recyclerView)
    }

}
