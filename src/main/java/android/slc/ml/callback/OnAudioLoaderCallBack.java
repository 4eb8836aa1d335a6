/*
 * Turns an audio cursor into folders grouped by each file's parent directory, with a combined "all
 * music" folder placed first. generateResultDoInBackground walks the cursor row by row and builds
 * an item for each row, with a content Uri derived from the row id. It then finds or creates the
 * folder for the item's directory and also adds the item to the combined folder. The folder list
 * is wrapped in a BaseResult.
 */
package android.slc.ml.callback;

import android.database.Cursor;
import android.provider.MediaStore;
import android.slc.ml.bean.AudioBaseFolder;
import android.slc.ml.bean.AudioBaseItem;
import android.slc.ml.bean.BaseResult;
import android.slc.ml.bean.i.IFileProperty;
import android.slc.ml.utils.MediaLoaderUriUtils;

import androidx.loader.content.Loader;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public abstract class OnAudioLoaderCallBack extends OnAudioLoaderBaseCallBack<BaseResult<AudioBaseFolder<AudioBaseItem>, AudioBaseItem>> {
    public OnAudioLoaderCallBack() {
    }

    public OnAudioLoaderCallBack(IFileProperty sqlProperty) {
        super(sqlProperty);
    }

    @Override
    protected BaseResult<AudioBaseFolder<AudioBaseItem>, AudioBaseItem> generateResultDoInBackground(Loader<Cursor> loader, Cursor data) {
        List<AudioBaseFolder<AudioBaseItem>> folders = new ArrayList<>();
        // A null cursor yields a result whose folder list is empty.
        if (data != null) {
            AudioBaseFolder<AudioBaseItem> allFolder = new AudioBaseFolder<>();
            while (data.moveToNext()) {
                // Each column is looked up with getColumnIndexOrThrow, so a projection lacking any
                // of these six columns throws IllegalArgumentException instead of reading a
                // default.
                long id = data.getLong(data.getColumnIndexOrThrow(MediaStore.Audio.Media._ID));
                String name = data.getString(data.getColumnIndexOrThrow(MediaStore.Audio.Media.DISPLAY_NAME));
                String path = data.getString(data.getColumnIndexOrThrow(MediaStore.Audio.Media.DATA));
                long duration = data.getLong(data.getColumnIndexOrThrow(MediaStore.Audio.Media.DURATION));
                long size = data.getLong(data.getColumnIndexOrThrow(MediaStore.Audio.Media.SIZE));
                long modified = data.getLong(data.getColumnIndexOrThrow(MediaStore.Audio.Media.DATE_MODIFIED));

                AudioBaseItem audioBaseItem = new AudioBaseItem();
                audioBaseItem.setId(id);
                audioBaseItem.setDisplayName(name);
                audioBaseItem.setPath(path);
                // The Uri appends the row id to the external audio content Uri, so it addresses
                // the same row the cursor described.
                audioBaseItem.setUri(MediaLoaderUriUtils.id2Uri(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, id));
                audioBaseItem.setDuration(duration);
                audioBaseItem.setSize(size);
                audioBaseItem.setModified(modified);
                // For "/sdcard/Music/a.mp3", parentId becomes "/sdcard/Music" and the display name
                // becomes "Music", so the directory path acts as the folder key.
                int pathSplitIndex = path.lastIndexOf(File.separator);
                String parentId = path.substring(0, pathSplitIndex);
                int splitIndex = parentId.lastIndexOf(File.separator) + 1;
                String parentDisplayName = parentId.substring(splitIndex);
                AudioBaseFolder<AudioBaseItem> tempFolder = new AudioBaseFolder<>(parentId, parentDisplayName);
                // contains and indexOf both rely on the folder's equals and each scans the list
                // built so far. When a match exists, the temporary folder is dropped and the item
                // goes into the earlier instance.
                if (folders.contains(tempFolder)) {
                    folders.get(folders.indexOf(tempFolder)).addItem(audioBaseItem);
                } else {
                    tempFolder.addItem(audioBaseItem);
                    folders.add(tempFolder);
                }
                // Every row is added to the combined folder as well as to its directory folder, so
                // items appear twice across the list.
                allFolder.addItem(audioBaseItem);
            }
            // The combined folder is inserted at index 0 only when at least one row was read, so
            // an empty cursor gives an empty list.
            if (!allFolder.getItems().isEmpty()) {
                allFolder.setName("all music");
                folders.add(0, allFolder);
            }
        }
        return new BaseResult<>(folders);
    }
}
