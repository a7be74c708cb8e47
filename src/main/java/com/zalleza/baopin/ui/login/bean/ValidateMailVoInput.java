/*
 * Holds the two string inputs of a mail validation request, the code type and the new mail
 * address, each read and written through a plain getter and setter.
 */
package com.zalleza.baopin.ui.login.bean;

public class ValidateMailVoInput {
    private String mailCodeTypeEnum; //验证码类型
    private String newMailAddress;//邮箱地址


    public String getMailCodeTypeEnum() {
        return mailCodeTypeEnum;
    }

    public void setMailCodeTypeEnum(String mailCodeTypeEnum) {
        this.mailCodeTypeEnum = mailCodeTypeEnum;
    }

    public String getNewMailAddress() {
        return newMailAddress;
    }

    public void setNewMailAddress(String newMailAddress) {
        this.newMailAddress = newMailAddress;
    }
}
