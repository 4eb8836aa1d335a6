/*
 * LiveData for one-off events: setValue marks a value pending, and each observer is wrapped so
 * that only the first to see a pending value receives it.
 */
package android.slc.core.vm;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 单次事件：每个值只分发一次（只给一个观察者），重新订阅不会收到旧值
 */
public class SingleLiveEvent<T> extends MutableLiveData<T> {
    /**
     * Shared by all observers; this is why only one of them gets each value.
     */
    private final AtomicBoolean pending = new AtomicBoolean(false);

    @MainThread
    @Override
    public void observe(@NonNull LifecycleOwner owner, @NonNull Observer<? super T> observer) {
        super.observe(owner, t -> {
            // compareAndSet clears the flag in the same step, so a second observer or a
            // re-delivery on resubscribe skips the value.
            if (pending.compareAndSet(true, false)) {
                observer.onChanged(t);
            }
        });
    }

    @MainThread
    @Override
    public void setValue(T t) {
        // Marked pending before dispatch, because setValue delivers to active observers at once.
        pending.set(true);
        super.setValue(t);
    }

    /**
     * 无数据的事件
     */
    @MainThread
    public void call() {
        // Observers receive null; only the event itself matters.
        setValue(null);
    }
}
