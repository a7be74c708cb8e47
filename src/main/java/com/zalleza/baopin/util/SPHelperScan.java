package com.zalleza.baopin.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * The app's saved login and settings. String getters return "" when nothing is saved, since
 * callers read length() directly. The token is kept under "token", the key HeadersInterceptor reads.
 */
public class SPHelperScan {
    private static final String FILE_NAME = "baopin_scan";
    private final SharedPreferences sp;

    private SPHelperScan(Context context) {
        sp = context.getApplicationContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /** A view of the application's preferences file; the platform keeps one copy of the file. */
    public static SPHelperScan getInstance(Context context) {
        return new SPHelperScan(context);
    }

    public String getStringValue(String key) {
        return sp.getString(key, "");
    }

    private void putStringValue(String key, String value) {
        sp.edit().putString(key, value).apply();
    }

    public void putStringToken(String token) {
        putStringValue("token", token);
    }

    public String getStringToken() {
        return getStringValue("token");
    }

    public void putStringHuanxinId(String id) {
        putStringValue("huanxinId", id);
    }

    public String getStringHuanxinId() {
        return getStringValue("huanxinId");
    }

    public void putStringPhone(String phone) {
        putStringValue("phone", phone);
    }

    public String getStringPhone() {
        return getStringValue("phone");
    }

    public void putStringEmail(String email) {
        putStringValue("email", email);
    }

    public String getStringEmail() {
        return getStringValue("email");
    }

    public void putUseId(String id) {
        putStringValue("userId", id);
    }

    public String getUseId() {
        return getStringValue("userId");
    }

    public void putUseheadUrl(String url) {
        putStringValue("headUrl", url);
    }

    public void putUseFullname(String name) {
        putStringValue("fullName", name);
    }

    /** The list saved under key as JSON, or null when none is saved. */
    public List<String> getlistValue(String key) {
        String json = sp.getString(key, null);
        if (json == null) {
            return null;
        }
        return new Gson().fromJson(json, new TypeToken<List<String>>() {}.getType());
    }

    public void putlistValue(String key, List<String> list) {
        putStringValue(key, new Gson().toJson(list));
    }

    public boolean getVoice() {
        return sp.getBoolean("voice", true);
    }

    public void setVoice(boolean voice) {
        sp.edit().putBoolean("voice", voice).apply();
    }

    public boolean getNotice() {
        return sp.getBoolean("notice", true);
    }

    public void setNotice(boolean notice) {
        sp.edit().putBoolean("notice", notice).apply();
    }

    public boolean getNight() {
        return sp.getBoolean("night", false);
    }

    public void setNight(boolean night) {
        sp.edit().putBoolean("night", night).apply();
    }

    /** Logs out: every saved value is removed. */
    public void clearSave() {
        sp.edit().clear().apply();
    }
}
