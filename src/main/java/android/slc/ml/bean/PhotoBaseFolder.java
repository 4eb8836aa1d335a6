package android.slc.ml.bean;

import android.slc.ml.bean.i.IBaseItem;

public class PhotoBaseFolder<T extends IBaseItem> extends FileBaseFolder<T> {
    /**
     * Path of the image shown for the folder.
     */
    private String cover;

    public void setCover(String cover) {
        this.cover = cover;
    }
}
