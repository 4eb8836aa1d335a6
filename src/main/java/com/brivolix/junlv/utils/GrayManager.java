/*
 * Holds one app-wide switch for gray mode. When the switch is on, setLayerGrayType gives a view a
 * hardware layer whose paint has a zero-saturation color filter, so the view and all its children
 * are drawn in grayscale.
 */
package com.brivolix.junlv.utils;

import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.view.View;

/**
 * 全局灰色模式（如纪念日）：开启后给视图设置饱和度为 0 的硬件层
 */
public class GrayManager {
    private static final GrayManager INSTANCE = new GrayManager();
    /**
     * Only affects views passed to setLayerGrayType after it is set. Views that were already
     * turned gray keep their layer, because nothing here removes it.
     */
    private boolean grey;

    public static GrayManager getInstance() {
        return INSTANCE;
    }

    public void setSaturation(boolean grey) {
        this.grey = grey;
    }

    public void setLayerGrayType(View view) {
        if (view == null || !grey) return;
        ColorMatrix cm = new ColorMatrix();
        // Setting saturation to 0 builds a matrix that maps each color to its luminance.
        cm.setSaturation(0);
        Paint paint = new Paint();
        paint.setColorFilter(new ColorMatrixColorFilter(cm));
        // The paint's color filter is applied when the layer is composited, so it covers every
        // child without changing each one.
        view.setLayerType(View.LAYER_TYPE_HARDWARE, paint);
    }
}
