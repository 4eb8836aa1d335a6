/*
 * Loads users for the selected tree node into a paged list that can grow by load-more. refresh and
 * loadMore go through the wrapper, and the wrapper's onLoadMore ends in loadMoreTree, which
 * chooses the request. Each request reports to dataListSlcObserver. Successful pages are merged
 * into dataList by loadMoreDataFormat3, and errors mark load-more as failed. Subclasses must still
 * supply what TreeListVmBox leaves abstract.
 */
package android.slc.user.ui.user.vmbox

import android.slc.adapter.LoadMoreDataFormat3
import android.slc.adapter.PageModel
import android.slc.appbase.api.slc.callback.SlcObserver
import android.slc.appbase.repository.remote.PageTransformUtils
import android.slc.appbase.ui.vd.wrapper.BaseListPageWrapper
import android.slc.appbase.ui.vd.wrapper.IBaseListPageWrapper
import android.slc.commonlibrary.util.compat.SlcCollectionUtils
import android.slc.extras.component.tree.ui.TreeListVmBox
import android.slc.extras.user.entity.UserInfo
import android.slc.extras.user.repository.remote.UserServiceRepository
import android.slc.user.R

import com.blankj.utilcode.util.CollectionUtils
import com.blankj.utilcode.util.ToastUtils

/**
 * 用户 展示 vmBox
 */
abstract class UserListVmBox : TreeListVmBox<UserInfo>(), IBaseListPageWrapper<UserInfo> {
    /**
     * The wrapper gets this box as its host. Its onLoadMore is sent back here, so every load ends
     * up in loadMoreTree.
     */
    private val baseListPageWrapper = object : BaseListPageWrapper<UserInfo>(this) {
        override fun onLoadMore() {
            this@UserListVmBox.onLoadMore()
        }
    }

    override fun getDataListSlcObserver(): SlcObserver<PageModel<UserInfo>> {
        return baseListPageWrapper.dataListSlcObserver
    }

    override fun getLoadMoreDataFormat3(): LoadMoreDataFormat3 {
        return baseListPageWrapper.loadMoreDataFormat3
    }

    override fun refresh() {
        baseListPageWrapper.refresh()
    }

    /**
     * formatSimple merges the new page into dataList. dataListOf is then notified, so whatever
     * watches it sees the merged list.
     */
    override fun onSucceed(data: PageModel<UserInfo>) {
        loadMoreDataFormat3.formatSimple(dataList, data)
        dataListOf.notifyChange()
    }

    /**
     * The failure is reported first. The load-more state is then set to failed, so the list stops
     * showing that it is loading.
     */
    override fun onError(errorCode: Int, errorMessage: String?) {
        this.onFailed(errorCode, errorMessage)
        loadMoreDataFormat3.loadMoreFail()
    }

    /**
     * The qualifier picks the IBaseListPageWrapper implementation of loadMore. Making it final
     * keeps subclasses on this path.
     */
    final override fun loadMore() {
        super<IBaseListPageWrapper>.loadMore()
    }

    override fun onLoadMore() {
        this.loadMoreTree()
    }

    /**
     * A non-numeric mTreeId becomes 0. For example "42" gives 42, while "abc" or "" gives 0, which
     * sends loadMoreTree to the leaf-id branch.
     */
    private val treeId: Long
        get() {
            var id = 0L
            try {
                id = mTreeId.toLong()
            } catch (ignore: NumberFormatException) {

            }
            return id
        }

    /**
     * With a tree id, one page is requested from the current offset. Without one, the leaf ids are
     * fetched in one call. If neither exists, an empty result is sent and a not-found toast is
     * shown.
     */
    override fun loadMoreTree() {
        if (treeId != 0L) {
            UserServiceRepository.page(treeId, loadMoreDataFormat3.offset)
                .to(bindToLifecycle())
                .subscribe(dataListSlcObserver)
        } else {
            if (CollectionUtils.isNotEmpty(mLeafIdList)) {
                UserServiceRepository
                    .listByIds(SlcCollectionUtils.transformT2(mLeafIdList) {
                        it.toString()
                    })
                    .to(bindToLifecycle())
                    .subscribe(dataListSlcObserver)
            } else {
                // An empty page result is pushed into the observer, so the list still receives a
                // result when there is nothing to query.
                dataListSlcObserver.onNext(PageTransformUtils.getPageModelResult())
                ToastUtils.showShort(R.string.user_label_user_info_not_found)
            }
        }
    }
}
