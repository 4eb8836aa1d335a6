/*
 * Media store query settings for image pages: the external image collection and the columns read
 * from each row, on top of BaseFileLoaderCallBack, which this class leaves abstract for subclasses
 * to finish.
 */
package android.slc.ml.callback;

import android.net.Uri;
import android.provider.MediaStore;
import android.slc.ml.bean.i.IBaseResult;
import android.slc.ml.bean.i.IFileProperty;

public abstract class OnPhotoLoaderBaseCallBack<S extends IBaseResult<?, ?>> extends BaseFileLoaderCallBack<S> {
    public OnPhotoLoaderBaseCallBack() {
    }

    public OnPhotoLoaderBaseCallBack(IFileProperty sqlProperty) {
        super(sqlProperty);
    }

    @Override
    protected Uri getContentUri() {
        return MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
    }

    @Override
    protected String[] getProjection() {
        // WIDTH and HEIGHT are asked for only here, not in the video projection.
        return new String[]{MediaStore.Images.Media.BUCKET_ID, MediaStore.Images.Media.BUCKET_DISPLAY_NAME,
                MediaStore.Images.Media._ID, MediaStore.Images.Media.DISPLAY_NAME, MediaStore.Images.Media.SIZE,
                MediaStore.Images.Media.DATA, MediaStore.Images.Media.DATE_MODIFIED,
                MediaStore.Images.Media.WIDTH, MediaStore.Images.Media.HEIGHT};
    }
}
