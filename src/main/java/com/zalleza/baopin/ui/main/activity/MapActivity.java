/*
 * Reads latitude, longitude and address from the intent extras once in initView, puts a marker at
 * that point, centres the map there at zoom 17 and shows the address in an info window over the
 * marker. The activity's pause, resume and destroy are each forwarded to the map view.
 */
package com.zalleza.baopin.ui.main.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.zalleza.baopin.R;
import com.zalleza.baopin.base.BaseActivity;

/**
 * 地图: the full map of one place, given by the "lat", "log" and "adress" extras, with its marker and
 * its address above it.
 */
public class MapActivity extends BaseActivity {
    @BindView(R.id.map_view)
    MapView mapView;

    @Override
    protected int setLayoutResId() {
        return R.layout.activity_map;
    }

    @Override
    public void initView() {
        setTitle("位置");
        setTitleLeftImg(R.mipmap.icon_back_black);
        Bundle extras = getIntent().getExtras();
        // Bundle.getDouble returns 0.0 for a missing key, so absent "lat" or "log" extras put the
        // point at 0,0.
        LatLng point = new LatLng(extras.getDouble("lat"), extras.getDouble("log"));
        BaiduMap map = mapView.getMap();
        map.addOverlay(new MarkerOptions().position(point).icon(BitmapDescriptorFactory.fromResource(R.mipmap.icon_map_marka)));
        map.setMapStatus(MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().target(point).zoom(17).build()));
        // Inflated without a parent and then turned into a bitmap, so the window is a static
        // picture; no click listener is given.
        View inflate = LayoutInflater.from(this).inflate(R.layout.layout_pop_marker, null);
        ((TextView) inflate.findViewById(R.id.tv_adress)).setText(extras.getString("adress"));
        // The y offset of -80 lifts the window above the marker icon instead of covering it.
        map.showInfoWindow(new InfoWindow(BitmapDescriptorFactory.fromView(inflate), point, -80, null));
    }

    @Override
    protected void onPause() {
        mapView.onPause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        mapView.onResume();
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // The map view is destroyed before super.onDestroy and must not be used after this.
        mapView.onDestroy();
        super.onDestroy();
    }
}
