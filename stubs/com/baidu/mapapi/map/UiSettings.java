// Stand-in for the Baidu Map SDK (com.baidu.mapapi.map.UiSettings), which is not served.
// The stand-in map draws no compass and takes no zoom or scroll gestures, so these switches have
// nothing to turn off.
package com.baidu.mapapi.map;

public final class UiSettings {

    public void setCompassEnabled(boolean enabled) {
    }

    public void setZoomGesturesEnabled(boolean enabled) {
    }

    public void setScrollGesturesEnabled(boolean enabled) {
    }
}
