/*
 * Holds a list of DataBean entries, one per application, each with a position id and name, an
 * enterprise name and logo, a salary and a delivery time. All values are plain strings stored and
 * returned as given, with no checks or conversion.
 */
package com.zalleza.baopin.ui.mine.bean;

import java.util.List;

/**
 * A page of the user's applications.
 */
public class DeliveryBean {
    /**
     * Null until setData is called, so readers must check it before iterating.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Kept as text; nothing here checks or parses the id.
         */
        private String positionId;
        private String positionName;
        private String enterpriseName;
        /**
         * The salary stays a string, so any range or unit text passes through unchanged.
         */
        private String salary;
        /**
         * A string, with no date parsing or formatting done in this bean.
         */
        private String gmtUserDelivery;
        private String enterpriseLogo;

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

        public String getSalary() {
            return salary;
        }

        public void setSalary(String salary) {
            this.salary = salary;
        }

        public String getGmtUserDelivery() {
            return gmtUserDelivery;
        }

        public void setGmtUserDelivery(String gmtUserDelivery) {
            this.gmtUserDelivery = gmtUserDelivery;
        }

        public String getEnterpriseLogo() {
            return enterpriseLogo;
        }

        public void setEnterpriseLogo(String enterpriseLogo) {
            this.enterpriseLogo = enterpriseLogo;
        }
    }
}
