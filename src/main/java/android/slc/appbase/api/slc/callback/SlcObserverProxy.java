/*
 * Lifecycle of one request, with a callback that receives either the success data or an error code
 * and message.
 */
package android.slc.appbase.api.slc.callback;

public interface SlcObserverProxy<T> {
    void onStart();

    void onNext(T t);

    void onError(Throwable e);

    void onComplete();

    interface SlcObserverProxyCallback<T> {
        void onSucceed(T data);

        void onFailed(int code, String msg);
    }
}
