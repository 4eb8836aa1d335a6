/*
 * Adapts OkHttp to okdownload's connection interface, with one object serving as both the request
 * being prepared and the connected result. Callers set headers and a method on the builder, then
 * call execute, which builds the request, runs it synchronously and keeps the call and the
 * response. The getters read those fields, and release cancels or closes them and clears them.
 * Before execute, the request getters read a throwaway build of the builder, and the response
 * getters return null or throw.
 */
package com.liulishuo.okdownload.core.connection;

import com.liulishuo.okdownload.RedirectUtil;

import java.io.IOException;
import java.io.InputStream;
import java.net.ProtocolException;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * okdownload 的 OkHttp3 连接，修正：<br/>
 * 1. 默认请求 identity 编码：OkHttp 透明 gzip 会去掉 Content-Length，断点续传的长度校验随之失败<br/>
 * 2. 未执行时取重定向地址不再空指针<br/>
 * 3. release 时取消仍在进行的请求
 */
public class DownloadOkHttp3ConnectionFixBug implements DownloadConnection, DownloadConnection.Connected {
    private final OkHttpClient client;
    private final Request.Builder requestBuilder;
    private Request request;
    private Call call;
    private Response response;

    DownloadOkHttp3ConnectionFixBug(OkHttpClient client, String url) {
        this.client = client;
        this.requestBuilder = new Request.Builder().url(url);
    }

    @Override
    public void addHeader(String name, String value) {
        requestBuilder.addHeader(name, value);
    }

    @Override
    public boolean setRequestMethod(String method) throws ProtocolException {
        requestBuilder.method(method, null);
        return true;
    }

    @Override
    public Connected execute() throws IOException {
        // The throwaway build only checks whether a caller has already set Accept-Encoding, so a
        // value set by the caller is kept.
        if (requestBuilder.build().header("Accept-Encoding") == null) {
            requestBuilder.header("Accept-Encoding", "identity");
        }
        request = requestBuilder.build();
        call = client.newCall(request);
        // Blocks the calling thread. OkHttp follows redirects by default, so response can be the
        // last response of a chain, which getRedirectLocation relies on.
        response = call.execute();
        return this;
    }

    @Override
    public void release() {
        if (call != null && response == null) call.cancel();
        // Closing the response releases its body stream; once the fields are cleared,
        // getResponseCode and getInputStream throw and the header getters return null.
        if (response != null) response.close();
        call = null;
        request = null;
        response = null;
    }

    @Override
    public Map<String, List<String>> getRequestProperties() {
        return (request != null ? request : requestBuilder.build()).headers().toMultimap();
    }

    @Override
    public String getRequestProperty(String key) {
        return (request != null ? request : requestBuilder.build()).header(key);
    }

    @Override
    public int getResponseCode() throws IOException {
        if (response == null) throw new IOException("Please invoke execute first!");
        return response.code();
    }

    @Override
    public InputStream getInputStream() throws IOException {
        if (response == null) throw new IOException("Please invoke execute first!");
        ResponseBody body = response.body();
        if (body == null) throw new IOException("no body found on response!");
        return body.byteStream();
    }

    @Override
    public Map<String, List<String>> getResponseHeaderFields() {
        return response == null ? null : response.headers().toMultimap();
    }

    @Override
    public String getResponseHeaderField(String name) {
        return response == null ? null : response.header(name);
    }

    @Override
    public String getRedirectLocation() {
        if (response == null) return null;
        Response prior = response.priorResponse();
        // A location is reported only when OkHttp followed a redirect and the final response
        // succeeded. For example, a 302 followed by a 200 yields the URL of the final request.
        if (prior != null && response.isSuccessful() && RedirectUtil.isRedirect(prior.code())) {
            return response.request().url().toString();
        }
        return null;
    }

    public static class Factory implements DownloadConnection.Factory {
        private volatile OkHttpClient client;

        @Override
        public DownloadConnection create(String url) throws IOException {
            // Double-checked locking on a volatile field: the first create builds one
            // OkHttpClient, and every later connection from this factory shares it.
            if (client == null) {
                synchronized (this) {
                    if (client == null) client = new OkHttpClient();
                }
            }
            return new DownloadOkHttp3ConnectionFixBug(client, url);
        }
    }
}
