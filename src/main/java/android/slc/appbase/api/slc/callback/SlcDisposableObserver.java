/*
 * Adds cancellation to SlcObserver. The upstream Disposable is kept in an atomic reference so the
 * observer itself can be disposed, and isDisposed reports true once that reference holds the
 * shared disposed marker.
 */
package android.slc.appbase.api.slc.callback;

import android.slc.or.SlcCallbackConfig;

import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.disposables.DisposableHelper;
import io.reactivex.rxjava3.internal.util.EndConsumerHelper;

import java.util.concurrent.atomic.AtomicReference;

/**
 * 用于订阅rx的被观察者的时候。取消订阅并处理结果。
 */
public abstract class SlcDisposableObserver<T> extends SlcObserver<T> implements Disposable {
    final AtomicReference<Disposable> upstream = new AtomicReference<>();

    public SlcDisposableObserver() {
    }

    public SlcDisposableObserver(SlcCallbackConfig mSlcCallbackConfig) {
        super(mSlcCallbackConfig);
    }

    @Override
    public void onSubscribe(@NonNull Disposable d) {
        // setOnce accepts only the first Disposable. A later one is disposed and reported, and
        // onStart does not run again. If dispose ran before subscribing, the new Disposable is
        // disposed at once and onStart is skipped.
        if (EndConsumerHelper.setOnce(this.upstream, d, this.getClass())) {
            super.onSubscribe(d);
        }
    }

    @Override
    public final boolean isDisposed() {
        return this.upstream.get() == DisposableHelper.DISPOSED;
    }

    @Override
    public final void dispose() {
        DisposableHelper.dispose(this.upstream);
    }
}
