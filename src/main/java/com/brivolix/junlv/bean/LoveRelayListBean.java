/*
 * One relay point: a name, an address string, and a latitude and longitude as doubles, with
 * getters only.
 */
package com.brivolix.junlv.bean;

import java.io.Serializable;

/**
 * 爱心接力点 /api/loveRelayList
 */
public class LoveRelayListBean implements Serializable {
    public String positionName;
    public String formattedaddress;
    public double latitude;
    public double longitude;

    public String getPositionName() { return positionName; }

    public String getFormattedaddress() { return formattedaddress; }

    public double getLatitude() { return latitude; }

    public double getLongitude() { return longitude; }
}
