/*
 * Base list page for plain UserInfo lists, typed by a UserListVmBox. After the parent set-up, it
 * adds an item decoration to the recycler and leaves getAdapter to subclasses.
 */
package android.slc.user.ui.user.delegate

import android.slc.appbase.ui.utils.ItemDecorationUtils
import android.slc.appbase.ui.vd.BaseListPageVd
import android.slc.extras.user.entity.UserInfo
import android.slc.user.ui.user.vmbox.UserListVmBox

abstract class UserListDelegate<VB: UserListVmBox>: BaseListPageVd<UserInfo, VB>() {

    override fun initSwipeRecycler() {
        super.initSwipeRecycler()
        ItemDecorationUtils.addItemDecorationByRecyclerView(swipeRecycler.recyclerView)
    }
}
