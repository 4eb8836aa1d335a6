/*
 * Models one shop's group in a shopping cart: the outer object holds the shop's fields, a
 * selection flag and an ArrayList of CarCommodity entries, each describing one cart line with its
 * SKU, quantity, price and its own selection flag. Every field has a plain getter and setter. The
 * shop flag and the per-item flags are separate fields and nothing here keeps them in step, so
 * code that selects a shop must update each item itself. Both classes and ArrayList are
 * Serializable, so a whole group with its items can go through Java serialization.
 */
package com.brivolix.junlv.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class CartShopListBean implements Serializable {

    /**
     * count : 1
     * shopName : 店铺名称
     * shopState : 1
     * id : 1
     * list : []
     */
    /**
     * 是否选择店铺
     */
    public boolean isSelectShop;
    /**
     * Snake-case name, unlike createTime on the items; both are raw text with no parsing.
     */
    public String create_time;
    /**
     * Plain int with no link to list.size(); nothing here recomputes it when items are added or
     * removed.
     */
    public int count;
    public String shopName;
    public int shopState;
    public int id;
    /**
     * Null until set, since no constructor creates it; callers iterating it should expect null.
     */
    public ArrayList<CarCommodity> list;

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public int getShopState() {
        return shopState;
    }

    public void setShopState(int shopState) {
        this.shopState = shopState;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * Returns the held list itself, not a copy, so changes made through it alter this bean.
     */
    public ArrayList<CarCommodity> getList() {
        return list;
    }

    /**
     * Keeps the caller's list object; later changes to that list show here too.
     */
    public void setList(ArrayList<CarCommodity> list) {
        this.list = list;
    }

    /**
     * The selection flag is not in the sample above; it defaults to false and changes only through
     * setSelectShop or direct field access.
     */
    public boolean isSelectShop() {
        return isSelectShop;
    }

    public void setSelectShop(boolean selectShop) {
        isSelectShop = selectShop;
    }


    /**
     * Static nested, so an item can be created and serialized without an outer instance.
     */
    static public class CarCommodity implements Serializable {
        /**
         * 商品邮费
         * commodityFreight : 10.0
         * 购物车ID
         * shopCardId : 1
         * 商品ID
         * commodityId : 1
         * 商品规格数量
         * skuNum : 99
         * 商品数量
         * commodityNum : 1
         * 商品规格名称
         * skuName : 10斤
         * 商品规格副名称
         * secondarySkuName : 不包邮
         * 商品规格名称
         * skuTitle : 10斤
         * 商品规格副名称
         * secondarySkuTitle : 不包邮
         * 购物车创建时间
         * createTime
         * 商品规格价格
         * skuPrice : 100.0
         * id : 1
         * 规格ID
         * skuId : 1
         * 规格ImageId
         * skuImage : 1,2,3
         * 商品名称
         * commodityName : 猪肉白菜
         */

        public double commodityFreight;
        public int shopCardId;
        public int commodityId;
        /**
         * skuNum and commodityNum are independent ints; no relation between them is enforced here.
         */
        public int skuNum;
        public int commodityNum;
        public String skuName;
        public String secondarySkuName;
        public String skuTitle;
        public String secondarySkuTitle;
        public String createTime;
        /**
         * Price and freight are doubles, read and written as given; no rounding happens in this
         * class.
         */
        public double skuPrice;
        public int id;
        public int skuId;
        /**
         * One string; the sample holds several values separated by commas, so splitting is left to
         * callers.
         */
        public String skuImage;
        public String commodityName;
        /**
         * The only private field here, so outside code reaches it just through isSelectCommodity
         * and setSelectCommodity; it starts false.
         */
        private boolean isSelectCommodity;

        public double getCommodityFreight() {
            return commodityFreight;
        }

        public void setCommodityFreight(double commodityFreight) {
            this.commodityFreight = commodityFreight;
        }

        public int getShopCardId() {
            return shopCardId;
        }

        public void setShopCardId(int shopCardId) {
            this.shopCardId = shopCardId;
        }

        public int getCommodityId() {
            return commodityId;
        }

        public void setCommodityId(int commodityId) {
            this.commodityId = commodityId;
        }

        public int getSkuNum() {
            return skuNum;
        }

        public void setSkuNum(int skuNum) {
            this.skuNum = skuNum;
        }

        public boolean isSelectCommodity() {
            return isSelectCommodity;
        }

        public void setSelectCommodity(boolean selectCommodity) {
            isSelectCommodity = selectCommodity;
        }

        public String getSkuName() {
            return skuName;
        }

        public void setSkuName(String skuName) {
            this.skuName = skuName;
        }

        public String getSecondarySkuName() {
            return secondarySkuName;
        }

        public void setSecondarySkuName(String secondarySkuName) {
            this.secondarySkuName = secondarySkuName;
        }

        public String getSkuTitle() {
            return skuTitle;
        }

        public void setSkuTitle(String skuTitle) {
            this.skuTitle = skuTitle;
        }

        public String getSecondarySkuTitle() {
            return secondarySkuTitle;
        }

        public void setSecondarySkuTitle(String secondarySkuTitle) {
            this.secondarySkuTitle = secondarySkuTitle;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public int getCommodityNum() {
            return commodityNum;
        }

        public void setCommodityNum(int commodityNum) {
            this.commodityNum = commodityNum;
        }

        public double getSkuPrice() {
            return skuPrice;
        }

        public void setSkuPrice(double skuPrice) {
            this.skuPrice = skuPrice;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getSkuId() {
            return skuId;
        }

        public void setSkuId(int skuId) {
            this.skuId = skuId;
        }

        public String getSkuImage() {
            return skuImage;
        }

        public void setSkuImage(String skuImage) {
            this.skuImage = skuImage;
        }

        public String getCommodityName() {
            return commodityName;
        }

        public void setCommodityName(String commodityName) {
            this.commodityName = commodityName;
        }
    }
}
