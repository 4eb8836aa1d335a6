package android.slc.attachment;

/**
 * 附件：本地文件与网络文件两种形态
 *
 * @param <L> 本地文件
 * @param <N> netBody
 */
public interface IBaseAttachment<L, N> {
    L getLocalBody();

    N getNetBody();
}
