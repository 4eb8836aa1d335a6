/*
 * The ids arrive as one string rather than a list, so the caller sets any separator format.
 */
package com.brivolix.junlv.bean;

import java.io.Serializable;

public class RemoveCartShopBean  implements Serializable {
    public String ids;

    public RemoveCartShopBean(String ids) {
        this.ids = ids;
    }
}
