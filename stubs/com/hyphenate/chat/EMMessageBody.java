// Stand-in for the Hyphenate IM SDK (com.hyphenate.chat.EMMessageBody): the served SDK needs native
// libraries built only for Android devices, so it cannot run here. The content of a message.
package com.hyphenate.chat;

public abstract class EMMessageBody {
}
