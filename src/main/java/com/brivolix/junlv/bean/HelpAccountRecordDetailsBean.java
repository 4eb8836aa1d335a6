/*
 * One donation entry: donor name and account, a double amount, a creation time kept as text and a
 * long count of seconds, all exposed through getters with no setters.
 */
package com.brivolix.junlv.bean;

import java.io.Serializable;

/**
 * 帮扶基金捐赠记录 /api/helpAccountRecordDetails，second 为距今秒数
 */
public class HelpAccountRecordDetailsBean implements Serializable {
    public String userName;
    public String userAccount;
    public double amountRecord;
    public String createTime;
    public long second;

    public String getUserName() { return userName; }

    public String getUserAccount() { return userAccount; }

    public double getAmountRecord() { return amountRecord; }

    public String getCreateTime() { return createTime; }

    public long getSecond() { return second; }
}
