/*
 * Declares the two ways a screen can be asked to send the user to the login page.
 */
package com.zalleza.baopin.Activity.Common;

/**
 * 跳转登录页接口
 */
public interface IViewController {
    /**
     * 跳转到登录页
     */
    void gotoLoginPage();

    void gotoLoginPage(String type);
}
