/*
 * Holds a commodity id and a SKU id as ints; the constructor takes them in that order, so a swap
 * still compiles.
 */
package com.brivolix.junlv.bean;

import java.io.Serializable;

public class CommodityDetailsOnBean implements Serializable {

    /**
     * commodityId : 商品ID
     * skuId : ID
     */

    public int commodityId;
    public int skuId;

    public CommodityDetailsOnBean(int commodityId, int skuId) {
        this.commodityId = commodityId;
        this.skuId = skuId;
    }
}
