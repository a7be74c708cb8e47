// Stand-in for the Hyphenate IM SDK (com.hyphenate.chat.EMMessage): the served SDK needs native libraries
// built only for Android devices, so it cannot run here. One chat message with its string attributes.
package com.hyphenate.chat;

import com.hyphenate.exceptions.HyphenateException;

import java.util.HashMap;
import java.util.Map;

public class EMMessage {
    /** The SDK's error code for an attribute the message does not have. */
    static final int ATTRIBUTE_NOT_FOUND = 500;

    public enum Direct {
        SEND, RECEIVE
    }

    private final Direct direct;
    private final String to;
    private final long msgTime = System.currentTimeMillis();
    private final EMMessageBody body;
    private final Map<String, String> attributes = new HashMap<>();
    String from;

    private EMMessage(Direct direct, String from, String to, EMMessageBody body) {
        this.direct = direct;
        this.from = from;
        this.to = to;
        this.body = body;
    }

    /** A text message from the signed-in user to userName, to hand to EMChatManager.sendMessage. */
    public static EMMessage createTxtSendMessage(String content, String userName) {
        return new EMMessage(Direct.SEND, EMClient.getInstance().currentUser(), userName, new EMTextMessageBody(content));
    }

    public Direct direct() {
        return direct;
    }

    public String getFrom() {
        return from;
    }

    public String getTo() {
        return to;
    }

    public long getMsgTime() {
        return msgTime;
    }

    public EMMessageBody getBody() {
        return body;
    }

    public void setAttribute(String name, String value) {
        attributes.put(name, value);
    }

    public String getStringAttribute(String name) throws HyphenateException {
        String value = attributes.get(name);
        if (value == null) {
            throw new HyphenateException(ATTRIBUTE_NOT_FOUND, "attribute " + name + " not found");
        }
        return value;
    }

    public String getStringAttribute(String name, String defaultValue) {
        String value = attributes.get(name);
        return value == null ? defaultValue : value;
    }
}
