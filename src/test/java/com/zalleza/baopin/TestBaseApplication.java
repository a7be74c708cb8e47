package com.zalleza.baopin;

import static org.robolectric.util.reflector.Reflector.reflector;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ActivityReflector;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import apistandin.ApiStandIn;
import butterknife.internal.DebouncingClicks;

/**
 * The app under test: BaseApplication, with the API stand-in started first, so that the settings it
 * reads (RestClient's and Config.Constants' base URLs) point at the stand-in whichever test runs first.
 * ButterKnife's click debouncer is switched on again, in case the last test ended between a tap and
 * the main-looper task that re-enables it.
 * Robolectric ends each test's app with onTerminate: the screens the test left open are then paused,
 * stopped and destroyed, as on leaving the app, and the windows still showing (dialogs, popups) are
 * removed, so that none draws a frame or takes an answer or event while the next test's app starts.
 */
public class TestBaseApplication extends BaseApplication implements Application.ActivityLifecycleCallbacks {
    /** Each screen not destroyed yet: 2 resumed, 1 started or paused, 0 created or stopped. */
    private final Map<Activity, Integer> screens = new LinkedHashMap<>();

    @Override
    public void onCreate() {
        ApiStandIn.shared();
        DebouncingClicks.enable();
        registerActivityLifecycleCallbacks(this);
        super.onCreate();
    }

    @Override
    public void onTerminate() {
        List<Activity> open = new ArrayList<>(screens.keySet());
        Collections.reverse(open);
        for (Activity activity : open) {
            ActivityReflector screen = reflector(ActivityReflector.class, activity);
            int phase = screens.get(activity);
            if (phase == 2) {
                screen.performPause();
            }
            if (phase >= 1) {
                screen.performStop(true, "test end");
            }
            screen.performDestroy();
        }
        WindowManager windows = (WindowManager) getSystemService(WINDOW_SERVICE);
        for (View window : ((ShadowWindowManagerImpl) Shadow.extract(windows)).getViews()) {
            windows.removeViewImmediate(window);
        }
        super.onTerminate();
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        screens.put(activity, 0);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        screens.put(activity, 1);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        screens.put(activity, 2);
    }

    @Override
    public void onActivityPaused(Activity activity) {
        screens.put(activity, 1);
    }

    @Override
    public void onActivityStopped(Activity activity) {
        screens.put(activity, 0);
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        screens.remove(activity);
    }
}
