/*
 * Paged list request with an int ueditorType filter; zero or negative page values pass through
 * unchanged.
 */
package com.brivolix.junlv.bean;

import java.io.Serializable;

public class ListUeditorOnBean implements Serializable {

    public int currPage;
    public int pageSize;
    public int ueditorType;

    public ListUeditorOnBean(int currPage, int pageSize, int ueditorType) {
        this.currPage = currPage;
        this.pageSize = pageSize;
        this.ueditorType = ueditorType;
    }

}
