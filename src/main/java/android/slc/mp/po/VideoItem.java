/*
 * Item of the video page: a BaseItem that also keeps the video's duration, set once when it is
 * built.
 */
package android.slc.mp.po;

import android.slc.mp.po.i.IVideoItem;

public class VideoItem extends BaseItem implements IVideoItem {
    /**
     * Duration in milliseconds.
     */
    private final long duration;

    public VideoItem(long id, String displayName, String path, long size, long modified, long duration) {
        super(id, displayName, path, size, modified);
        this.duration = duration;
    }
}
