/*
 * Contract for building a query's selection, its arguments and its sort order.
 */
package android.slc.ml.bean.i;

import java.io.Serializable;

public interface IFileProperty extends Serializable {
    String createSelection();

    String[] createSelectionArgs();

    String createSortOrderSql();
}
