/*
 * Holds one commodity's data (name, shop, sales, weight, SKU count, image, city, province, price,
 * SKU id, delivery time, user image) and implements Serializable so it can be serialized whole.
 * Every field is public and also has a getter and a setter, so callers can use either.
 */
package com.brivolix.junlv.bean;

import java.io.Serializable;

public class CommodityInfosBran implements Serializable{
	 /**
	  * The fields are public, so the setters are not the only way to change them.
	  */
	 public int id;
	 public String commodityName;
	 public int shopId;
	 public int commoditySales;
	 public int commodityWeight;
	 public int skuNum;
	 public String imageUrl;
	 public String commodityCity;
	 public String commodityProvince;
	 /**
	  * price is a double, so decimal amounts can carry binary rounding error.
	  */
	 public double price;
	 public int appCommoditySkuId;
	 public String deliveryTime;
	public String userImage;

	public String getUserImage() {
		return userImage;
	}

	public void setUserImage(String userImage) {
		this.userImage = userImage;
	}

	/**
	 * Only id and appCommoditySkuId are set here. The other ints start at 0, price at 0.0 and the
	 * strings at null. Because this constructor is declared, the class has no no-argument
	 * constructor.
	 */
	public CommodityInfosBran(int id, int appCommoditySkuId) {
		this.id = id;
		this.appCommoditySkuId = appCommoditySkuId;
	}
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
