/*
 * One carousel entry with an address and an int type, tested numerically, e.g. getType() == 3.
 */
package com.brivolix.junlv.bean;

import java.io.Serializable;

/**
 * 轮播图 /api/carousel/{id}，type 3 为视频
 */
public class CarouselBean implements Serializable {
    public String imageUrl;
    public int type;

    public String getImageUrl() { return imageUrl; }

    public int getType() { return type; }
}
