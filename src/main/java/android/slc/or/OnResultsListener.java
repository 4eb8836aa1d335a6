/*
 * Receives a request's typed result, or an error code and message.
 */
package android.slc.or;

/**
 * 请求结果监听
 */
public interface OnResultsListener<T> {
    void onSucceed(T t);

    void onError(int code, String message);
}
