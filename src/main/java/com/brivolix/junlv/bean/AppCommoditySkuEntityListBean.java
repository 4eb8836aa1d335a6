/*
 * Models one colour option of a product and its sizes, as a parent bean holding a list of nested
 * size entries. After construction, only the parent's selected flag and each size's selectQuantity
 * have setters. Every other value comes from a constructor. Both levels are Serializable, so any
 * field added to either must hold a Serializable type too.
 */
package com.brivolix.junlv.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 商品规格（颜色）：由 CommodityDetailsBean 的 sku 拆分而来，list 为该规格下的尺码
 */
public class AppCommoditySkuEntityListBean implements Serializable {
    public String id;
    public String commodityId;
    public String skuName;
    public String skuCode;
    public String skuImage;
    public String skuTitle;
    public String secondarySkuTitle;
    /**
     * Here List means the nested size class below, not java.util.List, so importing java.util.List
     * into this file would clash with it.
     */
    public ArrayList<List> list;
    public boolean selected;

    /**
     * The constructor leaves selected at its default of false. It keeps the given list by
     * reference, so later changes the caller makes to that list show through getList.
     */
    public AppCommoditySkuEntityListBean(String id, String commodityId, String skuName, String skuCode, String skuImage,
                                         String skuTitle, String secondarySkuTitle, ArrayList<List> list) {
        this.id = id;
        this.commodityId = commodityId;
        this.skuName = skuName;
        this.skuCode = skuCode;
        this.skuImage = skuImage;
        this.skuTitle = skuTitle;
        this.secondarySkuTitle = secondarySkuTitle;
        this.list = list;
    }

    public String getSkuName() {
        return skuName;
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

    public ArrayList<List> getList() {
        return list;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /**
     * 尺码：id、名称、库存、价格，selectQuantity 为已选数量
     */
    public static class List implements Serializable {
        public String id;
        public String secondarySkuName;
        /**
         * Stock and price are kept as strings, so a numeric check such as comparing selectQuantity
         * with skuNum needs parsing first.
         */
        public String skuNum;
        public String skuPrice;
        /**
         * Starts at 0 because the constructor does not set it; only setSelectQuantity changes it.
         */
        public int selectQuantity;

        public List(String id, String secondarySkuName, String skuNum, String skuPrice) {
            this.id = id;
            this.secondarySkuName = secondarySkuName;
            this.skuNum = skuNum;
            this.skuPrice = skuPrice;
        }

        public String getId() {
            return id;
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

        public int getSelectQuantity() {
            return selectQuantity;
        }

        public void setSelectQuantity(int selectQuantity) {
            this.selectQuantity = selectQuantity;
        }
    }
}
