/*
 * Subclasses the shared user ConstantsUser and its Key, Event and Value holders without adding
 * members, so this package can reach the inherited constants.
 */
package android.slc.user.config;

/**
 * 模块：用户
 * 配置key-value和相关参数
 */
public class ConstantsUser extends android.slc.extras.user.config.ConstantsUser {

    public static class Key extends android.slc.extras.user.config.ConstantsUser.Key {
    }

    public static class Event extends android.slc.extras.user.config.ConstantsUser.Event {
    }

    public static class Value extends android.slc.extras.user.config.ConstantsUser.Value {
    }
}
