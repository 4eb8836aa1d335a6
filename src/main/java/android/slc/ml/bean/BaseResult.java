/*
 * Wraps the folder list of one load; the list given to the constructor is kept and returned as the
 * same reference, and the final field only fixes which list it is.
 */
package android.slc.ml.bean;

import android.slc.ml.bean.i.IBaseFolder;
import android.slc.ml.bean.i.IBaseItem;
import android.slc.ml.bean.i.IBaseResult;

import java.util.List;

public class BaseResult<F extends IBaseFolder<I>, I extends IBaseItem> implements IBaseResult<F, I> {
    private final List<F> folders;

    public BaseResult(List<F> folders) {
        this.folders = folders;
    }

    @Override
    public List<F> getFolders() {
        return folders;
    }
}
