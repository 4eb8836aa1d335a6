/*
 * OkHttp interceptor that fills in default headers before the request continues. It adds a JSON
 * Content-Type and the ApiConfig token under Authorization, each only when the request does not
 * already carry it.
 */
package android.slc.appbase.api.slc.interceptor;

import android.slc.appbase.api.slc.config.ApiConfig;

import java.io.IOException;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

@SuppressWarnings("all")
public class TokenInterceptor implements Interceptor {

    private static final String CONTENT_TYPE = "Content-Type";
    private static final String APP_JSON = "application/json";

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Headers headers = request.headers();

        boolean hadContentType = false;
        boolean hadToken = false;

        // Names are compared with equals, so only that exact spelling counts as already present.
        for (int i = 0; i < headers.size(); i++) {
            String name = headers.name(i);
            if (CONTENT_TYPE.equals(name)) {
                hadContentType = true;
            } else if (ApiConfig.Key.KEY_TOKEN.equals(name)) {
                hadToken = true;
            }
        }
        Request.Builder builder = request.newBuilder();

        if (!hadContentType) {
            builder.addHeader(CONTENT_TYPE, APP_JSON);
        }
        // The token is read on every request, so a setToken call takes effect on the next call;
        // while it is null, the header is skipped.
        String token = ApiConfig.getInstance().getToken();
        if (!hadToken && token != null) {
            builder.addHeader(ApiConfig.Key.KEY_TOKEN, token);
        }
        // The request is rebuilt even when no header was added.
        return chain.proceed(builder.build());
    }
}
