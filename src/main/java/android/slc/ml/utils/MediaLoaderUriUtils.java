package android.slc.ml.utils;

import android.content.ContentUris;
import android.net.Uri;

public class MediaLoaderUriUtils {
    /**
     * Appends a row id to a collection uri, e.g. ".../images/media" and 7 give ".../images/media/7".
     */
    public static Uri id2Uri(Uri contentUri, long id) {
        return ContentUris.withAppendedId(contentUri, id);
    }
}
