/*
 * Turns a raw response string into a typed SlcEntity by parsing it as JSON with Gson, then hands
 * either the entity or an ErrorMsg to the subclass on the Android main thread. HttpCallback is
 * expected to call mOnSuccess and mOnFailure. The string-based onSuccess and onFailure are
 * blocked, so subclasses implement only the typed pair. The payload type is read from the
 * subclass's generic argument, so a subclass must bind T to a concrete type. A parse failure is
 * sent to mOnFailure with a localized message, so bad JSON ends in onFailure rather than
 * onSuccess.
 */
package com.brivolix.junlv.reconstitution.api;

import android.slc.appbase.api.slc.callback.po.SlcEntity;
import android.slc.appbase.entity.ErrorMsg;
import android.slc.commonlibrary.util.compat.SlcReflexUtils;
import android.slc.rx.SimpleSingleObserver;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.StringUtils;
import com.brivolix.junlv.R;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.functions.Function;

import java.lang.reflect.Type;

public abstract class HttpCallbackPlus<T extends Object> extends HttpCallback {
    @Override
    public void onSuccess(String str) {
        // Throws so that subclasses rely only on the typed onSuccess(SlcEntity). Any call that
        // reaches this method fails at once.
        throw new RuntimeException("不该执行此方法");
    }

    @Override
    public void onFailure(String str) {
        throw new RuntimeException("不该执行此方法");
    }

    public abstract void onSuccess(SlcEntity<T> bean);

    public abstract void onFailure(ErrorMsg msg);

    @Override
    protected void mOnSuccess(String response) {
        Single.just(response)
                .map(new Function<String, SlcEntity<T>>() {
                    @Override
                    public SlcEntity<T> apply(String s) throws Exception {
                        Type beanType = getType();
                        // Reads the captured response rather than s, but both hold the same string
                        // because the Single is built from response. Builds the parameterized type
                        // SlcEntity<beanType>, for example SlcEntity<UserInfoBean> for a subclass
                        // of HttpCallbackPlus<UserInfoBean>.
                        return GsonUtils.fromJson(response, GsonUtils.getType(SlcEntity.class, beanType));
                    }
                }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSingleObserver<SlcEntity<T>>() {
                    @Override
                    public void onSuccess(SlcEntity<T> slcEntity) {
                        super.onSuccess(slcEntity);
                        HttpCallbackPlus.this.onSuccess(slcEntity);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Any exception from parsing, such as malformed JSON, ends here. It is
                        // turned into a failure with a fixed localized message, and the exception
                        // text is not passed on.
                        mOnFailure(StringUtils.getString(R.string.label_data_acquisition_failed));
                    }
                });
    }

    protected Type getType() {
        // Reads the type argument at index 0 of the runtime class's generic superclass. This is
        // why a subclass, often an anonymous one, must declare T concretely.
        return SlcReflexUtils.getGenericSuperclass(getClass(), 0, Object.class);
    }


    @Override
    protected void mOnFailure(String msg) {
        // A null message becomes "" because Single.just does not accept null. Every ErrorMsg built
        // here carries code 500, whatever the cause.
        Single.just(msg == null ? "" : msg).map(new Function<String, ErrorMsg>() {
            @Override
            public ErrorMsg apply(String msg) {
                ErrorMsg errorMsg = new ErrorMsg();
                errorMsg.setCode(500);
                errorMsg.setMsg(msg);
                return errorMsg;
            }
        }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSingleObserver<ErrorMsg>() {
                    @Override
                    public void onSuccess(ErrorMsg errorMsg) {
                        super.onSuccess(errorMsg);
                        HttpCallbackPlus.this.onFailure(errorMsg);
                    }
                });
    }
}
