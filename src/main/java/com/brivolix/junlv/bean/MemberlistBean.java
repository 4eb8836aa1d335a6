/*
 * One membership level with an id, name, grade, a double cost and cumulativePoint kept as a
 * String, plus a current-level flag and a background bitmap that have setters.
 */
package com.brivolix.junlv.bean;

import android.graphics.Bitmap;

import java.io.Serializable;

/**
 * 会员等级 /api/memberlist；backgroundImage、currentLevel 由界面设置
 */
public class MemberlistBean implements Serializable {
    public int id;
    public String name;
    public int grade;
    public double cost;
    public String cumulativePoint;
    public boolean currentLevel;
    /**
     * Bitmap is not Serializable, so this field is transient: it is skipped when the bean is
     * serialized and comes back null, while currentLevel survives.
     */
    public transient Bitmap backgroundImage;

    public int getId() { return id; }

    public String getName() { return name; }

    public int getGrade() { return grade; }

    public double getCost() { return cost; }

    public String getCumulativePoint() { return cumulativePoint; }

    public boolean isCurrentLevel() { return currentLevel; }

    public void setCurrentLevel(boolean currentLevel) { this.currentLevel = currentLevel; }

    public Bitmap getBackgroundImage() { return backgroundImage; }

    public void setBackgroundImage(Bitmap backgroundImage) { this.backgroundImage = backgroundImage; }
}
