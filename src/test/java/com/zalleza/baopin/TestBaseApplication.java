package com.zalleza.baopin;

import apistandin.ApiStandIn;

/**
 * The app under test: BaseApplication, with the API stand-in started first, so that the settings it
 * reads (RestClient's and Config.Constants' base URLs) point at the stand-in whichever test runs first.
 */
public class TestBaseApplication extends BaseApplication {
    @Override
    public void onCreate() {
        ApiStandIn.shared();
        super.onCreate();
    }
}
