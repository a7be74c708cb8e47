package com.zalleza.baopin.ui.main.bean;

/**
 * One entry of the "my" page menu: a drawable id and its label.
 */
public class IconMainBean {
    private int image;
    private String name;

    public int getImage() {
        return image;
    }

    public void setImage(int image) {
        this.image = image;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
