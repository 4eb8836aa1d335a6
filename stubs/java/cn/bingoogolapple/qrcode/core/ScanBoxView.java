// Stand-in for BGAQRCode (cn.bingoogolapple:bga-qrcode-zxing): not served by any registry here; only the members this app calls.
package cn.bingoogolapple.qrcode.core;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

/** Draws the centred rectWidth square scan frame (QR mode; barcodeRectHeight is the frame height of barcode mode, which this stand-in lacks). */
public class ScanBoxView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int rectWidth, barcodeRectHeight;

    public ScanBoxView(Context context) {
        super(context);
        float density = context.getResources().getDisplayMetrics().density;
        rectWidth = (int) (200 * density);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2 * density);
        paint.setColor(0xFF00FF00);
    }

    public void setRectWidth(int rectWidth) {
        this.rectWidth = rectWidth;
        invalidate();
    }

    public void setBarcodeRectHeight(int barcodeRectHeight) {
        this.barcodeRectHeight = barcodeRectHeight;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float left = (getWidth() - rectWidth) / 2f, top = (getHeight() - rectWidth) / 2f;
        canvas.drawRect(left, top, left + rectWidth, top + rectWidth, paint);
    }
}
