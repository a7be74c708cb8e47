// Stand-in for the Hyphenate IM SDK (com.hyphenate.util.EMLog): the served SDK needs native libraries
// built only for Android devices, so it cannot run here. Writes to the Android log.
package com.hyphenate.util;

import android.util.Log;

public final class EMLog {

    private EMLog() {
    }

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
