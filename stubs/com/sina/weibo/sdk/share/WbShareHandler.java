// Stand-in for the Weibo SDK's WbShareHandler (com.sina.weibo.sdk.share), a share service that is not
// served in this form: hands the message's text and link to the Weibo app by an ACTION_SEND, when it is
// installed; the outcome comes back through doResultIntent, which the calling code does not forward.
package com.sina.weibo.sdk.share;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.sina.weibo.sdk.api.WeiboMultiMessage;

public class WbShareHandler {
    static final String WEIBO_PACKAGE = "com.sina.weibo";
    private final Activity activity;
    private boolean registered;

    public WbShareHandler(Activity activity) {
        this.activity = activity;
    }

    public boolean registerApp() {
        registered = true;
        return true;
    }

    public void shareMessage(WeiboMultiMessage message, boolean clientOnly) {
        if (!registered || message.mediaObject == null) {
            return;
        }
        try {
            activity.getPackageManager().getPackageInfo(WEIBO_PACKAGE, 0);
        } catch (PackageManager.NameNotFoundException e) {
            return;
        }
        activity.startActivity(new Intent(Intent.ACTION_SEND).setPackage(WEIBO_PACKAGE).setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, message.mediaObject.defaultText + " " + message.mediaObject.actionUrl));
    }
}
