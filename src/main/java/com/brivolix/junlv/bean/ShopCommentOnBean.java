/*
 * Comment request with text, an int grade, an imageId string and an int orderId; the grade has no
 * range check, so 0 or a negative value is accepted.
 */
package com.brivolix.junlv.bean;

import java.io.Serializable;

public class ShopCommentOnBean implements Serializable {
    public String commentDetails;
    public int commentGrade;
    public String imageId;
    public int orderId;

    public ShopCommentOnBean(String commentDetails, int commentGrade, String imageId, int orderId) {
        this.commentDetails = commentDetails;
        this.commentGrade = commentGrade;
        this.imageId = imageId;
        this.orderId = orderId;
    }
}
