/*
 * Holds the three ints needed to put one item in a cart, set once by the constructor into public
 * mutable fields.
 */
package com.brivolix.junlv.bean;

import java.io.Serializable;

public class AddCartShopBean implements Serializable {
    /**
     * commodityId : 商品ID
     * commodityNum : 商品数量
     * commoditySkuId : 商品规格ID
     */

    public int commodityId;
    public int commodityNum;
    public int commoditySkuId;

    /**
     * No range check: a zero or negative quantity is stored as given.
     */
    public AddCartShopBean(int commodityId, int commodityNum, int commoditySkuId) {
        this.commodityId = commodityId;
        this.commodityNum = commodityNum;
        this.commoditySkuId = commoditySkuId;
    }
}
