/*
 * One comment with its author, text, time, platform reply and the current user's like state;
 * userLikeRecord is the only field with a setter.
 */
package com.brivolix.junlv.bean;

import java.io.Serializable;

/**
 * 图文/富文本评论，userLikeRecord 1 为已点赞
 */
public class ImageTextCommentListBean implements Serializable {
    public int id;
    public String userName;
    public String userImage;
    public String commentContent;
    public String createTime;
    public int userLikeRecord;
    public String platformComment;

    public String getUserName() { return userName; }

    public String getUserImage() { return userImage; }

    public String getCommentContent() { return commentContent; }

    public String getCreateTime() { return createTime; }

    public int getUserLikeRecord() { return userLikeRecord; }

    public void setUserLikeRecord(int userLikeRecord) { this.userLikeRecord = userLikeRecord; }

    /**
     * True only when the value is exactly 1, so 0 or any other number reads as not liked; it
     * follows whatever setUserLikeRecord last stored.
     */
    public boolean isUserLikeRecord() { return userLikeRecord == 1; }

    public String getPlatformComment() { return platformComment; }
}
