/*
 * Pairs a tag name with a selected flag that is false until set; the getter is isIsselect, named
 * from the field as it stands.
 */
package com.zalleza.baopin.ui.main.bean;

/**
 * One selectable tag of the search filter screen.
 */
public class ScreenBean {
    private String name;
    private boolean isselect;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isIsselect() {
        return isselect;
    }

    public void setIsselect(boolean isselect) {
        this.isselect = isselect;
    }
}
