/*
 * Stand-in for Umeng's UMConfigure (analytics set-up). The served com.umeng.umsdk:common jar fails the
 * JVM's bytecode verifier here, and analytics has no service to report to, so set-up only logs.
 */
package com.umeng.commonsdk;

import android.content.Context;
import android.util.Log;

public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;

    public static void init(Context context, int deviceType, String pushSecret) {
        Log.i("UMConfigure", "analytics stand-in, device type " + deviceType);
    }
}
