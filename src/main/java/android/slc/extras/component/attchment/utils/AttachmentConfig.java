/*
 * Holds the download host-and-port and the API path in a lazily created singleton, using the
 * holder-class idiom. It builds download URLs by plain string concatenation with no separator
 * added, so the stored parts must carry their own slashes. A part that was never set becomes the
 * text "null" in the result.
 */
package android.slc.extras.component.attchment.utils;

import cn.hutool.core.util.StrUtil;

/**
 *
 * - 附件配置 -
 *
 *
 */

public class AttachmentConfig {
    public static AttachmentConfig getInstance() {
        return Holder.INSTANCE;
    }
    private AttachmentConfig() {}
    private static class Holder {
        private static final AttachmentConfig INSTANCE = new AttachmentConfig();
    }


    // private param
    private String downloadIpPort; // IP和端口
    private String downloadApiPart; // API

    public void setDownloadIpPort(String downloadIpPort) {
        this.downloadIpPort = downloadIpPort;
    }

    public String getDownloadIpPort() {
        return downloadIpPort;
    }

    public void setDownloadApiPart(String downloadApiPart) {
        this.downloadApiPart = downloadApiPart;
    }

    public String getDownloadApiPart() {
        return downloadApiPart;
    }

    /**
     * 获得API下载地址
     */
    public String getDownloadRequestUrl() {
        return getDownloadIpPort() + getDownloadApiPart();
    }

    /**
     * 由相对路径拼出下载路径
     * @param relativePath 相对路径
     */
    public String getDownloadPathByRelative(String relativePath) {
        // For example, a host part H, an API part P/ and a relative path a.doc give HP/a.doc.
        return getDownloadIpPort() + getDownloadApiPart() + relativePath;
    }

    /**
     * 解析附件的下载路径
     * @param filePath 保存的地址，可能是
     *                 1.http https开头的完整路径
     *                 2.相对路径
     */
    public String explicitDownloadPathAuto(String filePath) {
        // The "http" prefix already matches "https", so any path starting with http is returned
        // unchanged and every other path is treated as relative.
        if (StrUtil.startWithAny(filePath, "http", "https")) {
            return filePath;
        } else {
            return getDownloadPathByRelative(filePath);
        }
    }

}
