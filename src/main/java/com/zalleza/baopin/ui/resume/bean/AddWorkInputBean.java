/*
 * Carries the fields of one work experience as plain strings, none converted or checked, so every
 * value keeps the exact text it was set with. Markers such as the resignation and shield flags are
 * therefore compared as strings.
 */
package com.zalleza.baopin.ui.resume.bean;

/**
 * One work experience, read for editing and sent to add or change it. resignationTime "-1" means
 * still working there; shieldCompany "0" hides the resume from that company, "1" does not.
 */
public class AddWorkInputBean {
    private String id;
    private String resumeId;
    private String companyName;
    /**
     * SelelctActivity type 7 returns only an industry name, under the extra industry.
     */
    private String companyIndustry;
    private String companyAddressProvince;
    private String companyAddressCity;
    private String department;
    /**
     * SelelctActivity type 8 returns just a position name for this field, with no id.
     */
    private String positionType;
    private String jobTitle;
    private String jobContent;
    /**
     * The pickers for types 5 and 6 return these times as yyyy-MM.
     */
    private String entryTime;
    /**
     * SelelctActivity returns 至今, not -1, for an ongoing job; the two markers differ, so one must
     * be mapped to the other before sending.
     */
    private String resignationTime;
    /**
     * A String, so 0 and 1 arrive as text.
     */
    private String shieldCompany;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getResumeId() {
        return resumeId;
    }

    public void setResumeId(String resumeId) {
        this.resumeId = resumeId;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getCompanyIndustry() {
        return companyIndustry;
    }

    public void setCompanyIndustry(String companyIndustry) {
        this.companyIndustry = companyIndustry;
    }

    public String getCompanyAddressProvince() {
        return companyAddressProvince;
    }

    public void setCompanyAddressProvince(String companyAddressProvince) {
        this.companyAddressProvince = companyAddressProvince;
    }

    public String getCompanyAddressCity() {
        return companyAddressCity;
    }

    public void setCompanyAddressCity(String companyAddressCity) {
        this.companyAddressCity = companyAddressCity;
    }

    public String getDepartment() {
        return department;
    }

    public void setDepartment(String department) {
        this.department = department;
    }

    public String getPositionType() {
        return positionType;
    }

    public void setPositionType(String positionType) {
        this.positionType = positionType;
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

    public String getEntryTime() {
        return entryTime;
    }

    public void setEntryTime(String entryTime) {
        this.entryTime = entryTime;
    }

    public String getResignationTime() {
        return resignationTime;
    }

    public void setResignationTime(String resignationTime) {
        this.resignationTime = resignationTime;
    }

    public String getShieldCompany() {
        return shieldCompany;
    }

    public void setShieldCompany(String shieldCompany) {
        this.shieldCompany = shieldCompany;
    }
}
