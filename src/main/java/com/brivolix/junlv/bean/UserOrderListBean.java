/*
 * Row model for one shop order in a user's order list, grouping after-sales details, shop and SKU
 * identity, order numbers and state, amounts, logistics, timestamps, item description and delivery
 * address. Every field is a String, numbers and times included, so any arithmetic, sorting or date
 * handling needs a parse step first. No constructor is declared, so each field starts as null
 * until its setter runs, and getters return that null unchanged.
 */
package com.brivolix.junlv.bean;

import java.io.Serializable;

public class UserOrderListBean implements Serializable {

    /**
     * These five after-sales fields are independent of the regular order fields, and nothing here
     * keeps them consistent with shopOrderState or state.
     */
    public String afterSalesAftermarketType;

    /**
     * Stored as text, so comparing it with orderRealityAmount as strings orders lexically: "9.00"
     * sorts after "10.00".
     */
    public String afterSalesAmount;

    public String afterSalesCreateTime;

    /**
     * Held apart from logisticsOrder; the two are separate fields with no link kept between them.
     */
    public String afterSalesLogisticsOrder;

    public String afterSalesReason;

    public String shopName;

    public String skuImage;

    /**
     * shopOrderId, shopOrderNo and payOrderNo are three independent strings. ShopCommentOnBean
     * takes an int orderId, so passing shopOrderId across needs Integer.parseInt, which throws on
     * non-digit text. payOrderNo matches OrderNoPayOnBean's field in both name and type.
     */
    public String shopOrderId;

    public String shopOrderNo;

    public String payOrderNo;

    /**
     * Two state strings exist, shopOrderState and state, each set by its own setter, and neither
     * is derived from the other.
     */
    public String shopOrderState;

    public String shopInfoId;

    public String shopSkuId;

    /**
     * The count, freight and reality amounts are all strings, and no relation among them is
     * computed or checked here.
     */
    public String orderCountAmount;

    public String orderFreightAmount;

    public String orderRealityAmount;

    public String logisticsOrder;

    /**
     * num is text, so string comparison puts "10" before "9"; it must be parsed before numeric
     * use.
     */
    public String num;

    /**
     * Kept as text; no has-comment flag is derived from it here.
     */
    public String commentId;

    /**
     * The order, pay, send and after-sales times are raw strings, so sorting them as text gives
     * time order only if every value shares one fixed-width, year-first format.
     */
    public String orderTime;

    public String payTime;

    public String payType;

    public String sendTime;

    public String commodityName;

    /**
     * The primary and secondary SKU attributes come as title/name pairs, and nothing checks that
     * the secondary pair is set only when the primary one is.
     */
    public String skuTitle;

    public String skuName;

    public String secondarySkuTitle;

    public String secondarySkuName;

    /**
     * UpdataAddressBean shares the userName, userPhoneNumber and addressDetails names, but it has
     * provinceId, cityId and countyId where this class has province, city and county, so the two
     * do not map field for field.
     */
    public String userName;

    public String userPhoneNumber;

    public String province;

    public String city;

    public String county;

    public String addressDetails;

    public String state;

    /**
     * Every accessor returns or assigns its field directly, with no trimming, defaulting or null
     * conversion, so a missing value stays null.
     */
    public String getAfterSalesAftermarketType() {
        return this.afterSalesAftermarketType;
    }

    public void setAfterSalesAftermarketType(String afterSalesAftermarketType) {
        this.afterSalesAftermarketType = afterSalesAftermarketType;
    }

    public String getAfterSalesAmount() {
        return this.afterSalesAmount;
    }

    public void setAfterSalesAmount(String afterSalesAmount) {
        this.afterSalesAmount = afterSalesAmount;
    }

    public String getAfterSalesCreateTime() {
        return this.afterSalesCreateTime;
    }

    public void setAfterSalesCreateTime(String afterSalesCreateTime) {
        this.afterSalesCreateTime = afterSalesCreateTime;
    }

    public String getAfterSalesLogisticsOrder() {
        return this.afterSalesLogisticsOrder;
    }

    public void setAfterSalesLogisticsOrder(String afterSalesLogisticsOrder) {
        this.afterSalesLogisticsOrder = afterSalesLogisticsOrder;
    }

