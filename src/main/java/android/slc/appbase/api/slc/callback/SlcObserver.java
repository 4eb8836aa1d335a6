/*
 * Adapts an Rx Observer of SlcEntity wrappers to a proxy. Subscribing triggers onStart, each item
 * is unwrapped to its data before it reaches the proxy, and errors and completion are forwarded
 * unchanged. The proxy is built with this object as its callback, so subclasses get their results
 * through onSucceed and onFailed.
 */
package android.slc.appbase.api.slc.callback;

import android.slc.appbase.api.slc.callback.po.SlcEntity;
import android.slc.or.SlcCallbackConfig;

import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

public abstract class SlcObserver<T> implements Observer<SlcEntity<T>>, SlcObserverProxy<SlcEntity<T>>,
        SlcObserverProxy.SlcObserverProxyCallback<T> {
    protected final SlcObserverProxy<T> slcObserverProxy;

    public SlcObserver() {
        // Uses the shared default config, which controls the dialog and toast behaviour, when the
        // caller gives none.
        this(SlcCallbackConfig.defSlcCallbackConfig);
    }

    public SlcObserver(SlcCallbackConfig mSlcCallbackConfig) {
        slcObserverProxy = new SlcObserverProxyImpl<>(mSlcCallbackConfig, this);
    }

    @Override
    public void onSubscribe(@NonNull Disposable d) {
        onStart();
    }

    @Override
    public void onStart() {
        slcObserverProxy.onStart();
    }

    @Override
    public void onNext(@NonNull SlcEntity<T> result) {
        slcObserverProxy.onNext(result.getData());
    }

    @Override
    public void onError(@NonNull Throwable e) {
        slcObserverProxy.onError(e);
    }

    @Override
    public void onComplete() {
        slcObserverProxy.onComplete();
    }
}
