/*
 * Adds pull-to-refresh to CommonlyRecycler, plus load-more when the adapter supports it. A
 * refresh, started from code or by the pull gesture, goes through showRefreshing, which shows the
 * spinner, clears isAllowTouch and turns load-more off. onLoadState undoes all three and sets the
 * load-more footer to complete, end or fail. A LoadMoreDataFormat3 given to the builder gets this
 * object as its listener, so its formatSimple and loadMoreFail calls end the refresh. The
 * builder's OnLoadAdapterLaterListener runs once after construction and, by default, enters the
 * refreshing state before any data arrives.
 */
package android.slc.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * 下拉刷新（SwipeRefreshLayout）+ 上拉加载（适配器实现 LoadMoreModule 时）的列表。
 * 加载结果由 {@link #onLoadState(int)} 收尾，可直接绑定 LoadMoreDataFormat3。
 */
public class CommonlySwipeRecycler<T> extends CommonlyRecycler<T> implements LoadMoreDataFormat3.OnLoadStateListener {
    private final SwipeRefreshLayout swipeRefreshLayout;
    private final SwipeRefreshLayout.OnRefreshListener onRefreshListener;
    private final BaseLoadMoreModule loadMoreModule;

    protected CommonlySwipeRecycler(CommonlySwipeRecyclerBuilder<T> builder, BaseQuickAdapter<T, ? extends BaseViewHolder> adapter) {
        super(builder, adapter);
        this.onRefreshListener = builder.onRefreshListener;
        // The first SwipeRefreshLayout found depth-first, which may be the content view itself.
        // When there is none, every spinner step is skipped.
        swipeRefreshLayout = findFirst(builder.contentView, SwipeRefreshLayout.class);
        if (swipeRefreshLayout != null) {
            // The pull gesture is enabled only if a refresh callback was given.
            swipeRefreshLayout.setEnabled(onRefreshListener != null);
            // Pulling runs the overridden refresh, the same path as a refresh started in code.
            swipeRefreshLayout.setOnRefreshListener(this::refresh);
        }
        // 只有设置了加载更多回调且适配器实现 LoadMoreModule 时才有上拉加载
        loadMoreModule = adapter instanceof LoadMoreModule && builder.onLoadMoreListener != null ? adapter.getLoadMoreModule() : null;
        if (loadMoreModule != null) {
            loadMoreModule.setOnLoadMoreListener(builder.onLoadMoreListener);
        }
        if (builder.loadMoreDataFormat3 != null) {
            // From here on, the formatter's results call onLoadState on this instance.
            builder.loadMoreDataFormat3.setOnLoadStateListener(this);
        }
    }

    /**
     * 显示刷新状态并执行刷新回调（下拉刷新也走这里）
     */
    @Override
    public void refresh() {
        showRefreshing();
        if (onRefreshListener != null) {
            onRefreshListener.onRefresh();
        } else {
            // Without a callback nothing will load, so the refresh ends at once and load-more, if
            // present, shows the end state.
            onLoadState(LoadMoreDataFormat3.STATE_END);
        }
    }

    /**
     * 只显示刷新中（数据由别处加载），结果到达 {@link #onLoadState(int)} 时结束
     */
    private void showRefreshing() {
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(true);
        }
        isAllowTouch = false;
        if (loadMoreModule != null) {
            // The footer cannot start a page load while the refresh runs; onLoadState turns
            // load-more back on.
            loadMoreModule.setEnableLoadMore(false);
        }
    }

    /**
     * 结束刷新，并按结果设置加载更多的状态
     */
    @Override
    public void onLoadState(int state) {
        isAllowTouch = true;
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false);
        }
        if (loadMoreModule == null) {
            return;
        }
        loadMoreModule.setEnableLoadMore(true);
        // STATE_FAIL maps to loadMoreFail and STATE_END to loadMoreEnd. Any other value, including
        // STATE_COMPLETE, maps to loadMoreComplete.
        if (state == LoadMoreDataFormat3.STATE_FAIL) {
            loadMoreModule.loadMoreFail();
        } else if (state == LoadMoreDataFormat3.STATE_END) {
            loadMoreModule.loadMoreEnd();
        } else {
            loadMoreModule.loadMoreComplete();
        }
    }

    /**
     * Called by build with the finished instance, after the constructor has wired every listener.
     */
    public interface OnLoadAdapterLaterListener<T> {
        void onLoadAdapterLater(CommonlySwipeRecycler<T> commonlySwipeRecycler);
    }

    public static class CommonlySwipeRecyclerBuilder<T> extends CommonlyRecyclerBuilder<T> {
        private SwipeRefreshLayout.OnRefreshListener onRefreshListener;
        private OnLoadMoreListener onLoadMoreListener;
        private LoadMoreDataFormat3 loadMoreDataFormat3;
        /**
         * 默认：适配器装载后显示刷新中（首次加载由 Vm 发起）；设为 null 则不显示
         */
        private OnLoadAdapterLaterListener<T> onLoadAdapterLaterListener = CommonlySwipeRecycler::showRefreshing;

        public CommonlySwipeRecyclerBuilder(View contentView) {
            super(contentView);
        }

        @Override
        public CommonlySwipeRecyclerBuilder<T> setLayoutManager(RecyclerView.LayoutManager layoutManager) {
            super.setLayoutManager(layoutManager);
            return this;
        }

        public CommonlySwipeRecyclerBuilder<T> setOnRefreshListener(SwipeRefreshLayout.OnRefreshListener onRefreshListener) {
            this.onRefreshListener = onRefreshListener;
            return this;
        }

        public CommonlySwipeRecyclerBuilder<T> setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
            this.onLoadMoreListener = onLoadMoreListener;
            return this;
        }

        public CommonlySwipeRecyclerBuilder<T> setLoadMoreDataFormat3(LoadMoreDataFormat3 loadMoreDataFormat3) {
            this.loadMoreDataFormat3 = loadMoreDataFormat3;
            return this;
        }

        public CommonlySwipeRecyclerBuilder<T> setOnLoadAdapterLaterListener(OnLoadAdapterLaterListener<T> onLoadAdapterLaterListener) {
            this.onLoadAdapterLaterListener = onLoadAdapterLaterListener;
            return this;
        }

        @Override
        public CommonlySwipeRecycler<T> build(AdapterCreator<T> adapterCreator) {
            // The listener runs only after construction, because the default one calls
            // showRefreshing, which reads fields the constructor sets.
            CommonlySwipeRecycler<T> recycler = new CommonlySwipeRecycler<>(this, adapterCreator.createAdapter());
            if (onLoadAdapterLaterListener != null) {
                onLoadAdapterLaterListener.onLoadAdapterLater(recycler);
            }
            return recycler;
        }
    }
}
