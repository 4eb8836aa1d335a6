/*
 * Loads users for the multi-select tree list, a page at a time, and keeps earlier checks ticked.
 * An inner BaseListPageWrapper holds the paging and load-more state: refresh and loadMore go
 * through it, and its load-more callback reaches loadMoreTree. loadMoreTree picks one of three
 * sources: a page of the current tree node, the explicit leaf ids, or an empty page. Each response
 * goes to the wrapper's observer. onSucceed merges pages into dataList, and onError records
 * failures.
 */
package android.slc.user.ui.user.vmbox

import android.slc.adapter.LoadMoreDataFormat3
import android.slc.adapter.PageModel
import android.slc.adapter.SelectBox
import android.slc.adapter.SelectUtils
import android.slc.appbase.api.slc.callback.SlcObserver
import android.slc.appbase.api.slc.callback.po.SlcEntity
import android.slc.appbase.repository.remote.PageTransformUtils
import android.slc.appbase.repository.remote.SelectTransformUtils
import android.slc.appbase.ui.vd.wrapper.BaseListPageWrapper
import android.slc.appbase.ui.vd.wrapper.IBaseListPageWrapper
import android.slc.commonlibrary.util.compat.SlcCollectionUtils
import android.slc.extras.component.tree.ui.TreeListMultipleVmBox
import android.slc.extras.user.entity.UserInfo
import android.slc.extras.user.repository.remote.UserServiceRepository
import android.slc.user.R
import com.blankj.utilcode.util.CollectionUtils
import com.blankj.utilcode.util.ToastUtils
import java.io.Serializable

class UserListMultipleVmBox : TreeListMultipleVmBox<UserInfo, SelectBox<UserInfo>>(),
    IBaseListPageWrapper<SelectBox<UserInfo>> {
    /**
     * This anonymous subclass exists so that the wrapper's load-more trigger lands in this box's
     * onLoadMore, and from there in loadMoreTree.
     */
    private val baseListPageWrapper = object : BaseListPageWrapper<SelectBox<UserInfo>>(this) {
        override fun onLoadMore() {
            this@UserListMultipleVmBox.onLoadMore()
        }
    }

    override fun getDataListSlcObserver(): SlcObserver<PageModel<SelectBox<UserInfo>>> {
        return baseListPageWrapper.dataListSlcObserver
    }

    override fun getLoadMoreDataFormat3(): LoadMoreDataFormat3 {
        return baseListPageWrapper.loadMoreDataFormat3
    }

    override fun refresh() {
        baseListPageWrapper.refresh()
    }

    /**
     * formatSimple merges the page into dataList using the wrapper's offset state. dataListOf is
     * then notified by hand so the bound list redraws.
     */
    override fun onSucceed(data: PageModel<SelectBox<UserInfo>>) {
        loadMoreDataFormat3.formatSimple(
            dataList,
            data
        )
        dataListOf.notifyChange()
    }

    /**
     * The failure is reported first, then the load-more state is marked failed as well.
     */
    override fun onError(errorCode: Int, errorMessage: String?) {
        onFailed(errorCode, errorMessage)
        loadMoreDataFormat3.loadMoreFail()
    }

    /**
     * Being final, this cannot be overridden by subclasses. super<IBaseListPageWrapper> explicitly
     * selects the interface's implementation.
     */
    final override fun loadMore() {
        super<IBaseListPageWrapper>.loadMore()
    }

    override fun onLoadMore() {
        loadMoreTree()
    }

    // Falls back to 0 when mTreeId is not a number
    private val treeId: Long
        get() {
            // Parsed again on every read. For example, "12" gives 12, while "abc" gives 0, which
            // loadMoreTree treats as no tree node.
            var id: Long = 0
            try {
                id = mTreeId.toLong()
            } catch (ignore: NumberFormatException) {
            }
            return id
        }

    override fun loadMoreTree() {
        // A non-zero id means a tree node is open, so its users are fetched page by page from the
        // wrapper's current offset. Records are wrapped into SelectBox before the selection is
        // filled in.
        if (treeId != 0L) {
            UserServiceRepository.page(treeId, loadMoreDataFormat3.offset)
                .map(SelectTransformUtils.transitionSelectBoxPageMap())
                .map { response: SlcEntity<PageModel<SelectBox<UserInfo>>> ->
                    if (response.isSuccess) {
                        // This runs only on success, before the page is merged. Users already
                        // checked in dataList, or on the first page the shelf's selection, are
                        // passed to fillSelect along with the new records.
                        SelectUtils.fillSelect(
                            getSelectUserInfoList(getSelectTreeList(mSelectNotParentList)),
                            response.data.records
                        )
                    }
                    response
                }
                .subscribe(dataListSlcObserver)
        } else if (CollectionUtils.isNotEmpty(mLeafIdList)) {
            // With no tree node, the explicit leaf ids are fetched in one call after being turned
            // into strings. The same selection filling as in the paged branch then runs.
            UserServiceRepository.listByIds(
                SlcCollectionUtils.transformT2(
                    mLeafIdList
                ) { obj: Serializable -> obj.toString() })
                .map(SelectTransformUtils.transitionSelectBoxPageMap())
                .map { response: SlcEntity<PageModel<SelectBox<UserInfo>>> ->
                    if (response.isSuccess) {
                        SelectUtils.fillSelect(
                            getSelectUserInfoList(getSelectTreeList(mSelectNotParentList)),
                            response.data.records
                        )
                    }
                    response
                }
                .subscribe(dataListSlcObserver)
        } else {
            // Neither source exists, so an empty page result is pushed straight to the observer.
            // The list then ends loading with no rows, and the user is told nothing was found.
            dataListSlcObserver.onNext(PageTransformUtils.getPageModelResult<SelectBox<UserInfo>>())
            ToastUtils.showShort(R.string.user_label_user_info_not_found)
        }
    }

    /**
     * Returns the users whose boxes are checked in dataList. defDataList is used only while
     * dataList is empty, which lets the default seed the first load. Once rows exist, the default
     * is ignored. If nothing is checked, the result is an empty list. A null defDataList with an
     * empty dataList also gives an empty list.
     */
    fun getSelectUserInfoList(defDataList: List<UserInfo>? = null): MutableList<UserInfo?> {
        return if (CollectionUtils.isEmpty(dataList)) {
            mutableListOf<UserInfo?>().apply {
                defDataList?.let { addAll(it) }
            }
        } else {
            val dataList = mutableListOf<UserInfo?>()
            // select keeps the non-null checked boxes, and the type checks drop anything that does
            // not wrap a UserInfo. For example, boxes [A checked, B unchecked, null] give [A].
            CollectionUtils.forAllDo(
                CollectionUtils.select(
                    this.dataList
                ) { selectBox: SelectBox<UserInfo>? -> selectBox != null && selectBox.isChecked } as List<*>
            ) { _: Int, selectBox: Any? ->
                if (selectBox is SelectBox<*>) {
                    val item: Any? = selectBox.data
                    if (item is UserInfo) {
                        dataList.add(item)
                    }
                }
            }
            return dataList
        }
    }
}
