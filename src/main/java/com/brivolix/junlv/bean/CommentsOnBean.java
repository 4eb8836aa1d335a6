/*
 * Holds two paging ints and a text id, set by the constructor in the order page, size, id.
 */
package com.brivolix.junlv.bean;

import java.io.Serializable;

public class CommentsOnBean implements Serializable {

    /**
     * currPage : 第几页
     * pageSize : 一页多少条
     * shopInfoId : 医联体ID
     */

    public int currPage;
    public int pageSize;
    /**
     * The id is text while the paging values are ints.
     */
    public String shopInfoId;

    public CommentsOnBean(int currPage, int pageSize, String shopInfoId) {
        this.currPage = currPage;
        this.pageSize = pageSize;
        this.shopInfoId = shopInfoId;
    }
}
