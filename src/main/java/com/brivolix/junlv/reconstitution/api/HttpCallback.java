/*
 * Adapts an OkHttp Callback, which is invoked off the main thread, into the abstract onSuccess and
 * onFailure string callbacks. Each result is re-emitted through an RxJava Single observed on the
 * Android main thread, so subclasses can touch the UI.
 */
package com.brivolix.junlv.reconstitution.api;

import android.slc.rx.SimpleSingleObserver;
import android.text.TextUtils;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.brivolix.junlv.R;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Single;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public abstract class HttpCallback implements Callback {
    @Override
    public void onFailure(Call call, IOException e) {
        mOnFailure(e.getMessage());
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        // A successful response reads the whole body as a string. A non-2xx response is closed
        // unread, reported with a fixed label and also shown as a toast.
        if (response.isSuccessful()) {
            mOnSuccess(response.body().string());
        } else {
            response.close();
            mOnFailure(StringUtils.getString(R.string.label_data_acquisition_failed));
            ToastUtils.showShort(R.string.label_data_acquisition_failed);
        }
    }

    protected void mOnFailure(String error) {
        // Failures whose message contains this text additionally trigger a network toast before
        // the callback.
        if (!TextUtils.isEmpty(error) && error.contains("Failed to connect")) {
            ToastUtils.showShort("连接超时，请检查网络是否正常");
        }
        // A null message becomes an empty string because Single.just rejects null.
        Single.just(error == null ? "" : error).observeOn(AndroidSchedulers.mainThread()).subscribe(new SimpleSingleObserver<String>() {
            @Override
            public void onSuccess(String s) {
                super.onSuccess(s);
                HttpCallback.this.onFailure(s);
            }
        });
    }

    protected void mOnSuccess(String result) {
        Single.just(result).observeOn(AndroidSchedulers.mainThread()).subscribe(new SimpleSingleObserver<String>() {
            @Override
            public void onSuccess(String s) {
                super.onSuccess(s);
                HttpCallback.this.onSuccess(s);
            }
        });
    }

    public abstract void onFailure(String error);

    public abstract void onSuccess(String result);
}
