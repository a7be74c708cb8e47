// Stand-in for the Baidu Location SDK (com.baidu.location.LocationClient), which is not served.
// start() reports one location, read from the system property "baidu.location"
// ("latitude,longitude,country,province,city,district,street"; default DEFAULT_LOCATION below), to every
// registered listener on the main thread, until stop() is called. An empty property reports a failed fix
// (location type 62). The address fields are filled only when the option asks for the address.
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class LocationClient {
    public static final String PROPERTY = "baidu.location";
    static final String DEFAULT_LOCATION = "39.9087,116.3975,中国,北京市,北京市,东城区,东长安街";

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<BDLocationListener> listeners = new ArrayList<>();
    private LocationClientOption option = new LocationClientOption();
    private boolean started;

    public LocationClient(Context context) {
    }

    public void registerLocationListener(BDLocationListener listener) {
        listeners.add(listener);
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void start() {
        started = true;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (!started) {
                    return;
                }
                BDLocation location = locate();
                for (BDLocationListener listener : new ArrayList<>(listeners)) {
                    if (started) {
                        listener.onReceiveLocation(location);
                    }
                }
            }
        });
    }

    public void stop() {
        started = false;
    }

    private BDLocation locate() {
        BDLocation location = new BDLocation();
        location.time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
        location.poiList = new ArrayList<>();
        String[] parts = System.getProperty(PROPERTY, DEFAULT_LOCATION).split(",", -1);
        if (parts.length < 2 || parts[0].trim().isEmpty()) {
            location.locType = BDLocation.TYPE_NONE;
            return location;
        }
        location.locType = BDLocation.TYPE_GPS;
        location.latitude = Double.parseDouble(parts[0].trim());
        location.longitude = Double.parseDouble(parts[1].trim());
        if (option.needAddress && parts.length >= 7) {
            location.country = parts[2];
            location.province = parts[3];
            location.city = parts[4];
            location.district = parts[5];
            location.street = parts[6];
        }
        return location;
    }
}
