// Stand-in for the Hyphenate IM SDK (com.hyphenate.chat.EMChatManager): the served SDK needs native
// libraries built only for Android devices, so it cannot run here. One user's conversations, in memory:
// a message sent is kept in the conversation with its receiver, which then shows in the list, and a copy
// goes to the receiver's conversation with the sender. The listeners added while a user is signed in hear
// the messages delivered to that user, on the sender's thread.
package com.hyphenate.chat;

import com.hyphenate.EMMessageListener;
import com.hyphenate.util.EMLog;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class EMChatManager {
    private final String owner;
    private final Map<String, EMConversation> conversations = new LinkedHashMap<>();
    private final List<EMMessageListener> listeners = new CopyOnWriteArrayList<>();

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
        conversation(message.getTo()).add(message);
        EMClient.getInstance().chatManagerOf(message.getTo()).receive(message.received());
    }

    void receive(EMMessage message) {
        synchronized (this) {
            conversation(message.getFrom()).add(message);
        }
        for (EMMessageListener listener : listeners) {
            listener.onMessageReceived(Collections.singletonList(message));
        }
    }

    public void addMessageListener(EMMessageListener listener) {
        listeners.add(listener);
    }

    public void removeMessageListener(EMMessageListener listener) {
        listeners.remove(listener);
    }

    private EMConversation conversation(String userName) {
        EMConversation conversation = conversations.get(userName);
        if (conversation == null) {
            conversation = new EMConversation(userName);
            conversations.put(userName, conversation);
        }
        return conversation;
    }

    /** The conversation with this user, or null when there is none yet. */
    public synchronized EMConversation getConversation(String userName) {
        return conversations.get(userName);
    }

    public synchronized Map<String, EMConversation> getAllConversations() {
        return new LinkedHashMap<>(conversations);
    }
}
