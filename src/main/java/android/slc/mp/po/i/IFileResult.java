/*
 * Result type of file pages: folders are IFileFolder, items are IFileItem.
 */
package android.slc.mp.po.i;

import android.slc.ml.bean.i.IBaseResult;

public interface IFileResult extends IBaseResult<IFileFolder, IFileItem> {
}
