/*
 * Static OkHttp helpers that send three kinds of request to paths relative to one base address:
 * JSON POSTs, GETs with an optional signature, and multipart file uploads. The response goes to an
 * HttpCallback through OkHttp's asynchronous enqueue. All requests share one client and add the
 * shared apiToken as a query parameter when it is set. post and get first check connectivity; with
 * no usable network they show a toast and return without calling the callback. uploadFile skips
 * that check.
 */
package com.brivolix.junlv.reconstitution.api;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.slc.appbase.api.slc.config.ApiConfig;
import android.text.TextUtils;

import com.blankj.utilcode.util.EncodeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;
import com.brivolix.junlv.R;

import java.io.File;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * <p>description： okhttp网络请求</p>
 */
public class OkHttps {
    /**
     * Read once when the class loads, so a later change to ApiConfig's address does not reach this
     * field.
     */
    public static String baseUrl = ApiConfig.getInstance().getServiceApiAddress();
    /**
     * One client shared by every call, so OkHttp's connection pool and dispatcher are shared too.
     * Each timeout is 30 seconds.
     */
    public static OkHttpClient okHttpClient=new OkHttpClient.Builder()
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
            .connectTimeout(30, TimeUnit.SECONDS)
            .build();

    /**
     * When null or empty, no token parameter is added to any request.
     */
    public static String apiToken;

    /**
     * 接口请求方式--post请求--有参数
     *
     * @param jsonObject 请求参数
     * @param url        接口地址
     */
    public static <T extends HttpCallback> void post(String jsonObject, String url, T call) {
        ConnectivityManager cm = (ConnectivityManager) Utils.getApp().getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when no network is active, and the next check covers
        // that case.
        NetworkInfo networkInfo = cm.getActiveNetworkInfo();
        //检查网络连接，如果无网络，则弹出Toast
        if (networkInfo == null || !networkInfo.isAvailable()) {
            ToastUtils.showShort(R.string.label_no_internet_connection);
            // The callback is never invoked on this path.
            return;
        }
        // The path is joined to baseUrl with no separator added, so the two must supply the slash
        // between them themselves.
        url= baseUrl +url;
        if (!TextUtils.isEmpty(apiToken)){
            // The token is added after "?", so the path must not already carry a query string.
            url=url+"?token="+apiToken;
        }
        // jsonObject is sent unchanged, so it must already be serialized JSON text.
        RequestBody body = RequestBody.create(jsonObject, MediaType.parse("application/json;charset=utf-8"));
        Request request = new Request.Builder()
                .url(url)
                .post(body)
                .build();
        // enqueue runs the request on OkHttp's dispatcher threads and calls call on those threads.
        // HttpCallbackPlus therefore moves its results to the main thread.
        okHttpClient.newCall(request).enqueue(call);
    }

    /**
     * okhttp的get请求--没有参数
     *
     * @param url 接口地址
     */
    public static <T extends HttpCallback> void get( String url, T call) {
        get("", url, call);
    }

    /**
     * okhttp的get请求--有参数
     *
     * @param sign 签名参数
     * @param url  接口地址
     */
    public static <T extends HttpCallback> void get(String sign, String url, T call) {
        ConnectivityManager cm = (ConnectivityManager) Utils.getApp().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = cm.getActiveNetworkInfo();
        //检查网络连接，如果无网络，则弹出Toast
        if (networkInfo == null || !networkInfo.isAvailable()) {
            ToastUtils.showShort(R.string.label_no_internet_connection);
            return;
        }
        url=baseUrl+url;
        if (!StringUtils.isEmpty(apiToken)){
            url=url+"?token="+apiToken;
        }
        if (!StringUtils.isEmpty(sign)){
            // Picks "&" when a token query is already present and "?" otherwise. For example, with
            // token T the URL becomes path?token=T&sign=<encoded>, and without a token it becomes
            // path?sign=<encoded>.
            url=url+(url.contains("?") ? "&" : "?")+"sign="+EncodeUtils.urlEncode(sign);
        }
        Request request = new Request.Builder()
                .url(url)
                .get()
                .build();
        okHttpClient.newCall(request).enqueue(call);
    }

    /**
     * 文件上传
     */
    public static <T extends HttpCallback> void uploadFile(File file, String path, String url, T call) {

        // Builds a multipart form with two parts: a text part fileName holding path, and a binary
        // part file with a fixed declared filename. The file's bytes are read from disk with the
        // octet-stream type.
        RequestBody fileRequest = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("fileName", path)
                .addFormDataPart("file", "filename.txt", RequestBody.create(MediaType.parse("application/octet-stream"), file))
                .build();
        url= baseUrl +url;
        if (!TextUtils.isEmpty(apiToken)){
            url=url+"?token="+apiToken;
        }
        Request request = new Request.Builder()
                .url(url)
                .post(fileRequest)
                .build();

        // As in post, the callback runs on OkHttp's threads.
        okHttpClient.newCall(request).enqueue(call);
    }

}
