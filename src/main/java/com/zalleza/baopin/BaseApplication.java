/*
 * Application class that initialises process-wide state in onCreate. It installs the crash handler
 * and swaps the bundled font into Typeface.MONOSPACE. It then fills the static context, data
 * directory and instance fields, and loads the stored user to set isLogined. Last, it initialises
 * analytics and RestClient. Later, the login state and stored user change only through
 * setLoginUser and exitLogin. Web callback data, the area values and the WeChat flags are read
 * through simple accessors, and the WeChat and callback values live only in memory.
 */
package com.zalleza.baopin;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.os.Bundle;
import androidx.multidex.MultiDexApplication;
import androidx.core.content.ContextCompat;
import android.telephony.TelephonyManager;

import com.zalleza.baopin.model.person.LFUser;
import com.zalleza.baopin.network.RestClient;
import com.zalleza.baopin.utils.StringUtils;
import com.zalleza.baopin.widget.AppData;
import com.zalleza.baopin.widget.CrashHandler;
import com.tencent.smtt.sdk.QbSdk;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import java.lang.reflect.Field;

public class BaseApplication extends MultiDexApplication {
    public static BaseApplication _baseApp = null;
    /**
     * Static accessors such as get_context and getInstance return null until onCreate has run.
     */
    private static Context _context;
    public static String _data_dir;
    public static Typeface _typeface;
    private static String deviceId;
    private LFUser loginUser;
    private TelephonyManager telephonyManager;
    private static BaseApplication instance;
    public static boolean isLogined;
    private long cutServiceTime;
    private AppData appData;
    private String setdata_callback = "";
    private String setdata_data = "";
    private boolean weixinHasLogin = false;
    private String weixinCode = "";
    public static Context get_context() {
        return _context;
    }
    @SuppressLint("NewApi")
    private void initBackgroundCallBack() {
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }
            @Override
            public void onActivityStarted(Activity activity) {
            }
            @Override
            public void onActivityResumed(Activity activity) {
            }
            @Override
            public void onActivityPaused(Activity activity) {
            }
            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }
            @Override
            public void onActivityStopped(Activity activity) {

            }
            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }
    @Override
    protected void attachBaseContext(Context paramContext) {
        super.attachBaseContext(paramContext);
    }
    @Override
    public void onCreate() {
        super.onCreate();
        initBackgroundCallBack();
        CrashHandler crashHandler = CrashHandler.getInstance();
        crashHandler.init(getApplicationContext());
        QbSdk.PreInitCallback cb = new QbSdk.PreInitCallback() {
            @Override
            public void onViewInitFinished(boolean b) {}
            @Override
            public void onCoreInitFinished() {
            }
        };
        _typeface = Typeface.createFromAsset(getAssets(),
                "fonts/PingFang_Regular.ttf");
        // Reflection overwrites the static MONOSPACE typeface with the loaded font, so views
        // asking for monospace text get that font instead. A missing field or access failure is
        // printed and the default stays.
        Field field;
        try {
            field = Typeface.class.getDeclaredField("MONOSPACE");
            field.setAccessible(true);
            field.set(null, _typeface);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        _data_dir = getFilesDir().toString();
        _context = getApplicationContext();
        instance = this;
        telephonyManager = (TelephonyManager) getApplicationContext().getSystemService(
                Context.TELEPHONY_SERVICE);
        if (telephonyManager != null
                && ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.READ_PHONE_STATE)
                == PackageManager.PERMISSION_DENIED) {

        }
        // The stored user is read through an AppData built on the base context. The field is then
        // replaced by one on the application context, which saveUser and clearUser later use.
        appData = new AppData(getBaseContext());
        loginUser = appData.loadUser();
        // A user counts as logged in only when the ID is non-empty and not "-1". For example, "-1"
        // gives false and "42" gives true. loadUser is expected to return a non-null user.
        if (StringUtils.isEmpty(loginUser.getUserID()) || loginUser.getUserID().equals("-1")) {
            isLogined = false;
        } else {
            isLogined = true;
        }
        appData= new AppData(getApplicationContext());
        UMConfigure.init(getApplicationContext(), UMConfigure.DEVICE_TYPE_PHONE, "YOUR_UMENG_APPKEY");
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
        // RestClient is initialised last, after login state and AppData are ready.
        RestClient.getInstance().init(this);
    }
    public static BaseApplication getInstance() {
        return instance;
    }
    public static String getDeviceId_2() {
        return deviceId;
    }

    public LFUser getLoginUser() {
        return loginUser;
    }

    /**
     * Passing null only clears the flag and leaves the saved user in AppData; exitLogin is the
     * path that clears stored data.
     */
    public void setLoginUser(LFUser loginUser) {
        this.loginUser = loginUser;
        if(this.loginUser != null){
            appData.saveUser(this.loginUser);
            isLogined = true;
        }else{
            isLogined = false;
        }
    }
    public void exitLogin(){
        loginUser = null;
        isLogined = false;
        appData.clearUser();
    }

    public boolean getIsLogined() {
        return isLogined;
    }
    public long getCutServiceTime() {
        return cutServiceTime;
    }

    public void setCutServiceTime(long cutServiceTime) {
        this.cutServiceTime = cutServiceTime;
    }
    public AppData getAppData(){
        return appData;
    }
    /**
     * Stores a callback name and data pair for later retrieval through the two getters; both start
     * as empty strings.
     */
    public void setSetData(String callback, String data){
        setdata_callback = callback;
        setdata_data = data;
    }
    public String getSetDataCallback(){
        return setdata_callback;
    }
    public String getSetDataData(){
        return setdata_data;
    }
    /**
     * Reads the "areaId" AppData key, which differs from the loc_area_id key that AreaActivity
     * uses.
     */
    public String getAreaId(){
        return appData.getString("areaId");
    }
    public String getAreaName(){
        return appData.getString("areaName");
    }
    /**
     * The WeChat login flag and code are held in memory only, so they reset when the process
     * restarts.
     */
    public void setWeixinlogin(Boolean has_login) {
        weixinHasLogin = has_login;
    }
    public boolean getWexinlogin(){
        return weixinHasLogin;
    }
    public void setWeixincode(String code){
        weixinCode = code;
    }
    public String getWeixincode(){
        return weixinCode;
    }
}
