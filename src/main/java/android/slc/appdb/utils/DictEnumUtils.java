/*
 * Looks up dictionary enums by value by scanning an array in order. It returns the enum, its label
 * or its position, with a caller-given fallback when nothing matches. The shorter overloads pass
 * null or -1 as that fallback.
 */
package android.slc.appdb.utils;

import android.slc.appdb.sys.enums.IDictEnum;

import java.util.ArrayList;
import java.util.List;

public class DictEnumUtils {

    /**
     * 根据字典值获取枚举(线性搜索)
     *
     * @param ides      ide
     * @param dictValue 字典值
     * @return {@link E}
     */
    public static <E extends IDictEnum> E getByValue(E[] ides, Integer dictValue) {
        return getByValue(ides, dictValue, null);
    }

    public static <E extends IDictEnum> E getByValue(E[] ides, Integer dictValue, E defEnum) {
        for (E idictEnum : ides) {
            // The first element whose value matches wins, and later duplicates are never reached.
            if (idictEnum.getValue() == dictValue) {
                return idictEnum;
            }
        }
        return defEnum;
    }


    public static <E extends IDictEnum> String getLabelByValue(E[] ides, Integer dictValue) {
        return getLabelByValue(ides, dictValue, null);
    }

    public static <E extends IDictEnum> String getLabelByValue(E[] ides, Integer dictValue, String defLabel) {
        // No default is passed here, so a miss comes back as null, which then maps to defLabel.
        E enu = getByValue(ides, dictValue);
        if (enu == null) {
            return defLabel;
        }
        return enu.getLabel();
    }


    public static <E extends IDictEnum> int getValueIndex(E[] ides, Integer dictValue) {
        return getValueIndex(ides, dictValue, -1);
    }

    public static <E extends IDictEnum> int getValueIndex(E[] ides, Integer dictValue, int defIndex) {
        // index tracks the array position, so a match on the third element returns 2.
        int index = 0;
        for (E idictEnum : ides) {
            if (idictEnum.getValue() == dictValue) {
                return index;
            }
            index++;
        }
        return defIndex;
    }

    public static <E extends IDictEnum> List<String> getLabelList(E[] ides) {
        List<String> labelList = new ArrayList<>();
        for (E ide : ides) {
            labelList.add(ide.getLabel());
        }
        return labelList;
    }


}
