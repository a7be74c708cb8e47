/*
 * Mutable holder for a head image that keeps a file id beside two separate URL strings,
 * headImageLocalUrl and headImageUrl; all three start null and are set independently, with no
 * check that they agree.
 */
package com.zalleza.baopin.ui.mine.bean;

public class InputHeadImgBean {
    private String fileId;
    private String headImageLocalUrl;
    private String headImageUrl;

    public String getFileId() {
        return fileId;
    }

    public void setFileId(String fileId) {
        this.fileId = fileId;
    }

    public String getHeadImageLocalUrl() {
        return headImageLocalUrl;
    }

    public void setHeadImageLocalUrl(String headImageLocalUrl) {
        this.headImageLocalUrl = headImageLocalUrl;
    }

    public String getHeadImageUrl() {
        return headImageUrl;
    }

    public void setHeadImageUrl(String headImageUrl) {
        this.headImageUrl = headImageUrl;
    }
}
