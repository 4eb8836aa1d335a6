/*
 * Holds one int shop id, set by the constructor in a public mutable field.
 */
package com.brivolix.junlv.bean;

import java.io.Serializable;

public class CollectBean implements Serializable{
    /**
     * shopId : 店铺id
     */

    public int shopId;

    public CollectBean(int shopId) {
        this.shopId = shopId;
    }
}
