/*
 * Holds one pid string, kept as text and not parsed.
 */
package com.brivolix.junlv.bean;

import java.io.Serializable;

public class ProvinceOnBean implements Serializable {
    public String pid;
    public ProvinceOnBean(String pid){
        this.pid = pid;
    }
}
