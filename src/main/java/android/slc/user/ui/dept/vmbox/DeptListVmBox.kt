/*
 * Shared base for the browse and single-choice department lists. It pages raw SysDept records
 * under the current tree node through a BaseListPageWrapper that holds the offset, load-more state
 * and observer. Results merge into dataList, and clicking a leaf publishes a Bundle with its id
 * and name.
 */
package android.slc.user.ui.dept.vmbox

import android.os.Bundle
import android.slc.adapter.LoadMoreDataFormat3
import android.slc.adapter.PageModel
import android.slc.appbase.api.slc.callback.SlcObserver
import android.slc.appbase.ui.vd.wrapper.BaseListPageWrapper
import android.slc.appbase.ui.vd.wrapper.IBaseListPageWrapper
import android.slc.core.domain.BundleBuilder
import android.slc.extras.component.tree.ui.TreeListVmBox
import android.slc.extras.user.entity.SysDept
import android.slc.extras.user.repository.remote.DeptServiceRepository

/**
 * 部门选择Vm
 */
abstract class DeptListVmBox : TreeListVmBox<SysDept>(), IBaseListPageWrapper<SysDept> {

    private val baseListPageWrapper: BaseListPageWrapper<SysDept> =
        object : BaseListPageWrapper<SysDept>(this) {
            override fun onLoadMore() {
                this@DeptListVmBox.loadMore()
            }
        }

    override fun getDataListSlcObserver(): SlcObserver<PageModel<SysDept>?> =
        baseListPageWrapper.dataListSlcObserver

    override fun getLoadMoreDataFormat3(): LoadMoreDataFormat3 = baseListPageWrapper.loadMoreDataFormat3

    override fun refresh() = baseListPageWrapper.refresh()

    override fun onSucceed(data: PageModel<SysDept>) {
        loadMoreDataFormat3.formatSimple(dataList, data)
        dataListOf.notifyChange()
    }

    override fun onError(errorCode: Int, errorMessage: String?) {
        onFailed(errorCode, errorMessage)
        loadMoreDataFormat3.loadMoreFail()
    }

    /**
     * Final, so subclasses keep the interface's default load-more path instead of the tree base
     * class's.
     */
    final override fun loadMore() = super<IBaseListPageWrapper>.loadMore()

    override fun onLoadMore() = loadMoreTree()

    /**
     * A non-numeric mTreeId, such as "abc", falls back to 0L rather than throwing.
     */
    private val treeId: Long get() = try {
        mTreeId.toLong()
    }catch (e: NumberFormatException){
        0L
    }

    override fun loadMoreTree() {
        // Unlike the multiple-selection box, pages reach the observer without selection marking or
        // explicit schedulers.
        DeptServiceRepository.page(treeId, loadMoreDataFormat3.offset)
            .to(bindToLifecycle())
            .subscribe(dataListSlcObserver)
    }

    override fun leafClick(index: Int, data: SysDept) {
        val bundle: Bundle = BundleBuilder.create().build()
        // deptId must be non-null, because the !! throws NullPointerException otherwise; the id is
        // stored as a Long under "treeId".
        bundle.putLong("treeId", data.deptId!!.toLong())
        bundle.putString("treeName", data.deptName)

        // Publishes the bundle to observers of showTreeClickUiOf.
        showTreeClickUiOf.value = bundle
    }
}
