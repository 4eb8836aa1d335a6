/*
 * Names one bank record by its int userBankInfoId, which the constructor stores unchecked.
 */
package com.brivolix.junlv.bean;

import java.io.Serializable;

public class UserBankInfoisDefaultOnBean implements Serializable {
    public int userBankInfoId;

    public UserBankInfoisDefaultOnBean(int userBankInfoId) {

        this.userBankInfoId = userBankInfoId;
    }


}
