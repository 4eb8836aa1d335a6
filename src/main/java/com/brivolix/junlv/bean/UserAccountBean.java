/*
 * Account summary with five double amounts and plain getters and setters. No constructor is
 * declared, so the default one leaves every amount at 0.0.
 */
package com.brivolix.junlv.bean;

import java.io.Serializable;

public class UserAccountBean  implements Serializable {
    /**
     * Amounts are binary doubles, so a sum such as 0.1 + 0.2 yields 0.30000000000000004 rather
     * than exactly 0.3.
     */
    public double accountAmount;
    public double amount;
    public double yesterdayAmount;
    public double todayPredictAmount;
    /**
     * The field named setAmount gets accessors named getSetAmount and setSetAmount.
     */
    public double setAmount;
    public double getAccountAmount() {
        return accountAmount;
    }

    public void setAccountAmount(double accountAmount) {
        this.accountAmount = accountAmount;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public double getYesterdayAmount() {
        return yesterdayAmount;
    }

    public void setYesterdayAmount(double yesterdayAmount) {
        this.yesterdayAmount = yesterdayAmount;
    }

    public double getTodayPredictAmount() {
        return todayPredictAmount;
    }

    public void setTodayPredictAmount(double todayPredictAmount) {
        this.todayPredictAmount = todayPredictAmount;
    }

    public double getSetAmount() {
        return setAmount;
    }

    public void setSetAmount(double setAmount) {
        this.setAmount = setAmount;
    }
}
