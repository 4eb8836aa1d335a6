/*
 * One feedback item: the user's name, the text and a single string of image addresses to be split
 * on commas.
 */
package com.brivolix.junlv.bean;

import java.io.Serializable;

/**
 * 意见反馈 /api/listFeedback，picUrls 为逗号分隔
 */
public class ListFeedbackBean implements Serializable {
    public String username;
    public String content;
    public String picUrls;

    public String getUsername() { return username; }

    public String getContent() { return content; }

    public String getPicUrls() { return picUrls; }
}
