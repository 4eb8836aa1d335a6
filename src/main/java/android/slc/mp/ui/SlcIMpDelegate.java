package android.slc.mp.ui;

import android.content.Context;
import android.slc.ml.bean.i.IFileProperty;

/**
 * What a picker page needs from the picker that hosts it.
 */
public interface SlcIMpDelegate {
    Context getContext();

    /**
     * The query of the page with this media type.
     */
    IFileProperty getFilePropertyWithMediaType(int mediaType);
}
