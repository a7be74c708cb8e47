/*
 * Holds interviews in two levels. The outer data list has one DataBeanX per day, keyed by its
 * interviewTimeYearMonthDay string. Each day then has its own data list of DataBean entries with
 * the time of day, place, status and HR contact. Both levels name their list data, so getData on
 * the page and on a day return different element types. Nothing here sorts, groups or checks
 * values, and an unset list reads as null.
 */
package com.zalleza.baopin.ui.mine.bean;

import java.util.List;

/**
 * A page of interviews, grouped by day.
 */
public class InterViewBean {
    private List<DataBeanX> data;

    public List<DataBeanX> getData() {
        return data;
    }

    public void setData(List<DataBeanX> data) {
        this.data = data;
    }

    /**
     * One day's group; the day is stored once here rather than on each entry below it.
     */
    public static class DataBeanX {
        private String interviewTimeYearMonthDay;
        private List<DataBean> data;

        public String getInterviewTimeYearMonthDay() {
            return interviewTimeYearMonthDay;
        }

        public void setInterviewTimeYearMonthDay(String interviewTimeYearMonthDay) {
            this.interviewTimeYearMonthDay = interviewTimeYearMonthDay;
        }

        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        public static class DataBean {
            private String enterpriseName;
            private String positionName;
            private String enterpriseLogo;
            private String interviewTimeHourMin;
            private String interviewAddress;
            /**
             * A String, not a number or enum, so any status value passes through unchanged.
             */
            private String interviewStatus;
            private String hrName;
            /**
             * Kept as a String, so a leading zero or plus sign survives.
             */
            private String hrMobile;

            public String getEnterpriseName() {
                return enterpriseName;
            }

            public void setEnterpriseName(String enterpriseName) {
                this.enterpriseName = enterpriseName;
            }

            public String getPositionName() {
                return positionName;
            }

            public void setPositionName(String positionName) {
                this.positionName = positionName;
            }

            public String getEnterpriseLogo() {
                return enterpriseLogo;
            }

            public void setEnterpriseLogo(String enterpriseLogo) {
                this.enterpriseLogo = enterpriseLogo;
            }

            public String getInterviewTimeHourMin() {
                return interviewTimeHourMin;
            }

            public void setInterviewTimeHourMin(String interviewTimeHourMin) {
                this.interviewTimeHourMin = interviewTimeHourMin;
            }

            public String getInterviewAddress() {
                return interviewAddress;
            }

            public void setInterviewAddress(String interviewAddress) {
                this.interviewAddress = interviewAddress;
            }

            public String getInterviewStatus() {
                return interviewStatus;
            }

            public void setInterviewStatus(String interviewStatus) {
                this.interviewStatus = interviewStatus;
            }

            public String getHrName() {
                return hrName;
            }

            public void setHrName(String hrName) {
                this.hrName = hrName;
            }

            public String getHrMobile() {
                return hrMobile;
            }

            public void setHrMobile(String hrMobile) {
                this.hrMobile = hrMobile;
            }
        }
    }
}
