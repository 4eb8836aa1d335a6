/*
 * Wraps a DbSp store named "user" with static getters and setters for the login screen's flags and
 * remembered credentials. Every method reads or writes one fixed key, and saving the password
 * depends on the stored save-password flag.
 */
package android.slc.extras.user.repository.local;

import android.slc.appbase.repository.local.DbSp;

/**
 * 登录相关的本地配置：自动登录、记住密码、当前账号
 */
public class UserSp {
    private final static DbSp dbSp = new DbSp("user");

    private final static String KEY_AUTO_LOGIN = "autoLogin";
    private final static String KEY_SAVE_PASSWORD = "savePassword";
    private final static String KEY_CURRENT_USER = "currentUser";
    private final static String KEY_CURRENT_USER_PASSWORD = "currentUserPassword";
    private final static String KEY_CURRENT_USER_ID = "currentUserId";

    public static boolean isAutoLogin() {
        return dbSp.getBoolean(KEY_AUTO_LOGIN);
    }

    public static void setAutoLogin(boolean autoLogin) {
        dbSp.putValue(KEY_AUTO_LOGIN, autoLogin);
    }

    public static boolean isSavePassword() {
        return dbSp.getBoolean(KEY_SAVE_PASSWORD);
    }

    public static void setSavePassword(boolean savePassword) {
        dbSp.putValue(KEY_SAVE_PASSWORD, savePassword);
    }

    public static String getCurrentUser() {
        return dbSp.getString(KEY_CURRENT_USER, "", false);
    }

    public static void saveCurrentUser(String userName) {
        dbSp.putValue(KEY_CURRENT_USER, userName);
    }

    /**
     * 未选择记住密码时清除已存的密码
     */
    public static void saveCurrentUserPassword(String password) {
        // Reads the flag at call time, so setSavePassword must run first: with the flag false,
        // saving "abc" writes null under the password key in place of "abc".
        dbSp.putValue(KEY_CURRENT_USER_PASSWORD, isSavePassword() ? password : null);
    }

    public static String getCurrentUserPassword() {
        return dbSp.getString(KEY_CURRENT_USER_PASSWORD, "", false);
    }

    public static void saveCurrentUserId(long userId) {
        // Stored as a long under its own key, separate from the account name saved by
        // saveCurrentUser.
        dbSp.putValue(KEY_CURRENT_USER_ID, userId);
    }
}
