/*
 * Folder type for audio items; it adds nothing to FileBaseFolder, so ids still decide equality.
 */
package android.slc.ml.bean;

import android.slc.ml.bean.i.IBaseItem;

public class AudioBaseFolder<T extends IBaseItem> extends FileBaseFolder<T> {
    public AudioBaseFolder() {
    }

    public AudioBaseFolder(String id, String name) {
        super(id, name);
    }
}
