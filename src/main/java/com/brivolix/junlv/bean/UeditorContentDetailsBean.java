/*
 * Splits a rich-text detail into two levels. The content itself is held in AppUeditorEntity, with
 * its title, body, time and int counters. Two per-user int flags are kept on the outer bean.
 */
package com.brivolix.junlv.bean;

import java.io.Serializable;

/**
 * 富文本详情 /api/ueditorContentDetails；userLikeRecord 1 为已点赞，userPageView 0 为未记录浏览
 */
public class UeditorContentDetailsBean implements Serializable {
    public AppUeditorEntity appUeditorEntity;
    public int userLikeRecord;
    /**
     * Read through the int getter only; unlike the like flag, there is no boolean helper.
     */
    public int userPageView;

    public AppUeditorEntity getAppUeditorEntity() { return appUeditorEntity; }

    public int getUserLikeRecord() { return userLikeRecord; }

    /**
     * True only for exactly 1; with no setter, the flag stays as loaded.
     */
    public boolean isUserLikeRecord() { return userLikeRecord == 1; }

    public int getUserPageView() { return userPageView; }

    public static class AppUeditorEntity implements Serializable {
        public String title;
        public String ueditorContent;
        public String createTime;
        public int readNum;
        public int contentLike;
        public int comment;

        public String getTitle() { return title; }

        public String getUeditorContent() { return ueditorContent; }

        public String getCreateTime() { return createTime; }

        public int getReadNum() { return readNum; }

        public int getContentLike() { return contentLike; }

        public int getComment() { return comment; }
    }
}
