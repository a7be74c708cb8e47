/*
 * Holds a list of DataBean entries, one per enterprise, each with an id, a name, a nature name, a
 * listed state, a scale and a logo. All values are strings, and the getters and setters store and
 * return them without checks or conversion.
 */
package com.zalleza.baopin.ui.mine.bean;

import java.util.List;

/**
 * A page of collected enterprises.
 */
public class CompanyBean {
    /**
     * Null until setData is called; readers need a null check before iterating.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Accepts null or any text in every field. No value is parsed, mapped or validated here.
     */
    public static class DataBean {
        /**
         * The id is kept as text, so this bean does no number parsing.
         */
        private String id;
        private String enterpriseName;
        private String enterpriseNatureName;
        /**
         * listedState and enterpriseScale are raw strings; any meaning is given to them by the
         * code that reads them.
         */
        private String listedState;
        private String enterpriseScale;
        private String enterpriseLogo;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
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

        public String getEnterpriseLogo() {
            return enterpriseLogo;
        }

        public void setEnterpriseLogo(String enterpriseLogo) {
            this.enterpriseLogo = enterpriseLogo;
        }
    }
}
