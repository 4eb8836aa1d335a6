/*
 * Holds one image-and-text content item. The outer object carries a per-user view count, a single
 * content entity and a list of attachment entries, and all three types expose plain getters and
 * setters with no checks. Both nested classes are inner (non-static) classes, so creating one
 * needs an existing outer instance, and serializing one also writes that enclosing object. Setters
 * store the reference they are given and getters return it unchanged, so a caller that changes the
 * returned list changes the bean.
 */
package com.brivolix.junlv.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class ImageTextContentDetailsBean implements Serializable {

    /**
     * Kept as an int, unlike the text-valued counters inside the content entity, so it can be
     * added to or compared directly; it defaults to 0.
     */
    public int userPageView;
    public AppImageTextContentEntity    appImageTextContentEntity;
    /**
     * The field and its element type share the name appImageAnnexEntities; in this type position
     * the name resolves to the nested class, so each element is one attachment entry. The field is
     * null until something assigns it.
     */
    public ArrayList<appImageAnnexEntities> appImageAnnexEntities;
    public int getUserPageView() {
        return userPageView;
    }

    public void setUserPageView(int userPageView) {
        this.userPageView = userPageView;
    }    public AppImageTextContentEntity getAppImageTextContentEntity() {
        return appImageTextContentEntity;
    }

    public void setAppImageTextContentEntity(AppImageTextContentEntity appImageTextContentEntity) {
        this.appImageTextContentEntity = appImageTextContentEntity;
    }

    /**
     * Returns the stored list itself, not a copy, so adding or removing entries through the result
     * changes what this bean holds.
     */
    public ArrayList<ImageTextContentDetailsBean.appImageAnnexEntities> getAppImageAnnexEntities() {
        return appImageAnnexEntities;
    }

    public void setAppImageAnnexEntities(ArrayList<ImageTextContentDetailsBean.appImageAnnexEntities> appImageAnnexEntities) {
        this.appImageAnnexEntities = appImageAnnexEntities;
    }    public class AppImageTextContentEntity implements Serializable {

        public int id;
        public int typeId;
        public String userId;
        /**
         * The like, comment, share and view counters are all strings, so any numeric use needs a
         * parse step, and that step rejects non-digit text or null.
         */
        public String contentLike;
        public String comment;
        public String share;
        public String pageView;
        public String titleContent;
        /**
         * annexId is plain text, and nothing here links it to the entries in
         * appImageAnnexEntities.
         */
        public String annexId;
        public String createTime;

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

        public String getAnnexId() {
            return annexId;
        }

        public void setAnnexId(String annexId) {
            this.annexId = annexId;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }
    }
    /**
     * Inner (non-static) class, so an instance can only be made through an enclosing bean, e.g.
     * outer.new appImageAnnexEntities().
     */
    public class appImageAnnexEntities implements Serializable {

        public int id;
        public String image;
        public String annexType;
        /**
         * Stored as given; the list is not reordered by this value here.
         */
        public int annexSort;
        public int tripartiteId;
        public String createTime;


        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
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

        public int getAnnexSort() {
            return annexSort;
        }

        public void setAnnexSort(int annexSort) {
            this.annexSort = annexSort;
        }

        public int getTripartiteId() {
            return tripartiteId;
        }

        public void setTripartiteId(int tripartiteId) {
            this.tripartiteId = tripartiteId;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }
    }
}
