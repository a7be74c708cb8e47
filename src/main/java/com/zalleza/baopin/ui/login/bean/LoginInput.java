/*
 * A plain holder with one getter and setter per field and no other logic. A caller fills the
 * fields of its own request and passes the object to a service method, which turns it into the
 * request body; registration, for example, sets only phoneNum, validateCode and password.
 */
package com.zalleza.baopin.ui.login.bean;

/**
 * Request body shared by the login, SMS code, register, password and WeChat calls. Each call sets
 * only the fields it needs; Gson leaves null fields out of the JSON, while gender is always sent.
 */
public class LoginInput {
    private String userName;
    /**
     * Registration stores the FormatUtil-encoded password here, not the typed text.
     */
    private String password;
    private String mobile;
    private String code;
    private String codeId;
    private String newPassword;
    private String oldPassword;
    /**
     * Registration sends the phone and SMS code under phoneNum and validateCode; mobile and code
     * are a separate pair, so set whichever pair the endpoint expects.
     */
    private String phoneNum;
    private String validateCode;
    private String wxUnionId;
    private String name;
    private String iconUrl;
    private String unionId;
    /**
     * A primitive int, so it reads 0 when never set; a caller with no gender to give still sends
     * 0.
     */
    private int gender;

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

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

    public String getCodeId() {
        return codeId;
    }

    public void setCodeId(String codeId) {
        this.codeId = codeId;
    }

    public String getNewPassword() {
        return newPassword;
    }

    public void setNewPassword(String newPassword) {
        this.newPassword = newPassword;
    }

    public String getOldPassword() {
        return oldPassword;
    }

    public void setOldPassword(String oldPassword) {
        this.oldPassword = oldPassword;
    }

    public String getPhoneNum() {
        return phoneNum;
    }

    public void setPhoneNum(String phoneNum) {
        this.phoneNum = phoneNum;
    }

    public String getValidateCode() {
        return validateCode;
    }

    public void setValidateCode(String validateCode) {
        this.validateCode = validateCode;
    }

    public String getWxUnionId() {
        return wxUnionId;
    }

    public void setWxUnionId(String wxUnionId) {
        this.wxUnionId = wxUnionId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getUnionId() {
        return unionId;
    }

    public void setUnionId(String unionId) {
        this.unionId = unionId;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }
}
