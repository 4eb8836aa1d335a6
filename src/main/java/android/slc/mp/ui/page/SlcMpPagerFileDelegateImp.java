/*
 * Builds the file page of the media picker. It asks MediaLoader to query files using the file
 * property for this page's media type, turns each cursor row into a file item, and groups the
 * items by parent directory. When any rows exist, an "all files" folder is put in front. The
 * grouped result goes into the inherited mResult, and the caller's listener then gets the current
 * item list. A click on an item or on its child view opens that item's uri with its mime type.
 */
package android.slc.mp.ui.page;

import android.database.Cursor;
import android.provider.MediaStore;
import android.slc.ml.MediaLoader;
import android.slc.ml.callback.OnFileLoaderBaseCallBack;
import android.slc.ml.utils.MediaLoaderFileUtils;
import android.slc.ml.utils.MediaLoaderUriUtils;
import android.slc.mp.R;
import android.slc.mp.SlcMp;
import android.slc.mp.po.FileFolder;
import android.slc.mp.po.FileItem;
import android.slc.mp.po.FileResult;
import android.slc.mp.po.i.IFileFolder;
import android.slc.mp.po.i.IFileItem;
import android.slc.mp.po.i.IFileResult;
import android.slc.mp.ui.SlcIMpDelegate;
import android.slc.mp.utils.SlcMpMediaBrowseUtils;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import androidx.fragment.app.FragmentActivity;
import androidx.loader.content.Loader;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class SlcMpPagerFileDelegateImp extends SlcMpPagerBaseDelegateImp<IFileResult, IFileFolder, IFileItem> {

    public SlcMpPagerFileDelegateImp(SlcIMpDelegate delegate) {
        // -4 is the media type of the file page
        this(-4, delegate);
    }

    /**
     * The media type is handed to the base class and later selects which file property the loader
     * uses, so another page can reuse this loading logic with its own type.
     */
    public SlcMpPagerFileDelegateImp(int mediaType, SlcIMpDelegate delegate) {
        super(mediaType, delegate);
    }

    @Override
    public void loader(FragmentActivity activity, SlcIMpPagerDelegate.OnResultListener<List<IFileItem>> loaderCallBack) {
        MediaLoader.getLoader().loadFiles(activity, new OnFileLoaderBaseCallBack<IFileResult>(mMediaPickerDelegate.getFilePropertyWithMediaType(getMediaType())) {

            @Override
            protected IFileResult generateResultDoInBackground(Loader<Cursor> loader, Cursor data) {

                // Create the list of folders
                List<IFileFolder> folders = new ArrayList<>();
                if (data != null) {
                    // Create the All file folder;
                    IFileFolder allFileFolder = new FileFolder();
                    while (data.moveToNext()) {
                        long fileId = data.getLong(data.getColumnIndexOrThrow(MediaStore.Files.FileColumns._ID));
                        String filePath = data.getString(data.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA));
                        long fileSize = data.getLong(data.getColumnIndexOrThrow(MediaStore.Files.FileColumns.SIZE));
                        String fileDisplayName = data.getString(data.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DISPLAY_NAME));
                        String fileMime = data.getString(data.getColumnIndexOrThrow(MediaStore.Files.FileColumns.MIME_TYPE));
                        long fileLastModified = data.getLong(data.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATE_MODIFIED));

                        IFileItem item = new FileItem();
                        item.setMediaTypeTag(SlcMpPagerFileDelegateImp.this.getMediaType());
                        item.setId(fileId);
                        item.setPath(filePath);
                        // The uri comes from the external files content uri plus the row id, not
                        // from the file path.
                        item.setUri(MediaLoaderUriUtils.id2Uri(MediaStore.Files.getContentUri("external"), fileId));
                        item.setSize(fileSize);
                        // Rows without a display name fall back to the last segment of the path.
                        if (TextUtils.isEmpty(fileDisplayName)) {
                            fileDisplayName = MediaLoaderFileUtils.getFileName(filePath);
                        }
                        item.setDisplayName(fileDisplayName);
                        // The modified time is read from the file at filePath on disk.
                        item.setModified(MediaLoaderFileUtils.getFileLastModified(filePath));
                        item.setExtension(MediaLoaderFileUtils.getFileExtension(filePath));
                        // A missing mime is guessed from the extension. MimeTypeMap returns null
                        // for an unknown extension, so mime can remain null.
                        if (TextUtils.isEmpty(fileMime)) {
                            fileMime = MimeTypeMap.getSingleton()
                                    .getMimeTypeFromExtension(item.getExtension());
                        }
                        item.setMime(fileMime);

                        // For example, "/storage/emulated/0/Download/a.pdf" gives folderPath
                        // "/storage/emulated/0/Download" and the folder name "Download". The path
                        // must contain a separator, since substring(0, -1) throws.
                        String folderPath = filePath.substring(0, filePath.lastIndexOf(File.separator));
                        IFileFolder folder = new FileFolder(folderPath,
                                folderPath.substring(folderPath.lastIndexOf(File.separator) + 1));
                        // Add file to the belong folder
                        if (folders.contains(folder)) {
                            IFileFolder fileFolder = folders.get(folders.indexOf(folder));
                            fileFolder.addItem(item);
                        } else {
                            folder.addItem(item);
                            folders.add(folder);
                        }
                        // Each item sits in both its directory folder and the all-files folder.
                        allFileFolder.addItem(item);
                    }

                    // The all-files folder is named and inserted at index 0 only when it holds
                    // items, so no rows means no folders at all.
                    if (!allFileFolder.getItems().isEmpty()) {
                        allFileFolder.setName(SlcMp.getInstance().getApp().getString(R.string.slc_m_p_all_file));
                        folders.add(0, allFileFolder);
                    }
                }
                return new FileResult(folders);
            }

            @Override
            public void onResult(IFileResult result) {
                // The result is stored before the listener is notified, because getCurrentItemList
                // reads from mResult.
                SlcMpPagerFileDelegateImp.this.mResult = result;
                loaderCallBack.onLoadResult(SlcMpPagerFileDelegateImp.this.getCurrentItemList());
            }
        });
    }

    @Override
    public void onItemClick(int position) {
        // The position indexes the list that getCurrentItemList currently returns.
        SlcMpMediaBrowseUtils.openMedia(mMediaPickerDelegate.getContext(),
                getCurrentItemList().get(position).getUri(),
                getCurrentItemList().get(position).getMime());
    }

    @Override
    public void onItemChildClick(int position) {
        // A child-view click behaves exactly like an item click.
        SlcMpMediaBrowseUtils.openMedia(mMediaPickerDelegate.getContext(),
                getCurrentItemList().get(position).getUri(),
                getCurrentItemList().get(position).getMime());
    }
}
