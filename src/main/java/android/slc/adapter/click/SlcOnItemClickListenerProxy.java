/*
 * Forwards an item click only if INTERVAL ms have passed since the last forwarded click.
 */
package android.slc.adapter.click;

import android.os.SystemClock;
import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

/**
 * 条目点击代理：间隔内的重复点击被忽略
 */
public class SlcOnItemClickListenerProxy implements OnItemClickListener {
    static final long INTERVAL = 500;
    private final OnItemClickListener origin;
    /**
     * Starting at -INTERVAL lets the first click always pass, since elapsedRealtime is never
     * negative.
     */
    private long lastClickTime = -INTERVAL;

    public SlcOnItemClickListenerProxy(OnItemClickListener origin) {
        this.origin = origin;
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        long now = SystemClock.elapsedRealtime();
        // Example: after a click is forwarded at 1000, one at 1300 is dropped and does not move
        // the time, and one at 1500 passes.
        if (now - lastClickTime >= INTERVAL) {
            lastClickTime = now;
            origin.onItemClick(adapter, view, position);
        }
    }
}
