/*
 * Holds one address id as text, set by the constructor in a public mutable field.
 */
package com.brivolix.junlv.bean;

import java.io.Serializable;

public class DelAddressBean implements Serializable {
    /**
     * userAddressId : 用户收获地址ID
     */

    public String userAddressId;

    public DelAddressBean(String userAddressId) {
        this.userAddressId = userAddressId;
    }
}
