/*
 * Reads colors from the theme of a given Context.
 */
package android.slc.commonlibrary.util.compat;

import android.content.Context;
import android.content.res.TypedArray;

import androidx.annotation.AttrRes;
import androidx.annotation.ColorInt;

/**
 * 主题属性读取
 */
public class SlcAttrUtils {

    /**
     * 主题中 attr 对应的颜色（颜色列表取其默认颜色）
     */
    @ColorInt
    public static int getColor(Context context, @AttrRes int attr) {
        TypedArray typedArray = context.obtainStyledAttributes(new int[]{attr});
        try {
            // Index 0 is the single requested attr; the result is 0 (transparent) when the theme
            // does not define it.
            return typedArray.getColor(0, 0);
        } finally {
            // Placed in finally so that the TypedArray is recycled even if getColor throws.
            typedArray.recycle();
        }
    }
}
