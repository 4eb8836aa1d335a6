/*
 * Persists API settings in a DbSp store named api_config. It keeps whether the cached address
 * should be used, a service mode and the service address. Getters take a default from the caller
 * for missing keys. ApiConfig reads the address through here and seeds it.
 */
package android.slc.appbase.api.slc.config;

import android.slc.appbase.repository.local.DbSp;

import com.blankj.utilcode.util.StringUtils;

public class ApiSp {
    /**
     * Mode values stored under serviceMode. The no-argument getServiceMode falls back to
     * CONFIG_MODE_HM (0) when nothing is stored.
     */
    public static final int CONFIG_MODE_HM = 0;
    public static final int CONFIG_MODE_AUTO_CURRENT = 1;
    public static final int CONFIG_MODE_AUTO_LOCAL = 2;

    private final static String SP_NAME = "api_config";
    private final static DbSp dbSp = new DbSp(SP_NAME);

    private final static String KEY_APPLY_CACHE_API = "applyCacheApi";
    private final static String KEY_SERVICE_API_ADDRESS = "serviceApiAddress";
    private final static String KEY_SERVICE_MODE = "serviceMode";

    public static boolean isApplyCacheApi() {
        return dbSp.getBoolean(KEY_APPLY_CACHE_API);
    }

    public static void setApplyCacheApi(boolean useNow) {
        dbSp.putValue(KEY_APPLY_CACHE_API, useNow);
    }

    public static int getServiceMode() {
        return getServiceMode(CONFIG_MODE_HM);
    }

    public static int getServiceMode(int configMode) {
        return dbSp.getInt(KEY_SERVICE_MODE, configMode);
    }

    public static void setServiceMode(int serviceMode) {
        dbSp.putValue(KEY_SERVICE_MODE, serviceMode);
    }

    public static String getServiceApiAddress() {
        // Returns null when no address has been stored yet.
        return getServiceApiAddress(null);
    }

    public static String getServiceApiAddress(String defNewData) {
        return dbSp.getString(KEY_SERVICE_API_ADDRESS, defNewData);
    }

    public static void setServiceApiAddress(String newApiAddress) {
        setServiceApiAddress(newApiAddress, true);
    }

    public static void setServiceApiAddress(String newApiAddress, boolean autoPut) {
        // Writes when autoPut is true, or when the stored value is null or only whitespace. For
        // example, with autoPut false a stored blank value is replaced, while a stored A stays A.
        if(autoPut || StringUtils.isTrimEmpty(getServiceApiAddress())){
            dbSp.putValue(KEY_SERVICE_API_ADDRESS, newApiAddress);
        }
    }
}
