/*
 * Holds one content item's data in public fields with plain getters and setters, plus
 * isUserLikeRecord, which turns the int like flag into a boolean. With no declared constructor
 * every field starts at 0 or null until set.
 */
package com.brivolix.junlv.bean;

import java.io.Serializable;

public class ImageTextContentBean implements Serializable{

    /**
     * annexId : 1
     * comment : 评论数量
     * annexType : 文件类型
     * createTime : 发表时间
     * id : 1
     * share : 分享数
     * pageView : 浏览量
     * titleContent : 内容标题
     * typeId : 分类id
     * image : 头像
     * userId : 发布人id
     */

    /**
     * contentLike : 2
     * userLikeRecord : 用户是否点赞（1点赞，0没有）
     */
    public int userLikeRecord;

    public int getUserLikeRecord() {
        return userLikeRecord;
    }

    public void setUserLikeRecord(int userLikeRecord) {
        this.userLikeRecord = userLikeRecord;
    }

    /**
     * True only when the flag equals 1: the default 0 gives false, and so would any other value
     * such as 2. It reads through getUserLikeRecord, so an override there changes this result too.
     */
    public boolean isUserLikeRecord() {
        return getUserLikeRecord() == 1;
    }

    /**
     * Field declarations follow the methods above; Java resolves them regardless of order.
     */
    public String annexId;
    /**
     * The comment, share, pageView and contentLike counts are strings, so adding to one, for
     * example after a like, needs parsing to a number and back; this class does no such update.
     */
    public String comment;
    public String annexType;
    public String createTime;
    /**
     * id and typeId are ints while userId and annexId are text, so comparing ids across these
     * fields needs conversion.
     */
    public int id;
    public String share;
    public String pageView;
    public String titleContent;
    public int typeId;
    public String image;
    public String userId;
    /**
     * Like count as text, separate from userLikeRecord; changing one does not change the other.
     */
    public String contentLike;

    public String getAnnexId() {
        return annexId;
    }

    public void setAnnexId(String annexId) {
        this.annexId = annexId;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getAnnexType() {
        return annexType;
    }

    public void setAnnexType(String annexType) {
        this.annexType = annexType;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getTypeId() {
        return typeId;
    }

    public void setTypeId(int typeId) {
        this.typeId = typeId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getContentLike() {
        return contentLike;
    }

    public void setContentLike(String contentLike) {
        this.contentLike = contentLike;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getShare() {
        return share;
    }

    public void setShare(String share) {
        this.share = share;
    }

    public String getPageView() {
        return pageView;
    }

    public void setPageView(String pageView) {
        this.pageView = pageView;
    }

    public String getTitleContent() {
        return titleContent;
    }

    public void setTitleContent(String titleContent) {
        this.titleContent = titleContent;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}
