/*
 * Media store query settings for video pages: the external video collection and its columns, on
 * top of BaseFileLoaderCallBack, which this class leaves abstract for subclasses.
 */
package android.slc.ml.callback;

import android.net.Uri;
import android.provider.MediaStore;
import android.slc.ml.bean.i.IBaseResult;
import android.slc.ml.bean.i.IFileProperty;

public abstract class OnVideoLoaderBaseCallBack<S extends IBaseResult<?, ?>> extends BaseFileLoaderCallBack<S> {
    public OnVideoLoaderBaseCallBack() {
    }

    public OnVideoLoaderBaseCallBack(IFileProperty sqlProperty) {
        super(sqlProperty);
    }

    @Override
    protected Uri getContentUri() {
        return MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
    }

    @Override
    protected String[] getProjection() {
        // Column order differs from the photo projection: SIZE comes after DATA and DURATION here,
        // and DURATION is asked for only on videos.
        return new String[]{MediaStore.Video.Media.BUCKET_ID, MediaStore.Video.Media.BUCKET_DISPLAY_NAME,
                MediaStore.Video.Media._ID, MediaStore.Video.Media.DISPLAY_NAME, MediaStore.Video.Media.DATA,
                MediaStore.Video.Media.DURATION, MediaStore.Video.Media.SIZE, MediaStore.Video.Media.DATE_MODIFIED};
    }
}
