/*
 * Shared path strings under /box and a default limit value of 20.
 */
package android.slc.appdb.core;

public class DaoServiceConstant {
    public static final String PATH_STATE = "/box/state";
    public static final String PATH_USER = "/box/user";
    public static final String PATH_REPORT = "/box/report";

    public static final int DEF_LIMIT = 20;
}
