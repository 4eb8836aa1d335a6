package com.brivolix.junlv.reconstitution.api;

import android.text.TextUtils;

import com.brivolix.junlv.reconstitution.config.WholeConfig;

/**
 * 网络地址工具
 */
public class NetUtil {

    /**
     * 后台返回的文件相对路径拼上文件服务地址；已是完整地址或为空时原样返回
     */
    public static String fullFileDownload(String path) {
        if (TextUtils.isEmpty(path) || path.startsWith("http://") || path.startsWith("https://")
                || WholeConfig.configBean == null || TextUtils.isEmpty(WholeConfig.configBean.getFileBaseUrl())) {
            return path;
        }
        // This is plain concatenation with no separator added, so the base address and the
        // relative path must agree on where the slash goes.
        return WholeConfig.configBean.getFileBaseUrl() + path;
    }
}
