/*
 * One rich-text list entry with an id, title, list image, read count, creation time and the
 * rich-text body.
 */
package com.brivolix.junlv.bean;

import java.io.Serializable;

/**
 * 富文本列表 /api/listUeditor（政策解读、红色旅游等）
 */
public class ListUeditorBean implements Serializable {
    public int id;
    public String title;
    public String listImage;
    public int readNum;
    public String createTime;
    public String ueditorContent;

    public int getId() { return id; }

    public String getTitle() { return title; }

    public String getListImage() { return listImage; }

    public int getReadNum() { return readNum; }

    /**
     * The only setter here, so the read count can be updated in place without reloading the entry.
     */
    public void setReadNum(int readNum) { this.readNum = readNum; }

    public String getCreateTime() { return createTime; }

    public String getUeditorContent() { return ueditorContent; }
}
