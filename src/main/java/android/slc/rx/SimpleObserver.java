/*
 * Observer base whose callbacks do nothing except print errors, so subclasses override only the
 * events they need.
 */
package android.slc.rx;

import androidx.annotation.NonNull;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

/**
 * Observer 的空实现，按需覆写
 */
public abstract class SimpleObserver<T> implements Observer<T> {
    @Override
    public void onSubscribe(@NonNull Disposable d) {
    }

    @Override
    public void onNext(@NonNull T t) {
    }

    @Override
    public void onError(@NonNull Throwable e) {
        // Overrides that skip super lose this trace.
        e.printStackTrace();
    }

    @Override
    public void onComplete() {
    }
}
