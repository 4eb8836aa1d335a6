/*
 * One veteran entry with name, head image, join and exit times, military region, unit number,
 * self-introduction and address, all strings with getters only. Its searchable fields match those
 * of VeteranListOnBean.
 */
package com.brivolix.junlv.bean;

import java.io.Serializable;

/**
 * 老兵名录 /api/veteranList
 */
public class VeteranListBean implements Serializable {
    public String veteranName;
    public String headImage;
    public String joinTime;
    /**
     * Times are strings, so ordering them needs parsing first.
     */
    public String exitTime;
    public String militaryRegion;
    public String originalUnitNumber;
    public String selfIntroduction;
    public String userAddress;

    public String getVeteranName() { return veteranName; }

    public String getHeadImage() { return headImage; }

    public String getJoinTime() { return joinTime; }

    public String getExitTime() { return exitTime; }

    public String getMilitaryRegion() { return militaryRegion; }

    public String getOriginalUnitNumber() { return originalUnitNumber; }

    public String getSelfIntroduction() { return selfIntroduction; }

    public String getUserAddress() { return userAddress; }
}
