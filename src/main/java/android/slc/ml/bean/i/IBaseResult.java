package android.slc.ml.bean.i;

import java.util.List;

/**
 * Result of one load: the folders the rows were grouped into.
 */
public interface IBaseResult<F extends IBaseFolder<I>, I extends IBaseItem> {
    List<F> getFolders();
}
