/*
 * Holds a page number and page size, both ints stored as given with no range check.
 */
package com.brivolix.junlv.bean;

import java.io.Serializable;

public class CollectInfosOnBean implements Serializable {
    public CollectInfosOnBean(int currPage, int pageSize) {
        this.currPage = currPage;
        this.pageSize = pageSize;
    }

    /**
     * currPage : 第几页
     * pageSize : 一页多少条
     */

    public int currPage;
    public int pageSize;
}
