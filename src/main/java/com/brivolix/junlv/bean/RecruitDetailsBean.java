/*
 * Holds one int recruitId, assigned by the constructor without checks.
 */
package com.brivolix.junlv.bean;

import java.io.Serializable;

public class RecruitDetailsBean implements Serializable {

    public int recruitId;

    public RecruitDetailsBean(int recruitId) {
        this.recruitId = recruitId;
    }
}
