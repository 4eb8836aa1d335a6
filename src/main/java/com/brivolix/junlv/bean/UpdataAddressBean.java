/*
 * Address update request with the detail text, province, city and county ids as strings, the int
 * userAddId of the address being changed, and the recipient's name and phone.
 */
package com.brivolix.junlv.bean;

import java.io.Serializable;

public class UpdataAddressBean  implements Serializable {
    public String addressDetails;
    public String cityId;
    public String countyId;
    public String  provinceId;
    public int userAddId;
    public String userName;
    public String userPhoneNumber;

    /**
     * Takes cityId and countyId before provinceId, and swapping any of these strings still
     * compiles.
     */
    public UpdataAddressBean(String addressDetails, String cityId, String countyId, String provinceId, int userAddId, String userName, String userPhoneNumber) {
        this.addressDetails = addressDetails;
        this.cityId = cityId;
        this.countyId = countyId;
        this.provinceId = provinceId;
        this.userAddId = userAddId;
        this.userName = userName;
        this.userPhoneNumber = userPhoneNumber;
    }
}
