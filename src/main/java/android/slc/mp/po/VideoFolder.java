/*
 * Folder of the video page: FileBaseFolder over IVideoItem entries.
 */
package android.slc.mp.po;

import android.slc.ml.bean.FileBaseFolder;
import android.slc.mp.po.i.IVideoFolder;
import android.slc.mp.po.i.IVideoItem;

public class VideoFolder extends FileBaseFolder<IVideoItem> implements IVideoFolder {
}
