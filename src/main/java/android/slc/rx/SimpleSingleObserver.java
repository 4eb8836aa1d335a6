/*
 * SingleObserver base with empty subscribe and success handlers and a printed error, for
 * overriding just what is needed.
 */
package android.slc.rx;

import androidx.annotation.NonNull;

import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.disposables.Disposable;

/**
 * SingleObserver 的空实现，按需覆写
 */
public abstract class SimpleSingleObserver<T> implements SingleObserver<T> {
    @Override
    public void onSubscribe(@NonNull Disposable d) {
    }

    @Override
    public void onSuccess(@NonNull T t) {
    }

    @Override
    public void onError(@NonNull Throwable e) {
        // Overriding without super drops the trace.
        e.printStackTrace();
    }
}
