package com.zalleza.baopin.ui.resume.bean;

/**
 * A sample job description.
 */
public class JobContentBean {
    private String jobTitle;
    private String jobContent;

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
