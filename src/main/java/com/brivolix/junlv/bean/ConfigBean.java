/*
 * Holds app configuration values in public fields with plain getters and setters, plus one derived
 * check, isGrey, which turns the int grey flag into a boolean. With no declared constructor every
 * field starts at 0 or null until set.
 */
package com.brivolix.junlv.bean;

import java.io.Serializable;

public class ConfigBean implements Serializable {
    /**
     * id : 5
     * androidUpdateContent : Android更新内容
     * androidVersion : Android版本
     * downloadUrlPage : 应用下载页面地址
     * fileBaseUrl : 文件基础路径
     * grey : 1灰度版本（默认版本）
     * helpAccountInstructions : 帮扶账号说明
     * manageName : 项目管理平台名称
     * manageUrl : 项目管理平台地址
     * shareBanner : 分享页头部图片
     * shareUrl : 分享默认页地址
     */

    public int id;
    public String androidUpdateContent;
    /**
     * The version is text; this class does no comparison on it.
     */
    public String androidVersion;
    public String downloadUrlPage;
    /**
     * Addresses and paths are plain strings, stored without any joining or validation.
     */
    public String fileBaseUrl;
    /**
     * An int flag; isGrey treats only the value 1 as true.
     */
    public int grey;
    public String helpAccountInstructions;
    public String manageName;
    public String manageUrl;
    public String shareBanner;
    public String shareUrl;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getFileBaseUrl() {
        return fileBaseUrl;
    }

    public void setFileBaseUrl(String fileBaseUrl) {
        this.fileBaseUrl = fileBaseUrl;
    }

    public String getDownloadUrlPage() {
        return downloadUrlPage;
    }

    public void setDownloadUrlPage(String downloadUrlPage) {
        this.downloadUrlPage = downloadUrlPage;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public String getHelpAccountInstructions() {
        return helpAccountInstructions;
    }

    public void setHelpAccountInstructions(String helpAccountInstructions) {
        this.helpAccountInstructions = helpAccountInstructions;
    }

    public String getManageName() {
        return manageName;
    }

    public void setManageName(String manageName) {
        this.manageName = manageName;
    }

    public String getManageUrl() {
        return manageUrl;
    }

    public void setManageUrl(String manageUrl) {
        this.manageUrl = manageUrl;
    }

    public String getShareBanner() {
        return shareBanner;
    }

    public void setShareBanner(String shareBanner) {
        this.shareBanner = shareBanner;
    }

    public String getAndroidVersion() {
        return androidVersion;
    }

    public void setAndroidVersion(String androidVersion) {
        this.androidVersion = androidVersion;
    }

    public String getAndroidUpdateContent() {
        return androidUpdateContent;
    }

    public void setAndroidUpdateContent(String androidUpdateContent) {
        this.androidUpdateContent = androidUpdateContent;
    }

    /**
     * isGrey reads through this getter, so a subclass overriding it changes isGrey as well.
     */
    public int getGrey() {
        return grey;
    }

    public void setGrey(int grey) {
        this.grey = grey;
    }

    /**
     * True only when grey equals 1: a value of 0, the default before any set, gives false, and so
     * does any other number, such as 2.
     */
    public boolean isGrey() {
        return getGrey() == 1;
    }
}
