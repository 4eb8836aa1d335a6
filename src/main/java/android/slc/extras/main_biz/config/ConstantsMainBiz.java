/*
 * Extends the base constant groups for the main business module. It adds only the route path of
 * its main activity, and the other nested groups inherit the base constants unchanged.
 */
package android.slc.extras.main_biz.config;

import android.slc.appbase.config.ConstantsBase;

public class ConstantsMainBiz extends ConstantsBase {
    public static class Key extends ConstantsBase.Key {
    }

    public static class Value extends ConstantsBase.Value {
    }

    public static class Event extends ConstantsBase.Event {
    }

    public static class Path extends ConstantsBase.Path {
        public static final String PATH_MAIN_BIZ_MAIN_ACTIVITY = "/main_biz/main_activity";
    }
}
