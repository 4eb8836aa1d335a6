/*
 * Holds a veteran's profile as nine strings, all filled by one constructor into public fields that
 * stay mutable afterwards.
 */
package com.brivolix.junlv.bean;

import java.io.Serializable;

public class AddVeteranOnBean implements Serializable{
    /**
     * exitTime : 退伍时间
     * headImage : 头像
     * joinTime : 参军时间
     * militaryRegion : 部队地点
     * originalUnitNumber : 原部队番号
     * phoneNumber : 手机号
     * selfIntroduction : 自我介绍
     * userAddress : 现居住地
     * veteranName : 退伍军人姓名
     */

    public String exitTime;
    public String headImage;
    public String joinTime;
    public String militaryRegion;
    public String originalUnitNumber;
    public String phoneNumber;
    public String selfIntroduction;
    public String userAddress;
    public String veteranName;

    /**
     * Nine String parameters in a row mean a swapped pair, such as joinTime and exitTime, still
     * compiles; dates and the image value are kept as raw text, not parsed or checked, so any
     * format the caller chooses passes through.
     */
    public AddVeteranOnBean(String exitTime, String headImage, String joinTime, String militaryRegion, String originalUnitNumber, String phoneNumber, String selfIntroduction, String userAddress, String veteranName) {
        this.exitTime = exitTime;
        this.headImage = headImage;
        this.joinTime = joinTime;
        this.militaryRegion = militaryRegion;
        this.originalUnitNumber = originalUnitNumber;
        this.phoneNumber = phoneNumber;
        this.selfIntroduction = selfIntroduction;
        this.userAddress = userAddress;
        this.veteranName = veteranName;
    }
}
