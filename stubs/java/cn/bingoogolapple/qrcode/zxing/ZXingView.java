// Stand-in for BGAQRCode (cn.bingoogolapple:bga-qrcode-zxing): not served by any registry here; only the members this app calls.
package cn.bingoogolapple.qrcode.zxing;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import cn.bingoogolapple.qrcode.core.ScanBoxView;

/** The scan view: this stand-in has no camera preview or decoding, it shows the scan box only. */
public class ZXingView extends FrameLayout {
    private final ScanBoxView scanBoxView;

    public ZXingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scanBoxView = new ScanBoxView(context);
        addView(scanBoxView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public ScanBoxView getScanBoxView() {
        return scanBoxView;
    }
}
