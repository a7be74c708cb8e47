package com.zalleza.baopin.huanxinchat.im;

import android.content.Context;
import android.content.SharedPreferences;

import com.zalleza.baopin.BaseApplication;

/**
 * The chat settings the user picks (PushMessageActivity's sound switch), kept in the app's
 * preferences; the notifier reads them when a chat message comes in.
 */
public class DemoModel {
    private static final String SOUND = "setting_msg_sound";
    private static final String VIBRATE = "setting_msg_vibrate";

    private SharedPreferences preferences() {
        return BaseApplication.get_context().getSharedPreferences("chat_settings", Context.MODE_PRIVATE);
    }

    public void setSettingMsgSound(boolean sound) {
        preferences().edit().putBoolean(SOUND, sound).apply();
    }

    public boolean getSettingMsgSound() {
        return preferences().getBoolean(SOUND, true);
    }

    public void setSettingMsgVibrate(boolean vibrate) {
        preferences().edit().putBoolean(VIBRATE, vibrate).apply();
    }

    public boolean getSettingMsgVibrate() {
        return preferences().getBoolean(VIBRATE, true);
    }
}
