/*
 * Turns request events into UI feedback. onStart may show a loading dialog keyed by this object's
 * hash code. onNext and onError both close that dialog through onFinish before reaching the
 * callback. onError also turns the throwable into a code and message, shows a toast, then calls
 * onFailed. Config flags decide whether a dialog is shown, whether it closes automatically, and
 * whether a toast appears.
 */
package android.slc.appbase.api.slc.callback;

import android.slc.appbase.R;
import android.slc.appbase.api.slc.callback.po.SlcEntity;
import android.slc.appbase.api.slc.converter.SlcEntityErrorException;
import android.slc.appbase.api.slc.utils.SlcApiUtils;
import android.slc.appbase.ui.utils.LoadingUtils;
import android.slc.or.SlcCallbackConfig;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;

import java.net.ConnectException;

import retrofit2.HttpException;

public class SlcObserverProxyImpl<T> implements SlcObserverProxy<T> {
    protected SlcCallbackConfig mSlcCallbackConfig;
    protected SlcObserverProxyCallback<T> slcObserverProxyCallback;

    public SlcObserverProxyImpl(SlcObserverProxyCallback<T> slcObserverProxyCallback) {
        this(SlcCallbackConfig.defSlcCallbackConfig, slcObserverProxyCallback);
    }

    public SlcObserverProxyImpl(SlcCallbackConfig mSlcCallbackConfig, SlcObserverProxyCallback<T> slcObserverProxyCallback) {
        this.mSlcCallbackConfig = mSlcCallbackConfig;
        this.slcObserverProxyCallback = slcObserverProxyCallback;
    }

    @Override
    public void onStart() {
        if (mSlcCallbackConfig.isIsShowDialog()) {
            // The dialog is keyed by this instance's hash code, so only dismissDialog on the same
            // instance closes it.
            LoadingUtils.showLoadingDialog(String.valueOf(this.hashCode()), mSlcCallbackConfig.getDialogMsg());
        }
    }

    @Override
    public void onNext(T o) {
        onFinish();
        slcObserverProxyCallback.onSucceed(o);
    }

    @Override
    public void onError(Throwable t) {
        t.printStackTrace();
        onFinish();
        // For any other throwable type, code stays 0 and msg stays the exception message, so
        // showToast falls back to the configured toast resource.
        int code = 0;
        String msg = t.getMessage();
        if (t instanceof SlcEntityErrorException) {
            SlcEntityErrorException slcException = (SlcEntityErrorException) t;
            code = slcException.getErrorCode();
        } else if (t instanceof HttpException) {  //HTTP错误
            // The error response body is parsed into an entity, and its code and message replace
            // those of the HTTP exception.
            SlcEntity httpErrorEntity = SlcApiUtils.getMsgByErrorBody((HttpException) t);
            code = httpErrorEntity.getCode();
            msg = httpErrorEntity.getMsg();
        } else if (t instanceof ConnectException) {
            msg = StringUtils.getString(R.string.net_date_connection_failure);
            // A connection failure is given code 500, so its localized message is shown instead of
            // the generic resource.
            code = 500;
        }
        showToast(code, msg);
        slcObserverProxyCallback.onFailed(code, msg);
    }

    @Override
    public void onComplete() {

    }

    protected void onFinish() {
        // The dialog closes here only when both flags are set. Otherwise it stays open until
        // dismissDialog is called.
        if (mSlcCallbackConfig.isIsShowDialog() && mSlcCallbackConfig.isIsAutoDismissDialog()) {
            dismissDialog();
        }
    }

    protected void dismissDialog() {
        LoadingUtils.dismissLoadingDialog(String.valueOf(this.hashCode()));
    }

    protected void showToast(int code, String msg) {
        if (mSlcCallbackConfig.isIsShowToast()) {
            // Only these codes show the message itself. For example, 30003 shows msg, while 404 or
            // 0 shows getToastRes().
            switch (code) {
                case 400:
                case 401:
                case 500:
                case 501:
                case 30003:
                    ToastUtils.showShort(msg);
                    break;
                default:
                    ToastUtils.showShort(mSlcCallbackConfig.getToastRes());
                    break;
            }
        }
    }
}
