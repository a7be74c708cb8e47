/*
 * Builds an explicit Intent for the target class from an Activity's or Fragment's context, copies
 * a non-null Bundle into it as extras, and starts it. The shorter overloads pass a null Bundle, so
 * no extras are added. Only the Activity overloads can ask for a result with a request code.
 */
package com.zalleza.baopin.util;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

/**
 * Starts activities, handing the Bundle on as the intent's extras.
 */
public class JumpUtil {

    public static void GotoActivity(Activity activity, Class<?> cls) {
        GotoActivity(activity, null, cls);
    }

    public static void GotoActivity(Activity activity, Bundle bundle, Class<?> cls) {
        activity.startActivity(intent(activity, bundle, cls));
    }

    public static void GotoActivity(Fragment fragment, Class<?> cls) {
        GotoActivity(fragment, null, cls);
    }

    public static void GotoActivity(Fragment fragment, Bundle bundle, Class<?> cls) {
        // requireContext throws IllegalStateException when the fragment is not attached, so call
        // this only while it is attached.
        fragment.startActivity(intent(fragment.requireContext(), bundle, cls));
    }

    public static void GotoActivityForResult(Activity activity, Class<?> cls, int requestCode) {
        GotoActivityForResult(activity, cls, null, requestCode);
    }

    public static void GotoActivityForResult(Activity activity, Class<?> cls, Bundle bundle, int requestCode) {
        // The result comes back to this activity's onActivityResult with the same requestCode.
        activity.startActivityForResult(intent(activity, bundle, cls), requestCode);
    }

    private static Intent intent(android.content.Context context, Bundle bundle, Class<?> cls) {
        Intent intent = new Intent(context, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        return intent;
    }
}
