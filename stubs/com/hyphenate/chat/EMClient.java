// Stand-in for the Hyphenate IM SDK (com.hyphenate.chat.EMClient): the served SDK needs native libraries
// built only for Android devices, so it cannot run here. The chat server cannot be had either: this
// client keeps each user's contacts and conversations in memory, for as long as the process runs.
// Any user name with a password signs in; callbacks run on the caller's thread.
package com.hyphenate.chat;

import com.hyphenate.EMCallBack;

import java.util.HashMap;
import java.util.Map;

public class EMClient {
    /** Error codes as the SDK numbers them. */
    static final int INVALID_USER_NAME = 101;
    static final int INVALID_PASSWORD = 102;
    static final int USER_ALREADY_LOGIN = 200;
    static final int USER_NOT_LOGIN = 201;
    static final int CONTACT_ADD_FAILED = 602;

    private static final EMClient INSTANCE = new EMClient();

    private final Map<String, EMContactManager> contacts = new HashMap<>();
    private final Map<String, EMChatManager> chats = new HashMap<>();
    private final EMGroupManager groupManager = new EMGroupManager();
    private String currentUser;
    private String pushToken;

    public static EMClient getInstance() {
        return INSTANCE;
    }

    public void login(String userName, String password, EMCallBack callback) {
        synchronized (this) {
            if (currentUser != null) {
                callback.onError(USER_ALREADY_LOGIN, "User is already logged in: " + currentUser);
                return;
            }
            if (userName == null || userName.isEmpty()) {
                callback.onError(INVALID_USER_NAME, "Empty user name");
                return;
            }
            if (password == null || password.isEmpty()) {
                callback.onError(INVALID_PASSWORD, "Empty password");
                return;
            }
            currentUser = userName;
        }
        callback.onSuccess();
    }

    /** Signs out; unbindToken also forgets the push token sent for this device. */
    public synchronized int logout(boolean unbindToken) {
        currentUser = null;
        if (unbindToken) {
            pushToken = null;
        }
        return 0;
    }

    public EMGroupManager groupManager() {
        return groupManager;
    }

    /** The signed-in user's conversations; with nobody signed in, an empty set that takes no messages. */
    public synchronized EMChatManager chatManager() {
        EMChatManager manager = chats.get(currentUser);
        if (manager == null) {
            manager = new EMChatManager(currentUser);
            if (currentUser != null) {
                chats.put(currentUser, manager);
            }
        }
        return manager;
    }

    /** The signed-in user's contacts; with nobody signed in, a set that takes none. */
    public synchronized EMContactManager contactManager() {
        EMContactManager manager = contacts.get(currentUser);
        if (manager == null) {
            manager = new EMContactManager(currentUser);
            if (currentUser != null) {
                contacts.put(currentUser, manager);
            }
        }
        return manager;
    }

    public synchronized void sendHMSPushTokenToServer(String token) {
        pushToken = token;
    }

    synchronized String currentUser() {
        return currentUser;
    }
}
