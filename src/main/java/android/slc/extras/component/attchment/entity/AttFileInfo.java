/*
 * Holds a file's id, name and path as stored on the server; the net body accessors read and write
 * the same name and path fields.
 */
package android.slc.extras.component.attchment.entity;

import java.io.Serializable;

/**
 * 服务端存储的附件信息
 */
public class AttFileInfo implements Serializable {
    /**
     * Read-only here: there is a getter but no setter.
     */
    private Long id;
    /**
     * 文件名
     */
    private String name;
    /**
     * 存储路径（相对路径或完整地址）
     */
    private String path;

    public Long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    /**
     * Same field as getName.
     */
    public String getNetBodyName() {
        return name;
    }

    /**
     * Changes the value getName returns too.
     */
    public void setNetBodyName(String name) {
        this.name = name;
    }

    public String getNetBodyPath() {
        return path;
    }

    public void setNetBodyPath(String path) {
        this.path = path;
    }
}
