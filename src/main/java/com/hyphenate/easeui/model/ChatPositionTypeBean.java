/*
 * A plain data holder for one job position: ids, names, a salary range, an experience range,
 * address parts and text for experience and education, each reached through a getter and setter.
 * The chat card row fills it with Gson from a JSON string stored on a chat message, so each field
 * is read from the JSON key that matches its name. Renaming a field changes which key it is read
 * from. A key missing from the JSON leaves an int field at 0 and a String field at null, and the
 * card prints those values as they are.
 */
package com.hyphenate.easeui.model;

public class ChatPositionTypeBean {
    private String id;
    private String enterpriseInfoId;
    /**
     * Lower bound of the experience range, paired with experienceTop; the chat card shows the
     * experience string below instead of these two numbers.
     */
    private int experienceBelow;//工作经验
    private int experienceTop;//工作经验
    private String positionAddressProvince;//职位位置所在省份
    private String positionAddressCity;//职位位置所在城市
    private String relPositionId;
    private String positionAddressCounty;//职位位置所在县城
    /**
     * Separate from id and relPositionId; nothing shown here links the three.
     */
    private String positionId;//职位ID
    private String positionName;//职位名称
    private String enterpriseName;//公司名称

    /**
     * Lower end of the salary range; the card renders it with salaryTop as "<below>w - <top>w", so
     * 20 and 35 give "20w - 35w", and a missing pair gives "0w - 0w".
     */
    private int salaryBelow;
    private int salaryTop;
    private String positionAddress;

    /**
     * Text shown on the card between the city and educationBelow, separated by spaces.
     */
    private String experience;
    /**
     * Last part of the card's city, experience and education line; if it is null the card prints
     * "null".
     */
    private String educationBelow;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getEnterpriseInfoId() {
        return enterpriseInfoId;
    }

    public void setEnterpriseInfoId(String enterpriseInfoId) {
        this.enterpriseInfoId = enterpriseInfoId;
    }

    public int getExperienceBelow() {
        return experienceBelow;
    }

    public void setExperienceBelow(int experienceBelow) {
        this.experienceBelow = experienceBelow;
    }

    public int getExperienceTop() {
        return experienceTop;
    }

    public void setExperienceTop(int experienceTop) {
        this.experienceTop = experienceTop;
    }

    public String getPositionAddressProvince() {
        return positionAddressProvince;
    }

    public void setPositionAddressProvince(String positionAddressProvince) {
        this.positionAddressProvince = positionAddressProvince;
    }

    public String getPositionAddressCity() {
        return positionAddressCity;
    }

    public void setPositionAddressCity(String positionAddressCity) {
        this.positionAddressCity = positionAddressCity;
    }

    public String getRelPositionId() {
        return relPositionId;
    }

    public void setRelPositionId(String relPositionId) {
        this.relPositionId = relPositionId;
    }

    public String getPositionAddressCounty() {
        return positionAddressCounty;
    }

    public void setPositionAddressCounty(String positionAddressCounty) {
        this.positionAddressCounty = positionAddressCounty;
    }

    public String getPositionId() {
        return positionId;
    }

    public void setPositionId(String positionId) {
        this.positionId = positionId;
    }

    public String getPositionName() {
        return positionName;
    }

    public void setPositionName(String positionName) {
        this.positionName = positionName;
    }

    public String getEnterpriseName() {
        return enterpriseName;
    }

    public void setEnterpriseName(String enterpriseName) {
        this.enterpriseName = enterpriseName;
    }

    public int getSalaryBelow() {
        return salaryBelow;
    }

    public void setSalaryBelow(int salaryBelow) {
        this.salaryBelow = salaryBelow;
    }

    public int getSalaryTop() {
        return salaryTop;
    }

    public void setSalaryTop(int salaryTop) {
        this.salaryTop = salaryTop;
    }

    public String getPositionAddress() {
        return positionAddress;
    }

    public void setPositionAddress(String positionAddress) {
        this.positionAddress = positionAddress;
    }

    public String getExperience() {
        return experience;
    }

    public void setExperience(String experience) {
        this.experience = experience;
    }

    public String getEducationBelow() {
        return educationBelow;
    }

    public void setEducationBelow(String educationBelow) {
        this.educationBelow = educationBelow;
    }
}
