// Stand-in for the Hyphenate IM SDK (com.hyphenate.chat.EMChatManager): the served SDK needs native
// libraries built only for Android devices, so it cannot run here. One user's conversations, in memory:
// a message sent is kept in the conversation with its receiver, which then shows in the list.
package com.hyphenate.chat;

import com.hyphenate.util.EMLog;

import java.util.LinkedHashMap;
import java.util.Map;

public class EMChatManager {
    private final String owner;
    private final Map<String, EMConversation> conversations = new LinkedHashMap<>();

    EMChatManager(String owner) {
        this.owner = owner;
    }

    /** The conversations live in memory already, so there is nothing to load. */
    public void loadAllConversations() {
    }

    public synchronized void sendMessage(EMMessage message) {
        if (owner == null) {
            EMLog.e("EMChatManager", "not logged in, message to " + message.getTo() + " not sent");
            return;
        }
        message.from = owner;
        EMConversation conversation = conversations.get(message.getTo());
        if (conversation == null) {
            conversation = new EMConversation(message.getTo());
            conversations.put(message.getTo(), conversation);
        }
        conversation.add(message);
    }

    /** The conversation with this user, or null when there is none yet. */
    public synchronized EMConversation getConversation(String userName) {
        return conversations.get(userName);
    }

    public synchronized Map<String, EMConversation> getAllConversations() {
        return new LinkedHashMap<>(conversations);
    }
}
