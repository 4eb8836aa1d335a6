/*
 * List variant exposing one extra Observable to bind against.
 */
package android.slc.appbase.ui.vd.wrapper;

import androidx.databinding.Observable;

import java.util.List;

public interface IBaseListWrapper<T> extends IBaseListCommonWrapper<List<T>> {
    Observable getStartRefreshOf();
}
