/*
 * Loads the device's videos through MediaLoader and groups them into per-album folders, with an
 * "all videos" folder placed first, for a picker page. The loader callback builds the grouped
 * result from the cursor, then stores it in mResult and hands the current item list to the
 * caller's listener. Clicking an item or its child view opens that item's URI in a video player.
 * Event 6 is answered with the same -3 that is passed to the superclass constructor.
 */
package android.slc.mp.ui.page;

import android.database.Cursor;
import android.provider.MediaStore;
import android.slc.ml.MediaLoader;
import android.slc.ml.callback.OnVideoLoaderBaseCallBack;
import android.slc.ml.utils.MediaLoaderFileUtils;
import android.slc.ml.utils.MediaLoaderUriUtils;
import android.slc.mp.R;
import android.slc.mp.SlcMp;
import android.slc.mp.po.SelectEvent;
import android.slc.mp.po.VideoFolder;
import android.slc.mp.po.VideoItem;
import android.slc.mp.po.VideoResult;
import android.slc.mp.po.i.IVideoFolder;
import android.slc.mp.po.i.IVideoItem;
import android.slc.mp.po.i.IVideoResult;
import android.slc.mp.ui.SlcIMpDelegate;
import android.slc.mp.utils.SlcMpMediaBrowseUtils;

import androidx.fragment.app.FragmentActivity;
import androidx.loader.content.Loader;

import java.util.ArrayList;
import java.util.List;

public class SlcMpPagerVideoDelegateImp extends SlcMpPagerBaseDelegateImp<IVideoResult, IVideoFolder, IVideoItem> {

    public SlcMpPagerVideoDelegateImp(SlcIMpDelegate mPickerDelegateImp) {
        super(-3, mPickerDelegateImp);
    }

    @Override
    public void loader(FragmentActivity context, final SlcIMpPagerDelegate.OnResultListener<List<IVideoItem>> loaderCallBack) {
        // The file properties for this page's media type are looked up from the picker delegate
        // and handed to the callback.
        MediaLoader.getLoader().loadVideos(context, new OnVideoLoaderBaseCallBack<IVideoResult>(mMediaPickerDelegate.getFilePropertyWithMediaType(getMediaType())) {
            @Override
            protected IVideoResult generateResultDoInBackground(Loader<Cursor> loader, Cursor data) {
                List<IVideoFolder> folders = new ArrayList<>();
                // A null cursor yields a VideoResult with an empty folder list rather than null.
                if (data != null) {
                    IVideoFolder allVideo = new VideoFolder();
                    while (data.moveToNext()) {
                        // 所属相册ID
                        String bucketId = data.getString(data.getColumnIndexOrThrow(MediaStore.Video.Media.BUCKET_ID));
                        // 所属相册名
                        String bucketName = data.getString(data.getColumnIndexOrThrow(MediaStore.Video.Media.BUCKET_DISPLAY_NAME));
                        // id
                        long id = data.getLong(data.getColumnIndexOrThrow(MediaStore.Video.Media._ID));
                        // 名称
                        String name = data.getString(data.getColumnIndexOrThrow(MediaStore.Video.Media.DISPLAY_NAME));
                        // 资源路径
                        String path = data.getString(data.getColumnIndexOrThrow(MediaStore.Video.Media.DATA));
                        // 视频时长
                        long duration = data.getLong(data.getColumnIndexOrThrow(MediaStore.Video.Media.DURATION));
                        // 大小
                        long size = data.getLong(data.getColumnIndexOrThrow(MediaStore.Video.Media.SIZE));
                        long dateModified = data.getLong(data.getColumnIndexOrThrow(MediaStore.Video.Media.DATE_MODIFIED));
                        // Each row is turned into one item whose URI is built from the row id on
                        // the external video content URI and whose extension comes from the path.
                        IVideoItem item = new VideoItem(id, name, path, size, dateModified, duration);
                        item.setUri(MediaLoaderUriUtils.id2Uri(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, id));
                        item.setExtension(MediaLoaderFileUtils.getFileExtension(path));
                        item.setMediaTypeTag(getMediaType());

                        // A throwaway folder carrying only the bucket id and name is used as a
                        // lookup key. contains and indexOf rely on VideoFolder's equals to decide
                        // whether a matching folder already exists. For example, three rows with
                        // two in bucket A and one in B give folders A(2) and B(1).
                        IVideoFolder temp = new VideoFolder();
                        temp.setId(bucketId);
                        temp.setName(bucketName);
                        if (folders.contains(temp)) {
                            folders.get(folders.indexOf(temp)).addItem(item);
                        } else {
                            temp.addItem(item);
                            folders.add(temp);
                        }
                        // 加入“全部视频”目录
                        allVideo.addItem(item);
                    }

                    // The "all videos" folder is added only when at least one row was read, and it
                    // goes to index 0. With the example above, the final list is all(3), A(2),
                    // B(1). Its id is never set here.
                    if (!allVideo.getItems().isEmpty()) {
                        allVideo.setName(SlcMp.getInstance().getApp().getString(R.string.slc_m_p_all_video));
                        folders.add(0, allVideo);
                    }
                }
                return new VideoResult(folders);
            }

            @Override
            public void onResult(IVideoResult videoResult) {
                // mResult is assigned before getCurrentItemList is called, so the listener
                // receives a list taken after the new result is stored.
                mResult = videoResult;
                loaderCallBack.onLoadResult(getCurrentItemList());
            }
        });
    }


    @Override
    public void onItemClick(int position) {
        // position must be a valid index into the current item list.
        SlcMpMediaBrowseUtils.playerVideo(mMediaPickerDelegate.getContext(), getCurrentItemList().get(position).getUri());
    }

    @Override
    public void onItemChildClick(int position) {
        SlcMpMediaBrowseUtils.playerVideo(mMediaPickerDelegate.getContext(), getCurrentItemList().get(position).getUri());
    }

    @Override
    public Object onSelectEvent(int event, SelectEvent data) {
        switch (event) {
            // Only event 6 gets a value. Every other event returns null.
            case 6:
                return -3;
        }
        return null;
    }

}
