/*
 * Marker type for items of file pages; it adds no members.
 */
package android.slc.mp.po.i;

public interface IFileItem extends IBaseItem {
}
