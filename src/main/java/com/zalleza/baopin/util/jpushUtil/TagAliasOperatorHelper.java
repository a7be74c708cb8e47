package com.zalleza.baopin.util.jpushUtil;

import android.content.Context;
import android.util.Log;

/**
 * Alias requests for the push service. The push SDK is not part of this build, so a set alias is
 * kept here as the device's current alias.
 */
public class TagAliasOperatorHelper {
    private static final String TAG = "TagAliasOperatorHelper";
    public static final int ACTION_SET = 2;
    /** Raised by each caller before a request, so every request gets its own number. */
    public static int sequence = 1;
    private static TagAliasOperatorHelper instance;
    private String alias;

    private TagAliasOperatorHelper() {
    }

    public static synchronized TagAliasOperatorHelper getInstance() {
        if (instance == null) {
            instance = new TagAliasOperatorHelper();
        }
        return instance;
    }

    public void handleAction(Context context, int sequence, TagAliasBean tagAliasBean) {
        if (tagAliasBean == null || !tagAliasBean.isAliasAction || tagAliasBean.action != ACTION_SET) {
            Log.w(TAG, "unsupported tag/alias request, sequence " + sequence);
            return;
        }
        alias = tagAliasBean.alias;
        Log.i(TAG, "alias set to " + alias + ", sequence " + sequence);
    }

    public static class TagAliasBean {
        public int action;
        public String alias;
        public boolean isAliasAction;
    }
}
