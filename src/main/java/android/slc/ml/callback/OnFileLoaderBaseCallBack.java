/*
 * Generic pass-through layer that forwards the optional query property to BaseFileLoaderCallBack
 * and adds no behaviour.
 */
package android.slc.ml.callback;

import android.slc.ml.bean.i.IBaseResult;
import android.slc.ml.bean.i.IFileProperty;

public abstract class OnFileLoaderBaseCallBack<S extends IBaseResult<?, ?>> extends BaseFileLoaderCallBack<S> {
    public OnFileLoaderBaseCallBack() {
        super();
    }

    public OnFileLoaderBaseCallBack(IFileProperty sqlProperty) {
        super(sqlProperty);
    }
}
