/*
 * Holds three strings (an image address, a title and a description) with plain getters and
 * setters; no field is derived from another, and unset ones stay null.
 */
package com.zalleza.baopin.ui.resume.bean;

/**
 * A sample job description, with the head image shown beside it.
 */
public class JobContentBean {
    private String headUrl;
    private String jobTitle;
    private String jobContent;

    public String getHeadUrl() {
        return headUrl;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }

    public String getJobTitle() {
        return jobTitle;
    }

    public void setJobTitle(String jobTitle) {
        this.jobTitle = jobTitle;
    }

    public String getJobContent() {
        return jobContent;
    }

    public void setJobContent(String jobContent) {
        this.jobContent = jobContent;
    }
}
