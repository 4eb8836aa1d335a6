package android.slc.mp.ui.page;

import android.slc.mp.po.SelectEvent;
import android.slc.mp.po.i.IBaseItem;

import androidx.fragment.app.FragmentActivity;

import java.util.List;

/**
 * One page of the picker: loads its items and reacts to clicks and selection.
 */
public interface SlcIMpPagerDelegate<I extends IBaseItem> {
    /**
     * An item is being selected; a page may answer the media type tag the item should carry.
     */
    int EVENT_SELECT_MEDIA_TYPE = 6;

    int getMediaType();

    void loader(FragmentActivity activity, OnResultListener<List<I>> loaderCallBack);

    /**
     * Items of the current folder, empty before the first load.
     */
    List<I> getCurrentItemList();

    void onItemClick(int position);

    void onItemChildClick(int position);

    Object onSelectEvent(int event, SelectEvent data);

    interface OnResultListener<T> {
        void onLoadResult(T t);
    }
}
