// Stand-in for the Baidu Map SDK (com.baidu.mapapi.map.BitmapDescriptor), which is not served:
// what a marker or info window shows, a drawable resource or a view.
package com.baidu.mapapi.map;

import android.view.View;

public final class BitmapDescriptor {
    final int resourceId;
    final View view;

    BitmapDescriptor(int resourceId, View view) {
        this.resourceId = resourceId;
        this.view = view;
    }
}
