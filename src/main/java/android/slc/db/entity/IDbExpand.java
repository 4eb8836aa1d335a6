/*
 * Spare columns for entities: four slots each of Integer, Float, Boolean, Double, Long and String,
 * all read and written by getter and setter pairs. Every type is boxed, so an unset slot reads as
 * null rather than a default value.
 */
package android.slc.db.entity;

/**
 * 扩展字段：每种类型四个备用值
 */
public interface IDbExpand {
    /**
     * Integer slots return null when unset, not 0, so unbox only after checking.
     */
    Integer getExpandInt1();

    void setExpandInt1(Integer expandInt1);

    Integer getExpandInt2();

    void setExpandInt2(Integer expandInt2);

    Integer getExpandInt3();

    void setExpandInt3(Integer expandInt3);

    Integer getExpandInt4();

    void setExpandInt4(Integer expandInt4);

    Float getExpandFloat1();

    void setExpandFloat1(Float expandFloat1);

    Float getExpandFloat2();

    void setExpandFloat2(Float expandFloat2);

    Float getExpandFloat3();

    void setExpandFloat3(Float expandFloat3);

    Float getExpandFloat4();

    void setExpandFloat4(Float expandFloat4);

    /**
     * Boolean slots have three states: true, false and null for unset.
     */
    Boolean getExpandBoolean1();

    void setExpandBoolean1(Boolean expandBoolean1);

    Boolean getExpandBoolean2();

    void setExpandBoolean2(Boolean expandBoolean2);

    Boolean getExpandBoolean3();

    void setExpandBoolean3(Boolean expandBoolean3);

    Boolean getExpandBoolean4();

    void setExpandBoolean4(Boolean expandBoolean4);

    /**
     * Double slots sit beside the Float ones, so pick the type whose precision the stored value
     * needs.
     */
    Double getExpandDouble1();

    void setExpandDouble1(Double expandDouble1);

    Double getExpandDouble2();

    void setExpandDouble2(Double expandDouble2);

    Double getExpandDouble3();

    void setExpandDouble3(Double expandDouble3);

    Double getExpandDouble4();

    void setExpandDouble4(Double expandDouble4);

    Long getExpandLong1();

    void setExpandLong1(Long expandLong1);

    Long getExpandLong2();

    void setExpandLong2(Long expandLong2);

    Long getExpandLong3();

    void setExpandLong3(Long expandLong3);

    Long getExpandLong4();

    void setExpandLong4(Long expandLong4);

    /**
     * String slots can hold text that no numeric slot fits.
     */
    String getExpandString1();

    void setExpandString1(String expandString1);

    String getExpandString2();

    void setExpandString2(String expandString2);

    String getExpandString3();

    void setExpandString3(String expandString3);

    String getExpandString4();

    void setExpandString4(String expandString4);
}
