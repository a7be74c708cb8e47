/*
 * Plain holder whose fields Gson fills by name, so each field name here must match its JSON key,
 * and a key missing from the JSON leaves its field null. position is itself a bean parsed from a
 * nested object, while the time, place and contact details are kept as raw strings.
 */
package com.hyphenate.easeui.model;

/**
 * Filled by Gson from the JSON in a message's "interviewApply" attribute: the position and the
 * interview's time, place and contact.
 */
public class ChatInterViewTypeBean {
    private ChatPositionTypeBean position;
    private String viewTime;
    private String viewAddress;
    private String hrName;
    private String concatPersonMobile;

    public ChatPositionTypeBean getPosition() {
        return position;
    }

    public void setPosition(ChatPositionTypeBean position) {
        this.position = position;
    }

    public String getViewTime() {
        return viewTime;
    }

    public void setViewTime(String viewTime) {
        this.viewTime = viewTime;
    }

    public String getViewAddress() {
        return viewAddress;
    }

    public void setViewAddress(String viewAddress) {
        this.viewAddress = viewAddress;
    }

    public String getHrName() {
        return hrName;
    }

    public void setHrName(String hrName) {
        this.hrName = hrName;
    }

    public String getConcatPersonMobile() {
        return concatPersonMobile;
    }

    public void setConcatPersonMobile(String concatPersonMobile) {
        this.concatPersonMobile = concatPersonMobile;
    }
}
