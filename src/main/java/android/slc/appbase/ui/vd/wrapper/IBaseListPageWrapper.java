/*
 * Paged variant: the default loadMore simply calls the implementer's onLoadMore, and the paging
 * format object is exposed.
 */
package android.slc.appbase.ui.vd.wrapper;

import android.slc.adapter.LoadMoreDataFormat3;
import android.slc.adapter.PageModel;

public interface IBaseListPageWrapper<T> extends IBaseListCommonWrapper<PageModel<T>> {
    LoadMoreDataFormat3 getLoadMoreDataFormat3();

    default void loadMore() {
        this.onLoadMore();
    }

    void onLoadMore();
}
