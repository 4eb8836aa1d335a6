/*
 * Remembers a directory path for each type key in a DbSp store named "file_select". It falls back
 * to the user home directory when nothing usable is stored.
 */
package android.slc.appbase.repository.local.sp;

import android.slc.appbase.repository.local.DbSp;

import cn.hutool.core.io.FileUtil;

public class FileSelectSp {
    private static class Holder {
        private static final FileSelectSp INSTANCE = new FileSelectSp();
    }

    public static FileSelectSp getInstance() {
        return FileSelectSp.Holder.INSTANCE;
    }

    private final DbSp db = new DbSp("file_select");

    protected FileSelectSp() {
    }

    public String getPathByType(String type) {
        String result = db.getString(type, FileUtil.getUserHomePath(), true);
        // A stored path that no longer exists on disk, such as a deleted folder, yields the home
        // path instead.
        if (FileUtil.exist(result)) {
            return result;
        } else {
            return FileUtil.getUserHomePath();
        }
    }

    public void setPathByType(String type, String path) {
        db.putValue(type, path);
    }
}
