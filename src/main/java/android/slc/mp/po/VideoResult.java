/*
 * Load result of the video page: BaseResult over IVideoFolder and IVideoItem, built from the list
 * of folders.
 */
package android.slc.mp.po;

import android.slc.ml.bean.BaseResult;
import android.slc.mp.po.i.IVideoFolder;
import android.slc.mp.po.i.IVideoItem;
import android.slc.mp.po.i.IVideoResult;

import java.util.List;

public class VideoResult extends BaseResult<IVideoFolder, IVideoItem> implements IVideoResult {
    public VideoResult(List<IVideoFolder> folders) {
        super(folders);
    }
}
