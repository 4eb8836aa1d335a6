/*
 * Transformers to pass to compose so upstream work runs on the IO scheduler and results arrive on
 * the Android main thread.
 */
package android.slc.rx;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.ObservableTransformer;
import io.reactivex.rxjava3.core.SingleTransformer;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * 线程切换：io 线程执行，主线程回调
 */
public class SlcRxJavaUtils {

    /**
     * Observable
     */
    public static <T> ObservableTransformer<T, T> applyOoAndroidSchedulers() {
        // subscribeOn picks where subscription and upstream work start; observeOn moves later
        // emissions to the main thread.
        return upstream -> upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Single
     */
    public static <T> SingleTransformer<T, T> applyOsAndroidSchedulers() {
        return upstream -> upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
