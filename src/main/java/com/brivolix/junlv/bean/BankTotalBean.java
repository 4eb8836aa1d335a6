/*
 * Carries one bank's display name and code as public fields, with getters and no setters.
 */
package com.brivolix.junlv.bean;

import java.io.Serializable;

/**
 * 银行列表 /api/bankTotal
 */
public class BankTotalBean implements Serializable {
    public String bankName;
    public String bankCode;

    public String getBankName() { return bankName; }

    public String getBankCode() { return bankCode; }
}
