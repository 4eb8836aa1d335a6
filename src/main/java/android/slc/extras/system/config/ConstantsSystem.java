/*
 * Extends the base constant groups for the settings area. It adds an app-update key and route
 * paths for the settings, API config and update activities. The Value and Event groups add nothing
 * to their bases.
 */
package android.slc.extras.system.config;

import android.slc.appbase.config.ConstantsBase;

public class ConstantsSystem extends ConstantsBase {
    public static class Key extends ConstantsBase.Key {
        /**
         * Key name under which the app update entry is passed.
         */
        public final static String KEY_UP_DATE = "upDateApp";
    }

    public static class Value extends ConstantsBase.Value {
    }

    public static class Event extends ConstantsBase.Event {
    }

    public static class Path extends ConstantsBase.Path {
        public static final String PATH_SETTING_ACTIVITY = "/setting/setting_activity";
        public static final String PATH_API_CONFIG_ACTIVITY = "/setting/api_config_activity";
        public static final String PATH_UP_DATA_ACTIVITY = "/setting/up_data_activity";
    }
}
