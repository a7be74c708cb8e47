package com.zalleza.baopin.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.widget.EditText;
import android.widget.Toast;

import com.zalleza.baopin.Activity.FullwebActivity;
import com.zalleza.baopin.Activity.WebviewActivity;
import com.zalleza.baopin.BaseApplication;
import com.zalleza.baopin.Config.Constants;

import java.io.File;
import java.io.FileOutputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.security.MessageDigest;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TreeMap;

/**
 * Helpers of the older screens: toasts, the splash image store, opening web windows, the page
 * parameters that the bridge receives, and the request signature.
 */
public class CommonUtils {

    public static void showShortToast(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    /** A folder of the app's files, made when missing, with a trailing slash. */
    public static String getdir(String name) {
        Context context = BaseApplication.get_context();
        File dir = context.getExternalFilesDir(name);
        if (dir == null) {
            dir = new File(context.getFilesDir(), name);
        }
        dir.mkdirs();
        return dir.getPath() + "/";
    }

    /** Downloads an image into getdir("images") under its own file name, off the main thread. */
    public static void downImg(final String url) {
        final String file = getdir("images") + url.substring(url.lastIndexOf("/") + 1);
        new Thread(new Runnable() {
            @Override
            public void run() {
                byte[] data = Util.httpGet(url);
                if (data == null) {
                    return;
                }
                try (FileOutputStream out = new FileOutputStream(file)) {
                    out.write(data);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    /** A page name such as "jobs.html?w=a" is one of the app's pages under Constants.HTML_ROOT. */
    private static String pageUrl(String url) {
        return url.contains("://") ? url : Constants.HTML_ROOT + url;
    }

    public static void openWindowFull(Context context, String url) {
        Intent intent = new Intent(context, FullwebActivity.class);
        intent.putExtra("url", pageUrl(url));
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void openWebview(Context context, String url, boolean hideTitleBar) {
        Intent intent = new Intent(context, WebviewActivity.class);
        intent.putExtra("url", pageUrl(url));
        intent.putExtra("hideTitleBar", hideTitleBar);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * The "a=1&b=2" strings that pages hand to the bridge, URL-decoded, in their order. The map is
     * mutable, since callers remove keys from it.
     */
    public static Map<String, String> parseParam(String query) {
        Map<String, String> pairs = new LinkedHashMap<String, String>();
        if (query == null) {
            return pairs;
        }
        for (String pair : query.split("&")) {
            if (pair.length() == 0) {
                continue;
            }
            int eq = pair.indexOf('=');
            try {
                String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
                pairs.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            } catch (UnsupportedEncodingException | IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
        return pairs;
    }

    public static int getVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static int px2dip(Context context, int px) {
        return (int) (px / context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static boolean isNumeric(String str) {
        return str != null && str.matches("-?\\d+");
    }

    /** Puts the cursor at the end of the text. */
    public static void setSelection(EditText editText) {
        editText.setSelection(editText.getText().length());
    }

    /** Seconds since the epoch. */
    public static long getCurrentTime() {
        return System.currentTimeMillis() / 1000;
    }

    /**
     * MD5 of the parameters sorted by name ("k=v&..."), then the time, host, URL and the signing key.
     */
    public static String signParameter(Map<String, String> params, String time, String host, String url) {
        StringBuilder text = new StringBuilder();
        for (Map.Entry<String, String> e : new TreeMap<String, String>(params).entrySet()) {
            text.append(e.getKey()).append('=').append(e.getValue()).append('&');
        }
        text.append(time).append(host).append(url).append(Constants.SP_SIGN_PRIVATGE_KEY);
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.toString().getBytes("UTF-8"))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
