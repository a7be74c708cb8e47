/*
 * Mutable holder for app-update details: a version string, a link URL, and two int fields,
 * aduitStatus and forceUpdate. The ints default to 0 and the strings to null, and the setters
 * accept any value without checks.
 */
package com.zalleza.baopin.ui.mine.bean;

public class UpDataAppBean {

    private int aduitStatus;
    private String appVersions;
    private int forceUpdate;
    private String linkUrl;

    public int getAduitStatus() {
        return aduitStatus;
    }

    public void setAduitStatus(int aduitStatus) {
        this.aduitStatus = aduitStatus;
    }

    public String getAppVersions() {
        return appVersions;
    }

    public void setAppVersions(String appVersions) {
        this.appVersions = appVersions;
    }

    public int getForceUpdate() {
        return forceUpdate;
    }

    public void setForceUpdate(int forceUpdate) {
        this.forceUpdate = forceUpdate;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }
}
