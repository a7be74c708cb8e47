/*
 * Flat holder for the display strings of one discover card: picture, two text lines, anniu and
 * link, each stored and returned unchanged and null until set.
 */
package com.zalleza.baopin.ui.main.bean;

/**
 * One discover card, collected from a wrapper's elements by the Find adapters.
 */
public class FindlistBean {
    private String img;
    private String title;
    private String titletwo;
    private String anniu;
    private String linkurl;

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitletwo() {
        return titletwo;
    }

    public void setTitletwo(String titletwo) {
        this.titletwo = titletwo;
    }

    public String getAnniu() {
        return anniu;
    }

    public void setAnniu(String anniu) {
        this.anniu = anniu;
    }

    /**
     * Like every field here, this stays null unless its setter ran, so a card with no link must be
     * checked before it is opened.
     */
    public String getLinkurl() {
        return linkurl;
    }

    public void setLinkurl(String linkurl) {
        this.linkurl = linkurl;
    }
}
