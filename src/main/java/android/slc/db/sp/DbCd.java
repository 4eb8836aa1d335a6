/*
 * Keeps a String-to-Object map in memory and persists it as one JSON string under the key spName.
 * The cache is a memory-plus-disk double cache whose disk location comes from
 * SlcPathUtils.createAppDbFile(spName). The constructor loads the map, or creates and writes an
 * empty one. Getters read the map and convert the value, and putValue mutates it and by default
 * calls submit, which rewrites the whole JSON. Reads and writes are synchronized on the instance
 * because they all share configMap.
 */
package android.slc.db.sp;

import android.slc.commonlibrary.util.compat.SlcPathUtils;

import com.blankj.utilcode.util.CacheDiskUtils;
import com.blankj.utilcode.util.CacheDoubleUtils;
import com.blankj.utilcode.util.CacheMemoryUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.StringUtils;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

/**
 * 雏形系统的配置文件
 * Db = Database
 * Cd = cache disk
 */
public class DbCd implements DataPersistence<DbCd> {

    /**
     * Serves both as the disk cache name and as the single cache key holding the serialized map.
     */
    private final String spName;
    private final CacheDoubleUtils spUtils;
    private final Map<String, Object> configMap;

    /**
     * Shared by all instances and registered in GsonUtils under "dbCd", so an already-registered
     * Gson is reused instead of the pretty-printing one built here.
     */
    private static Gson dbCdGson;

    static {
        Gson gson = GsonUtils.getGson("dbCd");
        if (gson == null) {
            gson = new GsonBuilder()
                    .setPrettyPrinting()
                    .create();
            GsonUtils.setGson("dbCd", gson);
        }
        dbCdGson = gson;
    }

    public DbCd(String spName) {
        this.spName = spName;
        this.spUtils = CacheDoubleUtils.getInstance(CacheMemoryUtils.getInstance()
                , CacheDiskUtils.getInstance(SlcPathUtils.createAppDbFile(spName)));

        // An empty or missing entry starts a fresh map and persists it at once. Otherwise the JSON
        // is parsed as Map<String,Object>, where Gson yields numbers as Double; this is why the
        // getters convert through Number.
        String cacheValues = this.spUtils.getString(spName);
        if (StringUtils.isEmpty(cacheValues)) {
            this.configMap = new HashMap<>();
            this.spUtils.put(spName, GsonUtils.toJson(this.configMap));
        } else {
            Type type = GsonUtils.getMapType(String.class, Object.class);
            this.configMap = GsonUtils.fromJson(cacheValues, type);
        }
    }

    /**
     * For example, if the map holds 5.0, toInt returns 5. If the map holds null, or getValue falls
     * back, defValue is returned. A non-numeric String throws from Integer.valueOf.
     */
    public int getInt(String key, int defValue, boolean saveDefault) {
        Object value = getValue(key, defValue, saveDefault);
        Integer result = DataPersistence.toInt(value);
        return result == null ? defValue : result;
    }

    public long getLong(String key, long defValue, boolean saveDefault) {
        Object value = getValue(key, defValue, saveDefault);
        Long result = DataPersistence.toLong(value);
        return result == null ? defValue : result;
    }

    public float getFloat(String key, float defValue, boolean saveDefault) {
        Object value = getValue(key, defValue, saveDefault);
        Float result = DataPersistence.toFloat(value);
        return result == null ? defValue : result;
    }

    /**
     * skipMode plays the role of saveDefault from the interface.
     */
    public boolean getBoolean(String key, boolean defValue, boolean skipMode) {
        Object value = this.getValue(key, defValue, skipMode);
        return DataPersistence.toBoolean(value, defValue);
    }

    public String getString(String key, String defValue, boolean skipMode) {
        Object value = this.getValue(key, defValue, skipMode);
        return value == null ? defValue : value.toString();
    }

    /**
     * When the key is absent and skipMode is true, the default is stored and submitted before the
     * read. A key present with a null value is not replaced, and null is returned for the caller
     * to resolve.
     */
    public synchronized Object getValue(String key, Object defValue, boolean skipMode) {
        if (!getConfig().containsKey(key) && skipMode) {
            this.putValue(key, defValue);
        }
        try {
            return getConfig().get(key);
        } catch (Exception e) {
            return defValue;
        }
    }

    @Override
    public synchronized DbCd putValue(String key, Object value) {
        return this.putValue(key, value, true);
    }

    /**
     * The type check throws before the map is touched, so unsupported values never enter it.
     * Passing autoSubmit=false lets several puts share one later submit().
     */
    public synchronized DbCd putValue(String key, Object value, boolean autoSubmit) {
        // 类型检查
        DataPersistence.checkValueType(value);
        this.configMap.put(key, value);
        if (autoSubmit) {
            submit();
        }
        return this;
    }

    @Override
    public synchronized DbCd putIfAbsent(String key, Object value) {
        return putIfAbsent(key, value, true);
    }

    /**
     * submit runs whenever autoSubmit is set, even if the key already had a value and nothing
     * changed.
     */
    public synchronized DbCd putIfAbsent(String key, Object value, boolean autoSubmit) {
        // The value is stored only when the key is absent or null; autoSubmit decides whether
        // the map is written.
        if (getConfig().get(key) == null) {
            this.putValue(key, value, false);
        }
        if (autoSubmit) {
            submit();
        }
        return this;
    }

    // ---------------------------  privateMethod  -----------------------------------

    private synchronized Map<String, Object> getConfig() {
        return this.configMap;
    }

    /**
     * Serializes the entire map, not just the changed key, and overwrites the single cache entry.
     */
    public synchronized void submit() {
        this.spUtils.put(this.spName, GsonUtils.toJson(dbCdGson, this.configMap));
    }
}
