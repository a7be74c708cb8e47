/*
 * Carries a position id and an enterprise id as two strings; each stays null until its setter
 * runs, and nothing checks that the two belong together.
 */
package com.zalleza.baopin.ui.main.bean;

/**
 * 职位搜索
 */
public class PositionInputBean {
    /**
     * positionId
     */
    private String positionId;
    /**
     * 企业id
     */
    private String enterpriseInfoId;

    public String getEnterpriseInfoId() {
        return enterpriseInfoId;
    }

    public void setEnterpriseInfoId(String enterpriseInfoId) {
        this.enterpriseInfoId = enterpriseInfoId;
    }

    public String getPositionId() {
        return positionId;
    }

    public void setPositionId(String positionId) {
        this.positionId = positionId;
    }
}
