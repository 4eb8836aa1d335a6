package android.slc.ml.callback;

import android.database.Cursor;
import android.provider.MediaStore;
import android.slc.ml.bean.BaseResult;
import android.slc.ml.bean.VideoBaseFolder;
import android.slc.ml.bean.VideoBaseItem;
import android.slc.ml.bean.i.IBaseResult;
import android.slc.ml.bean.i.IFileProperty;
import android.slc.ml.utils.MediaLoaderUriUtils;

import androidx.loader.content.Loader;

import java.util.ArrayList;
import java.util.List;

/**
 * Converts a video cursor into folders keyed by the bucket id and bucket name reported for each
 * row, with a combined "all video" folder first. Each row becomes an item carrying its duration,
 * size, modification time and a Uri built from its id.
 */
public abstract class OnVideoLoaderCallBack extends OnVideoLoaderBaseCallBack<IBaseResult<VideoBaseFolder<VideoBaseItem>, VideoBaseItem>> {
    public OnVideoLoaderCallBack() {
        super();
    }

    public OnVideoLoaderCallBack(IFileProperty sqlProperty) {
        super(sqlProperty);
    }


    @Override
    protected IBaseResult<VideoBaseFolder<VideoBaseItem>, VideoBaseItem> generateResultDoInBackground(Loader<Cursor> loader, Cursor data) {
        List<VideoBaseFolder<VideoBaseItem>> folders = new ArrayList<>();
        // A null cursor leaves the folder list empty.
        if (data != null) {
            VideoBaseFolder<VideoBaseItem> allFolder = new VideoBaseFolder<>();
            while (data.moveToNext()) {
                // The bucket columns come from VideoColumns while the item columns come from
                // Media.
                String parentId = data.getString(data.getColumnIndexOrThrow(MediaStore.Video.VideoColumns.BUCKET_ID));
                String parentDisplayName = data.getString(data.getColumnIndexOrThrow(MediaStore.Video.VideoColumns.BUCKET_DISPLAY_NAME));
                long id = data.getLong(data.getColumnIndexOrThrow(MediaStore.Video.Media._ID));
                String displayName = data.getString(data.getColumnIndexOrThrow(MediaStore.Video.Media.DISPLAY_NAME));
                String path = data.getString(data.getColumnIndexOrThrow(MediaStore.Video.Media.DATA));
                long duration = data.getLong(data.getColumnIndexOrThrow(MediaStore.Video.Media.DURATION));
                long size = data.getLong(data.getColumnIndexOrThrow(MediaStore.Video.Media.SIZE));
                long modified = data.getLong(data.getColumnIndexOrThrow(MediaStore.Video.Media.DATE_MODIFIED));

                // Unlike the audio callback, the item is filled through its constructor rather
                // than by setters.
                VideoBaseItem videoBaseItem = new VideoBaseItem(id, displayName, path, size, modified, duration);
                videoBaseItem.setUri(MediaLoaderUriUtils.id2Uri(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, id));
                // The temporary folder exists only for the equals lookup below. It is kept only
                // when no matching folder exists yet.
                VideoBaseFolder<VideoBaseItem> tempFolder = new VideoBaseFolder<>();
                tempFolder.setId(parentId);
                tempFolder.setName(parentDisplayName);
                // contains and indexOf each scan the list, so a row costs two passes over the
                // folders found so far.
                if (folders.contains(tempFolder)) {
                    folders.get(folders.indexOf(tempFolder)).addItem(videoBaseItem);
                } else {
                    tempFolder.addItem(videoBaseItem);
                    folders.add(tempFolder);
                }
                allFolder.addItem(videoBaseItem);
            }
            // The combined folder goes to index 0 only when some row was read.
            if (!allFolder.getItems().isEmpty()) {
                allFolder.setName("all video");
                folders.add(0, allFolder);
            }
        }
        return new BaseResult<>(folders);
    }
}
