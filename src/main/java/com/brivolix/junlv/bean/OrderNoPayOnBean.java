/*
 * Holds one payOrderNo string, assigned unchanged by its constructor.
 */
package com.brivolix.junlv.bean;

import java.io.Serializable;

public class OrderNoPayOnBean  implements Serializable {
    public String payOrderNo;

    public OrderNoPayOnBean(String payOrderNo) {
        this.payOrderNo = payOrderNo;
    }
}
