/*
 * Paging request for content lists: page number, page size, order and orderField strings, and a
 * type id, all stored as passed without checks.
 */
package com.brivolix.junlv.bean;

import java.io.Serializable;

public class ImageTextContentOnBean implements Serializable {
    public int currPage;
    public int pageSize;
    public String order;
    public String orderField;
    public int typeId;

    public ImageTextContentOnBean(int currPage, int pageSize, String order, String orderField, int typeId) {
        this.currPage = currPage;
        this.pageSize = pageSize;
        this.order = order;
        this.orderField = orderField;
        this.typeId = typeId;
    }
}
