/*
 * Two formatting helpers: amounts are shown with exactly two decimals, and the gap between two
 * date strings is given in whole days.
 */
package com.brivolix.junlv.utils;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;

public class Utils {

    /**
     * 金额保留两位小数
     */
    public static String getDouble(Double value) {
        // A null amount prints as "0.00". 2 prints as "2.00" and 3.14159 prints as "3.14".
        // DecimalFormat uses the default locale's decimal separator and rounds half-even.
        return new DecimalFormat("0.00").format(value == null ? 0 : value);
    }

    /**
     * 两个日期相差的天数（endTime - startTime），格式错误时为 0
     */
    public static long dateDiff(String startTime, String endTime, String format) {
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        try {
            // The millisecond difference is divided by the length of a day with integer division,
            // so 36 hours gives 1 day and an end before the start gives a negative result.
            return (sdf.parse(endTime).getTime() - sdf.parse(startTime).getTime()) / (1000L * 60 * 60 * 24);
        } catch (ParseException e) {
            return 0;
        }
    }
}
