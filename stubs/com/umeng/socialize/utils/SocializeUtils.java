// Stand-in for the Umeng share SDK (com.umeng.socialize.utils.SocializeUtils), which is not served.
package com.umeng.socialize.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;

public final class SocializeUtils {

    private SocializeUtils() {
    }

    /** Shows the dialog unless it is null, already showing, or its activity is finishing. */
    public static void safeShowDialog(Dialog dialog) {
        if (dialog == null || dialog.isShowing() || isFinishing(dialog.getContext())) {
            return;
        }
        dialog.show();
    }

    /** Dismisses the dialog if it is showing and its activity is still alive. */
    public static void safeCloseDialog(Dialog dialog) {
        if (dialog == null || !dialog.isShowing() || isFinishing(dialog.getContext())) {
            return;
        }
        dialog.dismiss();
    }

    private static boolean isFinishing(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return ((Activity) context).isFinishing();
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return false;
    }
}
