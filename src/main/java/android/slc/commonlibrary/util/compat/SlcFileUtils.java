/*
 * Formats byte counts for display and builds time-stamped file names.
 */
package android.slc.commonlibrary.util.compat;

import com.blankj.utilcode.util.TimeUtils;

import java.util.Locale;

/**
 * 文件工具
 */
public class SlcFileUtils {

    /**
     * 字节数转可读大小，如 1536 -> 1.50KB
     */
    public static String byte2FitMemorySize(long byteSize) {
        if (byteSize < 0) {
            return "";
        }
        String[] units = {"B", "KB", "MB", "GB"};
        double size = byteSize;
        int unit = 0;
        // Stops at GB: 2^40 bytes divides three times to 1024 and gives 1024.00GB.
        while (size >= 1024 && unit < units.length - 1) {
            size /= 1024;
            unit++;
        }
        // Below 1024 the exact integer is kept, so 512 gives 512B; larger values get two decimals
        // in the default locale, which may use a comma.
        return unit == 0 ? byteSize + "B" : String.format(Locale.getDefault(), "%.2f%s", size, units[unit]);
    }

    /**
     * 前缀 + 当前时间 + 后缀，如 CrashLog_2021-01-01_12-00-00.txt
     */
    public static String newFileNameByTime(String prefix, String suffix) {
        // The pattern has no colons or spaces, so the time stamp can be used in file names.
        return prefix + TimeUtils.getNowString(TimeUtils.getSafeDateFormat("yyyy-MM-dd_HH-mm-ss")) + suffix;
    }
}
