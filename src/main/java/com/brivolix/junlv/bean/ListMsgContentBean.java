/*
 * One announcement with a title, message text, a video address and a creation time, all strings
 * exposed through getters.
 */
package com.brivolix.junlv.bean;

import java.io.Serializable;

/**
 * 消息公告 /api/listMsgContent
 */
public class ListMsgContentBean implements Serializable {
    public String title;
    public String message;
    public String videoUrl;
    public String createTime;

    public String getTitle() { return title; }

    public String getMessage() { return message; }

    public String getVideoUrl() { return videoUrl; }

    public String getCreateTime() { return createTime; }
}
