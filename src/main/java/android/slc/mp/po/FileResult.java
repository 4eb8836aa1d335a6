/*
 * Load result of a file page: BaseResult over IFileFolder and IFileItem, built from the list of
 * folders.
 */
package android.slc.mp.po;

import android.slc.ml.bean.BaseResult;
import android.slc.mp.po.i.IFileFolder;
import android.slc.mp.po.i.IFileItem;
import android.slc.mp.po.i.IFileResult;

import java.util.List;

public class FileResult extends BaseResult<IFileFolder, IFileItem> implements IFileResult {
    public FileResult(List<IFileFolder> folders) {
        super(folders);
    }
}
