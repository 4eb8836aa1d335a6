/*
 * Folder type of file pages: IBaseFolder holding IFileItem entries.
 */
package android.slc.mp.po.i;

import android.slc.ml.bean.i.IBaseFolder;

public interface IFileFolder extends IBaseFolder<IFileItem> {
}
