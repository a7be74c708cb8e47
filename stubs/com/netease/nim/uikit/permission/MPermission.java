// Stand-in for the NIM UIKit permission helper (com.netease.nim.uikit.permission.MPermission), which is
// not served: asks Android for the permissions not yet granted, then calls the activity's method
// annotated @OnMPermissionGranted, @OnMPermissionDenied or @OnMPermissionNeverAskAgain for the request code.
package com.netease.nim.uikit.permission;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.util.Log;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.netease.nim.uikit.permission.annotation.OnMPermissionDenied;
import com.netease.nim.uikit.permission.annotation.OnMPermissionGranted;
import com.netease.nim.uikit.permission.annotation.OnMPermissionNeverAskAgain;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class MPermission {
    private final Activity activity;
    private int requestCode;
    private String[] permissions = new String[0];

    private MPermission(Activity activity) {
        this.activity = activity;
    }

    public static MPermission with(Activity activity) {
        return new MPermission(activity);
    }

    public MPermission setRequestCode(int requestCode) {
        this.requestCode = requestCode;
        return this;
    }

    public MPermission permissions(String... permissions) {
        this.permissions = permissions;
        return this;
    }

    public void request() {
        List<String> missing = new ArrayList<>();
        for (String p : permissions) {
            if (ContextCompat.checkSelfPermission(activity, p) != PackageManager.PERMISSION_GRANTED) {
                missing.add(p);
            }
        }
        if (missing.isEmpty()) {
            call(activity, OnMPermissionGranted.class, requestCode);
        } else {
            ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), requestCode);
        }
    }

    public static void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
        boolean neverAsk = false;
        for (int i = 0; i < grantResults.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                neverAsk |= !ActivityCompat.shouldShowRequestPermissionRationale(activity, permissions[i]);
                call(activity, neverAsk ? OnMPermissionNeverAskAgain.class : OnMPermissionDenied.class, requestCode);
                return;
            }
        }
        call(activity, OnMPermissionGranted.class, requestCode);
    }

    public static void printMPermissionResult(boolean granted, Activity activity, String[] permissions) {
        for (String p : permissions) {
            Log.i("MPermission", p + " granted=" + (ContextCompat.checkSelfPermission(activity, p) == PackageManager.PERMISSION_GRANTED));
        }
    }

    private static void call(Object target, Class<? extends Annotation> type, int requestCode) {
        for (Method m : target.getClass().getMethods()) {
            Annotation a = m.getAnnotation(type);
            int code = a instanceof OnMPermissionGranted ? ((OnMPermissionGranted) a).value()
                    : a instanceof OnMPermissionDenied ? ((OnMPermissionDenied) a).value()
                    : a instanceof OnMPermissionNeverAskAgain ? ((OnMPermissionNeverAskAgain) a).value() : -1;
            if (a != null && code == requestCode) {
                try {
                    m.invoke(target);
                } catch (Exception e) {
                    throw new IllegalStateException(e);
                }
                return;
            }
        }
    }
}
