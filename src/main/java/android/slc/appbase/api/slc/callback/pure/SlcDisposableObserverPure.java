/*
 * Adds one-shot disposal to the proxy-backed observer. The first upstream Disposable is stored
 * atomically and then passed on to the parent's start handling. dispose and isDisposed both work
 * on that stored reference, so disposal can happen before or after subscription.
 */
package android.slc.appbase.api.slc.callback.pure;

import android.slc.or.SlcCallbackConfig;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.disposables.DisposableHelper;
import io.reactivex.rxjava3.internal.util.EndConsumerHelper;

import java.util.concurrent.atomic.AtomicReference;

public abstract class SlcDisposableObserverPure<T> extends SlcObserverPure<T> implements Disposable {

    final AtomicReference<Disposable> upstream = new AtomicReference<>();

    public SlcDisposableObserverPure() {
        super();
    }

    public SlcDisposableObserverPure(SlcCallbackConfig slcCallbackConfig) {
        super(slcCallbackConfig);
    }

    @Override public void onSubscribe(Disposable d) {
        // setOnce accepts only the first Disposable. A later one is disposed and reported through
        // RxJava's error plugin, and onStart does not run again. If dispose was already called,
        // the incoming one is disposed straight away.
        if (EndConsumerHelper.setOnce(upstream, d, getClass())) {
            super.onSubscribe(d);
        }
    }

    @Override public final boolean isDisposed() {
        return upstream.get() == DisposableHelper.DISPOSED;
    }

    @Override public final void dispose() {
        // Calling this before onSubscribe leaves the DISPOSED marker in place, so the upstream is
        // cut off as soon as it arrives.
        DisposableHelper.dispose(upstream);
    }
}
