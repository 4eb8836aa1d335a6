package android.slc.attachment.loading;

import android.slc.attachment.IBaseAttachment;
import android.slc.attachment.bean.FileInfo;
import android.slc.attachment.bean.NetBody;
import android.slc.attachment.bean.Progress;

/**
 * 上传附件
 *
 * @param <L>         上传文件集合
 * @param <N>         netBody
 * @param <F>         fileInfo
 * @param <ProgressV> 进度类型
 */
public interface ILoadingAttachment<L, N extends NetBody<?>, F extends FileInfo, ProgressV extends Progress> extends IBaseAttachment<L, N> {
    /**
     * 获取上传文件进度对象
     *
     * @return 上传文件进度对象
     */
    ProgressV getProgress();

    /**
     * Replaces the object returned by getProgress. Its type is fixed by ProgressV, so callers
     * receive the same concrete progress class they set. The listener accessors below are
     * deprecated.
     */
    void setProgress(ProgressV progress);

    /**
     * 获取操作监听
     *
     * @return 操作监听
     */
    @Deprecated
    OnAttachmentOperatingListener<F, ProgressV> getOnAttachmentOperatingListener();

    /**
     * 设置操作监听
     *
     * @param onUploadAttachmentOperatingListener 设置操作监听
     */
    @Deprecated
    void setOnAttachmentOperatingListener(OnAttachmentOperatingListener<F, ProgressV> onUploadAttachmentOperatingListener);

}
