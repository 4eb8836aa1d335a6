/*
 * Holds a product detail in three parts: the core product info, a list of attached images and a
 * list of colour options. Image entries are told apart by their string imageType. Each colour
 * option packs its sizes into parallel comma-separated strings, which must be split and paired by
 * index before use. java.util.List is imported here, so List in this file means the standard
 * interface.
 */
package com.brivolix.junlv.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 商品详情 /api/commodityDetails：商品信息、轮播/详情图、规格
 */
public class CommodityDetailsBean implements Serializable {
    public AppCommodityInfoEntity appCommodityInfoEntity;
    public List<AppCommodityAnnexEntityList> appCommodityAnnexEntityList;
    public List<AppCommoditySkuEntityList> appCommoditySkuEntityList;

    public AppCommodityInfoEntity getAppCommodityInfoEntity() {
        return appCommodityInfoEntity;
    }

    public List<AppCommodityAnnexEntityList> getAppCommodityAnnexEntityList() {
        return appCommodityAnnexEntityList;
    }

    public List<AppCommoditySkuEntityList> getAppCommoditySkuEntityList() {
        return appCommoditySkuEntityList;
    }

    public static class AppCommodityInfoEntity implements Serializable {
        /**
         * An int here, while AppCommoditySkuEntityList.commodityId is a String, so matching the
         * two needs a conversion.
         */
        public int id;
        public String commodityName;
        public int commoditySales;
        public String detailsVideo;

        public int getId() {
            return id;
        }

        public String getCommodityName() {
            return commodityName;
        }

        public int getCommoditySales() {
            return commoditySales;
        }

        public String getDetailsVideo() {
            return detailsVideo;
        }
    }

    /**
     * imageType "1" 轮播图，"2" 详情图
     */
    public static class AppCommodityAnnexEntityList implements Serializable {
        public String imageUrl;
        /**
         * A String, so compare it with equals, e.g. "1".equals(imageType); == on strings tests
         * identity, not content.
         */
        public String imageType;

        public String getImageUrl() {
            return imageUrl;
        }

        public String getImageType() {
            return imageType;
        }
    }

    /**
     * 一个颜色规格，尺码相关字段为逗号分隔、按位置对应
     */
    public static class AppCommoditySkuEntityList implements Serializable {
        public String id;
        public String commodityId;
        public String skuName;
        public String skuCode;
        public String skuImage;
        public String skuTitle;
        public String secondarySkuTitle;
        /**
         * Sizes, stock and prices share positions: with "S,M,L", "10,0,5" and "99,99,109", index 1
         * is size M with stock 0 at price 99, so the three strings must split into the same number
         * of parts.
         */
        public String secondarySkuName;
        public String skuNum;
        public String skuPrice;

        public String getId() {
            return id;
        }

        public String getCommodityId() {
            return commodityId;
        }

        public String getSkuName() {
            return skuName;
        }

        public String getSkuCode() {
            return skuCode;
        }

        public String getSkuImage() {
            return skuImage;
        }

        public String getSkuTitle() {
            return skuTitle;
        }

        public String getSecondarySkuTitle() {
            return secondarySkuTitle;
        }

        public String getSecondarySkuName() {
            return secondarySkuName;
        }

        public String getSkuNum() {
            return skuNum;
        }

        public String getSkuPrice() {
            return skuPrice;
        }
    }
}
