/*
 * Keeps one spinner dialog per context in a weak map, so a screen reuses its own dialog and the
 * entry can go once the context is no longer referenced elsewhere. show and hide start and stop
 * the animation together with the dialog, and do nothing when it is already in that state.
 */
package com.zalleza.baopin.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.ImageView;

import java.util.WeakHashMap;

/**
 * The spinner shown while a page loads: one per screen, drawn by LoadingAnimator.
 */
public class LoadingDialog {
    private static final WeakHashMap<Context, LoadingDialog> dialogs = new WeakHashMap<Context, LoadingDialog>();
    private final Dialog dialog;
    private final LoadingAnimator animator = new LoadingAnimator();

    private LoadingDialog(Context context) {
        dialog = new Dialog(context);
        ImageView spinner = new ImageView(context);
        spinner.setImageDrawable(animator);
        dialog.setContentView(spinner);
        // The transparent window background leaves only the spinner visible.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(true);
    }

    public static LoadingDialog getInstance(Context context) {
        // Lookup is by the context instance, so two contexts of the same screen get two dialogs.
        LoadingDialog d = dialogs.get(context);
        if (d == null) {
            d = new LoadingDialog(context);
            dialogs.put(context, d);
        }
        return d;
    }

    public void show() {
        if (!dialog.isShowing()) {
            dialog.show();
            animator.start();
        }
    }

    public void hide() {
        if (dialog.isShowing()) {
            animator.stop();
            dialog.dismiss();
        }
    }
}
