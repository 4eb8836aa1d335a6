package android.slc.ml.bean.i;

import android.net.Uri;

import java.io.Serializable;

/**
 * A media store row: id, name, path, content uri, size and modification time.
 */
public interface IBaseItem extends Serializable {
    void setId(long id);

    String getDisplayName();

    void setDisplayName(String displayName);

    String getPath();

    void setPath(String path);

    Uri getUri();

    void setUri(Uri uri);

    long getSize();

    void setSize(long size);

    long getModified();

    void setModified(long modified);
}
