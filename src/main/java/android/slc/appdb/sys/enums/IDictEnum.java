/*
 * Contract for enums that map a stored integer to a user-facing label.
 */
package android.slc.appdb.sys.enums;

/**
 * 字典枚举：值与显示标签
 */
public interface IDictEnum {
    int getValue();

    String getLabel();
}
