/*
 * Forwards a click to the wrapped listener only if at least 500 ms of elapsed realtime separate it
 * from the last forwarded click.
 */
package android.slc.widget;

import android.os.SystemClock;
import android.view.View;

/**
 * 点击代理：间隔内的重复点击被忽略
 */
public class SlcClickProxy implements View.OnClickListener {
    private static final long INTERVAL = 500;
    private final View.OnClickListener origin;
    private long lastClickTime = -INTERVAL;

    public SlcClickProxy(View.OnClickListener origin) {
        this.origin = origin;
    }

    @Override
    public void onClick(View v) {
        long now = SystemClock.elapsedRealtime();
        // Dropped clicks leave lastClickTime unchanged: after a forwarded click at 1000, a click
        // at 1300 is ignored and one at 1500 passes.
        if (now - lastClickTime >= INTERVAL) {
            lastClickTime = now;
            origin.onClick(v);
        }
    }
}
