/*
 * Starts an ACTION_VIEW intent for a uri, granting read permission to the receiving app, or shows
 * a toast when no app can handle it.
 */
package android.slc.mp.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.blankj.utilcode.util.ToastUtils;

/**
 * Opens a picked item in another app.
 */
public class SlcMpMediaBrowseUtils {

    public static void openMedia(Context context, Uri uri, String mime) {
        // A null mime falls back to the any-type pattern.
        Intent intent = new Intent(Intent.ACTION_VIEW)
                .setDataAndType(uri, mime == null ? "*/*" : mime)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        if (!(context instanceof android.app.Activity)) {
            // Starting an activity from a context that is not an activity needs a new task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastUtils.showShort("没有可以打开该文件的应用");
        }
    }

    public static void playerVideo(Context context, Uri uri) {
        openMedia(context, uri, "video/*");
    }
}
