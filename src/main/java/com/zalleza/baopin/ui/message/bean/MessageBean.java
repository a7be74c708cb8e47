/*
 * Holds two message-list entries, bpxb and xtxx, both of the nested BpxbBean type. BpxbBean
 * carries an icon URL, a time string, a digest and a name, and ListMessageAdapter reads these four
 * values for each row, showing a null time or digest as empty.
 */
package com.zalleza.baopin.ui.message.bean;

public class MessageBean {

    private BpxbBean bpxb;
    private BpxbBean xtxx;

    public BpxbBean getBpxb() {
        return bpxb;
    }

    public void setBpxb(BpxbBean bpxb) {
        this.bpxb = bpxb;
    }

    public BpxbBean getXtxx() {
        return xtxx;
    }

    public void setXtxx(BpxbBean xtxx) {
        this.xtxx = xtxx;
    }

    /**
     * A plain mutable holder in which every field stays null until its setter is called.
     */
    public static class BpxbBean {
        private String icon;
        private String msgTime;
        private String msgDigest;
        private String name;

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getMsgTime() {
            return msgTime;
        }

        public void setMsgTime(String msgTime) {
            this.msgTime = msgTime;
        }

        public String getMsgDigest() {
            return msgDigest;
        }

        public void setMsgDigest(String msgDigest) {
            this.msgDigest = msgDigest;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
