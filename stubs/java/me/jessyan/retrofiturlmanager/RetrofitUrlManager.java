// Stand-in for RetrofitUrlManager (me.jessyan:retrofit-url-manager): not served by any registry here; only the members this app calls.
package me.jessyan.retrofiturlmanager;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * Switches base URLs at run time: a request carrying the header "Domain-Name: name" is sent to
 * the URL stored with putDomain(name, url) instead of its own scheme, host and port.
 */
public class RetrofitUrlManager {
    public static final String DOMAIN_NAME = "Domain-Name";
    private static final RetrofitUrlManager INSTANCE = new RetrofitUrlManager();
    private final Map<String, HttpUrl> domains = new ConcurrentHashMap<>();
    private final Interceptor interceptor = chain -> chain.proceed(processRequest(chain.request()));

    public static RetrofitUrlManager getInstance() {
        return INSTANCE;
    }

    public OkHttpClient.Builder with(OkHttpClient.Builder builder) {
        return builder.addInterceptor(interceptor);
    }

    /** @throws IllegalArgumentException if domainUrl is not an http(s) URL */
    public void putDomain(String domainName, String domainUrl) {
        domains.put(domainName, HttpUrl.get(domainUrl));
    }

    private Request processRequest(Request request) {
        String name = request.header(DOMAIN_NAME);
        if (name == null) return request;
        Request.Builder builder = request.newBuilder().removeHeader(DOMAIN_NAME);
        HttpUrl domain = domains.get(name);
        if (domain == null) return builder.build();
        HttpUrl url = request.url();
        // The domain's own path is put in front of the request path unless that already starts with it.
        String base = domain.encodedPath().replaceAll("/+$", ""), path = url.encodedPath();
        if (!path.startsWith(base + "/")) path = base + path;
        return builder.url(url.newBuilder().scheme(domain.scheme()).host(domain.host()).port(domain.port())
                .encodedPath(path).build()).build();
    }
}
