/*
 * Multiple-choice list of the departments and users under one tree node. refresh raises the
 * wrapper's start signal and calls loadMoreTree. loadMoreTree fetches child departments, then
 * users, for the node id and merges both into one DeptAndUser. It groups that into list rows using
 * the current selection and feeds the rows to the wrapper's observer. Results come back through
 * the IBaseListWrapper callbacks onSucceed, which replaces the bound list, or onError, which
 * forwards to onFailed.
 */
package android.slc.user.ui.ud.vmbox

import android.slc.appbase.api.slc.callback.SlcObserver
import android.slc.appbase.repository.remote.DataTransformUtils
import android.slc.appbase.ui.vd.wrapper.BaseListWrapper
import android.slc.appbase.ui.vd.wrapper.IBaseListWrapper
import android.slc.extras.component.tree.entity.SlcTree
import android.slc.extras.component.tree.ui.TreeListMultipleVmBox
import android.slc.extras.user.entity.DeptAndUser
import android.slc.extras.user.entity.UserInfo
import android.slc.extras.user.repository.remote.DeptServiceRepository
import android.slc.extras.user.repository.remote.UserServiceRepository

import androidx.databinding.Observable

import java.io.Serializable

class DeptUserListMultipleVmBox : TreeListMultipleVmBox<SlcTree, Serializable>(), IBaseListWrapper<Serializable> {
    /**
     * Holds the refresh-start signal and the observer that loadMoreTree subscribes. It is built
     * with this box as its callback target.
     */
    private val baseListWrapper = BaseListWrapper<Serializable>(this)
    override fun getStartRefreshOf(): Observable = baseListWrapper.startRefreshOf
    override fun getDataListSlcObserver(): SlcObserver<MutableList<Serializable>> = baseListWrapper.dataListSlcObserver



    override fun onSucceed(data: List<Serializable>) {
        // Clears and refills the same list instance, then notifies once so bindings redraw after
        // the swap; if dataListOf holds null, only the notification fires.
        dataListOf.get()?.clear()
        dataListOf.get()?.addAll(data)
        dataListOf.notifyChange()
    }

    override fun onError(errorCode: Int, errorMessage: String?) {
        onFailed(errorCode,errorMessage)
    }

    /**
     * 通过页面的 mTreeId 获取 Id
     */
    fun getTreeId(): Long {
        // A non-numeric mTreeId such as "abc" gives 0 instead of throwing; "42" gives 42.
        return try {
            mTreeId.toLong()
        } catch (e: NumberFormatException) {
            0L
        }
    }

    override fun refresh() {
        // The start signal fires before the request, so observers see the refresh begin before any
        // data arrives.
        baseListWrapper.startRefreshOf.notifyChange()
        loadMoreTree()
    }

    /**
     * 分布加载
     */
    override fun loadMoreTree() {
        super.loadMoreTree()
        // Users are requested only after the department call emits, both for the same id, so a
        // failed department call means no user call. The user response is turned into a
        // DeptAndUser envelope and its data is replaced with the merged result. The selected
        // non-parent items are converted and passed to data2ListGroup with it.
        DeptServiceRepository.list(getTreeId()).flatMap { deptEntity ->
            UserServiceRepository.list(getTreeId()).map { pageModelSlcEntity ->
                val result = DataTransformUtils.slcEntity2TargetRSlcEntity<DeptAndUser>(pageModelSlcEntity)
                result.data = DeptAndUser().apply {
                    deptId = this@DeptUserListMultipleVmBox.getTreeId()
                    userList = pageModelSlcEntity.data
                    nodeDeptList = deptEntity.data
                }
                result
            }
        }.map(
            DeptServiceRepository.data2ListGroup(
                DataTransformUtils.itemTransitionTargetList(getSelectTreeList(mSelectNotParentList))
            )
        ).to(bindToLifecycle())
            .subscribe(dataListSlcObserver)
    }
}
