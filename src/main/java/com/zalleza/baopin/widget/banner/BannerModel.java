package com.zalleza.baopin.widget.banner;

/**
 * One banner slide: the image shown and the page opened on a tap.
 */
public class BannerModel {
    private String bannerShowUrl;
    private String bannerLinkUrl;

    public String getBannerShowUrl() {
        return bannerShowUrl;
    }

    public void setBannerShowUrl(String bannerShowUrl) {
        this.bannerShowUrl = bannerShowUrl;
    }

    public String getBannerLinkUrl() {
        return bannerLinkUrl;
    }

    public void setBannerLinkUrl(String bannerLinkUrl) {
        this.bannerLinkUrl = bannerLinkUrl;
    }
}
