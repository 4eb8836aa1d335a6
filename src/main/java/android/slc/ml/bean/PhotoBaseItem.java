/*
 * A file row that also stores width and height, both final and fixed at construction.
 */
package android.slc.ml.bean;

public class PhotoBaseItem extends FileBaseItem {
    private final int width;
    private final int height;

    public PhotoBaseItem(long id, String displayName, String path, long size, long modified, int width, int height) {
        super(id, displayName, path, size, modified);
        this.width = width;
        this.height = height;
    }
}
