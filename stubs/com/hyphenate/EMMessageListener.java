// Stand-in for the Hyphenate IM SDK (com.hyphenate.EMMessageListener): the served SDK needs native libraries
// built only for Android devices, so it cannot run here. Told of the messages that reach the signed-in user.
package com.hyphenate;

import com.hyphenate.chat.EMMessage;

import java.util.List;

public interface EMMessageListener {
    /** Called on the thread that delivered the messages, not the main thread. */
    void onMessageReceived(List<EMMessage> messages);
}
