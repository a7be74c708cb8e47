/*
 * Shows short toasts through the application context, so callers need no activity of their own.
 */
package com.zalleza.baopin.util;

import android.widget.Toast;

import com.zalleza.baopin.BaseApplication;

/**
 * Short toasts shown through the application context.
 */
public class ToastUitl {

    public static void showShort(String message) {
        Toast.makeText(BaseApplication.get_context(), message, Toast.LENGTH_SHORT).show();
    }

    /**
     * The resource id is looked up against the application context.
     */
    public static void showShort(int resId) {
        Toast.makeText(BaseApplication.get_context(), resId, Toast.LENGTH_SHORT).show();
    }
}
