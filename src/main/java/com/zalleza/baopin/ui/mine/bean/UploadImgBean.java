package com.zalleza.baopin.ui.mine.bean;

/**
 * An uploaded file: its id and the address it is shown from.
 */
public class UploadImgBean {
    private String id;
    private String domainUrl;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDomainUrl() {
        return domainUrl;
    }

    public void setDomainUrl(String domainUrl) {
        this.domainUrl = domainUrl;
    }
}
