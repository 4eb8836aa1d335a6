/*
 * Thin wrapper over an OkDownload DownloadTask. newBuilder starts a DownloadTask.Builder for a
 * url, a folder and a file name; the Builder can add headers and the common settings, and build
 * wraps the finished task, which getDownloadTask hands out to be started. HeadBuilder gathers
 * headers into the name-to-values map that setHeaderMapFields takes.
 */
package android.slc.network;

import com.liulishuo.okdownload.DownloadTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 基于 OkDownload 的简单下载
 */
public class SimpleDownloadByOk {
    private final DownloadTask downloadTask;

    /**
     * Private, so instances come only from Builder.build.
     */
    private SimpleDownloadByOk(DownloadTask downloadTask) {
        this.downloadTask = downloadTask;
    }

    public DownloadTask getDownloadTask() {
        return downloadTask;
    }

    /**
     * @param url        下载地址
     * @param parentPath 保存目录
     * @param fileName   保存文件名
     */
    public static Builder newBuilder(String url, String parentPath, String fileName) {
        return new Builder(new DownloadTask.Builder(url, parentPath, fileName));
    }

    public static HeadBuilder createHeadBuilder() {
        return new HeadBuilder();
    }

    public static class Builder {
        private final DownloadTask.Builder taskBuilder;

        /**
         * Also private; newBuilder is the only way to get one.
         */
        private Builder(DownloadTask.Builder taskBuilder) {
            this.taskBuilder = taskBuilder;
        }

        public Builder setHeaderMapFields(Map<String, List<String>> headerMapFields) {
            taskBuilder.setHeaderMapFields(headerMapFields);
            return this;
        }

        /**
         * 常用配置：回调在主线程、进度回调间隔 300ms、已下载过的文件重新下载
         */
        public Builder toCommonlyConfig() {
            taskBuilder.setAutoCallbackToUIThread(true)
                    .setMinIntervalMillisCallbackProcess(300)
                    .setPassIfAlreadyCompleted(false);
            return this;
        }

        public SimpleDownloadByOk build() {
            return new SimpleDownloadByOk(taskBuilder.build());
        }
    }

    /**
     * 请求头构建；值为 null 的头不加入
     */
    public static class HeadBuilder {
        private final Map<String, List<String>> headers = new HashMap<>();

        /**
         * A repeated name collects its values in call order, so adding the same name with a and
         * then b gives it [a, b]; a null value does not even create the name's list.
         */
        public HeadBuilder add(String name, String value) {
            if (value != null) {
                List<String> values = headers.get(name);
                if (values == null) {
                    values = new ArrayList<>();
                    headers.put(name, values);
                }
                values.add(value);
            }
            return this;
        }

        public Map<String, List<String>> build() {
            // Returns the builder's own map, not a copy, so adds made after build show up in it.
            return headers;
        }
    }
}
