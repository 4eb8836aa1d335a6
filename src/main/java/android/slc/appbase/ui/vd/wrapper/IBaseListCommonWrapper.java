/*
 * Results listener that also exposes the SlcObserver feeding it data.
 */
package android.slc.appbase.ui.vd.wrapper;

import android.slc.appbase.api.slc.callback.SlcObserver;
import android.slc.or.OnResultsListener;

public interface IBaseListCommonWrapper<T> extends OnResultsListener<T> {
    SlcObserver<T> getDataListSlcObserver();
}
