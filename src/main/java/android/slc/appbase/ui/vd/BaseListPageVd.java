/*
 * Adds paging to BaseListVd: the recycler builder also receives the vmBox's LoadMoreDataFormat3
 * and a load-more listener, and data changes only redraw the adapter.
 */
package android.slc.appbase.ui.vd;

import android.slc.adapter.CommonlySwipeRecycler;
import android.slc.appbase.ui.vd.wrapper.IBaseListPageWrapper;

/**
 * 功能: 公共的分页列表Vd，上拉加载调用 vmBox.loadMore()，加载状态由 vmBox 的 LoadMoreDataFormat3 通知
 */
public abstract class BaseListPageVd<T, VB extends BaseListCommonVmBox<T> & IBaseListPageWrapper<T>> extends BaseListVd<T, VB> {

    @Override
    protected CommonlySwipeRecycler.CommonlySwipeRecyclerBuilder<T> perfectRecyclerBuilder() {
        return super.perfectRecyclerBuilder()
                .setLoadMoreDataFormat3(vmBox.getLoadMoreDataFormat3())
                .setOnLoadMoreListener(vmBox::loadMore);
    }

    /**
     * 加载状态已由 LoadMoreDataFormat3 通知，这里只刷新显示
     */
    @Override
    protected void onDataListChanged() {
        // Skips super's STATE_END so that it does not overwrite the state left by formatSimple or
        // loadMoreFail.
        notifyAdapter();
    }
}
