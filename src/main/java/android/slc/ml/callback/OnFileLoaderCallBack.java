/*
 * Builds folders of generic files from a MediaStore Files cursor, grouped by parent directory,
 * with a combined "all files" folder first. Each row becomes an item whose missing display name,
 * modification time, extension and MIME type are filled in from the path. Rows with a usable path
 * join a directory folder and the combined folder. Rows without one join only the combined folder.
 */
package android.slc.ml.callback;

import android.database.Cursor;
import android.provider.MediaStore;
import android.slc.ml.bean.BaseResult;
import android.slc.ml.bean.FileBaseFolder;
import android.slc.ml.bean.FileBaseItem;
import android.slc.ml.bean.i.IFileProperty;
import android.slc.ml.utils.MediaLoaderFileUtils;
import android.slc.ml.utils.MediaLoaderUriUtils;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import androidx.loader.content.Loader;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public abstract class OnFileLoaderCallBack extends OnFileLoaderBaseCallBack<BaseResult<FileBaseFolder<FileBaseItem>, FileBaseItem>> {
    public OnFileLoaderCallBack() {
    }

    public OnFileLoaderCallBack(IFileProperty sqlProperty) {
        super(sqlProperty);
    }

    @Override
    protected BaseResult<FileBaseFolder<FileBaseItem>, FileBaseItem> generateResultDoInBackground(Loader<Cursor> loader, Cursor data) {
        List<FileBaseFolder<FileBaseItem>> folders = new ArrayList<>();
        // With a null cursor nothing is read and the result holds an empty folder list.
        if (data != null) {
            FileBaseFolder<FileBaseItem> allFolder = new FileBaseFolder<>();
            while (data.moveToNext()) {
                long id = data.getLong(data.getColumnIndexOrThrow(MediaStore.Files.FileColumns._ID));
                String path = data.getString(data.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA));
                long size = data.getLong(data.getColumnIndexOrThrow(MediaStore.Files.FileColumns.SIZE));
                String displayName = data.getString(data.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DISPLAY_NAME));
                String mime = data.getString(data.getColumnIndexOrThrow(MediaStore.Files.FileColumns.MIME_TYPE));
                // the column is read but the modification time is taken from the file itself
                data.getLong(data.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATE_MODIFIED));

                FileBaseItem fileBaseItem = new FileBaseItem();
                fileBaseItem.setId(id);
                fileBaseItem.setPath(path);
                // The Uri appends the row id to the Files content Uri of the "external" volume.
                fileBaseItem.setUri(MediaLoaderUriUtils.id2Uri(MediaStore.Files.getContentUri("external"), id));
                fileBaseItem.setSize(size);
                // An empty or null DISPLAY_NAME falls back to the file name derived from the path.
                fileBaseItem.setDisplayName(TextUtils.isEmpty(displayName) ? MediaLoaderFileUtils.getFileName(path) : displayName);
                fileBaseItem.setModified(MediaLoaderFileUtils.getFileLastModified(path));
                fileBaseItem.setExtension(MediaLoaderFileUtils.getFileExtension(path));
                // The extension must be set before this line, because an empty MIME column is
                // replaced by the type MimeTypeMap maps that extension to, which may itself be
                // null.
                fileBaseItem.setMime(TextUtils.isEmpty(mime) ? MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileBaseItem.getExtension()) : mime);
                // For "/sdcard/Download/doc.pdf", parentId is "/sdcard/Download" and the name is
                // "Download". A null path or one with no separator is only listed under "all files".
                int pathSplitIndex = path == null ? -1 : path.lastIndexOf(File.separator);
                if (pathSplitIndex < 0) {
                    allFolder.addItem(fileBaseItem);
                    continue;
                }
                String parentId = path.substring(0, pathSplitIndex);
                int splitIndex = parentId.lastIndexOf(File.separator) + 1;
                String parentDisplayName = parentId.substring(splitIndex);
                FileBaseFolder<FileBaseItem> tempFolder = new FileBaseFolder<>(parentId, parentDisplayName);
                // Folder lookup uses equals through contains and indexOf. Both are linear scans,
                // so each row costs time proportional to the number of folders already found.
                if (folders.contains(tempFolder)) {
                    folders.get(folders.indexOf(tempFolder)).addItem(fileBaseItem);
                } else {
                    tempFolder.addItem(fileBaseItem);
                    folders.add(tempFolder);
                }
                // Only rows that reach this line are added here. Rows skipped by the continue
                // above were already added to the combined folder there.
                allFolder.addItem(fileBaseItem);
            }
            // "all files" is inserted at the front only if at least one row was read.
            if (!allFolder.getItems().isEmpty()) {
                allFolder.setName("all files");
                folders.add(0, allFolder);
            }
        }

        return new BaseResult<>(folders);
    }

}
