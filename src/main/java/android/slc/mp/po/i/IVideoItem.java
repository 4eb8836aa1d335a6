/*
 * Marker type for items of the video page; it adds no members.
 */
package android.slc.mp.po.i;

public interface IVideoItem extends IBaseItem {
}
