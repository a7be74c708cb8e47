/*
 * Holds one enterprise's profile: names, nature, listing state and scale as text, a logo URL, a
 * collection flag, a profile text, coordinates, a location text, a share block, welfare labels and
 * album images. It has getters and setters only; the three nested static classes carry the share
 * data, each label's name and each album image URL. Since the whole object is passed as a
 * Serializable, a new field of a type that is not Serializable makes that hand-off fail with
 * NotSerializableException.
 */
package com.zalleza.baopin.ui.main.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Enterprise home page. It is handed to EnterBaseFragment as a Serializable argument, so every
 * nested type is Serializable too. userCollectionStatus 0 means not collected.
 */
public class EnterpriseInfoBean implements Serializable {
    private String enterpriseName;
    private String enterpriseNatureName;
    private String listedState;
    private String enterpriseScale;
    private String enterpriseLogo;
    /**
     * A primitive int, so a reply without this key parses as 0, which counts as not collected.
     */
    private int userCollectionStatus;
    private String companyProfile;
    /**
     * Boxed Double, so a missing coordinate stays null; unboxing it into a double, for example for
     * a map point, throws NullPointerException.
     */
    private Double enterpriseLatitude;
    private Double enterpriseLongitude;
    private String specificLocation;
    /**
     * Null when the reply has no share block, so share fields must be read only after a null
     * check.
     */
    private ShareResponseBean shareResponse;
    /**
     * Both lists are null, not empty, when their key is missing from the reply.
     */
    private List<WelfareLabelsBean> welfareLabels;
    private List<EnterpriseAlbumsBean> enterpriseAlbums;

    public String getEnterpriseName() {
        return enterpriseName;
    }

    public void setEnterpriseName(String enterpriseName) {
        this.enterpriseName = enterpriseName;
    }

    public String getEnterpriseNatureName() {
        return enterpriseNatureName;
    }

    public void setEnterpriseNatureName(String enterpriseNatureName) {
        this.enterpriseNatureName = enterpriseNatureName;
    }

    public String getListedState() {
        return listedState;
    }

    public void setListedState(String listedState) {
        this.listedState = listedState;
    }

    public String getEnterpriseScale() {
        return enterpriseScale;
    }

    public void setEnterpriseScale(String enterpriseScale) {
        this.enterpriseScale = enterpriseScale;
    }

    public String getEnterpriseLogo() {
        return enterpriseLogo;
    }

    public void setEnterpriseLogo(String enterpriseLogo) {
        this.enterpriseLogo = enterpriseLogo;
    }

    public int getUserCollectionStatus() {
        return userCollectionStatus;
    }

    public void setUserCollectionStatus(int userCollectionStatus) {
        this.userCollectionStatus = userCollectionStatus;
    }

    public String getCompanyProfile() {
        return companyProfile;
    }

    public void setCompanyProfile(String companyProfile) {
        this.companyProfile = companyProfile;
    }

    public Double getEnterpriseLatitude() {
        return enterpriseLatitude;
    }

    public void setEnterpriseLatitude(Double enterpriseLatitude) {
        this.enterpriseLatitude = enterpriseLatitude;
    }

    public Double getEnterpriseLongitude() {
        return enterpriseLongitude;
    }

    public void setEnterpriseLongitude(Double enterpriseLongitude) {
        this.enterpriseLongitude = enterpriseLongitude;
    }

    public String getSpecificLocation() {
        return specificLocation;
    }

    public void setSpecificLocation(String specificLocation) {
        this.specificLocation = specificLocation;
    }

    public ShareResponseBean getShareResponse() {
        return shareResponse;
    }

    public void setShareResponse(ShareResponseBean shareResponse) {
        this.shareResponse = shareResponse;
    }

    public List<WelfareLabelsBean> getWelfareLabels() {
        return welfareLabels;
    }

    public void setWelfareLabels(List<WelfareLabelsBean> welfareLabels) {
        this.welfareLabels = welfareLabels;
    }

    public List<EnterpriseAlbumsBean> getEnterpriseAlbums() {
        return enterpriseAlbums;
    }

    public void setEnterpriseAlbums(List<EnterpriseAlbumsBean> enterpriseAlbums) {
        this.enterpriseAlbums = enterpriseAlbums;
    }

    /**
     * Share card data: title, summary, link and picture, each a plain string.
     */
    public static class ShareResponseBean implements Serializable {
        private String shareTitle;
        private String shareSummary;
        private String shareConnectionUrl;
        private String sharePictures;

        public String getShareTitle() {
            return shareTitle;
        }

        public void setShareTitle(String shareTitle) {
            this.shareTitle = shareTitle;
        }

        public String getShareSummary() {
            return shareSummary;
        }

        public void setShareSummary(String shareSummary) {
            this.shareSummary = shareSummary;
        }

        public String getShareConnectionUrl() {
            return shareConnectionUrl;
        }

        public void setShareConnectionUrl(String shareConnectionUrl) {
            this.shareConnectionUrl = shareConnectionUrl;
        }

        public String getSharePictures() {
            return sharePictures;
        }

        public void setSharePictures(String sharePictures) {
            this.sharePictures = sharePictures;
        }
    }

    /**
     * One welfare label; only createName is kept, and other keys of the label are ignored when
     * parsed.
     */
    public static class WelfareLabelsBean implements Serializable {
        private String createName;

        public String getCreateName() {
            return createName;
        }

        public void setCreateName(String createName) {
            this.createName = createName;
        }
    }

    /**
     * One album picture by its URL; the list keeps the order of the reply's array.
     */
    public static class EnterpriseAlbumsBean implements Serializable {
        private String enterpriseImageUrl;

        public String getEnterpriseImageUrl() {
            return enterpriseImageUrl;
        }

        public void setEnterpriseImageUrl(String enterpriseImageUrl) {
            this.enterpriseImageUrl = enterpriseImageUrl;
        }
    }
}
