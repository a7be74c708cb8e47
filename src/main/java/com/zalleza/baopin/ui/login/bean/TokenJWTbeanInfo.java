/*
 * Two-field holder filled by parsing the info string of TokenJWTbean; it has no logic, and a key
 * missing from that JSON leaves its field null.
 */
package com.zalleza.baopin.ui.login.bean;

/**
 * The profile inside the token's extra claim.
 */
public class TokenJWTbeanInfo {
    private String headImageUrl;
    private String fullName;

    public String getHeadImageUrl() {
        return headImageUrl;
    }

    public void setHeadImageUrl(String headImageUrl) {
        this.headImageUrl = headImageUrl;
    }

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }
}
