/*
 * Result type of the video page: folders are IVideoFolder, items are IVideoItem.
 */
package android.slc.mp.po.i;

import android.slc.ml.bean.i.IBaseResult;

public interface IVideoResult extends IBaseResult<IVideoFolder, IVideoItem> {
}
