// Stand-in for the Baidu Map SDK (com.baidu.mapapi.map.MapView), which is not served.
// A plain view with no tiles: it shows the map centre and zoom, each marker's icon and point, and the
// info window's view, which calls the info window's listener when tapped. Its children follow the SDK's
// order: the map at index 0, the logo at 1, then the scale and the zoom controls.
package com.baidu.mapapi.map;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class MapView extends FrameLayout {
    private final BaiduMap map = new BaiduMap(this);
    private final LinearLayout surface;
    private final TextView scale;
    private final TextView zoomControls;
    private View shownInfoWindow;

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        surface = new LinearLayout(context);
        surface.setOrientation(LinearLayout.VERTICAL);
        surface.setGravity(Gravity.CENTER);
        addView(surface, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        TextView logo = new TextView(context);
        logo.setText("map");
        addView(logo, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.START));
        scale = new TextView(context);
        addView(scale, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        zoomControls = new TextView(context);
        zoomControls.setText("+  -");
        addView(zoomControls, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END));
        render();
    }

    public BaiduMap getMap() {
        return map;
    }

    public void showScaleControl(boolean show) {
        scale.setVisibility(show ? VISIBLE : GONE);
    }

    public void showZoomControls(boolean show) {
        zoomControls.setVisibility(show ? VISIBLE : GONE);
    }

    /** Nothing is drawn in the background, so there is nothing to pause. */
    public void onPause() {
    }

    public void onResume() {
    }

    public void onDestroy() {
        map.markers.clear();
        map.status = null;
        map.infoWindow = null;
        render();
    }

    void render() {
        Context context = getContext();
        surface.removeAllViews();
        if (map.status != null && map.status.target != null) {
            TextView centre = new TextView(context);
            centre.setText(map.status.target + " (zoom " + map.status.zoom + ")");
            surface.addView(centre);
        }
        for (Marker marker : map.markers) {
            // Markers are listed in order, with their point as text, rather than placed at that
            // point as the SDK places them; an icon from fromView has resourceId 0 and so shows no
            // image here.
            if (marker.icon != null && marker.icon.resourceId != 0) {
                ImageView icon = new ImageView(context);
                icon.setImageResource(marker.icon.resourceId);
                surface.addView(icon);
            }
            TextView point = new TextView(context);
            point.setText(String.valueOf(marker.getPosition()));
            surface.addView(point);
        }
        scale.setText(map.status == null ? "" : "zoom " + map.status.zoom);

        View window = map.infoWindow == null ? null : map.infoWindow.content.view;
        if (shownInfoWindow != null && shownInfoWindow != window) {
            removeView(shownInfoWindow);
        }
        shownInfoWindow = window;
        if (window != null && window.getParent() != this) {
            if (window.getParent() != null) {
                ((ViewGroup) window.getParent()).removeView(window);
            }
            final InfoWindow info = map.infoWindow;
            window.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (info.listener != null) {
                        info.listener.onInfoWindowClick();
                    }
                }
            });
            // The window is centred on the view and its position and yOffset are ignored, unlike
            // the SDK, which shows it at that point shifted by yOffset.
            addView(window, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        }
    }
}
