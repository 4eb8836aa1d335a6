/*
 * Pairs a file with the name to upload it under; java.io.File is Serializable, but only its path
 * is stored, not the file's contents.
 */
package com.brivolix.junlv.bean;

import java.io.File;
import java.io.Serializable;

/**
 * 图片上传 /api/picture 的参数：文件及文件名
 */
public class PictureOnBean implements Serializable {
    public File file;
    public String fileName;

    public PictureOnBean(File file, String fileName) {
        this.file = file;
        this.fileName = fileName;
    }

    public File getFile() { return file; }

    public String getFileName() { return fileName; }
}
