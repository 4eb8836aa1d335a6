/*
 * A file row extended with a duration, set through setDuration.
 */
package android.slc.ml.bean;

public class AudioBaseItem extends FileBaseItem {
    /**
     * Duration in milliseconds.
     */
    private long duration;

    public void setDuration(long duration) {
        this.duration = duration;
    }
}
