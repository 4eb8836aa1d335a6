/*
 * Holds one commodity's listing data in public fields with plain getters and setters. The only
 * constructor takes the id and the SKU id; every other field starts at its default (null, 0 or
 * 0.0) and is filled only through setters or direct assignment. Having no no-argument constructor,
 * an instance cannot be made without those two ints.
 */
package com.brivolix.junlv.bean;

import java.io.Serializable;

public class CommodityInfosBean implements Serializable{

    /**
     * commodityCity : 所属商品市分类
     * deliveryTime : 发货时间
     * commoditySales : 库存量
     * commodityProvince : 所属商品省分类
     * commodityWeight : 重量
     * commodityName : 商品名称
     * imageUrl : 头像
     * id : 商品ID
     * price : 商品价格
     */

    public String commodityCity;
    public String deliveryTime;
    /**
     * A whole count held as int; this class does nothing to it beyond get and set.
     */
    public int commoditySales;
    public String commodityProvince;
    /**
     * An int, so a fractional weight cannot be held.
     */
    public int commodityWeight;
    public String commodityName;
    public String imageUrl;
    public int id;
    /**
     * Kept as a double exactly as set; no rounding or currency handling happens here.
     */
    public double price;
    /**
     * shopId and skuNum are missing from the sample above and stay 0 unless set.
     */
    public int shopId;
    public int skuNum;

    /**
     * A second image string, kept apart from imageUrl; nothing here links the two.
     */
    public String userImage;

    public String getUserImage() {
        return userImage;
    }

    public void setUserImage(String userImage) {
        this.userImage = userImage;
    }

    /**
     * Stores both ints as given; neither is checked, so a 0 id is kept like any other.
     */
    public CommodityInfosBean(int id, int appCommoditySkuId) {
        this.id = id;
        this.appCommoditySkuId = appCommoditySkuId;
    }

    /**
     * appCommoditySkuId : 商品规格ID
     */

    public int appCommoditySkuId;


    public int getAppCommoditySkuId() {
        return appCommoditySkuId;
    }

    public void setAppCommoditySkuId(int appCommoditySkuId) {
        this.appCommoditySkuId = appCommoditySkuId;
    }

    public String getCommodityCity() {
        return commodityCity;
    }

    public void setCommodityCity(String commodityCity) {
        this.commodityCity = commodityCity;
    }

    public String getCommodityName() {
        return commodityName;
    }

    public void setCommodityName(String commodityName) {
        this.commodityName = commodityName;
    }

    public String getCommodityProvince() {
        return commodityProvince;
    }

    public void setCommodityProvince(String commodityProvince) {
        this.commodityProvince = commodityProvince;
    }

    public int getCommoditySales() {
        return commoditySales;
    }

    public void setCommoditySales(int commoditySales) {
        this.commoditySales = commoditySales;
    }

    public int getCommodityWeight() {
        return commodityWeight;
    }

    public void setCommodityWeight(int commodityWeight) {
        this.commodityWeight = commodityWeight;
    }

    public String getDeliveryTime() {
        return deliveryTime;
    }

    public void setDeliveryTime(String deliveryTime) {
        this.deliveryTime = deliveryTime;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public int getShopId() {
        return shopId;
    }

    public void setShopId(int shopId) {
        this.shopId = shopId;
    }

    public int getSkuNum() {
        return skuNum;
    }

    public void setSkuNum(int skuNum) {
        this.skuNum = skuNum;
    }
}
