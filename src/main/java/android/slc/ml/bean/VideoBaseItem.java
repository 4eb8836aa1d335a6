/*
 * A file row that also stores a duration, final and set only by its constructor.
 */
package android.slc.ml.bean;

public class VideoBaseItem extends FileBaseItem {
    /**
     * Duration in milliseconds.
     */
    private final long duration;

    public VideoBaseItem(long id, String displayName, String path, long size, long modified, long duration) {
        super(id, displayName, path, size, modified);
        this.duration = duration;
    }
}
