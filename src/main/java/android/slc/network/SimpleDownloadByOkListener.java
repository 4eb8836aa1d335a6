/*
 * Adapts the byte progress of DownloadListener3 to an abstract hook that also receives a whole
 * percentage; retry and connected are left empty as well.
 */
package android.slc.network;

import androidx.annotation.NonNull;

import com.liulishuo.okdownload.DownloadTask;
import com.liulishuo.okdownload.core.cause.ResumeFailedCause;
import com.liulishuo.okdownload.core.listener.DownloadListener3;

/**
 * 下载监听：开始、进度（含百分比）、完成、失败；取消与警告不处理
 */
public abstract class SimpleDownloadByOkListener extends DownloadListener3 {

    /**
     * @param percentage 0-100，总长度未知时为 0
     */
    protected abstract void progress(DownloadTask task, int percentage, long currentSize, long totalSize);

    @Override
    public void progress(@NonNull DownloadTask task, long currentOffset, long totalLength) {
        // Multiplies before dividing, in long, and truncates: 1500 of 4000 bytes gives 150000 /
        // 4000 = 37, and a total of 0 or less gives 0.
        progress(task, totalLength > 0 ? (int) (currentOffset * 100 / totalLength) : 0, currentOffset, totalLength);
    }

    @Override
    public void retry(@NonNull DownloadTask task, @NonNull ResumeFailedCause cause) {
    }

    @Override
    public void connected(@NonNull DownloadTask task, int blockCount, long currentOffset, long totalLength) {
    }

    @Override
    protected void canceled(@NonNull DownloadTask task) {
    }

    @Override
    protected void warn(@NonNull DownloadTask task) {
    }
}
