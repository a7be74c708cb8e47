/*
 * Plain holder for an enterprise's id and name with getters and setters; nothing is validated, so
 * either field stays null until it is set.
 */
package com.zalleza.baopin.ui.mine.bean;

/**
 * An enterprise found by name, for the privacy blacklist.
 */
public class EnterpriseNameBean {
    private String id;
    private String enterpriseName;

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
}
