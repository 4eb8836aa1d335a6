/*
 * Folder type for video items, identical to FileBaseFolder in behaviour.
 */
package android.slc.ml.bean;

import android.slc.ml.bean.i.IBaseItem;

public class VideoBaseFolder<T extends IBaseItem> extends FileBaseFolder<T> {
}
