package android.slc.mp.ui.page;

import android.slc.ml.bean.i.IBaseFolder;
import android.slc.ml.bean.i.IBaseResult;
import android.slc.mp.po.SelectEvent;
import android.slc.mp.po.i.IBaseItem;
import android.slc.mp.ui.SlcIMpDelegate;

import java.util.Collections;
import java.util.List;

/**
 * Keeps the page's media type, its host and the last load result. The current folder is the
 * first one, which the loaders fill with every item.
 */
public abstract class SlcMpPagerBaseDelegateImp<RS extends IBaseResult<F, I>, F extends IBaseFolder<I>, I extends IBaseItem>
        implements SlcIMpPagerDelegate<I> {
    private final int mediaType;
    protected final SlcIMpDelegate mMediaPickerDelegate;
    protected RS mResult;

    public SlcMpPagerBaseDelegateImp(int mediaType, SlcIMpDelegate mediaPickerDelegate) {
        this.mediaType = mediaType;
        this.mMediaPickerDelegate = mediaPickerDelegate;
    }

    @Override
    public int getMediaType() {
        return mediaType;
    }

    @Override
    public List<I> getCurrentItemList() {
        if (mResult == null || mResult.getFolders() == null || mResult.getFolders().isEmpty()) {
            return Collections.emptyList();
        }
        return mResult.getFolders().get(0).getItems();
    }

    @Override
    public Object onSelectEvent(int event, SelectEvent data) {
        return null;
    }
}
