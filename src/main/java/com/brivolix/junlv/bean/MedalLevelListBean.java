/*
 * One medal level that pairs an int grade with an int integral value.
 */
package com.brivolix.junlv.bean;

import java.io.Serializable;

/**
 * 勋章等级 /api/medalLevelList
 */
public class MedalLevelListBean implements Serializable {
    public int grade;
    public int integral;

    public int getGrade() { return grade; }

    public int getIntegral() { return integral; }
}
