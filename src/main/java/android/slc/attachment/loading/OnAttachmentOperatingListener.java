package android.slc.attachment.loading;

import android.slc.attachment.bean.FileInfo;
import android.slc.attachment.bean.Progress;

/**
 * 附件操作（上传/下载）进度监听
 */
public interface OnAttachmentOperatingListener<F extends FileInfo, P extends Progress> {
}
