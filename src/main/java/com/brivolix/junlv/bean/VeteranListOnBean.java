/*
 * Query parameters for a paged veteran search: an int page number and page size plus five string
 * filters. All are set once through the constructor and read from the public fields.
 */
package com.brivolix.junlv.bean;

import java.io.Serializable;

/**
 * 老兵名录查询参数 /api/veteranList
 */
public class VeteranListOnBean implements Serializable {
    public int currPage;
    public String exitTime;
    public String joinTime;
    public String militaryRegion;
    public String originalUnitNumber;
    public int pageSize;
    public String veteranName;

    /**
     * Five String parameters sit side by side, so swapping two of them still compiles without any
     * warning.
     */
    public VeteranListOnBean(int currPage, String exitTime, String joinTime, String militaryRegion, String originalUnitNumber, int pageSize, String veteranName) {
        this.currPage = currPage;
        this.exitTime = exitTime;
        this.joinTime = joinTime;
        this.militaryRegion = militaryRegion;
        this.originalUnitNumber = originalUnitNumber;
        this.pageSize = pageSize;
        this.veteranName = veteranName;
    }
}
