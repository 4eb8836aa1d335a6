/*
 * Folder of a file page: FileBaseFolder over IFileItem entries, made empty or from an id and a
 * name.
 */
package android.slc.mp.po;

import android.slc.ml.bean.FileBaseFolder;
import android.slc.mp.po.i.IFileFolder;
import android.slc.mp.po.i.IFileItem;

public class FileFolder extends FileBaseFolder<IFileItem> implements IFileFolder {
    public FileFolder() {
    }

    public FileFolder(String id, String name) {
        super(id, name);
    }
}
