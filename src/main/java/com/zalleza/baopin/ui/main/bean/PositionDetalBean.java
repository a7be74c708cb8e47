/*
 * Holds everything one position's detail page shows, as flat fields: the position, its company,
 * the recruiter, the welfare labels, the location and a list of recommended positions. The status
 * flags use different types: positionStatus is a nullable Integer, userCollectionStatus a
 * primitive int and userDeliveryStatus a String, so each must be tested in its own way.
 * Recommendations reuse GangWeiBean.DataBean and share data reuses
 * EnterpriseInfoBean.ShareResponseBean, which ties this class to those two. No method validates or
 * converts; each getter returns exactly what was set.
 */
package com.zalleza.baopin.ui.main.bean;

import java.util.List;

/**
 * Position detail page. positionStatus 1 means taken down; userCollectionStatus 0 means not
 * collected; userDeliveryStatus "0" means not applied yet, "1" applied.
 */
public class PositionDetalBean {
    /**
     * This is an Integer, so it is null when never set. A test such as positionStatus == 1 unboxes
     * it and throws NullPointerException in that case, so check for null first or use
     * Integer.valueOf(1).equals(positionStatus).
     */
    private Integer positionStatus;
    private String positionName;
    private String salary;
    private String specificLocation;
    private String experience;
    /**
     * Each label comes wrapped in its own object holding one name; the list is null when none were
     * set.
     */
    private List<EnterpriseWelfareLabelsBean> enterpriseWelfareLabels;
    /**
     * As a primitive int, a missing value reads as 0, the not-collected state, so not-collected
     * can't be told apart from never-sent.
     */
    private int userCollectionStatus;
    private String enterpriseLogo;
    private String enterpriseName;
    private String enterpriseNatureName;
    private String listedState;
    /**
     * listedState and enterpriseScale arrive as ready text Strings, so no number or enum check
     * happens here.
     */
    private String enterpriseScale;
    /**
     * responsibilities and requirements are single Strings, and any line breaks they carry are
     * kept as given.
     */
    private String responsibilities;
    private String requirements;
    private String headImageUrl;
    private String enterpriseHrName;
    private String activeState;
    private String chatWill;
    private String feedbackTime;
    /**
     * This is the same type as a home-list row, so the recommended positions can go to code that
     * shows GangWeiBean lists; the list may be null.
     */
    private List<GangWeiBean.DataBean> recommendations;
    /**
     * Primitive doubles default to 0.0, so a missing coordinate reads as latitude 0 and longitude
     * 0 rather than as absent.
     */
    private double latitude;
    private double longitude;
    /**
     * Reuses the share type from EnterpriseInfoBean and is null when no share data was set.
     */
    private EnterpriseInfoBean.ShareResponseBean shareResponse;
    /**
     * This is a String, so compare it with "0" or "1" through equals, since == on strings tests
     * identity; null matches neither state.
     */
    private String userDeliveryStatus;
    private String hxUserName;
    private String enterpriseInfoId;

    public Integer getPositionStatus() {
        return positionStatus;
    }

    public void setPositionStatus(Integer positionStatus) {
        this.positionStatus = positionStatus;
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

    public String getSpecificLocation() {
        return specificLocation;
    }

    public void setSpecificLocation(String specificLocation) {
        this.specificLocation = specificLocation;
    }

    public String getExperience() {
        return experience;
    }

    public void setExperience(String experience) {
        this.experience = experience;
    }

    public List<EnterpriseWelfareLabelsBean> getEnterpriseWelfareLabels() {
        return enterpriseWelfareLabels;
    }

    public void setEnterpriseWelfareLabels(List<EnterpriseWelfareLabelsBean> enterpriseWelfareLabels) {
        this.enterpriseWelfareLabels = enterpriseWelfareLabels;
    }

    public int getUserCollectionStatus() {
        return userCollectionStatus;
    }

    public void setUserCollectionStatus(int userCollectionStatus) {
        this.userCollectionStatus = userCollectionStatus;
    }

    public String getEnterpriseLogo() {
        return enterpriseLogo;
    }

    public void setEnterpriseLogo(String enterpriseLogo) {
        this.enterpriseLogo = enterpriseLogo;
    }

    public String getEnterpriseName() {
        return enterpriseName;
    }

    public void setEnterpriseName(String enterpriseName) {
        this.enterpriseName = enterpriseName;
    }

    public String getEnterpriseNatureName() {
        return enterpriseNatureName;
    }

    public void setEnterpriseNatureName(String enterpriseNatureName) {
        this.enterpriseNatureName = enterpriseNatureName;
    }

    public String getListedState() {
        return listedState;
    }

    public void setListedState(String listedState) {
        this.listedState = listedState;
    }

    public String getEnterpriseScale() {
        return enterpriseScale;
    }

    public void setEnterpriseScale(String enterpriseScale) {
        this.enterpriseScale = enterpriseScale;
    }

    public String getResponsibilities() {
        return responsibilities;
    }

    public void setResponsibilities(String responsibilities) {
        this.responsibilities = responsibilities;
    }

    public String getRequirements() {
        return requirements;
    }

    public void setRequirements(String requirements) {
        this.requirements = requirements;
    }

    public String getHeadImageUrl() {
        return headImageUrl;
    }

    public void setHeadImageUrl(String headImageUrl) {
        this.headImageUrl = headImageUrl;
    }

    public String getEnterpriseHrName() {
        return enterpriseHrName;
    }

    public void setEnterpriseHrName(String enterpriseHrName) {
        this.enterpriseHrName = enterpriseHrName;
    }

    public String getActiveState() {
        return activeState;
    }

    public void setActiveState(String activeState) {
        this.activeState = activeState;
    }

    public String getChatWill() {
        return chatWill;
    }

    public void setChatWill(String chatWill) {
        this.chatWill = chatWill;
    }

    public String getFeedbackTime() {
        return feedbackTime;
    }

    public void setFeedbackTime(String feedbackTime) {
        this.feedbackTime = feedbackTime;
    }

    public List<GangWeiBean.DataBean> getRecommendations() {
        return recommendations;
    }

    public void setRecommendations(List<GangWeiBean.DataBean> recommendations) {
        this.recommendations = recommendations;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public EnterpriseInfoBean.ShareResponseBean getShareResponse() {
        return shareResponse;
    }

    public void setShareResponse(EnterpriseInfoBean.ShareResponseBean shareResponse) {
        this.shareResponse = shareResponse;
    }

    public String getUserDeliveryStatus() {
        return userDeliveryStatus;
    }

    public void setUserDeliveryStatus(String userDeliveryStatus) {
        this.userDeliveryStatus = userDeliveryStatus;
    }

    public String getHxUserName() {
        return hxUserName;
    }

    public void setHxUserName(String hxUserName) {
        this.hxUserName = hxUserName;
    }

    public String getEnterpriseInfoId() {
        return enterpriseInfoId;
    }

    public void setEnterpriseInfoId(String enterpriseInfoId) {
        this.enterpriseInfoId = enterpriseInfoId;
    }

    /**
     * One wrapper object per label, holding a single name; a null welfareLabelName stays null.
     */
    public static class EnterpriseWelfareLabelsBean {
        private String welfareLabelName;

        public String getWelfareLabelName() {
            return welfareLabelName;
        }

        public void setWelfareLabelName(String welfareLabelName) {
            this.welfareLabelName = welfareLabelName;
        }
    }

}
