/*
 * Groups image rows from a MediaStore cursor into folders keyed by the bucket id and bucket name
 * the cursor reports, rather than by parsing the path. Each row becomes an item with its size,
 * dimensions, modification time and a content Uri. A folder's cover is the path of the first image
 * seen for it. A combined "all pictures" folder, whose cover is the first image overall, is placed
 * at the front.
 */
package android.slc.ml.callback;

import android.database.Cursor;
import android.provider.MediaStore;
import android.slc.ml.bean.BaseResult;
import android.slc.ml.bean.PhotoBaseFolder;
import android.slc.ml.bean.PhotoBaseItem;
import android.slc.ml.bean.i.IBaseResult;
import android.slc.ml.bean.i.IFileProperty;
import android.slc.ml.utils.MediaLoaderUriUtils;

import androidx.loader.content.Loader;

import java.util.ArrayList;
import java.util.List;

public abstract class OnPhotoLoaderCallBack extends OnPhotoLoaderBaseCallBack<IBaseResult<PhotoBaseFolder<PhotoBaseItem>, PhotoBaseItem>> {
    public OnPhotoLoaderCallBack() {
    }

    public OnPhotoLoaderCallBack(IFileProperty sqlProperty) {
        super(sqlProperty);
    }

    @Override
    protected IBaseResult<PhotoBaseFolder<PhotoBaseItem>, PhotoBaseItem> generateResultDoInBackground(Loader<Cursor> loader, Cursor data) {
        List<PhotoBaseFolder<PhotoBaseItem>> folders = new ArrayList<>();
        // A null cursor produces an empty folder list.
        if (data != null) {
            PhotoBaseFolder<PhotoBaseItem> allFolder = new PhotoBaseFolder<>();
            while (data.moveToNext()) {
                //folder
                String parentId = data.getString(data.getColumnIndexOrThrow(MediaStore.Images.Media.BUCKET_ID));
                String parentDisplayName = data.getString(data.getColumnIndexOrThrow(MediaStore.Images.Media.BUCKET_DISPLAY_NAME));

                //item
                long id = data.getLong(data.getColumnIndexOrThrow(MediaStore.Images.ImageColumns._ID));
                String displayName = data.getString(data.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.DISPLAY_NAME));
                long size = data.getLong(data.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.SIZE));
                String path = data.getString(data.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.DATA));
                long modified = data.getLong(data.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.DATE_MODIFIED));
                int width = data.getInt(data.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.WIDTH));
                int height = data.getInt(data.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.HEIGHT));

                // Width and height are read as ints straight from the row.
                PhotoBaseItem photoBaseItem = new PhotoBaseItem(id, displayName, path, size, modified, width, height);
                // The content Uri is the external images Uri with the row id appended.
                photoBaseItem.setUri(MediaLoaderUriUtils.id2Uri(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id));

                // A throwaway folder carrying only id and name is built so that contains and
                // indexOf can match it against existing folders through equals.
                PhotoBaseFolder<PhotoBaseItem> tempFolder = new PhotoBaseFolder<>();
                tempFolder.setId(parentId);
                tempFolder.setName(parentDisplayName);
                if (folders.contains(tempFolder)) {
                    folders.get(folders.indexOf(tempFolder)).addItem(photoBaseItem);
                } else {
                    // The cover is set only when a folder is first created, so it is the path of
                    // that bucket's first image in cursor order and later rows never change it.
                    tempFolder.setCover(path);
                    tempFolder.addItem(photoBaseItem);
                    folders.add(tempFolder);
                }
                allFolder.addItem(photoBaseItem);
            }
            if (!allFolder.getItems().isEmpty()) {
                // The combined folder's cover is the path of the first image read, taken only
                // after the size check ensures the list has an element.
                allFolder.setCover(allFolder.getItems().get(0).getPath());
                allFolder.setName("all pictures");
                folders.add(0, allFolder);
            }
        }
        return new BaseResult<>(folders);
    }
}
