package com.zalleza.baopin.model;

/**
 * One ad of api/ad/index: its image (adCode), target (adLink), name, width/height ratio and
 * expiry in epoch seconds (0 = none).
 */
public class HomeBanners implements LFModel {
    private String adName;
    private String adCode;
    private String adLink;
    private double imgRatio;
    private long exTime;

    @Override
    public String[] replaceKeyFromPropertyName() {
        return new String[]{"adName", "adName", "adCode", "adCode", "adLink", "adLink", "imgRatio", "imgRatio", "exTime", "exTime"};
    }

    public String getAdName() {
        return adName;
    }

    public String getAdCode() {
        return adCode;
    }

    public String getAdLink() {
        return adLink;
    }

    public double getImgRatio() {
        return imgRatio;
    }

    public long getExTime() {
        return exTime;
    }
}
