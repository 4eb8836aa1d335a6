/*
 * Carries one userOrderId string, stored as given with no null or format check.
 */
package com.brivolix.junlv.bean;

import java.io.Serializable;

public class OrderDetailsOnBean  implements Serializable {
    public String userOrderId;

    public OrderDetailsOnBean(String userOrderId) {
        this.userOrderId = userOrderId;
    }
}
