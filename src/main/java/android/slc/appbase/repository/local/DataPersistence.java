/*
 * Typed key-value store contract, where T is the implementing class so that put methods chain with
 * the concrete type. The one-argument getters pass a fixed fallback (-1, -1f or false) with
 * autoSave false. The two-argument getters pass the caller's default with autoSave true, and
 * implementations use that flag to write the default for a missing key. The static helpers convert
 * stored raw objects to typed values and restrict which value types may be stored.
 */
package android.slc.appbase.repository.local;

import java.util.Set;

/**
 * 通用数据持久化接口
 */
public interface DataPersistence<T extends DataPersistence<T>> {

    //=================================================================================================================
    //
    // 获取
    //
    //=================================================================================================================

    default int getInt(String key) {
        // -1 is returned for a missing key and is not written, because autoSave is false.
        return getInt(key, -1, false);
    }

    default int getInt(String key, int defaultValue) {
        // An explicit default is written back when the key is missing, because autoSave is true.
        return getInt(key, defaultValue, true);
    }

    default long getLong(String key) {
        return getLong(key, -1, false);
    }

    default long getLong(String key, long defaultValue) {
        return getLong(key, defaultValue, true);
    }

    default float getFloat(String key) {
        return getFloat(key, -1f, false);
    }

    default float getFloat(String key, float defaultValue) {
        return getFloat(key, defaultValue, true);
    }

    default boolean getBoolean(String key) {
        return getBoolean(key, false, false);
    }

    default boolean getBoolean(String key, boolean defaultValue) {
        return getBoolean(key, defaultValue, true);
    }

    default String getString(String key) {
        // Routes through the two-argument overload, so autoSave is true here, unlike the
        // one-argument numeric and boolean getters.
        return getString(key, "");
    }

    default String getString(String key, String defaultValue) {
        return getString(key, defaultValue, true);
    }

    default Object getValue(String key) {
        return getValue(key, null);
    }

    default Object getValue(String key, Object defaultValue) {
        return getValue(key, defaultValue, true);
    }

    /**
     * The abstract form that every getter reaches; when autoSave is true and the key is missing,
     * implementations store defaultValue before reading.
     */
    int getInt(String key, int defaultValue, boolean autoSave);

    long getLong(String key, long defaultValue, boolean autoSave);

    float getFloat(String key, float defaultValue, boolean autoSave);

    boolean getBoolean(String key, boolean defaultValue, boolean autoSave);

    String getString(String key, String defaultValue, boolean autoSave);

    Object getValue(String key, Object defaultValue, boolean autoSave);

    //=================================================================================================================
    //
    // 存储
    //
    //=================================================================================================================

    T putValue(String key, Object value);

    /**
     * The lookup uses the two-argument getValue, so autoSave is true for it; a stored null counts
     * as absent and gets replaced by defaultValue.
     */
    default T putIfAbsent(String key, Object defaultValue) {
        Object value = getValue(key, null);
        if (value == null) {
            putValue(key, defaultValue);
        }
        // Unchecked cast that holds because each implementation declares itself as T, for example
        // DbCd implements DataPersistence<DbCd>.
        return (T) this;
    }

    //=================================================================================================================
    //
    // 辅助类
    //
    //=================================================================================================================

    static Integer toInt(Object value) {
        if (value == null) {
            return null;
        }
        if (value instanceof Number) {
            // Any Number is narrowed, so a Double 3.0 read back from JSON gives 3, and 3.9 also
            // gives 3.
            return ((Number) value).intValue();
        }
        // Other objects are parsed from their text, so "12" gives 12, while non-numeric text
        // throws NumberFormatException.
        return Integer.valueOf(value.toString());
    }

    static Long toLong(Object value) {
        if (value == null) {
            return null;
        }
        if (value instanceof Number) {
            return ((Number) value).longValue();
        }
        return Long.valueOf(value.toString());
    }

    static Float toFloat(Object value) {
        if (value == null) {
            return null;
        }
        if (value instanceof Number) {
            return ((Number) value).floatValue();
        }
        return Float.valueOf(value.toString());
    }

    static Boolean toBoolean(Object value) {
        if (value == null) {
            return null;
        }
        // Compares the reference with Boolean.TRUE, so an autoboxed true gives true, and the
        // string "true" gives false.
        return Boolean.TRUE == value;
    }

    /**
     * Never returns false: an allowed type, or null, returns true, and any other type throws.
     */
    static boolean checkValueType(Object value) {
        if (value == null) {
            return true;
        } else if (value instanceof Integer) {
            return true;
        } else if (value instanceof Long) {
            return true;
        } else if (value instanceof Boolean) {
            return true;
        } else if (value instanceof Float) {
            return true;
        } else if (value instanceof String) {
            return true;
        } else if (value instanceof Set) {
            return true;
        } else {
            throw new RuntimeException("不允许的类型");
        }
    }

}
