/*
 * Keeps extension values in an insertion-ordered map under fixed key names and exposes them
 * through IDbExpand's typed getters and setters: four slots each for Integer, Float, Boolean,
 * Double, Long and String. Setters store values with put, so a null argument stores a null mapping
 * that reads back as null. The Integer and Long getters also accept values that arrived as Double
 * and convert them via NumberUtils; the other getters cast the stored object directly.
 */
package android.slc.appdb.sys.entity;

import android.slc.db.entity.IDbExpand;

import com.blankj.utilcode.util.NumberUtils;

import java.util.LinkedHashMap;

public class DbExpand extends LinkedHashMap<String, Object> implements IDbExpand {

    /**
     * Returns null when the key is absent or mapped to null, and the value itself when it is an
     * Integer. A Double is formatted with zero fraction digits and then parsed, so 3.0 becomes "3"
     * and then 3. Any other type, such as a Long or a String, yields null instead of an error.
     */
    private Integer getInt(String name) {
        Object val = this.get(name);
        if (val == null) return null;
        else if (val instanceof Integer) {
            return (Integer) val;
        } else if (val instanceof Double) {
            double t = (double) val;
            // parseInt throws NumberFormatException when the formatted text does not fit an int,
            // for example for a Double beyond the int range.
            return Integer.parseInt(NumberUtils.format(t, 0));
        }
        return null;
    }

    /**
     * Uses the same conversion as getInt, but only Long or Double are accepted, so an Integer
     * stored under a long key reads back as null.
     */
    private Long getLong(String name) {
        Object val = this.get(name);
        if (val == null) return null;
        else if (val instanceof Long) {
            return (Long) val;
        } else if (val instanceof Double) {
            double t = (double) val;
            return Long.parseLong(NumberUtils.format(t, 0));
        }
        return null;
    }

    /**
     * Each typed slot has its own key. Renaming a key leaves values already stored under the old
     * name unreachable through the getters.
     */
    private static final String NAME_INT1 = "expandInt1";
    private static final String NAME_INT2 = "expandInt2";
    private static final String NAME_INT3 = "expandInt3";
    private static final String NAME_INT4 = "expandInt4";

    private static final String NAME_FLOAT1 = "expandFloat1";
    private static final String NAME_FLOAT2 = "expandFloat2";
    private static final String NAME_FLOAT3 = "expandFloat3";
    private static final String NAME_FLOAT4 = "expandFloat4";

    private static final String NAME_BOOL1 = "expandBoolean1";
    private static final String NAME_BOOL2 = "expandBoolean2";
    private static final String NAME_BOOL3 = "expandBoolean3";
    private static final String NAME_BOOL4 = "expandBoolean4";

    private static final String NAME_DOUBLE1 = "expandDouble1";
    private static final String NAME_DOUBLE2 = "expandDouble2";
    private static final String NAME_DOUBLE3 = "expandDouble3";
    private static final String NAME_DOUBLE4 = "expandDouble4";

    private static final String NAME_LONG1 = "expandLong1";
    private static final String NAME_LONG2 = "expandLong2";
    private static final String NAME_LONG3 = "expandLong3";
    private static final String NAME_LONG4 = "expandLong4";

    private static final String NAME_STR1 = "expandString1";
    private static final String NAME_STR2 = "expandString2";
    private static final String NAME_STR3 = "expandString3";
    private static final String NAME_STR4 = "expandString4";


    /**
     * Reads through getInt, so either an Integer or a Double set under this key comes back as an
     * Integer.
     */
    @Override
    public Integer getExpandInt1() {
        return this.getInt(NAME_INT1);
    }

    @Override
    public void setExpandInt1(Integer expandInt1) {
        this.put(NAME_INT1, expandInt1);
    }

    @Override
    public Integer getExpandInt2() {
        return this.getInt(NAME_INT2);
    }

    @Override
    public void setExpandInt2(Integer expandInt2) {
        this.put(NAME_INT2, expandInt2);
    }

    @Override
    public Integer getExpandInt3() {
        return this.getInt(NAME_INT3);
    }

    @Override
    public void setExpandInt3(Integer expandInt3) {
        this.put(NAME_INT3, expandInt3);
    }

    @Override
    public Integer getExpandInt4() {
        return this.getInt(NAME_INT4);
    }

    @Override
    public void setExpandInt4(Integer expandInt4) {
        this.put(NAME_INT4, expandInt4);
    }

    /**
     * A direct cast: a stored value that is not a Float, such as a Double, throws
     * ClassCastException instead of being converted.
     */
    @Override
    public Float getExpandFloat1() {
        return (Float) this.get(NAME_FLOAT1);
    }

    @Override
    public void setExpandFloat1(Float expandFloat1) {
        this.put(NAME_FLOAT1, expandFloat1);
    }

    @Override
    public Float getExpandFloat2() {
        return (Float) this.get(NAME_FLOAT2);
    }

    @Override
    public void setExpandFloat2(Float expandFloat2) {
        this.put(NAME_FLOAT2, expandFloat2);
    }

