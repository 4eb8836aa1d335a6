/*
 * Carries the version code, version name, update notes and package download address of an app
 * release; it has getters only, so nothing in this class can change the values once they are set.
 */
package android.slc.extras.system.entify;

import java.io.Serializable;

/**
 * 应用版本信息
 */
public class AppVersions implements Serializable {
    private int versionCode;
    private String versionName;
    /**
     * 更新说明
     */
    private String content;
    /**
     * 安装包下载地址
     */
    private String downloadUrl;

    public int getVersionCode() {
        return versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    public String getContent() {
        return content;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }
}
