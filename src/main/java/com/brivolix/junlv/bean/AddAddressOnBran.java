/*
 * Holds six text values for a delivery address, all given at once to one constructor and kept in
 * public fields that any code can later change; as a Serializable type an instance can go through
 * Java object serialization whole.
 */
package com.brivolix.junlv.bean;

import java.io.Serializable;

public class AddAddressOnBran implements Serializable{
    /**
     * addressDetails : 详细地址
     * cityId : 市ID
     * countyId : 县ID
     * provinceId : 省ID
     * userName : 收货人姓名
     * userPhoneNumber : 手机号码
     */

    public String addressDetails;
    public String cityId;
    public String countyId;
    public String provinceId;
    public String userName;
    public String userPhoneNumber;

    /**
     * Stores each argument as given with no check, so null or empty text passes through unchanged.
     */
    public AddAddressOnBran(String addressDetails, String cityId, String countyId, String provinceId, String userName, String userPhoneNumber) {
        this.addressDetails = addressDetails;
        this.cityId = cityId;
        this.countyId = countyId;
        this.provinceId = provinceId;
        this.userName = userName;
        this.userPhoneNumber = userPhoneNumber;
    }
}