    @Override
    public Float getExpandFloat3() {
        return (Float) this.get(NAME_FLOAT3);
    }

    @Override
    public void setExpandFloat3(Float expandFloat3) {
        this.put(NAME_FLOAT3, expandFloat3);
    }

    @Override
    public Float getExpandFloat4() {
        return (Float) this.get(NAME_FLOAT4);
    }

    @Override
    public void setExpandFloat4(Float expandFloat4) {
        this.put(NAME_FLOAT4, expandFloat4);
    }

    /**
     * A direct cast: only a Boolean or null reads back, and any other stored type throws
     * ClassCastException.
     */
    @Override
    public Boolean getExpandBoolean1() {
        return (Boolean) this.get(NAME_BOOL1);
    }

    @Override
    public void setExpandBoolean1(Boolean expandBoolean1) {
        this.put(NAME_BOOL1, expandBoolean1);
    }

    @Override
    public Boolean getExpandBoolean2() {
        return (Boolean) this.get(NAME_BOOL2);
    }

    @Override
    public void setExpandBoolean2(Boolean expandBoolean2) {
        this.put(NAME_BOOL2, expandBoolean2);
    }

    @Override
    public Boolean getExpandBoolean3() {
        return (Boolean) this.get(NAME_BOOL3);
    }

    @Override
    public void setExpandBoolean3(Boolean expandBoolean3) {
        this.put(NAME_BOOL3, expandBoolean3);
    }

    @Override
    public Boolean getExpandBoolean4() {
        return (Boolean) this.get(NAME_BOOL4);
    }

    @Override
    public void setExpandBoolean4(Boolean expandBoolean4) {
        this.put(NAME_BOOL4, expandBoolean4);
    }

    /**
     * A direct cast with no conversion, so an Integer or Long stored under a double key throws
     * ClassCastException.
     */
    @Override
    public Double getExpandDouble1() {
        return (Double) this.get(NAME_DOUBLE1);
    }

    @Override
    public void setExpandDouble1(Double expandDouble1) {
        this.put(NAME_DOUBLE1, expandDouble1);
    }

    @Override
    public Double getExpandDouble2() {
        return (Double) this.get(NAME_DOUBLE2);
    }

    @Override
    public void setExpandDouble2(Double expandDouble2) {
        this.put(NAME_DOUBLE2, expandDouble2);
    }

    @Override
    public Double getExpandDouble3() {
        return (Double) this.get(NAME_DOUBLE3);
    }

    @Override
    public void setExpandDouble3(Double expandDouble3) {
        this.put(NAME_DOUBLE3, expandDouble3);
    }

    @Override
    public Double getExpandDouble4() {
        return (Double) this.get(NAME_DOUBLE4);
    }

    @Override
    public void setExpandDouble4(Double expandDouble4) {
        this.put(NAME_DOUBLE4, expandDouble4);
    }


    /**
     * Reads through getLong, so a Double such as 12.0 comes back as 12L, while an Integer stored
     * here comes back as null.
     */
    @Override
    public Long getExpandLong1() {
        return this.getLong(NAME_LONG1);
    }

    @Override
    public void setExpandLong1(Long expandLong1) {
        this.put(NAME_LONG1, expandLong1);
    }

    @Override
    public Long getExpandLong2() {
        return this.getLong(NAME_LONG2);
    }

    @Override
    public void setExpandLong2(Long expandLong2) {
        this.put(NAME_LONG2, expandLong2);
    }

    @Override
    public Long getExpandLong3() {
        return this.getLong(NAME_LONG3);
    }

    @Override
    public void setExpandLong3(Long expandLong3) {
        this.put(NAME_LONG3, expandLong3);
    }

    @Override
    public Long getExpandLong4() {
        return this.getLong(NAME_LONG4);
    }

    @Override
    public void setExpandLong4(Long expandLong4) {
        this.put(NAME_LONG4, expandLong4);
    }

    /**
     * A direct cast: a number stored under a string key throws ClassCastException instead of being
     * turned into text.
     */
    @Override
    public String getExpandString1() {
        return (String) this.get(NAME_STR1);
    }

    @Override
    public void setExpandString1(String expandString1) {
        this.put(NAME_STR1, expandString1);
    }

    @Override
    public String getExpandString2() {
        return (String) this.get(NAME_STR2);
    }

    @Override
    public void setExpandString2(String expandString2) {
        this.put(NAME_STR2, expandString2);
    }

    @Override
    public String getExpandString3() {
        return (String) this.get(NAME_STR3);
    }

    @Override
    public void setExpandString3(String expandString3) {
        this.put(NAME_STR3, expandString3);
    }

    @Override
    public String getExpandString4() {
        return (String) this.get(NAME_STR4);
    }

    /**
     * Like every setter here, this replaces any existing value, and the key keeps its original
     * position in the map's insertion order.
     */
    @Override
    public void setExpandString4(String expandString4) {
        this.put(NAME_STR4, expandString4);
    }
}
