/*
 * Forwards a child click only if at least SlcOnItemClickListenerProxy.INTERVAL milliseconds of
 * elapsedRealtime have passed since the last forwarded one.
 */
package android.slc.adapter.click;

import android.os.SystemClock;
import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;

/**
 * 条目子控件点击代理：间隔内的重复点击被忽略
 */
public class SlcOnItemChildClickListenerProxy implements OnItemChildClickListener {
    private final OnItemChildClickListener origin;
    /**
     * Each proxy keeps its own time, so throttling is per proxy and is not shared with an
     * item-click proxy.
     */
    private long lastClickTime = -SlcOnItemClickListenerProxy.INTERVAL;

    public SlcOnItemChildClickListenerProxy(OnItemChildClickListener origin) {
        this.origin = origin;
    }

    @Override
    public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        long now = SystemClock.elapsedRealtime();
        if (now - lastClickTime >= SlcOnItemClickListenerProxy.INTERVAL) {
            lastClickTime = now;
            origin.onItemChildClick(adapter, view, position);
        }
    }
}
