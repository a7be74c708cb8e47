package com.zalleza.baopin.huanxinchat.cache;

import com.hyphenate.chat.EMMessage;

import java.util.HashMap;
import java.util.Map;

/**
 * Names and avatars of chat users, by chat id. Each message sent carries the user's own name and
 * avatar (set by MyFragment), so its receiver can show them; those of others are learned from the
 * messages they send and from the screen that opens a chat.
 */
public class UserCacheManager {
    static final String NICK = "ChatUserNick";
    static final String AVATAR = "ChatUserPic";
    private static final Map<String, String> nicks = new HashMap<>();
    private static final Map<String, String> avatars = new HashMap<>();
    private static String myNick;
    private static String myAvatar;

    public static synchronized void updateMyNick(String nick) {
        myNick = nick;
    }

    public static synchronized void updateMyAvatar(String url) {
        myAvatar = url;
    }

    /** Puts the user's own name and avatar on a message about to be sent. */
    public static synchronized void setMsgExt(EMMessage message) {
        if (myNick != null) {
            message.setAttribute(NICK, myNick);
        }
        if (myAvatar != null) {
            message.setAttribute(AVATAR, myAvatar);
        }
    }

    /** Remembers the name and avatar a received message carries. */
    public static void save(EMMessage message) {
        save(message.getFrom(), message.getStringAttribute(NICK, null), message.getStringAttribute(AVATAR, null));
    }

    public static synchronized void save(String userId, String nick, String avatar) {
        if (nick != null) {
            nicks.put(userId, nick);
        }
        if (avatar != null) {
            avatars.put(userId, avatar);
        }
    }

    /** The user's name, or the chat id when none is known. */
    public static synchronized String getNick(String userId) {
        String nick = nicks.get(userId);
        return nick != null ? nick : userId;
    }

    public static synchronized String getAvatar(String userId) {
        return avatars.get(userId);
    }
}
