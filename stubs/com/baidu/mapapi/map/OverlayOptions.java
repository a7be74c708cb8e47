// Stand-in for the Baidu Map SDK (com.baidu.mapapi.map.OverlayOptions), which is not served:
// the description of something drawn on the map.
package com.baidu.mapapi.map;

public abstract class OverlayOptions {
    abstract Overlay create();
}
