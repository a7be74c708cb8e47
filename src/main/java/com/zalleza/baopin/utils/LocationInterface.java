/*
 * Wraps a Baidu LocationClient that is set up to return an address with each location. start
 * registers the caller's listener and starts the client, and stop stops it.
 */
package com.zalleza.baopin.utils;

import android.content.Context;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

/**
 * One location request through the Baidu location client, with the address asked for.
 */
public class LocationInterface {
    private final LocationClient client;

    public LocationInterface(Context context) {
        // The application context keeps the client from being tied to an activity.
        client = new LocationClient(context.getApplicationContext());
        LocationClientOption option = new LocationClientOption();
        option.setIsNeedAddress(true);
        client.setLocOption(option);
    }

    public void start(BDAbstractLocationListener listener) {
        // Each call registers its listener again, and nothing here unregisters one.
        client.registerLocationListener(listener);
        client.start();
    }

    public void stop() {
        client.stop();
    }
}
