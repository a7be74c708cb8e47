// Stand-in for the Hyphenate IM SDK (com.hyphenate.chat.EMTextMessageBody): the served SDK needs native
// libraries built only for Android devices, so it cannot run here. The text of a text message.
package com.hyphenate.chat;

public class EMTextMessageBody extends EMMessageBody {
    private final String message;

    EMTextMessageBody(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
