/*
 * Key-value store that keeps every entry of one named store in an in-memory map. The map is
 * persisted as a single JSON string under the store name, in a memory-plus-disk cache whose disk
 * location is built from that name. The constructor loads the map or creates it. Getters read only
 * the map and convert the value through DataPersistence. Puts change the map, and submit rewrites
 * the whole JSON. All map access is synchronized on the instance.
 */
package android.slc.appbase.repository.local;

import android.slc.commonlibrary.util.compat.SlcPathUtils;

import com.blankj.utilcode.util.CacheDiskUtils;
import com.blankj.utilcode.util.CacheDoubleUtils;
import com.blankj.utilcode.util.CacheMemoryUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.StringUtils;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.HashMap;
import java.util.Map;

/**
 * 基于缓存的key-value键值对数据存储
 * 1、内存缓存
 * 2、磁盘存储
 *
 */
public class DbCd implements DataPersistence<DbCd> {

    /**
     * Used both as the cache key for the JSON string and as the name for the disk cache location.
     */
    private final String spName;// gen-file名称，存储路径
    private final CacheDoubleUtils spUtils;
    /**
     * The complete store contents; after construction, reads never go back to the cache.
     */
    private final Map<String, Object> configMap;

    //region 【辅助】

    private static Gson dbCdGson;

    static {
        // One Gson shared by all instances under the name "dbCd"; it is built with pretty printing
        // only when none is registered yet.
        dbCdGson = GsonUtils.getGson("dbCd");
        if (dbCdGson == null) {
            dbCdGson = new GsonBuilder().setPrettyPrinting().create();
            GsonUtils.setGson("dbCd", dbCdGson);
        }
    }

    //endregion

    @SuppressWarnings("unchecked")
    public DbCd(String spName) {
        this.spName = spName;
        this.spUtils = CacheDoubleUtils.getInstance(CacheMemoryUtils.getInstance(), CacheDiskUtils.getInstance(SlcPathUtils.createAppDbFile(spName)));
        String configStr = spUtils.getString(spName);
        // When nothing is stored yet, an empty map is created and written right away so the entry
        // exists in the cache.
        if (StringUtils.isEmpty(configStr)) {
            this.configMap = new HashMap<>();
            spUtils.put(spName, GsonUtils.toJson(configMap));
        } else {
            // Gson reads numbers in an Object-valued map as Double, which is why the getters
            // convert through Number.
            this.configMap = GsonUtils.fromJson(configStr, GsonUtils.getMapType(String.class, Object.class));
        }
    }

    //=================================================================================================================
    //
    // 获取
    //
    //=================================================================================================================

    @Override
    public int getInt(String key, int defaultValue, boolean autoSave) {
        // Unboxing cannot fail here, because getValue falls back to the boxed primitive default
        // whenever the stored value is null.
        return DataPersistence.toInt(getValue(key, defaultValue, autoSave));
    }

    @Override
    public long getLong(String key, long defaultValue, boolean autoSave) {
        return DataPersistence.toLong(getValue(key, defaultValue, autoSave));
    }

    @Override
    public float getFloat(String key, float defaultValue, boolean autoSave) {
        return DataPersistence.toFloat(getValue(key, defaultValue, autoSave));
    }

    @Override
    public boolean getBoolean(String key, boolean defaultValue, boolean autoSave) {
        return DataPersistence.toBoolean(getValue(key, defaultValue, autoSave));
    }

    @Override
    public String getString(String key, String defaultValue, boolean autoSave) {
        Object value = getValue(key, defaultValue, autoSave);
        // The value is null only when the key holds null and defaultValue is also null; otherwise
        // its toString is returned.
        if (value != null) {
            return value.toString();
        }
        return defaultValue;
    }

    @Override
    public synchronized Object getValue(String key, Object defaultValue, boolean autoSave) {
        // When autoSave is true and the key is missing, the default is stored and submitted; a key
        // that is present but null is not rewritten.
        if (!getConfig().containsKey(key) && autoSave) {
            putValue(key, defaultValue);
        }
        Object value;
        try {
            value = getConfig().get(key);
        } catch (Exception e) {
            // Any exception from the lookup yields the default.
            value = defaultValue;
        }
        // missing keys fall back to the default instead of null
        return value != null ? value : defaultValue;
    }

    //=================================================================================================================
    //
    // 保存
    //
    //=================================================================================================================

    /**
     * 写入配置并立即持久化
     */
    @Override
    public synchronized DbCd putValue(String key, Object value) {
        // Always persists at once, rewriting the whole map.
        return putValue(key, value, true);
    }

    /**
     * 写入配置，autoSubmit 为 true 时立即持久化，否则需调用 {@link #submit()}
     */
    public synchronized DbCd putValue(String key, Object value, boolean autoSubmit) {
        // Throws before the map is touched, so a rejected value leaves both memory and cache
        // unchanged.
        DataPersistence.checkValueType(value);
        getConfig().put(key, value);
        if (autoSubmit) {
            submit();
        }
        return this;
    }

    @Override
    public synchronized DbCd putIfAbsent(String key, Object value) {
        return putIfAbsent(key, value, true);
    }

    public synchronized DbCd putIfAbsent(String key, Object value, boolean autoSubmit) {
        // The value is stored only when the key is absent or null; autoSubmit decides whether
        // the map is written.
        if (getConfig().get(key) == null) {
            // Writes without submitting, so the single submit below covers the change; with
            // autoSubmit false the value stays in memory only until submit is called.
            putValue(key, value, false);
        }
        if (autoSubmit) {
            // Runs even when the key was already present, so the unchanged map is still written.
            submit();
        }
        return this;
    }

    /**
     * 内存中的配置
     */
    private synchronized Map<String, Object> getConfig() {
        return configMap;
    }

    /**
     * 将配置持久化到缓存
     */
    public synchronized void submit() {
        // Serializes the entire map on every call, so the cost grows with the number of keys.
        spUtils.put(spName, GsonUtils.toJson(dbCdGson, configMap));
    }

}
