/*
 * Holds the user profile: account, name, avatar, an int level, a String type and state, a
 * rejection message, the parent user's name and account, two document fields and a double
 * accumulated amount.
 */
package com.brivolix.junlv.bean;

import java.io.Serializable;

/**
 * 用户信息 /api/userInfo；userState 1 未认证、3 已认证、4 未通过、5 审核中
 */
public class UserInfoBean implements Serializable {
    public int id;
    public String userAccount;
    public String userName;
    public String userImage;
    public int userLevel;
    public String userType;
    /**
     * A String, so state codes are compared as text, e.g. "3".equals(userState).
     */
    public String userState;
    public String rejectMsg;
    public String parentUserName;
    public String parentUserAccount;
    public String militaryDocument1;
    public String militaryDocument2;
    public double accumulateAmount;

    public int getId() { return id; }

    public String getUserAccount() { return userAccount; }

    public String getUserName() { return userName; }

    public String getUserImage() { return userImage; }

    public int getUserLevel() { return userLevel; }

    public String getUserType() { return userType; }

    public String getUserState() { return userState; }

    /**
     * The only setter here, so the state is the one field that can be changed in place without
     * reloading.
     */
    public void setUserState(String userState) { this.userState = userState; }

    public String getRejectMsg() { return rejectMsg; }

    public String getParentUserName() { return parentUserName; }

    public String getParentUserAccount() { return parentUserAccount; }

    public String getMilitaryDocument1() { return militaryDocument1; }

    public String getMilitaryDocument2() { return militaryDocument2; }

    public double getAccumulateAmount() { return accumulateAmount; }
}
