/*
 * Holds one int type code, set by the constructor with no check against the listed values.
 */
package com.brivolix.junlv.bean;

import java.io.Serializable;

public class CarouselOnBean implements Serializable {
    /**
     * type : 轮播图类型：0：首页图文信息轮播，1：商品信息轮播
     */

    public int type;

    public CarouselOnBean(int type) {
        this.type = type;
    }
}
