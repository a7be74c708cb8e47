// Stand-in for the Umeng share SDK (com.umeng.socialize.UMShareAPI), which is not served.
// No platform app can be reached here, so a sign-in answers with the user profile a test has set for
// that platform with setPlatformInfo (keys such as unionid, name, iconurl, gender), and with an error
// when none is set. The answer comes on the main thread after onStart, as it would on the user's
// return from the platform app.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;

public class UMShareAPI {
    /** The action number the SDK gives a profile request. */
    static final int ACTION_GET_PROFILE = 2;

    private static final UMShareAPI INSTANCE = new UMShareAPI();
    private static final Map<SHARE_MEDIA, Map<String, String>> PROFILES = new EnumMap<>(SHARE_MEDIA.class);

    private final Handler handler = new Handler(Looper.getMainLooper());

    public static UMShareAPI get(Context context) {
        return INSTANCE;
    }

    /** Sets the profile a sign-in through this platform answers with; null makes it fail. */
    public static void setPlatformInfo(SHARE_MEDIA platform, Map<String, String> profile) {
        if (profile == null) {
            PROFILES.remove(platform);
        } else {
            PROFILES.put(platform, new HashMap<>(profile));
        }
    }

    public void getPlatformInfo(Activity activity, final SHARE_MEDIA platform, final UMAuthListener listener) {
        listener.onStart(platform);
        final Map<String, String> profile = PROFILES.get(platform);
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (profile == null) {
                    listener.onError(platform, ACTION_GET_PROFILE, new IllegalStateException(platform + " is not available"));
                } else {
                    listener.onComplete(platform, ACTION_GET_PROFILE, new HashMap<>(profile));
                }
            }
        });
    }

    /** No platform activity is started here, so no result comes back to hand on. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
