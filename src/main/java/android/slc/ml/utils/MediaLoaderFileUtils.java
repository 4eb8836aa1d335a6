package android.slc.ml.utils;

import com.blankj.utilcode.util.FileUtils;

public class MediaLoaderFileUtils {
    public static String getFileName(String path) {
        return FileUtils.getFileName(path);
    }

    /**
     * Extension without the dot, "" when there is none.
     */
    public static String getFileExtension(String path) {
        return FileUtils.getFileExtension(path);
    }

    /**
     * Milliseconds, -1 when the file does not exist.
     */
    public static long getFileLastModified(String path) {
        return FileUtils.getFileLastModified(path);
    }
}
