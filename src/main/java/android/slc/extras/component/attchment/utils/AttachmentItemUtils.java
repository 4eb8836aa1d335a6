/*
 * Filters a copy of the attachment list, so the caller's list is left as it was while the items
 * themselves are shared. An attachment with a local body is always kept, even if it also has a
 * network body. Network-only items are dropped, and items with neither body are kept.
 */
package android.slc.extras.component.attchment.utils;

import android.slc.extras.component.attchment.entity.Attachment;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 *
 * - 附件帮助类 -
 *
 *
 */
public class AttachmentItemUtils {

    /**
     * 删除网络附件，保留本地附件
     */
    public static List<Attachment> removeNetAttachment(List<Attachment> attachmentList) {
        List<Attachment> result = new ArrayList<>(attachmentList);
        for (Iterator<Attachment> iterator = result.iterator(); iterator.hasNext(); ) {
            Attachment att = iterator.next();
            if (att.isLocalBody()) {
                continue;
            }
            if (att.isNetBody()) {
                // Removing through the iterator avoids a ConcurrentModificationException while the
                // copy is being walked.
                iterator.remove();
            }
        }
        return result;
    }
}
