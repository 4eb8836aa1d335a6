/*
 * Three double amounts; only accumulateAmount has a getter, so the other two are read from the
 * public fields.
 */
package com.brivolix.junlv.bean;

import java.io.Serializable;

/**
 * 帮扶基金 /api/helpAccount：累计、当前、已使用金额
 */
public class HelpBean implements Serializable {
    public double accumulateAmount;
    public double currentAmount;
    public double useAmount;

    public double getAccumulateAmount() { return accumulateAmount; }
}
