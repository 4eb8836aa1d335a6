/*
 * Carries one file row's fields behind IBaseItem, plus mime type and extension. Equality is the
 * default identity, so two items with the same id are still not equal.
 */
package android.slc.ml.bean;

import android.net.Uri;
import android.slc.ml.bean.i.IBaseItem;

/**
 * A file row. The uri is kept as a string so the item stays Serializable.
 */
public class FileBaseItem implements IBaseItem {
    private long id;
    private String displayName;
    private String path;
    private String uri;
    private long size;
    private long modified;
    private String mime;
    private String extension;

    public FileBaseItem() {
    }

    /**
     * Leaves uri, mime and extension null until their setters run.
     */
    public FileBaseItem(long id, String displayName, String path, long size, long modified) {
        this.id = id;
        this.displayName = displayName;
        this.path = path;
        this.size = size;
        this.modified = modified;
    }

    @Override
    public void setId(long id) {
        this.id = id;
    }

    @Override
    public String getDisplayName() {
        return displayName;
    }

    @Override
    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    @Override
    public String getPath() {
        return path;
    }

    @Override
    public void setPath(String path) {
        this.path = path;
    }

    @Override
    public Uri getUri() {
        // Builds a Uri from the stored string on every call; a null string gives null.
        return uri == null ? null : Uri.parse(uri);
    }

    @Override
    public void setUri(Uri uri) {
        // Stores the uri's string form, which getUri parses back; null clears the field.
        this.uri = uri == null ? null : uri.toString();
    }

    @Override
    public long getSize() {
        return size;
    }

    @Override
    public void setSize(long size) {
        this.size = size;
    }

    @Override
    public long getModified() {
        return modified;
    }

    @Override
    public void setModified(long modified) {
        this.modified = modified;
    }

    public String getMime() {
        return mime;
    }

    public void setMime(String mime) {
        this.mime = mime;
    }

    /**
     * Extension without the dot, e.g. "pdf".
     */
    public String getExtension() {
        return extension;
    }

    public void setExtension(String extension) {
        this.extension = extension;
    }
}
