/*
 * Holds one int id, set by the constructor in a public mutable field.
 */
package com.brivolix.junlv.bean;

import java.io.Serializable;

public class AppHelpProjectOnBean implements Serializable {
    public AppHelpProjectOnBean(int id) {
        this.id = id;
    }

    /**
     * id : 5
     */

    public int id;
}
