/*
 * Holds an address id and four strings, set together by the constructor into public mutable
 * fields.
 */
package com.brivolix.junlv.bean;

import java.io.Serializable;

public class ConfirmOrderOnBean implements Serializable {
    /**
     * addressId : 地址ID
     * shopSkuId : 商品ID集合
     * num : 商品数量集合
     * payType : 付款方式
     * cardShop : 购物车ID
     */

    public int addressId;
    public String shopSkuId;
    public String num;
    public String payType;
    public String cardShop;

    /**
     * The SKU ids and quantities are single strings though they describe collections, so how
     * several values are joined is left to the caller.
     */
    public ConfirmOrderOnBean(int addressId, String shopSkuId, String num, String payType, String cardShop) {
        this.addressId = addressId;
        this.shopSkuId = shopSkuId;
        this.num = num;
        this.payType = payType;
        this.cardShop = cardShop;
    }
}
