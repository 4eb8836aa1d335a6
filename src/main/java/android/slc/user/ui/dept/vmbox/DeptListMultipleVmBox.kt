/*
 * Pages the departments under the current tree node for a multiple-selection list, wrapping each
 * SysDept in a SelectBox. A BaseListPageWrapper holds the paging state and the observer.
 * loadMoreTree requests a page at the current offset, converts it, marks rows that match the
 * current selection, and delivers it on the main thread to that observer. Success merges the page
 * into dataList and notifies the list; failure reports the error and flags load-more as failed.
 */
package android.slc.user.ui.dept.vmbox

import android.slc.adapter.LoadMoreDataFormat3
import android.slc.adapter.PageModel
import android.slc.adapter.SelectBox
import android.slc.adapter.SelectUtils
import android.slc.appbase.api.slc.callback.SlcObserver
import android.slc.appbase.api.slc.callback.po.SlcEntity
import android.slc.appbase.repository.remote.DataTransformUtils
import android.slc.appbase.repository.remote.SelectTransformUtils
import android.slc.appbase.ui.vd.wrapper.BaseListPageWrapper
import android.slc.appbase.ui.vd.wrapper.IBaseListPageWrapper
import android.slc.extras.component.tree.ui.TreeListMultipleVmBox
import android.slc.extras.user.entity.SysDept
import android.slc.extras.user.repository.remote.DeptServiceRepository

import autodispose2.ObservableSubscribeProxy

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * 部门选择
 */
class DeptListMultipleVmBox : TreeListMultipleVmBox<SysDept, SelectBox<SysDept>>(), IBaseListPageWrapper<SelectBox<SysDept>> {

    /**
     * Built with this box, the wrapper supplies the observer and LoadMoreDataFormat3 used below;
     * its onLoadMore is routed back to this box's loadMore.
     */
    private val baseListPageWrapper: BaseListPageWrapper<SelectBox<SysDept>> =
        object : BaseListPageWrapper<SelectBox<SysDept>>(this) {
            override fun onLoadMore() {
                this@DeptListMultipleVmBox.loadMore()
            }
        }

    override fun getDataListSlcObserver(): SlcObserver<PageModel<SelectBox<SysDept>>> =
        baseListPageWrapper.dataListSlcObserver

    override fun getLoadMoreDataFormat3(): LoadMoreDataFormat3 = baseListPageWrapper.loadMoreDataFormat3

    override fun refresh() = baseListPageWrapper.refresh()

    /**
     * formatSimple merges the page into dataList using the wrapper's paging state, and
     * notifyChange lets observers of dataListOf see the new rows.
     */
    override fun onSucceed(data: PageModel<SelectBox<SysDept>>) {
        loadMoreDataFormat3.formatSimple(dataList, data)
        dataListOf.notifyChange()
    }

    /**
     * Reports the error first, then marks load-more as failed in the paging state.
     */
    override fun onError(errorCode: Int, errorMessage: String?) {
        onFailed(errorCode, errorMessage)
        loadMoreDataFormat3.loadMoreFail()
    }

    /**
     * Both supertypes declare loadMore, so the interface's default is chosen explicitly over the
     * tree base class's.
     */
    override fun loadMore() = super<IBaseListPageWrapper>.loadMore()

    override fun onLoadMore() = loadMoreTree()

    /**
     * Parsed from mTreeId on every read: "12" gives 12, while a non-numeric id such as "abc" gives
     * 0L instead of throwing.
     */
    private val treeId: Long get() = try {
        mTreeId.toLong()
    }catch (e: NumberFormatException){
        0L
    }

    override fun loadMoreTree() {
        DeptServiceRepository.page(treeId,loadMoreDataFormat3.offset)
            .map(SelectTransformUtils.transitionSelectBoxPageMap())
            .map {
                // Only successful pages are marked; a failed entity passes through unchanged so
                // the observer receives the error.
                if(it.isSuccess){
                    // Converts the current selection to entities and marks the matching records of
                    // this page as selected.
                    SelectUtils.fillSelect(
                        DataTransformUtils.itemTransitionTargetList(
                            getSelectTreeList(mSelectNotParentList)//当前选中
                        ),it.data.records)
                }
                it
            }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .to<ObservableSubscribeProxy<SlcEntity<PageModel<SelectBox<SysDept>>>>>(bindToLifecycle())
            .subscribe(dataListSlcObserver)
    }
}
