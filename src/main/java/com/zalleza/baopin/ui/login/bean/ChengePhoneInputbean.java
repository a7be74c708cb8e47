package com.zalleza.baopin.ui.login.bean;

/**
 * Request body for changing the resume contact phone: the new mobile and its SMS code.
 */
public class ChengePhoneInputbean {
    private String mobile;
    private String code;

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
