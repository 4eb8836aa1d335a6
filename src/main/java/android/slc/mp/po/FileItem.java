/*
 * Item of a file page; a BaseItem typed as IFileItem, with nothing added.
 */
package android.slc.mp.po;

import android.slc.mp.po.i.IFileItem;

public class FileItem extends BaseItem implements IFileItem {
}
