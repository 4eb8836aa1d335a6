/*
 * Time helpers built on a few millisecond constants: they convert between hours, minutes and
 * milliseconds, parse "h:m:s" strings, and zero chosen Calendar fields. The long overload of
 * clearCalendarField wraps a timestamp in a Calendar in the default time zone, delegates to the
 * Calendar overload, then reads the timestamp back.
 */
package android.slc.commonlibrary.util.compat;

import com.blankj.utilcode.util.ArrayUtils;

import java.util.Calendar;

/**
 * 封装了常用的时间相关操作
 */
public class SlcTimeUtils {

    /**
     * 1分钟有多少个[秒]，常量是60
     */
    public static final int VALUE_MINUTE_WITH_SECOND = 60;
    /**
     * 1小时有多少个[分]，常量是60
     */
    public static final int VALUE_HOUR_WITH_MINUTE = 60;
    /**
     * 1分钟有多少个[毫秒]，常量是60_000
     */
    public static final int VALUE_MINUTE_WITH_MILLIS = VALUE_MINUTE_WITH_SECOND * 1000;
    /**
     * 1小时有多少个[毫秒]，常量是3600_000
     */
    public static final int VALUE_HOUR_WITH_MILLIS = VALUE_HOUR_WITH_MINUTE * VALUE_MINUTE_WITH_MILLIS;
    /**
     * 1天有多少个[毫秒]，常量是86400_000
     */
    public static final int VALUE_DAY_WITH_MILLIS = VALUE_HOUR_WITH_MILLIS * 24;

    /**
     * 清零 [Calendar] 里的时间域字段
     */
    public static void clearCalendarField(Calendar c, int... fields) {
        // A null calendar is ignored, and an empty fields array leaves it unchanged.
        if (c != null) {
            ArrayUtils.forAllDo(fields,
                    (int index, Integer item) -> c.set(item, 0)
            );
        }
    }

    /**
     * 清零 [Calendar] 里的 [fields] 时间域字段，再返回新的时间戳
     */
    public static long clearCalendarField(long timeInMillis, int... fields) {
        // Calendar.getInstance uses the default time zone, so clearing HOUR_OF_DAY, MINUTE, SECOND
        // and MILLISECOND gives local midnight of that day.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timeInMillis);
        clearCalendarField(calendar, fields);
        return calendar.getTimeInMillis();
    }

    /**
     * @param hourString 按照 [时:分:秒] 的格式传入，或者 [时:分]，[时] 都可以
     * @return 未给出的位数返回 [0]
     */
    public static int[] hourStr2IntArray(String hourString) {
        String[] split = hourString.split(":");
        int[] res = {0, 0, 0};
        // The cases fall through on purpose, so three parts fill all slots. For example, "8:30"
        // has length 2 and gives {8, 30, 0}.
        switch (split.length) {
            case 3:
                res[2] = Integer.parseInt(split[2]);//秒数
            case 2:
                res[1] = Integer.parseInt(split[1]);//分钟数
            case 1:
                res[0] = Integer.parseInt(split[0]);//小时数
            // More than three parts matches no case and returns {0, 0, 0}. A non-numeric part
            // throws NumberFormatException.
            default:
                break;
        }
        return res;
    }

    /**
     * 将 [小时数] 转化为 [毫秒数]。
     */
    public static long hour2Millisecond(float hour) {
        // The float product is truncated toward zero, so 1.5 hours gives 5_400_000.
        return (long) (hour * VALUE_HOUR_WITH_MILLIS);
    }

    /**
     * 将 [毫秒数] 转化为 [小时数]。
     */
    public static float millisecond2Hour(long millisecond) {
        // For example, 5_400_000 ms divided by 3_600_000 gives 1.5.
        return ((float) millisecond) / VALUE_HOUR_WITH_MILLIS;
    }

    /**
     * 将 [分钟数] 转化为 [小时数]。
     * 比如将 120分钟 转换为 2小时
     */
    public static float minute2Hour(int minute) {
        // For example, 90 minutes gives 1.5.
        return ((float) minute) / VALUE_HOUR_WITH_MINUTE;
    }

}
