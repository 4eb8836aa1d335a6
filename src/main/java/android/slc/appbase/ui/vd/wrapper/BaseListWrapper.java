/*
 * Specialises the common wrapper to List results with no paging, plus one observable exposed
 * through getStartRefreshOf.
 */
package android.slc.appbase.ui.vd.wrapper;

import android.slc.or.OnResultsListener;

import androidx.databinding.Observable;
import androidx.databinding.ObservableField;

import java.util.List;

public class BaseListWrapper<T> extends BaseListCommonWrapper<List<T>> implements IBaseListWrapper<T> {
    /**
     * Typed Void, so it only ever holds null; observers can learn that it changed, not any data.
     */
    public final ObservableField<Void> startRefreshOf = new ObservableField<>();

    public BaseListWrapper(OnResultsListener<List<T>> onResultsListener) {
        super(onResultsListener);
    }

    @Override
    public Observable getStartRefreshOf() {
        return startRefreshOf;
    }
}
