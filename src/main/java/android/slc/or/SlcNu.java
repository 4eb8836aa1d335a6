/*
 * Process-wide registry of Retrofit instances, one default plus any registered under string keys;
 * each create call asks the chosen instance for a fresh service proxy.
 */
package android.slc.or;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Retrofit;

/**
 * Retrofit 持有者：一个默认实例 + 按 key 注册的实例；每次 create 都生成新的服务代理
 */
public class SlcNu {
    private static final SlcNu INSTANCE = new SlcNu();
    private Retrofit defRetrofit;
    /**
     * putRetrofit with an existing key replaces the earlier instance.
     */
    private final Map<String, Retrofit> retrofitMap = new HashMap<>();

    private SlcNu() {
    }

    public static SlcNu getInstance() {
        return INSTANCE;
    }

    public void setDefRetrofit(Retrofit retrofit) {
        this.defRetrofit = retrofit;
    }

    public void putRetrofit(String key, Retrofit retrofit) {
        retrofitMap.put(key, retrofit);
    }

    public <T> T create(Class<T> service) {
        // Fails fast until setDefRetrofit has been called.
        if (defRetrofit == null) {
            throw new IllegalStateException("SlcNu: default Retrofit is not set (SlcApi.init)");
        }
        return defRetrofit.create(service);
    }

    public <T> T create(String key, Class<T> service) {
        Retrofit retrofit = retrofitMap.get(key);
        // An unregistered key throws rather than falling back to the default instance.
        if (retrofit == null) {
            throw new IllegalStateException("SlcNu: no Retrofit for key " + key);
        }
        return retrofit.create(service);
    }
}
