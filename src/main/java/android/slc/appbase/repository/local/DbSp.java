/*
 * Key-value store backed by the SharedPreferences file named spName, accessed through SPUtils.
 * Each typed getter first calls autoSaveDefValue, which writes the default when the key is missing
 * and autoSave is true, and then reads with the matching typed SPUtils getter. putValue checks the
 * value's type and dispatches on its runtime class to the matching typed put.
 */
package android.slc.appbase.repository.local;

import com.blankj.utilcode.util.SPUtils;

import java.util.Set;

/**
 * 基于SharedPreferences的key-value键值对数据存储
 * 1、配置文件存储
 * 2、内存缓存
 *
 */
public class DbSp implements DataPersistence<DbSp> {

    private final String spName;// gen-file名称，存储路径
    private final SPUtils spUtils;

    public DbSp(String spName) {
        this.spName = spName;
        this.spUtils = SPUtils.getInstance(spName);
    }

    //=================================================================================================================
    //
    // 获取
    //
    //=================================================================================================================

    @Override
    public int getInt(String key, int defaultValue, boolean autoSave) {
        // Example: getInt("a", 5) with "a" missing stores 5 and then reads 5 back.
        autoSaveDefValue(key, defaultValue, autoSave);
        // If the key holds a non-int value, SharedPreferences throws ClassCastException.
        return spUtils.getInt(key, defaultValue);
    }

    @Override
    public long getLong(String key, long defaultValue, boolean autoSave) {
        autoSaveDefValue(key, defaultValue, autoSave);
        return spUtils.getLong(key, defaultValue);
    }

    @Override
    public float getFloat(String key, float defaultValue, boolean autoSave) {
        autoSaveDefValue(key, defaultValue, autoSave);
        return spUtils.getFloat(key, defaultValue);
    }

    @Override
    public boolean getBoolean(String key, boolean defaultValue, boolean autoSave) {
        autoSaveDefValue(key, defaultValue, autoSave);
        return spUtils.getBoolean(key, defaultValue);
    }

    @Override
    public String getString(String key, String defaultValue, boolean autoSave) {
        autoSaveDefValue(key, defaultValue, autoSave);
        return spUtils.getString(key, defaultValue);
    }

    @Override
    public Object getValue(String key, Object defaultValue, boolean autoSave) {
        autoSaveDefValue(key, defaultValue, autoSave);
        // Read the stored value with its own type; defaultValue is returned when the key is missing.
        Object value = spUtils.getAll().get(key);
        return value != null ? value : defaultValue;
    }

    protected void autoSaveDefValue(String key, Object value, boolean autoSave) {
        // The contains check means a stored key is never overwritten by a default, even one of a
        // different type.
        if (!spUtils.contains(key) && autoSave) {
            putValue(key, value);
        }
    }

    //=================================================================================================================
    //
    // 保存
    //
    //=================================================================================================================

    /**
     * SharedPreferences.put***
     */
    @Override
    public DbSp putValue(String key, Object value) {
        DataPersistence.checkValueType(value);
        if (value == null) {
            // In SharedPreferences, putting a null string removes the key, so a later contains
            // check is false.
            spUtils.put(key, (String) null);
        } else if (value instanceof Integer) {
            spUtils.put(key, (int) value);
        } else if (value instanceof Long) {
            spUtils.put(key, (long) value);
        } else if (value instanceof Boolean) {
            spUtils.put(key, (boolean) value);
        } else if (value instanceof Float) {
            spUtils.put(key, (float) value);
        } else if (value instanceof String) {
            spUtils.put(key, (String) value);
        } else if (value instanceof Set) {
            Set set = (Set) value;
            spUtils.put(key, set);
        } else {
            throw new RuntimeException("不允许的类型");
        }
        return this;
    }

}
