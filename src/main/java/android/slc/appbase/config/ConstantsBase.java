/*
 * Shared app-wide constants: notification id numbers, read-state and half-day codes, status
 * strings, date-time patterns and string keys. It also has two helpers. One maps a half-day index
 * to a localized label, and the other returns the base runtime permission list for the device's
 * SDK level.
 */
package android.slc.appbase.config;

import android.Manifest;
import android.os.Build;
import android.slc.appbase.R;

import com.blankj.utilcode.util.StringUtils;

public class ConstantsBase {

    /**
     * A mutable static flag; every reader gets whatever value was last assigned.
     */
    public static boolean RELEASE = true;

    public static class Value {
        /**
         * Evaluates to 2001, one above VALUE_SERVICE_NOTIFY_ID_START. Both are mutable statics, so
         * changing START later does not move BASE.
         */
        public static int VALUE_SERVICE_NOTIFY_ID_BASE = 1 + 2000;
        public static int VALUE_SERVICE_NOTIFY_ID_START = 2000;

        public static final int VALUE_STATE_UNREAD = 0;
        public static final int VALUE_STATE_HAVE_READ = 1;

        /**
         * Half-day indexes accepted by getApMByIndex. VALUE_FULL (2) is not one of them, and
         * passing it makes that method throw.
         */
        public static final int VALUE_AM = 0;
        public static final int VALUE_PM = 1;

        public static final int VALUE_FULL = 2;

        /**
         * Status codes are strings, so compare them with equals rather than ==.
         */
        public static final String VALUE_STATUS_NORMAL = "0";
        public static final String VALUE_STATUS_DEACTIVATE = "1";

        /**
         * Pattern letters follow the usual Java date format, where HH is the 24-hour clock, MM the
         * month and mm the minutes.
         */
        public static final String VALUE_TIME_PATTERN_BY_H_M_COMMON = "HH:mm";
        public static final String VALUE_TIME_PATTERN_BY_H_S_COMMON = "HH:mm:ss";

        public static final String VALUE_TIME_PATTERN_BY_Y_S_COMMON = "yyyy-MM-dd HH:mm:ss";
        public static final String VALUE_TIME_PATTERN_BY_Y_M_COMMON = "yyyy-MM-dd HH:mm";
        public static final String VALUE_TIME_PATTERN_BY_Y_H_COMMON = "yyyy-MM-dd HH";
        public static final String VALUE_TIME_PATTERN_BY_Y_D_COMMON = "yyyy-MM-dd";
        public static final String VALUE_TIME_PATTERN_BY_Y_MC_COMMON = "yyyy-MM";

        /**
         * Chinese-format variants with the literal 年, 月, 日 and 时 characters placed after the
         * fields.
         */
        public static final String VALUE_TIME_PATTERN_BY_Y_M_CH = "yyyy年MM月dd日 HH:mm";
        public static final String VALUE_TIME_PATTERN_BY_Y_H_CH = "yyyy年MM月dd日 HH时";
        public static final String VALUE_TIME_PATTERN_BY_Y_D_CH = "yyyy年MM月dd日";
        public static final String VALUE_TIME_PATTERN_BY_Y_MC_CH = "yyyy年MM月";
    }

    public static class Event {
    }

    public static class Path {
    }

    public static class Key {
        public static final String KEY_ID = "id";

        public static final String KEY_YEAR = "year";
        public static final String KEY_MONTH = "month";

        public static final String KEY_IS_REFRESH = "isRefresh";
        public static final String KEY_REFRESH = "refresh";

        public static final String KEY_TITLE_LABEL = "titleLabel";

        /**
         * These keys are the plain words type and value, so they share a map only with keys
         * spelled differently.
         */
        public static final String KEY_SCAN_CODE_TYPE = "type";
        public static final String KEY_SCAN_CODE_VALUE = "value";
    }

    /**
     * Maps 0 to the AM label and 1 to the PM label from resources. Any other index, such as
     * VALUE_FULL, throws IllegalStateException.
     */
    public static String getApMByIndex(int index) {
        switch (index) {
            case Value.VALUE_AM:
                return StringUtils.getString(R.string.app_label_am);
            case Value.VALUE_PM:
                return StringUtils.getString(R.string.app_label_pm);
            default:
                throw new IllegalStateException("上午下午状态码异常");
        }
    }

    public static class Permission {
        /**
         * Picks a list by SDK level (Android 10, API 29, and up versus older) and builds a new
         * array on each call, so callers may change it freely.
         */
        public static String[] getBasePermissionArray() {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                return new String[]{
                        Manifest.permission.READ_PHONE_STATE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.ACCESS_FINE_LOCATION};
            } else {
                return new String[]{
                        Manifest.permission.READ_PHONE_STATE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.ACCESS_FINE_LOCATION};
            }
        }
    }
}
