/*
 * Plain holder for the fields an interview or invitation message carries: the position, the
 * recruiter, the time and address, and the company. Every field is a String returned exactly as
 * set, or null if absent; nothing here parses the time or checks that the ids are present.
 */
package com.zalleza.baopin.ui.message.bean;

/**
 * The JSON held in an interview or invitation message's messageContent.
 */
public class MessageContenBean {
    /**
     * positionId and relPositionId are two separate ids. This class does not say which one a
     * caller should open, and either may be null.
     */
    private String positionId;
    private String relPositionId;
    private String hrHeadImg;
    private String hrName;
    private String hrPosition;
    /**
     * Because this is a String, a leading zero or plus sign is kept as given.
     */
    private String hrMobile;
    /**
     * Kept as raw text, with no date parsing or time zone applied here.
     */
    private String time;
    /**
     * address and companyAddress are separate fields and can differ, so use the one the view
     * means.
     */
    private String address;
    private String positionName;
    private String salary;
    /**
     * The field and its accessors keep the compay spelling, so getCompayName is the name to call.
     */
    private String compayName;
    private String companyAddress;
    private String workEx;
    private String edu;

    public String getPositionId() {
        return positionId;
    }

    public void setPositionId(String positionId) {
        this.positionId = positionId;
    }

    public String getRelPositionId() {
        return relPositionId;
    }

    public void setRelPositionId(String relPositionId) {
        this.relPositionId = relPositionId;
    }

    public String getHrHeadImg() {
        return hrHeadImg;
    }

    public void setHrHeadImg(String hrHeadImg) {
        this.hrHeadImg = hrHeadImg;
    }

    public String getHrName() {
        return hrName;
    }

    public void setHrName(String hrName) {
        this.hrName = hrName;
    }

    public String getHrPosition() {
        return hrPosition;
    }

    public void setHrPosition(String hrPosition) {
        this.hrPosition = hrPosition;
    }

    public String getHrMobile() {
        return hrMobile;
    }

    public void setHrMobile(String hrMobile) {
        this.hrMobile = hrMobile;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getPositionName() {
        return positionName;
    }

    public void setPositionName(String positionName) {
        this.positionName = positionName;
    }

    public String getSalary() {
        return salary;
    }

    public void setSalary(String salary) {
        this.salary = salary;
    }

    public String getCompayName() {
        return compayName;
    }

    public void setCompayName(String compayName) {
        this.compayName = compayName;
    }

    public String getCompanyAddress() {
        return companyAddress;
    }

    public void setCompanyAddress(String companyAddress) {
        this.companyAddress = companyAddress;
    }

    public String getWorkEx() {
        return workEx;
    }

    public void setWorkEx(String workEx) {
        this.workEx = workEx;
    }

    public String getEdu() {
        return edu;
    }

    public void setEdu(String edu) {
        this.edu = edu;
    }
}
