/*
 * Builds a view intent that lets another app open either a web address or a local file, with the
 * MIME type taken from the path's extension.
 */
package android.slc.commonlibrary.util.compat;

import android.content.Intent;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import androidx.core.content.FileProvider;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.Utils;

import java.io.File;

/**
 * Intent 工具
 */
public class SlcIntentUtils {

    /**
     * 用系统中的应用打开文件：网络地址直接打开，本地文件经 FileProvider（authority：包名.fileprovider）授权读取
     */
    public static Intent getOpenAndroidFileIntent(String path) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri uri;
        // Only these two lowercase prefixes count as web addresses; every other path is treated as
        // a local file.
        if (path.startsWith("http://") || path.startsWith("https://")) {
            uri = Uri.parse(path);
        } else {
            // FileProvider throws IllegalArgumentException when the file lies outside the paths
            // configured for this authority.
            uri = FileProvider.getUriForFile(Utils.getApp(), Utils.getApp().getPackageName() + ".fileprovider", new File(path));
            // The read grant lets the receiving app open the content URI; web URIs need no grant.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        String mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(FileUtils.getFileExtension(path).toLowerCase());
        intent.setDataAndType(uri, mime == null ? "*/*" : mime);
        return intent;
    }
}
