/*
 * Wraps one string of search content behind a getter and setter; the value stays null until it is
 * set.
 */
package com.zalleza.baopin.ui.main.bean;

/**
 * 综合搜索
 */
public class SearchAllBean {
    private String userInfoPublicSearchLogContent;

    public String getUserInfoPublicSearchLogContent() {
        return userInfoPublicSearchLogContent;
    }

    public void setUserInfoPublicSearchLogContent(String userInfoPublicSearchLogContent) {
        this.userInfoPublicSearchLogContent = userInfoPublicSearchLogContent;
    }
}
