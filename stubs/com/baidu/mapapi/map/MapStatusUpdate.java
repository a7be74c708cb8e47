// Stand-in for the Baidu Map SDK (com.baidu.mapapi.map.MapStatusUpdate), which is not served.
package com.baidu.mapapi.map;

public final class MapStatusUpdate {
    final MapStatus status;

    MapStatusUpdate(MapStatus status) {
        this.status = status;
    }
}
