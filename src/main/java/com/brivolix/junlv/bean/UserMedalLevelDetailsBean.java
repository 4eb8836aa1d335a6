/*
 * Pairs the user's int points, held in AppUserMedalLevelEntity, with a level, held in
 * AppMedalLevelEntity as an int grade and a text explanation.
 */
package com.brivolix.junlv.bean;

import java.io.Serializable;

/**
 * 用户勋章等级 /api/userMedalLevelDetails：当前积分及所在等级
 */
public class UserMedalLevelDetailsBean implements Serializable {
    /**
     * Either entity stays null if it is never assigned, so check it before calling its getter.
     */
    public AppUserMedalLevelEntity appUserMedalLevelEntity;
    public AppMedalLevelEntity appMedalLevelEntity;

    public AppUserMedalLevelEntity getAppUserMedalLevelEntity() { return appUserMedalLevelEntity; }

    public AppMedalLevelEntity getAppMedalLevelEntity() { return appMedalLevelEntity; }

    public static class AppUserMedalLevelEntity implements Serializable {
        public int userIntegral;

        public int getUserIntegral() { return userIntegral; }
    }

    public static class AppMedalLevelEntity implements Serializable {
        public int grade;
        public String medalExplain;

        public int getGrade() { return grade; }

        public String getMedalExplain() { return medalExplain; }
    }
}
