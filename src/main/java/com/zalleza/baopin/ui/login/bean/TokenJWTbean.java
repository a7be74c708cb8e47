package com.zalleza.baopin.ui.login.bean;

/**
 * The "extra" claim of the login token. hx and info are JSON strings themselves, parsed again into
 * TokenJWTbeanhx and TokenJWTbeanInfo.
 */
public class TokenJWTbean {
    private String hx;
    private String info;

    public String getHx() {
        return hx;
    }

    public void setHx(String hx) {
        this.hx = hx;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }
}
