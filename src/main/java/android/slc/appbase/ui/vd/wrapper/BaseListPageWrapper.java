/*
 * Adds paging to the common wrapper. Results arrive as PageModel values, each wrapper owns one
 * LoadMoreDataFormat3, and subclasses implement onLoadMore to fetch data.
 */
package android.slc.appbase.ui.vd.wrapper;

import android.slc.adapter.LoadMoreDataFormat3;
import android.slc.adapter.PageModel;
import android.slc.or.OnResultsListener;

public abstract class BaseListPageWrapper<T> extends BaseListCommonWrapper<PageModel<T>> implements
        IBaseListPageWrapper<T> {
    private final LoadMoreDataFormat3 loadMoreDataFormat3 = new LoadMoreDataFormat3();

    public BaseListPageWrapper(OnResultsListener<PageModel<T>> onResultsListener) {
        super(onResultsListener);
    }

    @Override
    public LoadMoreDataFormat3 getLoadMoreDataFormat3() {
        return loadMoreDataFormat3;
    }

    /**
     * The format object's refresh runs before loadMore, so onLoadMore always runs after it has
     * been refreshed.
     */
    public void refresh() {
        loadMoreDataFormat3.refresh();
        this.loadMore();
    }

    @Override
    public final void loadMore() {
        IBaseListPageWrapper.super.loadMore();
    }

    @Override
    public abstract void onLoadMore();
}
