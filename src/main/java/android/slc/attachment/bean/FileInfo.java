/*
 * Defines a file's path and name as readable and settable properties.
 */
package android.slc.attachment.bean;

/**
 * 文件信息
 */
public interface FileInfo {
    String getFilePath();

    void setFilePath(String path);

    String getFileName();

    void setFileName(String name);
}
