/*
 * Wraps one string, reachable through the public field or the getter and setter, which all act on
 * that same field.
 */
package com.brivolix.junlv.bean;

import java.io.Serializable;

public class AnnexOnBean implements Serializable {
    public String getImageAnnex() {
        return imageAnnex;
    }

    public void setImageAnnex(String imageAnnex) {
        this.imageAnnex = imageAnnex;
    }

    /**
     * imageAnnex : 佣维申请医院证明
     */


    public String imageAnnex;

    public AnnexOnBean(String imageAnnex) {
        this.imageAnnex = imageAnnex;
    }
}
