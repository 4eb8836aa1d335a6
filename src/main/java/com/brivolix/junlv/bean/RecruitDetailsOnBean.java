/*
 * Holds one recruitment project and its jobs. AppRecruitProductEntity carries the project,
 * company, introduction, position and contact details. The job list holds one entry per job, each
 * with a title and its requirements.
 */
package com.brivolix.junlv.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 招聘详情 /api/recruitDetails：项目信息及岗位列表
 */
public class RecruitDetailsOnBean implements Serializable {
    public AppRecruitProductEntity appRecruitProductEntity;
    /**
     * The field and its element type share the name appRecruitProductJobEntityList; Java keeps
     * field names and type names apart, so the generic argument here is the nested class below.
     */
    public ArrayList<appRecruitProductJobEntityList> appRecruitProductJobEntityList;

    public AppRecruitProductEntity getAppRecruitProductEntity() { return appRecruitProductEntity; }

    public ArrayList<appRecruitProductJobEntityList> getAppRecruitProductJobEntityList() { return appRecruitProductJobEntityList; }

    public static class AppRecruitProductEntity implements Serializable {
        public String projectName;
        public String corporateName;
        public String introduction;
        public String position;
        public String contacts;
        public String telephone;
        public String contactAddress;

        public String getProjectName() { return projectName; }

        public String getCorporateName() { return corporateName; }

        public String getIntroduction() { return introduction; }

        public String getPosition() { return position; }

        public String getContacts() { return contacts; }

        public String getTelephone() { return telephone; }

        public String getContactAddress() { return contactAddress; }
    }

    /**
     * Holds one job title and its requirements, with getters only.
     */
    public static class appRecruitProductJobEntityList implements Serializable {
        public String jobTitle;
        public String jobRequirements;

        public String getJobTitle() { return jobTitle; }

        public String getJobRequirements() { return jobRequirements; }
    }
}
