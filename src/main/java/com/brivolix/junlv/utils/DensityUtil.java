/*
 * Converts between dp/sp and pixels using the display's scaledDensity, snapped up to the nearest
 * of 1, 1.5, 2 or 3.
 */
package com.brivolix.junlv.utils;

import android.content.Context;

public class DensityUtil {


    public static int dip2px(Context context, float dpValue) {
        // Rounds to the nearest integer by adding 0.5 before truncating; for example, 10 dp at
        // scale 3 gives 30.5, which becomes 30.
        return (int) (dpValue * getScale(context)+0.5f);
    }


    public static int px2dip(Context context, float pxValue) {
        return (int) (pxValue / getScale(context)+0.5f);
    }


    public static int px2sp(Context context, float pxValue) {
        return (int) (pxValue / getScale(context)+0.5f);
    }


    public static int sp2px(Context context, float spValue) {
        return (int) (spValue * getScale(context)+0.5f);
    }


    private static float getScale(Context context) {
        return findScale(context.getResources().getDisplayMetrics().scaledDensity);
    }


    /**
     * Values at or below 1 become 1; for example, 2.75 becomes 3. Values above 3 are returned
     * unchanged.
     */
    private static float findScale(final float scale){
        float fixScale = scale;
        if(fixScale <= 1f ){
            fixScale = 1f;
        } else if(fixScale <= 1.5){
            fixScale = 1.5f;
        } else if(fixScale <= 2f){
            fixScale = 2f;
        } else if(fixScale <= 3f){
            fixScale = 3f;
        }
        return fixScale;
    }
}
