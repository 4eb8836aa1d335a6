/*
 * Keeps the app's version code, version name and release flag in a lazily created singleton, and
 * writes them with a mock-mode flag into a DbCd store named "app_config". init must run before the
 * version getters return real values, and only its first call has any effect. Mock mode is never
 * held in a field: it is read from and written to the store on every call.
 */
package android.slc.appbase.repository.local.config;

import android.slc.appbase.repository.local.DbCd;

public class AppConfig {

    /**
     * The nested holder class is initialised by the JVM only on the first getInstance call, which
     * gives lazy, thread-safe creation of the single instance.
     */
    private static class Holder {
        private static final AppConfig INSTANCE = new AppConfig();
    }

    public static AppConfig getInstance() {
        return AppConfig.Holder.INSTANCE;
    }

    private static boolean appConfigIsInit;

    public static void init(int versionCode, String versionName, boolean isRelease) {
        if (appConfigIsInit) {
            return;
        }
        // The flag is set before the fields, so any later init call returns early and keeps the
        // first values.
        appConfigIsInit = true;
        getInstance().versionCode = versionCode;
        getInstance().versionName = versionName;
        getInstance().isRelease = isRelease;
        // Chained calls on the store record the values just assigned, and mockMode starts as
        // false.
        getInstance().db.putIfAbsent("versionCode", getInstance().versionCode, false)
                .putIfAbsent("versionName", getInstance().versionName, false)
                .putIfAbsent("isRelease", getInstance().isRelease, false)
                .putIfAbsent("mockMode", false, true);
    }

    /**
     * Stays true until init supplies the real value.
     */
    private boolean isRelease = true;
    private int versionCode;
    private String versionName;
    private final DbCd db = new DbCd("app_config");

    private AppConfig() {
    }

    public static int getVersionCode() {
        return getInstance().versionCode;
    }

    public static String getVersionName() {
        return getInstance().versionName;
    }

    public static boolean isRelease() {
        return getInstance().isRelease;
    }

    /**
     * Reads the store each time, so it reflects the latest setMockMoe write.
     */
    public static boolean isMockMode() {
        return getInstance().db.getBoolean("mockMode");
    }

    public static void setMockMoe(boolean val) {
        getInstance().db.putValue("mockMode", val);
    }
}
