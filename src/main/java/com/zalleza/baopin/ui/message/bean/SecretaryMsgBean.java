package com.zalleza.baopin.ui.message.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * One message of a message list. itemType picks its view: 0 text, 1 picture, 2 invitation or
 * interview. messageCategory 2 is an invitation, 3 an interview notice. With jumpType 1 the
 * messageContent is a page address; for invitations it is a MessageContenBean JSON string.
 */
public class SecretaryMsgBean implements MultiItemEntity {
    private int itemType;
    private int messageCategory;
    private Integer jumpType;
    private String messageTime;
    private String title;
    private String messageSummary;
    private String messageContent;
    private String coverImageUrl;

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public int getMessageCategory() {
        return messageCategory;
    }

    public void setMessageCategory(int messageCategory) {
        this.messageCategory = messageCategory;
    }

    public Integer getJumpType() {
        return jumpType;
    }

    public void setJumpType(Integer jumpType) {
        this.jumpType = jumpType;
    }

    public String getMessageTime() {
        return messageTime;
    }

    public void setMessageTime(String messageTime) {
        this.messageTime = messageTime;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMessageSummary() {
        return messageSummary;
    }

    public void setMessageSummary(String messageSummary) {
        this.messageSummary = messageSummary;
    }

    public String getMessageContent() {
        return messageContent;
    }

    public void setMessageContent(String messageContent) {
        this.messageContent = messageContent;
    }

    public String getCoverImageUrl() {
        return coverImageUrl;
    }

    public void setCoverImageUrl(String coverImageUrl) {
        this.coverImageUrl = coverImageUrl;
    }
}
