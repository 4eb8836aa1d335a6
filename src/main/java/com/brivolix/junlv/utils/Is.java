/*
 * Returns true only when every given value is non-null and non-empty. A null array returns false,
 * while calling it with no arguments returns true because the loop never runs.
 */
package com.brivolix.junlv.utils;

import android.text.TextUtils;

public class Is {

    /**
     * 全部不为空时返回 true
     */
    public static boolean isNoEmptyAll(CharSequence... values) {
        if (values == null) return false;
        for (CharSequence value : values) {
            if (TextUtils.isEmpty(value)) return false;
        }
        return true;
    }
}
