/*
 * Mutable holder of two int settings, pushDontDisturb and smsOpen; both default to 0 until set,
 * and the setters accept any value.
 */
package com.zalleza.baopin.ui.mine.bean;

public class SettingsPushBean {
    private int pushDontDisturb;
    private int smsOpen;

    public int getPushDontDisturb() {
        return pushDontDisturb;
    }

    public void setPushDontDisturb(int pushDontDisturb) {
        this.pushDontDisturb = pushDontDisturb;
    }

    public int getSmsOpen() {
        return smsOpen;
    }

    public void setSmsOpen(int smsOpen) {
        this.smsOpen = smsOpen;
    }
}
