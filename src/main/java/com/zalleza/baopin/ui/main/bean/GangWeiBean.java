/*
 * Carries a list of positions. Each DataBean holds the position's text fields and a nested
 * EnterpriseHrEntityBean for the person shown with it. PositionDetalBean's recommendations use the
 * same DataBean type, so a change to its fields shows up in both places. Every value is a String
 * kept as given; nothing here parses salary, experience or releaseTime.
 */
package com.zalleza.baopin.ui.main.bean;

import java.util.List;

/**
 * A page of positions (home list, search results, collected positions).
 */
public class GangWeiBean {
    /**
     * Null when never set, so a caller must tell a missing page from an empty one before looping.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * experience "-1" means no experience requirement.
     */
    public static class DataBean {
        /**
         * id and enterpriseId are Strings, so "007" and "7" stay different values.
         */
        private String id;
        private String enterpriseId;
        private String positionName;
        private String salary;
        private String enterpriseName;
        private String address;
        /**
         * Because this is a String, the no-requirement case is found by comparing with "-1"
         * through equals; any other text is a requirement.
         */
        private String experience;
        private String educationBelow;
        private String releaseTime;
        /**
         * May be null, so reading headImageUrl or enterpriseHrName through it needs a null check
         * first.
         */
        private EnterpriseHrEntityBean enterpriseHrEntity;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getEnterpriseId() {
            return enterpriseId;
        }

        public void setEnterpriseId(String enterpriseId) {
            this.enterpriseId = enterpriseId;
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

        public String getEnterpriseName() {
            return enterpriseName;
        }

        public void setEnterpriseName(String enterpriseName) {
            this.enterpriseName = enterpriseName;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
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

        public String getReleaseTime() {
            return releaseTime;
        }

        public void setReleaseTime(String releaseTime) {
            this.releaseTime = releaseTime;
        }

        public EnterpriseHrEntityBean getEnterpriseHrEntity() {
            return enterpriseHrEntity;
        }

        public void setEnterpriseHrEntity(EnterpriseHrEntityBean enterpriseHrEntity) {
            this.enterpriseHrEntity = enterpriseHrEntity;
        }

        /**
         * Holds the three strings shown for the person attached to a position. PositionDetalBean
         * keeps the same head image and name as flat fields instead of nesting them.
         */
        public static class EnterpriseHrEntityBean {
            private String headImageUrl;
            private String enterpriseHrName;
            private String position;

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
        }
    }
}
