package com.zalleza.baopin.util.update;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/**
 * Offers a newer version of the app: a dialog that opens the APK link, which the system then
 * downloads. With forceUpdate 1 the dialog has no cancel and cannot be dismissed.
 */
public class UpdateAppUtils {
    private final Activity activity;
    private int newVersionCode;
    private int olderCode;
    private String apkUrl;
    private String appName;
    private int forceUpdate;

    private UpdateAppUtils(Activity activity) {
        this.activity = activity;
    }

    public static UpdateAppUtils from(Activity activity) {
        return new UpdateAppUtils(activity);
    }

    public UpdateAppUtils newVersionCode(int newVersionCode) {
        this.newVersionCode = newVersionCode;
        return this;
    }

    public UpdateAppUtils olderCode(int olderCode) {
        this.olderCode = olderCode;
        return this;
    }

    public UpdateAppUtils apkPath(String apkUrl, String appName, int forceUpdate) {
        this.apkUrl = apkUrl;
        this.appName = appName;
        this.forceUpdate = forceUpdate;
        return this;
    }

    /** Shows the dialog when the new version code is higher than the installed one. */
    public void update() {
        if (newVersionCode <= olderCode || apkUrl == null || apkUrl.isEmpty()) {
            return;
        }
        boolean force = forceUpdate == 1;
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setTitle("发现新版本")
                .setMessage(appName + "有新版本可以下载" + (force ? "，需更新后才能继续使用" : ""))
                .setCancelable(!force)
                .setPositiveButton("立即更新", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(apkUrl)));
                    }
                });
        if (!force) {
            builder.setNegativeButton("以后再说", null);
        }
        builder.show();
    }
}
