/*
 * Paged request over a time window given as two unchecked strings.
 */
package com.brivolix.junlv.bean;

import java.io.Serializable;

public class ListAccountRecordDetailsOnBean implements Serializable {
    public int currPage;
    public String endTime;
    public int pageSize;
    public String startTime;

    /**
     * Takes endTime before startTime, so swapping the two strings still compiles but reverses the
     * window.
     */
    public ListAccountRecordDetailsOnBean(int currPage, String endTime, int pageSize, String startTime) {
        this.currPage = currPage;
        this.endTime = endTime;
        this.pageSize = pageSize;
        this.startTime = startTime;
    }
}
