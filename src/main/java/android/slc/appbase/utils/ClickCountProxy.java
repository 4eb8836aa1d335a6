/*
 * Fires a listener once a run of quick calls reaches executeCount. The count resets each time the
 * listener fires, and a new run starts whenever a gap is too long.
 */
package android.slc.appbase.utils;

public class ClickCountProxy {
    public static final int DEF_VALID_INTERVAL = 512;
    public static final int DEF_EXECUTE_COUNT = 5;

    private int validInterval = DEF_VALID_INTERVAL; // ms
    private int executeCount = DEF_EXECUTE_COUNT;
    private long preCallTime = 0;
    private int currentClickCount = 0;

    private OnExecuteListener onExecuteListener;

    public int getValidInterval() {
        return validInterval;
    }

    public void setValidInterval(int validInterval) {
        this.validInterval = validInterval;
    }

    public int getExecuteCount() {
        return executeCount;
    }

    public void setExecuteCount(int executeCount) {
        this.executeCount = executeCount;
    }

    public OnExecuteListener getOnExecuteListener() {
        return onExecuteListener;
    }

    public void setOnExecuteListener(OnExecuteListener onExecuteListener) {
        this.onExecuteListener = onExecuteListener;
    }

    /**
     * With the defaults, a first call after a pause sets the count to 1. Four more calls, each
     * under 512 ms after the one before, raise it to 5, which fires onExecute and resets the count
     * to 0.
     */
    public void call() {
        long currentTime = System.currentTimeMillis();
        long deltaTime = currentTime - preCallTime;
        if (deltaTime < validInterval) {
            currentClickCount++;
            if (currentClickCount == executeCount) {
                currentClickCount = 0;
                onExecuteListener.onExecute();
            }
        } else {
            currentClickCount = 1;
        }
        // Updated on every call, so gaps are measured between consecutive calls, not from the
        // start of the run.
        preCallTime = currentTime;
    }

    public interface OnExecuteListener {
        void onExecute();
    }
}
