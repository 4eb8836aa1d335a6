/*
 * Mutable, serializable snapshot of one transfer's state and sizes.
 */
package android.slc.attachment.bean;

import java.io.Serializable;

/**
 * 上传/下载进度。status：1 开始，2 进行中，4 失败，5 完成
 */
public class Progress implements Serializable {
    public int status;
    /**
     * 0-100
     */
    public int fraction;
    /**
     * Sizes are longs, so values above Integer.MAX_VALUE fit.
     */
    public long currentSize;
    public long totalSize;
    public Object extra1;
}
