/*
 * Holds one orderId string, set only through the constructor.
 */
package com.brivolix.junlv.bean;

import java.io.Serializable;

public class OrderCompleteOnDean implements Serializable {
    public String orderId;

    public OrderCompleteOnDean(String orderId) {
        this.orderId = orderId;
    }
}
