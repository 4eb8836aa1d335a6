/*
 * One withdrawal record: a double amount, a creation time kept as text and an int settlement
 * state, all with getters only.
 */
package com.brivolix.junlv.bean;

import java.io.Serializable;

/**
 * 提现记录 /api/expenditureAccountRecord，settleState 1/2 处理中、3 已到账
 */
public class ExpenditureAccountRecordBean implements Serializable {
    public double amountRecord;
    public String createTime;
    public int settleState;

    public double getAmountRecord() { return amountRecord; }

    public String getCreateTime() { return createTime; }

    public int getSettleState() { return settleState; }
}
