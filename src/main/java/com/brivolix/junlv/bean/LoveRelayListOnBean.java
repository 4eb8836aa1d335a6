/*
 * Paged request that also carries a position as latitude and longitude doubles, stored without
 * range checks, so any value, NaN included, passes through.
 */
package com.brivolix.junlv.bean;

import java.io.Serializable;

public class LoveRelayListOnBean  implements Serializable {
    public int currPage;
    public double latitude;
    public double longitude;
    public int pageSize;
    public LoveRelayListOnBean(int currPage, double latitude, double longitude, int pageSize) {
        this.currPage = currPage;
        this.latitude = latitude;
        this.longitude = longitude;
        this.pageSize = pageSize;

    }}
