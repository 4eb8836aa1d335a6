/*
 * Gives SlcClickProxy a name in this package; the constructor only passes the wrapped listener on.
 */
package android.slc.appbase.utils;

import android.slc.widget.SlcClickProxy;
import android.view.View;

/**
 * 防重复点击的点击事件代理：间隔内的再次点击被忽略（即 {@link SlcClickProxy}）
 */
public class SlcOnClickListenerProxy extends SlcClickProxy {

    public SlcOnClickListenerProxy(View.OnClickListener onClickListener) {
        super(onClickListener);
    }
}
