/*
 * Holds comment text and the int id it belongs to, set by the constructor.
 */
package com.brivolix.junlv.bean;

import java.io.Serializable;

public class ImageTextCommentOnBean implements Serializable {
    /**
     * commentContent : 评论内容
     * imageTextId : 图文id
     */

    public String commentContent;
    public int imageTextId;

    /**
     * Text is stored as given, so an empty or null comment passes through.
     */
    public ImageTextCommentOnBean(String commentContent, int imageTextId) {
        this.commentContent = commentContent;
        this.imageTextId = imageTextId;
    }
}
