/*
 * Holds process-wide API settings in a lazily created singleton: the auth token read by
 * TokenInterceptor, the page size and the service base address. It also carries the shared
 * response codes and header keys. The address getter prefers the value cached in ApiSp when
 * caching is switched on, and the setter seeds that cache only while it is blank.
 */
package android.slc.appbase.api.slc.config;

import android.slc.appbase.R;

import com.blankj.utilcode.util.StringUtils;

@SuppressWarnings("all")
public class ApiConfig {

    /**
     * While this is null, TokenInterceptor sends no Authorization header.
     */
    private String token = null;
    private int pageSize = Value.DEF_PAGE_SIZE;
    private String serviceApiAddress;

    private ApiConfig() {
    }

    public static ApiConfig getInstance() {
        return ApiConfig.Holder.instance;
    }

    /**
     * Holder idiom: the instance is built on the first getInstance call, and JVM class
     * initialisation makes that thread-safe.
     */
    private static class Holder {
        private static final ApiConfig instance = new ApiConfig();
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public String getServiceApiAddress() {
        // Example: the field holds address A and ApiSp has B stored with the cache flag on, so B
        // is returned. If nothing is stored, A comes back as the fallback. With the flag off, A is
        // returned whatever is stored.
        return ApiSp.isApplyCacheApi() ? ApiSp.getServiceApiAddress(serviceApiAddress) : serviceApiAddress;
    }

    public void setServiceApiAddress(String serviceApiAddress) {
        this.serviceApiAddress = serviceApiAddress;
        // Passing false writes to storage only when the stored address is null or blank, so an
        // address saved earlier survives a new default set at startup.
        ApiSp.setServiceApiAddress(serviceApiAddress, false);
    }

    public static class Value {
        public static final String API_DOMAIN_NAME = "domain-api";
        public static final int DEF_PAGE_SIZE = 15;
        public final static int BUSINESS_EXCEPTIONS = 400;
        public final static int SUCCEED = 200;
        public final static int NORMAL_ERROR = 500;
        public final static int A_KNOWN_ERROR = 501;
        public final static int NORMAL_UNAUTHORIZED = 401;
        
        public static final int RESULT_UPLOAD_FAILURE = 30003;
        /**
         * Resolved from resources once, when Value is first used; a later change of locale does
         * not update it.
         */
        public static final String RESULT_UPLOAD_FAILURE_MSG = StringUtils.getString(R.string.label_file_upload_by_file_failed);
    }

    public static class Key {
        public static final String KEY_AUTO_SEARCH = "autoSearch";
        public static final String KEY_TOKEN = "Authorization";
    }
}
