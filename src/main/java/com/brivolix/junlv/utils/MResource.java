/*
 * Looks up resource ids by type name and entry name in the app's own package through
 * Resources.getIdentifier, and builds a string lookup on top of that.
 */
package com.brivolix.junlv.utils;

import android.content.Context;

/**
 * 按名称取资源 id（type 如 "id"、"layout"、"color"、"mipmap"、"string"…）
 */
public class MResource {

    public static int getIdByName(Context context, String className, String name) {
        // getIdentifier returns 0 when there is no match, and callers get that 0 back unchanged.
        return context.getResources().getIdentifier(name, className, context.getPackageName());
    }

    /**
     * 控件 id
     */
    public static int getIdByName(Context context, String name) {
        return getIdByName(context, "id", name);
    }

    public static String getStringResByName(Context context, String name) {
        // An unknown name gives id 0, and getString(0) then throws Resources.NotFoundException.
        return context.getString(getIdByName(context, "string", name));
    }
}
