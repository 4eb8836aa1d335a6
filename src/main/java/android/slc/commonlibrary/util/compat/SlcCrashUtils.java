/*
 * Installs crash reporting. init picks a crash directory, keeps the main thread's looper
 * restarting after each exception, and sets a default handler for the other threads. Both routes
 * lead to uncaughtException, which formats a report with device and app details plus the stack
 * trace and writes it to a time-named file. It then passes the exception to the default handler
 * that existed when this class loaded. An optional OnCrashListener sits in between and decides
 * when, or whether, that writing and forwarding happen.
 */
package android.slc.commonlibrary.util.compat;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.SDCardUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ThrowableUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.Utils;

import java.io.File;

public final class SlcCrashUtils {
    private static final String FILE_SEP = System.getProperty("file.separator");
    /**
     * Captured at class load, before init replaces it, so forwarding reaches the earlier handler
     * instead of calling back into this class.
     */
    private static final Thread.UncaughtExceptionHandler DEFAULT_UNCAUGHT_EXCEPTION_HANDLER = Thread.getDefaultUncaughtExceptionHandler();

    private SlcCrashUtils() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    /**
     * Init utils.
     * <p>Init it in the class of Application.</p>
     */
    public static void init() {
        init("");
    }

    /**
     * Init utils.
     * <p>Init it in the class of Application.</p>
     *
     * @param crashDir The directory of saving crash information's file.
     */
    public static void init(final File crashDir) {
        init(crashDir.getAbsolutePath(), null);
    }

    /**
     * Init utils.
     * <p>Init it in the class of Application.</p>
     *
     * @param crashDirPath The path of saving crash information's file.
     */
    public static void init(final String crashDirPath) {
        init(crashDirPath, null);
    }

    /**
     * Init utils.
     * <p>Init it in the class of Application.</p>
     *
     * @param onCrashListener The crash listener.
     */
    public static void init(final OnCrashListener onCrashListener) {
        init("", onCrashListener);
    }

    /**
     * Init utils.
     * <p>Init it in the class of Application.</p>
     *
     * @param crashDir        The directory of saving crash information's file.
     * @param onCrashListener The crash listener.
     */
    public static void init(final File crashDir, final OnCrashListener onCrashListener) {
        init(crashDir.getAbsolutePath(), onCrashListener);
    }

    /**
     * Init utils.
     * <p>Init it in the class of Application.</p>
     *
     * @param crashDirPath    The path of saving crash information's file.
     * @param onCrashListener The crash listener.
     */
    public static void init(String crashDirPath, final OnCrashListener onCrashListener) {
        // Null, empty or whitespace-only paths fall back to a crash folder under the app's
        // external files dir, when external storage is available and that dir exists. Otherwise
        // the folder goes under the internal files dir, giving e.g. <filesDir>/crash/.
        if (StringUtils.isSpace(crashDirPath)) {
            if (SDCardUtils.isSDCardEnableByEnvironment() && Utils.getApp().getExternalFilesDir(null) != null) {
                crashDirPath = Utils.getApp().getExternalFilesDir(null) + FILE_SEP + "crash" + FILE_SEP;
            } else {
                crashDirPath = Utils.getApp().getFilesDir() + FILE_SEP + "crash" + FILE_SEP;
            }
        } else {
            // File names are appended directly to this path, so "/logs" must become "/logs/".
            // Without the separator the log name would be glued onto the folder name.
            if (!crashDirPath.endsWith(FILE_SEP)) {
                crashDirPath += FILE_SEP;
            }
        }
        final String path = crashDirPath;
        // Keeps the main looper running after exceptions thrown on the main thread
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // The posted Runnable starts once the main looper handles it, so init returns at
                // once. Each nested Looper.loop call serves the main queue until a Throwable
                // escapes; that Throwable is reported and the loop is entered again.
                while (true) {
                    try {
                        Looper.loop();
                    } catch (Throwable e) {
                        uncaughtException(path, Thread.currentThread(), e, onCrashListener);
                    }
                }
            }
        });
        // Covers threads with no handler of their own, using the same directory and listener as
        // the main-thread path.
        Thread.setDefaultUncaughtExceptionHandler(getUncaughtExceptionHandler(crashDirPath, onCrashListener));
    }

    private static Thread.UncaughtExceptionHandler getUncaughtExceptionHandler(final String dirPath,
                                                                               final OnCrashListener onCrashListener) {
        return new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread thread, Throwable throwable) {
                SlcCrashUtils.uncaughtException(dirPath, thread, throwable, onCrashListener);
            }
        };
    }

    private static void uncaughtException(final String dirPath,
                                          final Thread thread,
                                          final Throwable throwable,
                                          final OnCrashListener onCrashListener) {
        // Formatted up front for the file; the listener receives its own freshly formatted copy
        // below.
        final String info = formatCrashInfo(throwable);
        OnNotifyUncaughtExceptionListener onNotifyUncaughtExceptionListener = new OnNotifyUncaughtExceptionListener() {
            @Override
            public void onNotifyUncaughtException(Throwable throwable) {
                // Writes in append mode to a new time-based file name inside dirPath.
                FileIOUtils.writeFileFromString(dirPath + SlcFileUtils.newFileNameByTime("CrashLog_", ".txt"), info, true);
                // If no default handler was set before this class loaded, the exception stops here
                // after being logged.
                if (DEFAULT_UNCAUGHT_EXCEPTION_HANDLER != null) {
                    DEFAULT_UNCAUGHT_EXCEPTION_HANDLER.uncaughtException(thread, throwable);
                }
            }
        };
        // With a listener, logging and forwarding happen only when it calls
        // onNotifyUncaughtException; without one, they run straight away.
        if (onCrashListener != null) {
            onCrashListener.onCrash(formatCrashInfo(throwable), throwable, onNotifyUncaughtExceptionListener);
        } else {
            onNotifyUncaughtExceptionListener.onNotifyUncaughtException(throwable);
        }
    }

    /**
     * Builds a header with the crash time, device maker and model, Android release and SDK level,
     * and the app's version name and code, then appends the full stack trace.
     */
    public static String formatCrashInfo(Throwable throwable) {
        StringBuilder head = new StringBuilder();
        head.append("************* Log Head ****************")
                .append("\nTime Of Crash      : ")
                .append(TimeUtils.getNowString())
                .append("\nDevice Manufacturer: ")
                .append(Build.MANUFACTURER)
                .append("\nDevice Model       : ")
                .append(Build.MODEL)
                .append("\nAndroid Version    : ")
                .append(Build.VERSION.RELEASE)
                .append("\nAndroid SDK        : ")
                .append(Build.VERSION.SDK_INT)
                .append("\nApp VersionName    : ")
                .append(AppUtils.getAppVersionName())
                .append("\nApp VersionCode    : ")
                .append(AppUtils.getAppVersionCode())
                .append("\n************* Log Head ****************\n\n");
        return head.append(ThrowableUtils.getFullStackTrace(throwable)).toString();
    }


    public interface OnCrashListener {
        /**
         * Receives the formatted report, and must call the given listener to have the report
         * written and the exception forwarded.
         */
        void onCrash(String crashInfo, Throwable throwable, OnNotifyUncaughtExceptionListener onNotifyUncaughtExceptionListener);
    }

    public interface OnNotifyUncaughtExceptionListener {
        void onNotifyUncaughtException(Throwable throwable);
    }
}
