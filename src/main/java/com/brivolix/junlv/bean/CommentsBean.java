/*
 * One product review with the reviewer's name, the text, an int grade, images and the shop's
 * reply.
 */
package com.brivolix.junlv.bean;

import java.io.Serializable;

/**
 * 商品评价 /api/comments，image 为逗号分隔的图片地址
 */
public class CommentsBean implements Serializable {
    public String userName;
    public String commentDetails;
    public int commentGrade;
    /**
     * Split this on commas to get each address; in Java, "".split(",") gives one empty element,
     * not an empty array.
     */
    public String image;
    public String shopReply;

    public String getUserName() { return userName; }

    public String getCommentDetails() { return commentDetails; }

    public int getCommentGrade() { return commentGrade; }

    public String getImage() { return image; }

    public String getShopReply() { return shopReply; }
}
