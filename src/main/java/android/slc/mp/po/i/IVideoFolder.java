/*
 * Folder type of the video page: IBaseFolder holding IVideoItem entries.
 */
package android.slc.mp.po.i;

import android.slc.ml.bean.i.IBaseFolder;

public interface IVideoFolder extends IBaseFolder<IVideoItem> {
}
