/*
 * Passes string reads and writes straight to the shared DbSp in ProjectOldSp, so every caller
 * works on the same store.
 */
package com.brivolix.junlv.reconstitution.config;

import android.content.Context;
import android.slc.appbase.repository.local.DbSp;

/**
 * <p>description： 对 {@link ProjectOldSp} 中老版本sp的读写包装</p>
 */
public class ProjectOldSpWrapper {

    /**
     * Returns the same instance on every call, for callers that need DbSp operations beyond string
     * get and put.
     */
    public static DbSp getDbSp(){
        return ProjectOldSp.dbSp;
    }

    public static void setValue(Context context, String key, String value) {
        ProjectOldSp.dbSp.putValue(key, value);
    }

    public static String getValue(Context context, String key) {
        return ProjectOldSp.dbSp.getString(key);
    }
}
