package android.slc.mp.po.i;

/**
 * A pickable item: a media store row plus the media type of the page it came from.
 */
public interface IBaseItem extends android.slc.ml.bean.i.IBaseItem {
    int getMediaTypeTag();

    void setMediaTypeTag(int mediaTypeTag);

    String getMime();

    void setMime(String mime);

    String getExtension();

    void setExtension(String extension);
}
