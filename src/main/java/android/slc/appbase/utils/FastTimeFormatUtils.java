/*
 * Turns stored codes and date strings into display text. Sex and marital status are looked up in
 * resource string arrays. Date strings are parsed with one pattern and reformatted with Chinese
 * year, month and day markers, and AM/PM codes map to labels.
 */
package android.slc.appbase.utils;

import android.slc.appbase.R;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;

public class FastTimeFormatUtils {
    /**
     * Both arrays are read from resources once, when the class is first loaded.
     */
    public static String[] sexArray = StringUtils.getStringArray(R.array.app_sex_array);
    public static String[] maritalStatusArray = StringUtils.getStringArray(R.array.app_marital_status);

    public static String toSex(int sex) {
        // The code is used directly as the array index, so it must lie within the length of the
        // sex array.
        return sexArray[sex];
    }

    public static String toMaritalStatus(boolean isMarital) {
        // false selects index 0 and true selects index 1.
        return maritalStatusArray[isMarital ? 1 : 0];
    }

    public static String toUiY2MC(String birthday) {
        if (StringUtils.isEmpty(birthday)) return "";
        return TimeUtils.millis2String(TimeUtils.string2Millis(birthday, "yyyy-MM"), "yyyy年MM月");
    }

    public static String toUiY2D(String createDate) {
        if (StringUtils.isEmpty(createDate)) return "";
        return TimeUtils.millis2String(TimeUtils.string2Millis(createDate, "yyyy-MM-dd"), "yyyy年MM月dd日");
    }

    public static String toUiY2M(String createDate) {
        if (StringUtils.isEmpty(createDate)) return "";
        return TimeUtils.millis2String(TimeUtils.string2Millis(createDate, "yyyy-MM-dd HH:mm"), "yyyy年MM月dd日 HH:mm");
    }

    public static String toUiH2M(String createDate) {
        if (StringUtils.isEmpty(createDate)) return "";
        // Unlike its neighbours, this parses with TimeUtils's default pattern, so input must match
        // that pattern; only hour and minute are printed.
        return TimeUtils.millis2String(TimeUtils.string2Millis(createDate), "HH:mm");
    }

    public static String toAmOrPm(int ampmType) {
        switch (ampmType) {
            case 0:
                return StringUtils.getString(R.string.app_label_am);
            case 1:
                return StringUtils.getString(R.string.app_label_pm);
            case 2:
                return StringUtils.getString(R.string.app_label_am_pm_full);
            default:
                return StringUtils.getString(R.string.app_label_am_pm_error);
        }
    }

    public static String toUiAndAmOrPm(String specifyTime, int am_or_pm) {
        // Concatenated without a separator; an empty or null date yields just the AM/PM label.
        return toUiY2D(specifyTime) + toAmOrPm(am_or_pm);
    }
}
