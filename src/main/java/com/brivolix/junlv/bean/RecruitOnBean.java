/*
 * One recruitment list row with an int id, the project name, job titles, position, and a contact
 * name and phone.
 */
package com.brivolix.junlv.bean;

import java.io.Serializable;

/**
 * 招聘列表 /api/recruit，jobTitle 为逗号分隔
 */
public class RecruitOnBean implements Serializable {
    public int id;
    public String projectName;
    /**
     * Split on commas to get the separate titles, e.g. "A,B" gives two.
     */
    public String jobTitle;
    public String position;
    public String contacts;
    public String telephone;

    public int getId() { return id; }

    public String getProjectName() { return projectName; }

    public String getJobTitle() { return jobTitle; }

    public String getPosition() { return position; }

    public String getContacts() { return contacts; }

    public String getTelephone() { return telephone; }
}
