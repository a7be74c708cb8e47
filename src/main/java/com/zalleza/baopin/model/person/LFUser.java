/*
 * Plain holder of the logged-in user's account fields, with getters and setters and no logic. Each
 * field starts at a default, so a fresh object has userID "-1", counts and amounts "0", and empty
 * names and token.
 */
package com.zalleza.baopin.model.person;

/**
 * The logged-in user of the older screens, kept in AppData.
 */
public class LFUser {
    /**
     * A fresh instance carries "-1" until setUserID replaces it.
     */
    private String userID = "-1";
    private String nickname = "";
    /**
     * Counts, money, points and level are kept as strings as set; nothing here parses or checks
     * them.
     */
    private String couponCount = "0";
    private String userMoney = "0";
    private String payPoints = "0";
    private String level = "0";
    private String levelName = "";
    private String token = "";
    /**
     * Starts at 0; the class gives no unit.
     */
    private long lastTime;

    public String getUserID() {
        return userID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getCouponCount() {
        return couponCount;
    }

    public void setCouponCount(String couponCount) {
        this.couponCount = couponCount;
    }

    public String getUserMoney() {
        return userMoney;
    }

    public void setUserMoney(String userMoney) {
        this.userMoney = userMoney;
    }

    public String getPayPoints() {
        return payPoints;
    }

    public void setPayPoints(String payPoints) {
        this.payPoints = payPoints;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getLevelName() {
        return levelName;
    }

    public void setLevelName(String levelName) {
        this.levelName = levelName;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public long getLastTime() {
        return lastTime;
    }

    public void setLastTime(long lastTime) {
        this.lastTime = lastTime;
    }
}
