// Stand-in for the Hyphenate IM SDK (com.hyphenate.chat.EMGroupManager): the served SDK needs native
// libraries built only for Android devices, so it cannot run here. The app has no group chats, so there
// are no groups to load.
package com.hyphenate.chat;

public class EMGroupManager {

    public void loadAllGroups() {
    }
}
