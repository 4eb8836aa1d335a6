/*
 * View side of a list screen. It builds a CommonlySwipeRecycler over the vmBox's own list object
 * and listens to dataListOf to redraw. When the vmBox has a target screen, it registers an
 * activity-result launcher that the vmBox triggers through showItemClickUiOf. The data callback
 * and the launcher are set up before the recycler is built, and the callback is removed in
 * onDestroy.
 */
package android.slc.appbase.ui.vd;

import android.os.Bundle;
import android.slc.adapter.CommonlySwipeRecycler;
import android.slc.adapter.LoadMoreDataFormat3;
import android.slc.adapter.click.SlcOnItemClickListenerProxy;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.databinding.Observable;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.io.Serializable;
import java.util.List;

/**
 * 功能: 公共的列表Vd
 * <p>
 * 含义：
 * 1.用 {@link CommonlySwipeRecycler} 显示 vmBox 的列表，下拉刷新调用 vmBox.refresh()（装载后自动刷新一次）
 * 2.vmBox.dataListOf 变化时刷新列表；条目点击交给 vmBox.itemClick，需要时打开目标界面
 */
public abstract class BaseListVd<T, VB extends BaseListCommonVmBox<T>> extends BaseDataChangeVd<VB> {
    protected CommonlySwipeRecycler<T> swipeRecycler;
    protected ActivityResultLauncher<Bundle> itemClickActivityResultLauncher;

    private final Observable.OnPropertyChangedCallback dataListChangedCallback = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            // Ignores notifications that arrive before swipeRecycler is assigned, because
            // onDataListChanged dereferences it.
            if (swipeRecycler != null) onDataListChanged();
        }
    };

    @Override
    protected void initView() {
        super.initView();
        // Registered before the list is built, since building may already load data.
        vmBox.dataListOf.addOnPropertyChangedCallback(dataListChangedCallback);
        BaseRegisterActivityFunc<Serializable> func = vmBox.itemClickRegisterActivityFunc;
        // A launcher exists only when both the function and a target exist. The Activity Result
        // API requires registration before the owner is STARTED.
        if (func != null && vmBox.getGotoTargetActivityItw() != null) {
            itemClickActivityResultLauncher = activityResultCaller.registerForActivityResult(
                    func.getTargetActivityResultContract(), func.getOnTargetActivityResultCallback());
        }
        initSwipeRecycler();
    }

    @Override
    protected void initMustCondition() {
        super.initMustCondition();
        vmBox.showItemClickUiOf.observe(lifecycleOwner, bundle -> {
            // Without a registered launcher the click is dropped.
            if (itemClickActivityResultLauncher != null) itemClickActivityResultLauncher.launch(bundle);
        });
    }

    protected void initSwipeRecycler() {
        // The adapter is created inside build through initAdapterAndBaseEvent, so swipeRecycler is
        // still null if build itself triggers a data change.
        swipeRecycler = perfectRecyclerBuilder().build(this::initAdapterAndBaseEvent);
    }

    protected CommonlySwipeRecycler.CommonlySwipeRecyclerBuilder<T> perfectRecyclerBuilder() {
        // Subclasses extend this builder through super, as BaseListPageVd does, so the refresh
        // listener is kept.
        return new CommonlySwipeRecycler.CommonlySwipeRecyclerBuilder<T>(contentView)
                .setOnRefreshListener(vmBox::refresh);
    }

    protected BaseQuickAdapter<T, BaseViewHolder> initAdapterAndBaseEvent() {
        // The adapter wraps the vmBox's list object itself, so in-place edits to that list appear
        // after notifyDataSetChanged.
        BaseQuickAdapter<T, BaseViewHolder> adapter = getAdapter(vmBox.getDataList());
        adapter.setOnItemClickListener(new SlcOnItemClickListenerProxy((a, view, position) -> onAdapterItemClick(adapter, view, position)));
        return adapter;
    }

    protected abstract BaseQuickAdapter<T, BaseViewHolder> getAdapter(List<T> list);

    protected void onAdapterItemClick(BaseQuickAdapter<T, BaseViewHolder> adapter, View view, int position) {
        vmBox.itemClick(position, adapter.getItem(position));
    }

    /**
     * 列表数据变化：刷新显示并结束刷新状态
     */
    protected void onDataListChanged() {
        notifyAdapter();
        // Runs on every dataListOf notification, so even an unchanged result ends the refresh
        // state.
        swipeRecycler.onLoadState(LoadMoreDataFormat3.STATE_END);
    }

    protected void notifyAdapter() {
        RecyclerView.Adapter<?> adapter = swipeRecycler.getRecyclerView().getAdapter();
        // The recycler may have no adapter attached yet; notifyDataSetChanged redraws every row
        // because no per-item change is known.
        if (adapter != null) adapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        super.onDestroy(owner);
        // Without removal, dataListOf would keep a reference to this view and keep calling it
        // after destruction.
        vmBox.dataListOf.removeOnPropertyChangedCallback(dataListChangedCallback);
    }
}
