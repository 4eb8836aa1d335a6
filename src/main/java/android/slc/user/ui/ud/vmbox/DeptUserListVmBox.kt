/*
 * Base for the single-choice and browse lists of departments and users. It loads like the
 * multiple-choice box, through refresh and loadMoreTree into the wrapper's observer. Rows are
 * grouped without any selection and converted to SlcTree. Leaf handling is left to subclasses.
 */
package android.slc.user.ui.ud.vmbox

import android.slc.appbase.api.slc.callback.SlcObserver
import android.slc.appbase.repository.remote.DataTransformUtils
import android.slc.appbase.ui.vd.wrapper.BaseListWrapper
import android.slc.appbase.ui.vd.wrapper.IBaseListWrapper
import android.slc.extras.component.tree.entity.SlcTree
import android.slc.extras.component.tree.ui.TreeListVmBox
import android.slc.extras.user.entity.DeptAndUser
import android.slc.extras.user.entity.UserInfo
import android.slc.extras.user.repository.remote.DeptServiceRepository
import android.slc.extras.user.repository.remote.UserServiceRepository

import androidx.databinding.Observable

abstract class DeptUserListVmBox : TreeListVmBox<SlcTree>(), IBaseListWrapper<SlcTree> {
    /**
     * Supplies the refresh-start signal and the observer that loadMoreTree subscribes.
     */
    private val baseListWrapper = BaseListWrapper<SlcTree>(this)
    override fun getStartRefreshOf(): Observable = baseListWrapper.startRefreshOf
    override fun getDataListSlcObserver(): SlcObserver<MutableList<SlcTree>> = baseListWrapper.dataListSlcObserver



    override fun onSucceed(data: List<SlcTree>) {
        // Reuses the same list instance and notifies once after refilling it. A null list skips
        // the clear and the add.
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
        return try {
            // Non-numeric ids such as "abc" fall back to 0; "7" gives 7.
            mTreeId.toLong()
        } catch (e: NumberFormatException) {
            0L
        }
    }

    override fun refresh() {
        // Signals the start of a refresh before the load request goes out.
        baseListWrapper.startRefreshOf.notifyChange()
        loadMoreTree()
    }

    /**
     * 分布加载
     */
    override fun loadMoreTree() {
        super.loadMoreTree()
        // Departments come first, then users for the same node id, merged into one DeptAndUser.
        // The grouped rows are mapped to SlcTree, and the subscription is bound to the owner's
        // lifecycle.
        DeptServiceRepository.list(getTreeId()).flatMap { deptEntity ->
            UserServiceRepository.list(getTreeId()).map { pageModelSlcEntity ->
                val result = DataTransformUtils.slcEntity2TargetRSlcEntity<DeptAndUser>(pageModelSlcEntity)
                result.data = DeptAndUser().apply {
                    deptId = this@DeptUserListVmBox.getTreeId()
                    userList = pageModelSlcEntity.data
                    nodeDeptList = deptEntity.data
                }
                result
            }
        }.map(DeptServiceRepository.data2ListGroup())
            .map(DataTransformUtils.transitionTargetListMap<_, SlcTree>())
            .to(bindToLifecycle())
            .subscribe(dataListSlcObserver)
    }
}
