/*
 * Points the base loader at the external audio collection and asks for id, name, path, duration,
 * size and modification time; the selection still comes from the optional IFileProperty.
 */
package android.slc.ml.callback;

import android.net.Uri;
import android.provider.MediaStore;
import android.slc.ml.bean.i.IBaseResult;
import android.slc.ml.bean.i.IFileProperty;

public abstract class OnAudioLoaderBaseCallBack<S extends IBaseResult<?, ?>> extends BaseFileLoaderCallBack<S> {
    public OnAudioLoaderBaseCallBack() {
    }

    public OnAudioLoaderBaseCallBack(IFileProperty sqlProperty) {
        super(sqlProperty);
    }

    @Override
    protected Uri getContentUri() {
        return MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
    }

    @Override
    protected String[] getProjection() {
        // Unlike the base projection there is no mime type column, so code reading these rows must
        // not expect one.
        return new String[]{MediaStore.Audio.Media._ID, MediaStore.Audio.Media.DISPLAY_NAME,
                MediaStore.Audio.Media.DATA, MediaStore.Audio.Media.DURATION,
                MediaStore.Audio.Media.SIZE, MediaStore.Audio.Media.DATE_MODIFIED};
    }
}
