/*
 * Fetches the update URL on a background thread, parses the body as JSON and posts the result to
 * the main thread. There, show compares versionCode with the installed code and offers the
 * download link in a dialog. A failed request or an unparsable body reaches show as null.
 */
package com.zalleza.baopin.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

/**
 * Asks the update URL for the latest client ({"versionCode", "versionName", "url"}) and offers
 * its download when it is newer than the installed one.
 */
public class Update {
    private final Context context;
    private final String url;
    private final String savePath;

    public Update(Context context, String url, String savePath) {
        this.context = context;
        this.url = url;
        this.savePath = savePath;
    }

    /** With showLatest, "no update" and failures are told too. */
    public void checkUpdate(final boolean showLatest) {
        // The handler is bound to the main looper, so the dialog and the toasts are created on the
        // UI thread.
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                byte[] body = Util.httpGet(url);
                JSONObject latest = null;
                try {
                    // A missing body or invalid JSON leaves latest null, which show reports as a
                    // failure.
                    latest = body == null ? null : new JSONObject(new String(body, "UTF-8"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                final JSONObject info = latest;
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        show(info, showLatest);
                    }
                });
            }
        }).start();
    }

    private void show(JSONObject info, boolean showLatest) {
        // Null means the request or the parsing failed, and only a check with showLatest tells the
        // user.
        if (info == null) {
            if (showLatest) CommonUtils.showShortToast(context, "检查更新失败");
            return;
        }
        // A missing versionCode reads as 0, so it never counts as newer. For example, 12 against
        // an installed 11 opens the dialog, while 11 does not.
        if (info.optInt("versionCode") <= CommonUtils.getVersionCode(context)) {
            if (showLatest) CommonUtils.showShortToast(context, "已是最新版本");
            return;
        }
        final String apk = info.optString("url");
        new AlertDialog.Builder(context)
                .setTitle("发现新版本 " + info.optString("versionName"))
                .setPositiveButton("下载", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The system picks the app that handles the link.
                        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(apk)));
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }
}
