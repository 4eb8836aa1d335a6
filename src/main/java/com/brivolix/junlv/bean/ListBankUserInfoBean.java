/*
 * One saved bank card: an int id, the bank name, the card number and an int default marker.
 */
package com.brivolix.junlv.bean;

import java.io.Serializable;

/**
 * 用户银行卡 /api/listBankUserInfo，isDefault 1 为默认卡
 */
public class ListBankUserInfoBean implements Serializable {
    public int id;
    public String bankName;
    public String cardNo;
    /**
     * Any value other than 1, including 0, means not default.
     */
    public int isDefault;

    public int getId() { return id; }

    public String getBankName() { return bankName; }

    public String getCardNo() { return cardNo; }

    public int getIsDefault() { return isDefault; }
}
