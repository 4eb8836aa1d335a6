/*
 * Paged order-list request filtered by an orderState string, which the constructor takes between
 * the unchecked ints currPage and pageSize.
 */
package com.brivolix.junlv.bean;

import java.io.Serializable;

public class UserOrderListOnBean implements Serializable {
    public int currPage;
    public String orderState;
    public int pageSize;
    public UserOrderListOnBean(int currPage, String orderState, int pageSize) {
        this.currPage = currPage;
        this.orderState = orderState;
        this.pageSize = pageSize;

    }
}
