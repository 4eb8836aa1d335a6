/*
 * Caps the scan box width and barcode height on screens wider than 1080 pixels, then hands the
 * value to the view's scan box. The cap is 2160 minus the screen width, which is read from the
 * display's real size. Wider screens get a smaller cap, and no cap applies once it would be zero
 * or less. Narrower screens, or a width that can't be read, pass the length through unchanged.
 */
package android.slc.scancode;

import android.content.Context;
import android.graphics.Point;
import android.view.WindowManager;

import cn.bingoogolapple.qrcode.zxing.ZXingView;

/**
 放大 1080P以上的 二维码框 的 实际的绿色框，从而缩小实际扫描范围
 */
public class ZXingViewFix2kBug {
    /**
     * 放大 1080P以上的 二维码框 的 实际的绿色框，从而缩小实际扫描范围
     */
    public static void setRectWidth(ZXingView zXingView, int length) {
        int w = getScreenWidth(zXingView.getContext());
        if (w > 1080) {
            // For example, a width of 1440 gives 1440 - 360*2 = 720, so a requested 900 becomes
            // 720 and 600 stays 600. From a width of 2160 up, the result is 0 or less and the
            // guard skips the cap.
            int scaleWidth = w - (w - 1080) * 2;
            if (scaleWidth > 0 && length > scaleWidth) { //如果设定的长度 大于 二维码边的绿色框
                length = scaleWidth;
            }
        }
        zXingView.getScanBoxView().setRectWidth(length);
    }


    /**
     * 放大 1080P以上的 二维码框 的 实际的绿色框，从而缩小实际扫描范围
     */
    public static void setBarcodeRectHeight(ZXingView zXingView, int length) {
        int w = getScreenWidth(zXingView.getContext());
        if (w > 1080) {
            // Uses the same limit as the width method, based on the screen width rather than its
            // height.
            int scaleHeight = w - (w - 1080) * 2;
            if (scaleHeight > 0 && length > scaleHeight) {
                length = scaleHeight;
            }
        }
        zXingView.getScanBoxView().setBarcodeRectHeight(length);
    }

    public static int getScreenWidth(Context context){
        WindowManager wm= (WindowManager) context
                .getApplicationContext().getSystemService(
                        Context.WINDOW_SERVICE);
        // A -1 result fails the 1080 check in both setters, so the length is left as given.
        if (wm == null)
            return -1;
        Point point = new Point();
        // getRealSize measures the whole display, including the areas taken by system bars.
        wm.getDefaultDisplay().getRealSize(point);
        return point.x;
    }
    public static int getScreenHeight(Context context){
        WindowManager wm= (WindowManager) context
                .getApplicationContext().getSystemService(
                        Context.WINDOW_SERVICE);
        if (wm == null)
            return -1;
        Point point = new Point();
        wm.getDefaultDisplay().getRealSize(point);
        return point.y;
    }
}
