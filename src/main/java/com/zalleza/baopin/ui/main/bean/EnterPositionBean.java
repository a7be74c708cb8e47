/*
 * Holds one header record and a list of module records, each a nested type with plain getters and
 * setters. No setter checks or copies its argument, so the list given to setPositionModuleVOList
 * is kept by reference and later changes to it show through getPositionModuleVOList. Every field
 * keeps its Java default (null for references, 0 for ints) until its setter runs.
 */
package com.zalleza.baopin.ui.main.bean;

import java.util.List;

public class EnterPositionBean {

    /**
     * Stays null until setPositionHeadVO runs; the getter then returns the same object unchanged.
     */
    private PositionHeadVOBean positionHeadVO;
    /**
     * No empty list is created by default, so callers that loop over getPositionModuleVOList must
     * handle null.
     */
    private List<positionModuleVOBean> positionModuleVOList;

    public PositionHeadVOBean getPositionHeadVO() {
        return positionHeadVO;
    }

    public void setPositionHeadVO(PositionHeadVOBean positionHeadVO) {
        this.positionHeadVO = positionHeadVO;
    }

    public List<positionModuleVOBean> getPositionModuleVOList() {
        return positionModuleVOList;
    }

    public void setPositionModuleVOList(List<positionModuleVOBean> positionModuleVOList) {
        this.positionModuleVOList = positionModuleVOList;
    }

    /**
     * Enterprise header data: a name, a nature name and a scale held as two separate int bounds.
     */
    public static class PositionHeadVOBean {

        private String enterpriseName;
        private String enterpriseNatureName;
        /**
         * The lower and upper scale bounds are independent ints that both read 0 when unset, and
         * nothing here requires below to be no greater than top.
         */
        private int enterpriseScaleBelow;
        private int enterpriseScaleTop;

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

        public int getEnterpriseScaleTop() {
            return enterpriseScaleTop;
        }

        public void setEnterpriseScaleTop(int enterpriseScaleTop) {
            this.enterpriseScaleTop = enterpriseScaleTop;
        }

        public int getEnterpriseScaleBelow() {
            return enterpriseScaleBelow;
        }

        public void setEnterpriseScaleBelow(int enterpriseScaleBelow) {
            this.enterpriseScaleBelow = enterpriseScaleBelow;
        }

    }

    /**
     * One element of positionModuleVOList; the lowercase class name is used as it stands in the
     * outer class's field and accessors.
     */
    public static class positionModuleVOBean {

        private String enterpriseId;
        private String positionId;
        private String positionName;
        /**
         * This enterpriseName is separate from the field of the same name in PositionHeadVOBean,
         * and each must be set on its own.
         */
        private String enterpriseName;
        private String positionAddress;
        private String experience;
        /**
         * Typed as Object while educationBelow is a String, so a reader must check the runtime
         * type before casting the value returned by getEducationTop.
         */
        private Object educationTop;
        private String educationBelow;
        private String headImageUrl;
        private String enterpriseHrName;
        private String position;
        /**
         * Release time and salary are kept as raw strings; any parsing or formatting is left to
         * the caller.
         */
        private String releaseTime;
        private String salary;
        /**
         * A primitive int, so it reads 0 when never set and cannot tell unset apart from a real 0.
         */
        private int positionStatus;

        public String getEnterpriseId() {
            return enterpriseId;
        }

        public void setEnterpriseId(String enterpriseId) {
            this.enterpriseId = enterpriseId;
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

        public Object getEducationTop() {
            return educationTop;
        }

        public void setEducationTop(Object educationTop) {
            this.educationTop = educationTop;
        }

        public String getEducationBelow() {
            return educationBelow;
        }

        public void setEducationBelow(String educationBelow) {
            this.educationBelow = educationBelow;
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

        public String getPosition() {
            return position;
        }

        public void setPosition(String position) {
            this.position = position;
        }

        public String getReleaseTime() {
            return releaseTime;
        }

        public void setReleaseTime(String releaseTime) {
            this.releaseTime = releaseTime;
        }

        public String getSalary() {
            return salary;
        }

        public void setSalary(String salary) {
            this.salary = salary;
        }

        public int getPositionStatus() {
            return positionStatus;
        }

        public void setPositionStatus(int positionStatus) {
            this.positionStatus = positionStatus;
        }
    }
}
