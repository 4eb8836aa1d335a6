package com.brivolix.junlv.utils;

import android.content.Context;

/**
 * 简单的字符串存取
 */
public class SharedPreferencesUtil {
    private static final String NAME = "share_data";

    public static String getShare(Context context, String key) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE).getString(key, "");
    }

    public static void setShare(Context context, String key, String value) {
        context.getSharedPreferences(NAME, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }
}