    public String getAfterSalesReason() {
        return this.afterSalesReason;
    }

    public void setAfterSalesReason(String afterSalesReason) {
        this.afterSalesReason = afterSalesReason;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getSkuImage() {
        return skuImage;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setSkuImage(String skuImage) {
        this.skuImage = skuImage;
    }

    public String getShopOrderId() {
        return this.shopOrderId;
    }

    public void setShopOrderId(String shopOrderId) {
        this.shopOrderId = shopOrderId;
    }

    public String getShopOrderNo() {
        return this.shopOrderNo;
    }

    public void setShopOrderNo(String shopOrderNo) {
        this.shopOrderNo = shopOrderNo;
    }

    public String getPayOrderNo() {
        return this.payOrderNo;
    }

    public void setPayOrderNo(String payOrderNo) {
        this.payOrderNo = payOrderNo;
    }

    public String getShopOrderState() {
        return this.shopOrderState;
    }

    public void setShopOrderState(String shopOrderState) {
        this.shopOrderState = shopOrderState;
    }

    public String getShopInfoId() {
        return this.shopInfoId;
    }

    public void setShopInfoId(String shopInfoId) {
        this.shopInfoId = shopInfoId;
    }

    public String getShopSkuId() {
        return this.shopSkuId;
    }

    public void setShopSkuId(String shopSkuId) {
        this.shopSkuId = shopSkuId;
    }

    public String getOrderCountAmount() {
        return this.orderCountAmount;
    }

    public void setOrderCountAmount(String orderCountAmount) {
        this.orderCountAmount = orderCountAmount;
    }

    public String getOrderFreightAmount() {
        return this.orderFreightAmount;
    }

    public void setOrderFreightAmount(String orderFreightAmount) {
        this.orderFreightAmount = orderFreightAmount;
    }

    public String getOrderRealityAmount() {
        return this.orderRealityAmount;
    }

    public void setOrderRealityAmount(String orderRealityAmount) {
        this.orderRealityAmount = orderRealityAmount;
    }

    public String getLogisticsOrder() {
        return this.logisticsOrder;
    }

    public void setLogisticsOrder(String logisticsOrder) {
        this.logisticsOrder = logisticsOrder;
    }

    public String getNum() {
        return this.num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getCommentId() {
        return this.commentId;
    }

    public void setCommentId(String commentId) {
        this.commentId = commentId;
    }

    public String getOrderTime() {
        return this.orderTime;
    }

    public void setOrderTime(String orderTime) {
        this.orderTime = orderTime;
    }

    public String getPayTime() {
        return this.payTime;
    }

    public void setPayTime(String payTime) {
        this.payTime = payTime;
    }

    public String getPayType() {
        return this.payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public String getSendTime() {
        return this.sendTime;
    }

    public void setSendTime(String sendTime) {
        this.sendTime = sendTime;
    }

    public String getCommodityName() {
        return this.commodityName;
    }

    public void setCommodityName(String commodityName) {
        this.commodityName = commodityName;
    }

    public String getSkuTitle() {
        return this.skuTitle;
    }

    public void setSkuTitle(String skuTitle) {
        this.skuTitle = skuTitle;
    }

    public String getSkuName() {
        return this.skuName;
    }

    public void setSkuName(String skuName) {
        this.skuName = skuName;
    }

    public String getSecondarySkuTitle() {
        return this.secondarySkuTitle;
    }

    public void setSecondarySkuTitle(String secondarySkuTitle) {
        this.secondarySkuTitle = secondarySkuTitle;
    }

    public String getSecondarySkuName() {
        return this.secondarySkuName;
    }

    public void setSecondarySkuName(String secondarySkuName) {
        this.secondarySkuName = secondarySkuName;
    }

    public String getUserName() {
        return this.userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserPhoneNumber() {
        return this.userPhoneNumber;
    }

    public void setUserPhoneNumber(String userPhoneNumber) {
        this.userPhoneNumber = userPhoneNumber;
    }

    public String getProvince() {
        return this.province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return this.city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCounty() {
        return this.county;
    }

    public void setCounty(String county) {
        this.county = county;
    }

    public String getAddressDetails() {
        return this.addressDetails;
    }

    public void setAddressDetails(String addressDetails) {
        this.addressDetails = addressDetails;
    }
}
