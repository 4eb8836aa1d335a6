package android.slc.appbase.utils;

import android.os.SystemClock;
import android.view.View;

/**
 * 防重复点击的点击事件代理：间隔内的再次点击被忽略
 */
public class SlcOnClickListenerProxy implements View.OnClickListener {
    private static final int DEF_INTERVAL = 500;

    private long lastClickTime = -DEF_INTERVAL;
    private final View.OnClickListener onClickListener;

    public SlcOnClickListenerProxy(View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    @Override
    public void onClick(View v) {
        long now = SystemClock.elapsedRealtime();
        if (now - lastClickTime < DEF_INTERVAL) return;
        lastClickTime = now;
        if (onClickListener != null) onClickListener.onClick(v);
    }
}
