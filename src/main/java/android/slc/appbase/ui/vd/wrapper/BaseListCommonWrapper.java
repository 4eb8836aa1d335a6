/*
 * Connects one SlcObserver to an OnResultsListener. The observer's success and failure callbacks
 * call this wrapper's onSucceed and onError, which forward to the listener given at construction.
 * Subclasses can override the factory or either callback to change the observer's configuration or
 * to intercept results.
 */
package android.slc.appbase.ui.vd.wrapper;

import android.slc.appbase.api.slc.callback.SlcObserver;
import android.slc.or.OnResultsListener;
import android.slc.or.SlcCallbackConfig;

public class BaseListCommonWrapper<T> implements IBaseListCommonWrapper<T> {
    private final SlcObserver<T> dataListSlcObserver;
    protected final OnResultsListener<T> onResultsListener;

    public BaseListCommonWrapper(OnResultsListener<T> onResultsListener) {
        this.onResultsListener = onResultsListener;
        // Runs inside the constructor, so a subclass override of the factory executes before that
        // subclass's own fields are initialized.
        dataListSlcObserver = createDataListSlcObserver();
    }

    protected SlcObserver<T> createDataListSlcObserver() {
        return createDataListSlcObserver(SlcCallbackConfig.newBuilder().showToast(false).build());
    }

    protected SlcObserver<T> createDataListSlcObserver(SlcCallbackConfig slcCallbackConfig) {
        return new SlcObserver<T>(slcCallbackConfig) {
            @Override
            public void onSucceed(T list) {
                BaseListCommonWrapper.this.onSucceed(list);
            }

            @Override
            public void onFailed(int code, String message) {
                BaseListCommonWrapper.this.onError(code, message);
            }
        };
    }

    @Override
    public SlcObserver<T> getDataListSlcObserver() {
        return dataListSlcObserver;
    }

    @Override
    public void onSucceed(T t) {
        onResultsListener.onSucceed(t);
    }

    @Override
    public void onError(int code, String message) {
        onResultsListener.onError(code, message);
    }
}
