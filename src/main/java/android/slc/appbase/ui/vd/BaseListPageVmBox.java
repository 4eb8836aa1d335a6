/*
 * Paged list model that hands paging bookkeeping to a BaseListPageWrapper. refresh goes through
 * the wrapper, the wrapper's onLoadMore hook is routed to this object's onLoadMore, and page
 * results reach onSucceed or onError through the wrapper's observer.
 */
package android.slc.appbase.ui.vd;

import android.slc.adapter.LoadMoreDataFormat3;
import android.slc.adapter.PageModel;
import android.slc.appbase.api.slc.callback.SlcObserver;
import android.slc.appbase.ui.vd.wrapper.BaseListPageWrapper;
import android.slc.appbase.ui.vd.wrapper.IBaseListPageWrapper;

/**
 * 功能: 分页的列表VmBox，子类在 onLoadMore 中按 getLoadMoreDataFormat3().getOffset() 加载一页，
 * 结果交给 listPageWrapper（onSucceed / onError）
 */
public abstract class BaseListPageVmBox<T> extends BaseListCommonVmBox<T> implements IBaseListPageWrapper<T> {
    /**
     * Built with this during field initialization, so the wrapper exists before any subclass
     * constructor body runs.
     */
    protected final BaseListPageWrapper<T> listPageWrapper = new BaseListPageWrapper<T>(this) {
        @Override
        public void onLoadMore() {
            BaseListPageVmBox.this.onLoadMore();
        }
    };

    @Override
    public SlcObserver<PageModel<T>> getDataListSlcObserver() {
        return listPageWrapper.getDataListSlcObserver();
    }

    @Override
    public LoadMoreDataFormat3 getLoadMoreDataFormat3() {
        return listPageWrapper.getLoadMoreDataFormat3();
    }

    @Override
    public void refresh() {
        listPageWrapper.refresh();
    }

    @Override
    public void onSucceed(PageModel<T> pageModel) {
        // formatSimple receives the live list object together with the page, so the list changes
        // in place, and notifyChange then tells BaseListVd to redraw.
        getLoadMoreDataFormat3().formatSimple(getDataList(), pageModel);
        dataListOf.notifyChange();
    }

    @Override
    public void onError(int code, String message) {
        onFailed(code, message);
        // On failure dataListOf stays as it is and only the load-more state changes.
        getLoadMoreDataFormat3().loadMoreFail();
    }
}
