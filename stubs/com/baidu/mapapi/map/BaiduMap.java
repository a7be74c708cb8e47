// Stand-in for the Baidu Map SDK (com.baidu.mapapi.map.BaiduMap), which is not served:
// the map shown by a MapView, holding its markers, centre and info window. No tiles are drawn.
package com.baidu.mapapi.map;

import java.util.ArrayList;
import java.util.List;

public final class BaiduMap {
    private final MapView view;
    private final UiSettings uiSettings = new UiSettings();
    final List<Marker> markers = new ArrayList<>();
    MapStatus status;
    InfoWindow infoWindow;

    BaiduMap(MapView view) {
        this.view = view;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public Overlay addOverlay(OverlayOptions options) {
        Overlay overlay = options.create();
        if (overlay instanceof Marker) {
            markers.add((Marker) overlay);
        }
        view.render();
        return overlay;
    }

    public void setMapStatus(MapStatusUpdate update) {
        status = update.status;
        view.render();
    }

    public void showInfoWindow(InfoWindow window) {
        infoWindow = window;
        view.render();
    }
}
