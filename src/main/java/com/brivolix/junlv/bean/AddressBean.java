/*
 * The outer class serves only as a Serializable namespace for the nested dataList record, which
 * holds one address. The dataList fields are public and also have getters. They can be filled one
 * by one after the no-arg constructor or all at once through the eleven-argument constructor.
 * Serializable lets the record be written with standard Java serialization, for example as an
 * Intent extra.
 */
package com.brivolix.junlv.bean;

import java.io.Serializable;

/**
 * 收货地址，/api/address 返回 dataList 数组，/api/getAddress 返回单条
 */
public class AddressBean implements Serializable {

    /**
     * Static, so a dataList can be created without an AddressBean instance.
     */
    public static class dataList implements Serializable {
        public int id;
        public String user_phone_number;
        public String province;
        public String create_time;
        public String city;
        public String county;
        public String address_details;
        public String userName;
        public int provinceId;
        public int cityId;
        /**
         * The three ids are int, so unset values read as 0 rather than null.
         */
        public int countyId;

        public dataList() {
        }

        /**
         * The parameters follow field declaration order; several adjacent ones are Strings, so
         * swapping two of them still compiles without error.
         */
        public dataList(int id, String user_phone_number, String province, String create_time, String city, String county,
                        String address_details, String userName, int provinceId, int cityId, int countyId) {
            this.id = id;
            this.user_phone_number = user_phone_number;
            this.province = province;
            this.create_time = create_time;
            this.city = city;
            this.county = county;
            this.address_details = address_details;
            this.userName = userName;
            this.provinceId = provinceId;
            this.cityId = cityId;
            this.countyId = countyId;
        }

        public int getId() {
            return id;
        }

        public String getUser_phone_number() {
            return user_phone_number;
        }

        public String getProvince() {
            return province;
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getCity() {
            return city;
        }

        public String getCounty() {
            return county;
        }

        public String getAddress_details() {
            return address_details;
        }

        public String getUserName() {
            return userName;
        }

        public int getCityId() {
            return cityId;
        }

        public int getCountyId() {
            return countyId;
        }
    }
}
