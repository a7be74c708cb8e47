// Stand-in for the Hyphenate IM SDK (com.hyphenate.chat.EMContactManager): the served SDK needs native
// libraries built only for Android devices, so it cannot run here. One user's contacts, in memory.
package com.hyphenate.chat;

import com.hyphenate.exceptions.HyphenateException;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class EMContactManager {
    private final String owner;
    private final Set<String> contacts = new LinkedHashSet<>();

    EMContactManager(String owner) {
        this.owner = owner;
    }

    /** Adds the user as a contact at once (nobody is asked to accept). */
    public synchronized void addContact(String userName, String reason) throws HyphenateException {
        if (owner == null) {
            throw new HyphenateException(EMClient.USER_NOT_LOGIN, "User is not logged in");
        }
        if (userName == null || userName.isEmpty() || userName.equals(owner)) {
            throw new HyphenateException(EMClient.CONTACT_ADD_FAILED, "Cannot add contact: " + userName);
        }
        contacts.add(userName);
    }

    public synchronized List<String> getAllContactsFromServer() throws HyphenateException {
        if (owner == null) {
            throw new HyphenateException(EMClient.USER_NOT_LOGIN, "User is not logged in");
        }
        return new ArrayList<>(contacts);
    }
}
