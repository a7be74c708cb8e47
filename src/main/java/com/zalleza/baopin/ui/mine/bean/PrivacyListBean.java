/*
 * Mutable pair of an enterprise id and a firm name, both strings that start null and change only
 * through their setters.
 */
package com.zalleza.baopin.ui.mine.bean;

public class PrivacyListBean {

    private String enterpriseId;
    private String firmName;

    public String getEnterpriseId() {
        return enterpriseId;
    }

    public void setEnterpriseId(String enterpriseId) {
        this.enterpriseId = enterpriseId;
    }

    public String getFirmName() {
        return firmName;
    }

    public void setFirmName(String firmName) {
        this.firmName = firmName;
    }
}
