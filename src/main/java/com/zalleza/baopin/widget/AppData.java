/*
 * Stores settings in an Android SharedPreferences file, passing every key and value through
 * EncryptUtil as strings and parsing them back on read. All state is static, so the last
 * constructor call picks the file, editor and context used by every method, including static
 * setters called later; a static setter used before any constructor finds editor null. Setters
 * only stage changes in the shared editor; nothing is written until save, clearUser or saveUser
 * commits. The user methods map LFUser fields to a fixed set of keys.
 */
package com.zalleza.baopin.widget;

import android.content.Context;
import android.content.SharedPreferences;

import com.zalleza.baopin.Config.Constants;
import com.zalleza.baopin.model.person.LFUser;

public class AppData {
    private static SharedPreferences.Editor editor;
    static private SharedPreferences share;
    private static Context mContext = null;

    public AppData(Context cxt){
        mContext = cxt;
        share = cxt.getSharedPreferences(Constants.APP_DATA, Context.MODE_PRIVATE);
        editor = share.edit();
    }
    public AppData(Context cxt, String appname){
        mContext = cxt;
        share = cxt.getSharedPreferences(appname, Context.MODE_PRIVATE);
        editor = share.edit();
    }

    /**
     * Keys are encrypted too, so a getter finds a value only if encrypting the same key yields the
     * same stored name again.
     */
    private static String encryptPreference(String original) {
        return EncryptUtil.getInstance(mContext).encrypt(original);
    }

    private static String decryptPreference(String secretText) {
        return EncryptUtil.getInstance(mContext).decrypt(secretText);
    }

    public static void setString(String key, String value) {
        editor.putString(encryptPreference(key), encryptPreference(value));
    }

    /**
     * A null value throws NullPointerException while being unboxed for Boolean.toString; the same
     * holds for setInt and setLong.
     */
    public static void setBool(String key, Boolean value) {
        editor.putString(encryptPreference(key), encryptPreference(Boolean.toString(value)));
    }

    public static void setInt(String key, Integer value) {
        editor.putString(encryptPreference(key), encryptPreference(Integer.toString(value)));
    }

    public void setLong(String key, Long value) {
        editor.putString(encryptPreference(key), encryptPreference(Long.toString(value)));
    }

    public static void save() {
        // commit writes synchronously and its success flag is ignored.
        editor.commit();
    }

    public String getString(String key) {
        // A missing key gives "", not null.
        String str = share.getString(encryptPreference(key), null);
        if (str == null) return "";
        return decryptPreference(str);
    }

    public String getString(String key, String default_string) {
        String str = share.getString(encryptPreference(key), null);
        if (str == null) return default_string;
        return decryptPreference(str);
    }

    public Boolean getBool(String key) {
        String str = share.getString(encryptPreference(key), null);
        if (str == null) return false;
        // Any stored text other than "true", in any letter case, reads as false.
        return Boolean.parseBoolean(decryptPreference(str));
    }

    public Boolean getBool(String key, boolean default_bool) {
        String str = share.getString(encryptPreference(key), null);
        if (str == null) return default_bool;
        return Boolean.parseBoolean(decryptPreference(str));
    }

    public boolean contains(String key)
    {
        return share.contains(encryptPreference(key));
    }

    public Integer getInt(String key) {
        String str = share.getString(encryptPreference(key), null);
        if (str == null) return 0;
        // Throws NumberFormatException if the stored text is not a whole number, for example a
        // value written by setString.
        return Integer.parseInt(decryptPreference(str));
    }

    public Integer getInt(String key, Integer default_int) {
        String str = share.getString(encryptPreference(key), null);
        if (str == null) return default_int;
        return Integer.parseInt(decryptPreference(str));
    }

    public Long getLong(String key) {
        String str = share.getString(encryptPreference(key), null);
        if (str == null) return new Long(0);
        return Long.parseLong(decryptPreference(str));
    }

    public Long getLong(String key, Long default_Long) {
        String str = share.getString(encryptPreference(key), null);
        if (str == null) return default_Long;
        return Long.parseLong(decryptPreference(str));
    }


    /**
     * Fields never saved come back as "-1" for the user id, "0" for counts, money, points and
     * level, "" for level name and token, and the nickname a new LFUser already holds.
     */
    public LFUser loadUser() {
        LFUser user = new LFUser();
        user.setUserID(getString("userId","-1"));
        user.setNickname(getString("nickName",user.getNickname()));
        String count_str=getString("couponCount","0");
        String money_str=getString("userMoney","0");
        String points_str=getString("payPoints","0");
        String level_str=getString("level","0");
        String levelName_str=getString("levelName","");
        String token_str=getString("token","");
        user.setCouponCount(count_str);
        user.setUserMoney(money_str);
        user.setPayPoints(points_str);
        user.setLevel(level_str);
        user.setLevelName(levelName_str);
        user.setToken(token_str);
        return user;
    }
    /**
     * Overwrites the keys with placeholder values instead of removing them, so contains still
     * reports them and a later loadUser returns "-1" as both user id and nickname.
     */
    public static void clearUser(){
        setString("userId","-1");
        setString("nickName","-1");
        setString("couponCount","0");
        setString("userMoney","0");
        setString("payPoints","0");
        setString("level","0");
        setString("levelName","");
        setString("token","");
        editor.commit();
    }
    public static void saveUser(LFUser user){
        System.out.println("logined1");
        // Uses the same keys loadUser reads, then commits through save.
        setString("userId",user.getUserID());
        setString("nickName",user.getNickname());
        setString("couponCount",String.valueOf(user.getCouponCount()));
        setString("userMoney",String.valueOf(user.getUserMoney()));
        setString("payPoints",String.valueOf(user.getPayPoints()));
        setString("level",String.valueOf(user.getLevel()));
        setString("levelName",String.valueOf(user.getLevelName()));
        setString("token",user.getToken());
        save();
    }
}
