/*
 * Holds one bank card's details, set together by a single constructor into public fields that stay
 * mutable.
 */
package com.brivolix.junlv.bean;

import java.io.Serializable;

public class AddBankOnBean implements Serializable {
    /**
     * bankName : 银行
     * bigBankCode : 0
     * cardNo : 卡号
     * isDefault : 0
     * cardType : 卡类型：1借记卡 2信用卡
     * peopleName : 持卡人
     * phoneNumber : 手机号码
     * idCardNo : 身份证号
     */

    public String bankName;
    public String bigBankCode;
    public String cardNo;
    public int isDefault;
    public int cardType;
    public String peopleName;
    public String phoneNumber;
    public String idCardNo;

    /**
     * Three String parameters lead the list, so swapping bankName, bigBankCode and cardNo still
     * compiles; isDefault and cardType are ints stored as given, with no check against the codes
     * listed above.
     */
    public AddBankOnBean(String bankName, String bigBankCode, String cardNo, int isDefault, int cardType, String peopleName, String phoneNumber, String idCardNo) {
        this.bankName = bankName;
        this.bigBankCode = bigBankCode;
        this.cardNo = cardNo;
        this.isDefault = isDefault;
        this.cardType = cardType;
        this.peopleName = peopleName;
        this.phoneNumber = phoneNumber;
        this.idCardNo = idCardNo;
    }


}
