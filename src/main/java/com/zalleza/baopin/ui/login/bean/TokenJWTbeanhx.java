package com.zalleza.baopin.ui.login.bean;

/**
 * The chat account inside the token's extra claim.
 */
public class TokenJWTbeanhx {
    private String userName;

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
