/*
 * Display model for one membership level, holding a background image reference, a flag for the
 * user's current level and that level's name, with a full constructor and plain accessors.
 */
package com.brivolix.junlv.bean;

import java.io.Serializable;

public class MembershipLevelBean implements Serializable {

    /**
     * Boxed Integer, so it can be null, and unboxing a null into an int throws
     * NullPointerException.
     */
    public Integer backgroundImage;
    /**
     * Primitive boolean, so unlike backgroundImage it cannot be null.
     */
    public boolean currentLevel;
    public  String currentLevelName;

    public MembershipLevelBean(Integer backgroundImage, boolean currentLevel, String  currentLevelName) {
        this.backgroundImage = backgroundImage;
        this.currentLevel = currentLevel;
        this.currentLevelName = currentLevelName;
    }


    public Integer getBackgroundImage() {
        return backgroundImage;
    }

    public void setBackgroundImage(Integer backgroundImage) {
        this.backgroundImage = backgroundImage;
    }

    public boolean getCurrentLevel() {
        return currentLevel;
    }

    public void setCurrentLevel(boolean currentLevel) {
        this.currentLevel = currentLevel;
    }

    public String getCurrentLevelName() {
        return currentLevelName;
    }

    public void setCurrentLevelName(String currentLevelName) {
        this.currentLevelName = currentLevelName;
    }
}
