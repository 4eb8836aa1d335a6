/*
 * Upgrade request naming a target levelId and a payType string, both stored as passed.
 */
package com.brivolix.junlv.bean;

import java.io.Serializable;

public class UserUpgradeOnBean  implements Serializable {

    public int levelId;
    public String payType;

    public UserUpgradeOnBean(int levelId, String payType) {
        this.levelId = levelId;
        this.payType = payType;
    }
}
