/*
 * A FileBaseItem that also carries the media type tag of the picker page it was picked from.
 */
package android.slc.mp.po;

import android.slc.ml.bean.FileBaseItem;
import android.slc.mp.po.i.IBaseItem;

public class BaseItem extends FileBaseItem implements IBaseItem {
    /**
     * -2 photo, -3 video, -4 audio, positive values are the file types of the config.
     */
    private int mediaTypeTag;

    public BaseItem() {
    }

    public BaseItem(long id, String displayName, String path, long size, long modified) {
        super(id, displayName, path, size, modified);
    }

    @Override
    public int getMediaTypeTag() {
        return mediaTypeTag;
    }

    /**
     * Set by SlcMpActivity when the item is picked and its page answers a tag; otherwise it stays
     * 0.
     */
    @Override
    public void setMediaTypeTag(int mediaTypeTag) {
        this.mediaTypeTag = mediaTypeTag;
    }
}
