/*
 * Cart update request; the constructor takes commodityNum first and then id, both unchecked ints.
 */
package com.brivolix.junlv.bean;

import java.io.Serializable;

public class UpdateUserCartShopOnBean implements Serializable {
    public int commodityNum;
    public int id;

    public UpdateUserCartShopOnBean(int commodityNum, int id) {
        this.commodityNum = commodityNum;
        this.id = id;
    }
}
