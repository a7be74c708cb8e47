package com.zalleza.baopin.model;

/**
 * An ad of the web home page (banner, module, splash, search hint). adCode is the image address.
 */
public class HomeBanners implements LFModel {
    private String adName;
    private String adCode;
    private String adLink;
    private double imgRatio;
    private long exTime;

    public String getAdName() {
        return adName;
    }

    public void setAdName(String adName) {
        this.adName = adName;
    }

    public String getAdCode() {
        return adCode;
    }

    public void setAdCode(String adCode) {
        this.adCode = adCode;
    }

    public String getAdLink() {
        return adLink;
    }

    public void setAdLink(String adLink) {
        this.adLink = adLink;
    }

    public double getImgRatio() {
        return imgRatio;
    }

    public void setImgRatio(double imgRatio) {
        this.imgRatio = imgRatio;
    }

    public long getExTime() {
        return exTime;
    }

    public void setExTime(long exTime) {
        this.exTime = exTime;
    }

    @Override
    public String[] replaceKeyFromPropertyName() {
        // Pairs of equal names: each JSON key maps to the field of the same name.
        return new String[]{"adName","adName","adCode","adCode","adLink","adLink","imgRatio","imgRatio","exTime","exTime"};
    }
}
