package com.zalleza.baopin;

import apistandin.ApiStandIn;
import butterknife.internal.DebouncingClicks;

/**
 * The app under test: BaseApplication, with the API stand-in started first, so that the settings it
 * reads (RestClient's and Config.Constants' base URLs) point at the stand-in whichever test runs first.
 * ButterKnife's click debouncer is switched on again, in case the last test ended between a tap and
 * the main-looper task that re-enables it.
 */
public class TestBaseApplication extends BaseApplication {
    @Override
    public void onCreate() {
        ApiStandIn.shared();
        DebouncingClicks.enable();
        super.onCreate();
    }
}
