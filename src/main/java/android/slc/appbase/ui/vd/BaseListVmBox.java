/*
 * Non-paged list model. refresh signals startRefreshOf through a BaseListWrapper, the subclass
 * loads the data and feeds getDataListSlcObserver, and onSucceed copies the result into the
 * existing list object so that adapters holding that list see it.
 */
package android.slc.appbase.ui.vd;

import android.slc.appbase.api.slc.callback.SlcObserver;
import android.slc.appbase.ui.vd.wrapper.BaseListWrapper;
import android.slc.appbase.ui.vd.wrapper.IBaseListWrapper;

import androidx.databinding.Observable;

import java.util.List;

/**
 * 功能: 不分页的列表VmBox，数据整体替换
 */
public abstract class BaseListVmBox<T> extends BaseListCommonVmBox<T> implements IBaseListWrapper<T> {
    protected final BaseListWrapper<T> listWrapper = new BaseListWrapper<>(this);

    @Override
    public SlcObserver<List<T>> getDataListSlcObserver() {
        return listWrapper.getDataListSlcObserver();
    }

    @Override
    public Observable getStartRefreshOf() {
        return listWrapper.getStartRefreshOf();
    }

    /**
     * 通知开始刷新，子类在 super 之后加载数据并交给 getDataListSlcObserver()
     */
    @Override
    public void refresh() {
        listWrapper.startRefreshOf.notifyChange();
    }

    @Override
    public void onSucceed(List<T> dataList) {
        List<T> list = getDataList();
        // Copies only when a different list arrives, because clearing the same object first would
        // empty it before addAll; a null result leaves the list empty.
        if (list != dataList) {
            list.clear();
            if (dataList != null) list.addAll(dataList);
        }
        // Notifies even when the same list came back, so the view still ends its refresh state.
        dataListOf.notifyChange();
    }

    @Override
    public void onError(int code, String message) {
        onFailed(code, message);
    }
}
