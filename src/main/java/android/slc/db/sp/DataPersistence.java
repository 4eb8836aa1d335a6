/*
 * Defines a key-value store interface limited to the types SharedPreferences supports: int, long,
 * float, boolean, String and Set, plus null. Implementations supply the three-argument getters and
 * putValue, and the default overloads route every shorter call into them. The static helpers
 * convert whatever an implementation stored back into the requested primitive and reject
 * unsupported values before they are written. The self-typed parameter T lets putValue and
 * putIfAbsent return the concrete store for chaining.
 */
package android.slc.db.sp;

import java.util.Set;

/**
 * SharedPreferences 只能保存简单的类型 [int, long, boolean, float, String, Set<String>]
 * 如果复杂点的话就需要我们自己实现保存到磁盘
 *
 * @param <T>
 */
public interface DataPersistence<T extends DataPersistence<T>> {

    /**
     * The one-argument int, long, float and boolean getters pass saveDefault=false, so a missing
     * key returns the fallback (-1 or false) without writing it; the two-argument forms pass true
     * and store the default.
     */
    default int getInt(String key) {
        return this.getInt(key, -1, false);
    }

    default int getInt(String key, int defValue) {
        return this.getInt(key, defValue, true);
    }

    default long getLong(String key) {
        return this.getLong(key, -1, false);
    }

    default long getLong(String key, long defValue) {
        return this.getLong(key, defValue, true);
    }

    default float getFloat(String key) {
        return this.getFloat(key, -1, false);
    }

    default float getFloat(String key, float defValue) {
        return this.getFloat(key, defValue, true);
    }

    default boolean getBoolean(String key) {
        return this.getBoolean(key, false, false);
    }

    default boolean getBoolean(String key, boolean defValue) {
        return this.getBoolean(key, defValue, true);
    }

    /**
     * Unlike the other one-argument getters, this goes through the two-argument overload, so a
     * missing key gets "" saved.
     */
    default String getString(String key) {
        return this.getString(key, "");
    }

    default String getString(String key, String defValue) {
        return this.getString(key, defValue, true);
    }

    /**
     * Also routes through the two-argument overload, so a missing key has null written under it.
     */
    default Object getValue(String key) {
        return this.getValue(key, null);
    }

    default Object getValue(String key, Object defValue) {
        return this.getValue(key, defValue, true);
    }

    int getInt(String key, int defValue, boolean saveDefault);

    long getLong(String key, long defValue, boolean saveDefault);

    float getFloat(String key, float defValue, boolean saveDefault);

    boolean getBoolean(String key, boolean defValue, boolean saveDefault);

    String getString(String key, String defValue, boolean saveDefault);

    Object getValue(String key, Object defValue, boolean saveDefault);

    T putValue(String key, Object value);

    /**
     * only put the value when the stored value for the key is null
     *
     * @param key   key
     * @param value value
     * @return this
     */
    @SuppressWarnings("unchecked")
    default T putIfAbsent(String key, Object value) {
        // getValue(key, null) uses saveDefault=true, so an absent key first has null stored; the
        // value is then put because the read returns null.
        if (this.getValue(key, null) == null) {
            this.putValue(key, value);
        }
        return (T) this;
    }

    /**
     * Numbers are narrowed with intValue, so 3.9 becomes 3. Any other object is parsed from
     * toString, and non-numeric text throws NumberFormatException.
     */
    static Integer toInt(Object value) {
        if (value == null) {
            return null;
        }
        if (value instanceof Number) {
            return ((Number) value).intValue();
        }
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

    static boolean toBoolean(Object value) {
        return toBoolean(value, false);
    }

    /**
     * Compares by reference to Boolean.TRUE, so a stored String "true" yields false; only null
     * falls back to defValue.
     */
    static boolean toBoolean(Object value, boolean defValue) {
        if (value == null) {
            return defValue;
        }
        return Boolean.TRUE == value;
    }

    /**
     * Never returns false: null and the six accepted types return true, and anything else throws.
     * Callers use it as a guard before writing.
     */
    static boolean checkValueType(Object value) {
        if (value == null) {
            return true;
        }
        if (value instanceof Integer) {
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
        }
        throw new RuntimeException("不允许的类型");
    }
}
