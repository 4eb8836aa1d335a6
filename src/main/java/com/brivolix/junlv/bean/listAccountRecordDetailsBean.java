/*
 * One income entry: a double amount, the related commodity name and a creation time kept as text.
 */
package com.brivolix.junlv.bean;

import java.io.Serializable;

/**
 * 钱包收入明细 /api/listAccountRecordDetails
 */
public class listAccountRecordDetailsBean implements Serializable {
    public double amountRecord;
    public String commodityName;
    public String createTime;

    public double getAmountRecord() { return amountRecord; }

    public String getCommodityName() { return commodityName; }

    public String getCreateTime() { return createTime; }
}
