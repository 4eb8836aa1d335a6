/*
 * Routes RxJava Observer events to an SlcObserverProxy, which is built from a callback config and
 * given this object as its callback target. onSubscribe only triggers onStart. onNext, onError and
 * onComplete are passed unchanged to the proxy, which decides how results and failures are
 * handled.
 */
package android.slc.appbase.api.slc.callback.pure;

import android.slc.appbase.api.slc.callback.SlcObserverProxy;
import android.slc.appbase.api.slc.callback.SlcObserverProxyImpl;
import android.slc.or.SlcCallbackConfig;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

public abstract class SlcObserverPure<T> implements Observer<T>,
                                                    SlcObserverProxy<T>, SlcObserverProxy.SlcObserverProxyCallback<T> {

    protected final SlcObserverProxy<T> slcObserverProxy;

    public SlcObserverPure() {
        this(SlcCallbackConfig.defSlcCallbackConfig);
    }

    public SlcObserverPure(SlcCallbackConfig slcCallbackConfig) {
        this.slcObserverProxy = new SlcObserverProxyImpl<>(slcCallbackConfig, this);
    }

    @Override public void onSubscribe(Disposable d) {
        // The Disposable is not kept here; subclasses that need disposal, such as the disposable
        // variant, store it themselves.
        onStart();
    }

    @Override public void onStart() {
        slcObserverProxy.onStart();
    }

    @Override public void onNext(T t) {
        slcObserverProxy.onNext(t);
    }

    @Override public void onError(Throwable e) {
        slcObserverProxy.onError(e);
    }

    @Override public void onComplete() {
        slcObserverProxy.onComplete();
    }
}
