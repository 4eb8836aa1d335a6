/*
 * Holds one assistance project's data in public fields with matching getters and setters that read
 * and write them directly; having no declared constructor it gets Java's no-argument one, so every
 * field starts at 0 or null until a setter or direct assignment fills it.
 */
package com.brivolix.junlv.bean;

import java.io.Serializable;

public class AppHelpProjectListBean implements Serializable {

    /**
     * id : 1
     * projectName : 测试扶贫项目1
     * projectIntroduction : 扶贫项目一
     * projectDetails : 项目1
     * projectPayment : 2000
     * projectPaymentDetails : 扶贫项目1
     * numberParticipants : 3
     */

    public int id;
    public String projectName;
    public String projectIntroduction;
    public String projectDetails;
    /**
     * An int, so an amount with a fractional part cannot be held; 0 means either a zero payment or
     * a value never set, which this class cannot tell apart.
     */
    public int projectPayment;
    public String projectPaymentDetails;
    /**
     * The two image fields and createTime are absent from the sample above; like the rest they
     * stay null unless set.
     */
    public String projectMainImage;
    public String projectDetailsImage;
    /**
     * Whole-number count; nothing in this class updates it, so it holds whatever was last
     * assigned.
     */
    public int numberParticipants;
    /**
     * Raw text; no parsing or formatting of the time happens here.
     */
    public String createTime;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public String getProjectIntroduction() {
        return projectIntroduction;
    }

    public void setProjectIntroduction(String projectIntroduction) {
        this.projectIntroduction = projectIntroduction;
    }

    public String getProjectDetails() {
        return projectDetails;
    }

    public void setProjectDetails(String projectDetails) {
        this.projectDetails = projectDetails;
    }

    public int getProjectPayment() {
        return projectPayment;
    }

    public void setProjectPayment(int projectPayment) {
        this.projectPayment = projectPayment;
    }

    public String getProjectPaymentDetails() {
        return projectPaymentDetails;
    }

    public void setProjectPaymentDetails(String projectPaymentDetails) {
        this.projectPaymentDetails = projectPaymentDetails;
    }

    public String getProjectMainImage() {
        return projectMainImage;
    }

    public void setProjectMainImage(String projectMainImage) {
        this.projectMainImage = projectMainImage;
    }

    public String getProjectDetailsImage() {
        return projectDetailsImage;
    }

    public void setProjectDetailsImage(String projectDetailsImage) {
        this.projectDetailsImage = projectDetailsImage;
    }

    public int getNumberParticipants() {
        return numberParticipants;
    }

    public void setNumberParticipants(int numberParticipants) {
        this.numberParticipants = numberParticipants;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}
