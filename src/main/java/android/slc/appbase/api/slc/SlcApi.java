/*
 * Sets up networking at startup. init builds the default Retrofit on an OkHttp client with 12
 * second timeouts, installs the download singleton, and points attachment downloads at the same
 * server address. It then registers two named Retrofit instances with 1 second timeouts: "pureApi"
 * with the pure converter and "autoSearch" with the default converter. Each client adds the token
 * interceptor and, outside release builds, a body-level logging interceptor. init must run before
 * createPureService or createSearchService, because both look up their Retrofit by name.
 */
package android.slc.appbase.api.slc;

import android.content.Context;
import android.slc.appbase.api.slc.config.ApiConfig;
import android.slc.appbase.api.slc.converter.SlcConverterFactory;
import android.slc.appbase.api.slc.converter.pure.SlcConverterPureFactory;
import android.slc.appbase.api.slc.interceptor.TokenInterceptor;
import android.slc.appbase.config.ConstantsBase;
import android.slc.extras.component.attchment.utils.AttachmentConfig;
import android.slc.or.SlcNu;
import android.util.Log;

import com.liulishuo.okdownload.OkDownload;
import com.liulishuo.okdownload.core.connection.DownloadOkHttp3ConnectionFixBug;

import java.util.concurrent.TimeUnit;

import me.jessyan.retrofiturlmanager.RetrofitUrlManager;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;

public class SlcApi {
    public static void init(Context context) {
        // Stays null in release builds, so the null check below leaves the logger out and no
        // request or response bodies are written to the log.
        HttpLoggingInterceptor loggingInterceptor = null;
        if (!ConstantsBase.RELEASE) {
            loggingInterceptor = new HttpLoggingInterceptor(message -> Log.d("OkHttp", message));
            loggingInterceptor.level(HttpLoggingInterceptor.Level.BODY);
        }
        // The token interceptor is added before the logger, so each logged request shows what the
        // token interceptor passed on.
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .readTimeout(12, TimeUnit.SECONDS)
                .writeTimeout(12, TimeUnit.SECONDS)
                .connectTimeout(12, TimeUnit.SECONDS)
                .addNetworkInterceptor(new TokenInterceptor());
        if (null != loggingInterceptor) builder.addNetworkInterceptor(loggingInterceptor);
        //绑定Retrofit
        SlcNu.getInstance().setDefRetrofit(new Retrofit.Builder()
                .baseUrl(ApiConfig.getInstance().getServiceApiAddress())
                .client(builder.build())
                .addConverterFactory(SlcConverterFactory.create())
                .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                .build());
        //绑定OkHttp3下载
        OkDownload.setSingletonInstance(new OkDownload.Builder(context).connectionFactory(new DownloadOkHttp3ConnectionFixBug.Factory()).build());
        // Attachment downloads use the same server address as the API, with a path that ends in an
        // open query parameter.
        AttachmentConfig.getInstance().setDownloadIpPort(ApiConfig.getInstance().getServiceApiAddress());
        AttachmentConfig.getInstance().setDownloadApiPart("common/download/resource?resource=");

        // Runs after the default Retrofit is set, and both calls read the same ApiConfig address.
        initPureApi();
        initSearchApi();
    }

    private static void initPureApi() {
        HttpLoggingInterceptor loggingInterceptor = null;
        if (!ConstantsBase.RELEASE) {
            loggingInterceptor = new HttpLoggingInterceptor(message -> Log.d("OkHttp", message));
            loggingInterceptor.level(HttpLoggingInterceptor.Level.BODY);
        }
        // With 1 second timeouts, a request slower than that fails with a timeout error, unlike
        // the 12 second limit of the default client.
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .readTimeout(1, TimeUnit.SECONDS)
                .writeTimeout(1, TimeUnit.SECONDS)
                .connectTimeout(1, TimeUnit.SECONDS)
                .addNetworkInterceptor(new TokenInterceptor());
        if (null != loggingInterceptor) builder.addNetworkInterceptor(loggingInterceptor);
        // Registers the builder with RetrofitUrlManager before build(), so the built client
        // carries its base-URL switching. Only the pure and search clients get this; the default
        // client does not.
        RetrofitUrlManager.getInstance().with(builder);
        // The name "pureApi" must match the key used in createPureService, otherwise no Retrofit
        // is found under it.
        SlcNu.getInstance().putRetrofit("pureApi",
                new Retrofit.Builder()
                        .baseUrl(ApiConfig.getInstance().getServiceApiAddress())
                        .client(builder.build())
                        .addConverterFactory(SlcConverterPureFactory.create())
                        .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                        .build());
    }

    public static <T> T createPureService(Class<T> service) {
        // The returned service uses the short-timeout client and parses responses with the pure
        // converter.
        return SlcNu.getInstance().create("pureApi", service);
    }

    private static void initSearchApi() {
        HttpLoggingInterceptor loggingInterceptor = null;
        if (!ConstantsBase.RELEASE) {
            loggingInterceptor = new HttpLoggingInterceptor(message -> Log.d("OkHttp", message));
            loggingInterceptor.level(HttpLoggingInterceptor.Level.BODY);
        }
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .readTimeout(1, TimeUnit.SECONDS)
                .writeTimeout(1, TimeUnit.SECONDS)
                .connectTimeout(1, TimeUnit.SECONDS)
                .addNetworkInterceptor(new TokenInterceptor());
        if (null != loggingInterceptor) builder.addNetworkInterceptor(loggingInterceptor);
        RetrofitUrlManager.getInstance().with(builder);
        // "autoSearch" uses the same converter as the default Retrofit, but with the short
        // timeouts and URL switching of the pure client.
        SlcNu.getInstance().putRetrofit("autoSearch",
                new Retrofit.Builder()
                        .baseUrl(ApiConfig.getInstance().getServiceApiAddress())
                        .client(builder.build())
                        .addConverterFactory(SlcConverterFactory.create())
                        .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                        .build());
    }

    public static <T> T createSearchService(Class<T> service) {
        return SlcNu.getInstance().create("autoSearch", service);
    }
}
