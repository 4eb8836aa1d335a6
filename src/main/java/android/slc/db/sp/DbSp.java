/*
 * Backs the DataPersistence contract with the SPUtils SharedPreferences file named spName. Each
 * typed getter first optionally writes the default when the key is missing, then reads through
 * SPUtils using the same default. putValue dispatches on the runtime type to the matching SPUtils
 * put overload.
 */
package android.slc.db.sp;

import com.blankj.utilcode.util.SPUtils;

import java.util.Set;

/**
 * SharedPreference版本
 */
public class DbSp implements DataPersistence<DbSp> {

    private final String spName;
    private final SPUtils spUtils;

    public DbSp(String spName) {
        this.spName = spName;
        this.spUtils = SPUtils.getInstance(this.spName);
    }

    @Override
    public int getInt(String key, int defValue, boolean saveDefault) {
        // defValue is autoboxed, so for example an int default becomes an Integer and putValue
        // stores it through the Integer overload.
        autoSaveDefValue(key, defValue, saveDefault);
        return this.spUtils.getInt(key, defValue);
    }

    @Override
    public long getLong(String key, long defValue, boolean saveDefault) {
        autoSaveDefValue(key, defValue, saveDefault);
        return this.spUtils.getLong(key, defValue);
    }

    @Override
    public float getFloat(String key, float defValue, boolean saveDefault) {
        autoSaveDefValue(key, defValue, saveDefault);
        return this.spUtils.getFloat(key, defValue);
    }

    @Override
    public boolean getBoolean(String key, boolean defValue, boolean saveDefault) {
        autoSaveDefValue(key, defValue, saveDefault);
        return this.spUtils.getBoolean(key, defValue);
    }

    @Override
    public String getString(String key, String defValue, boolean saveDefault) {
        autoSaveDefValue(key, defValue, saveDefault);
        return this.spUtils.getString(key, defValue);
    }

    @Override
    public Object getValue(String key, Object defValue, boolean saveDefault) {
        autoSaveDefValue(key, defValue, saveDefault);
        // contains() separates an absent key from one whose stored value merely equals the
        // default. getAll() returns whatever type was saved.
        return this.spUtils.contains(key) ? this.spUtils.getAll().get(key) : defValue;
    }

    /**
     * skipMode means "save the default"; nothing is written when the key already exists.
     */
    protected void autoSaveDefValue(String key, Object defValue, boolean skipMode) {
        if (!this.spUtils.contains(key) && skipMode) {
            this.putValue(key, defValue);
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public DbSp putValue(String key, Object value) {
        DataPersistence.checkValueType(value);
        // checkValueType has already thrown for unsupported types, so only the listed branches are
        // reached. Null is written through the String overload.
        if (value == null) {
            this.spUtils.put(key, (String) null);
        } else if (value instanceof Integer) {
            this.spUtils.put(key, (Integer) value);
        } else if (value instanceof Long) {
            this.spUtils.put(key, (Long) value);
        } else if (value instanceof Boolean) {
            this.spUtils.put(key, (Boolean) value);
        } else if (value instanceof Float) {
            this.spUtils.put(key, (Float) value);
        } else if (value instanceof String) {
            this.spUtils.put(key, (String) value);
        } else if (value instanceof Set) {
            this.spUtils.put(key, (Set<String>) value);
        } else {
            throw new RuntimeException("不允许的类型");
        }
        return this;
    }
}
