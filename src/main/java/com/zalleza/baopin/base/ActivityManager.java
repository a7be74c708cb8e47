package com.zalleza.baopin.base;

import android.app.Activity;

import java.util.Stack;

/**
 * The stack of open screens; BaseActivity adds and removes each one.
 */
public class ActivityManager {
    private static final ActivityManager INSTANCE = new ActivityManager();
    private final Stack<Activity> activities = new Stack<>();

    public static ActivityManager getAppManager() {
        return INSTANCE;
    }

    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    public void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    /** Finishes the screens above the newest one of this class, which comes back to the front. */
    public void returnToActivity(Class<?> cls) {
        for (int i = activities.size() - 1; i >= 0; i--) {
            Activity activity = activities.get(i);
            if (activity.getClass().equals(cls)) {
                return;
            }
            activity.finish();
            activities.remove(i);
        }
    }
}
