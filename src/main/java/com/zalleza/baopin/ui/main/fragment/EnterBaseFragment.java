/*
 * Shows an enterprise's basic details from an EnterpriseInfoBean passed in the arguments: the
 * profile text, the welfare labels as flow labels, a horizontal strip of album images and, when
 * the bean has coordinates, a fixed map with a marker and an address window. initView builds the
 * album adapter first, then setdata fills every section from the bean and calls initMap only when
 * both coordinates are present. Tapping an album image opens ImageActivity with that image's URL,
 * and tapping the address window opens MapActivity with the coordinates and address. The fragment
 * passes its pause, resume and view-destroy events on to the MapView.
 */
package com.zalleza.baopin.ui.main.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.zalleza.baopin.R;
import com.zalleza.baopin.base.BaseFragment;
import com.zalleza.baopin.ui.main.activity.ImageActivity;
import com.zalleza.baopin.ui.main.activity.MapActivity;
import com.zalleza.baopin.ui.main.adapter.EnterListImgAdapter;
import com.zalleza.baopin.ui.main.bean.EnterpriseInfoBean;
import com.zalleza.baopin.ui.resume.adapter.FlowLabelAdapter;
import com.zalleza.baopin.util.JumpUtil;
import com.zalleza.baopin.widget.ExpandableTextView;
import com.zalleza.baopin.widget.labels.AutoFlowLayout;

import java.util.ArrayList;
import java.util.List;

//企业基本信息
public class EnterBaseFragment extends BaseFragment {

    /**
     * Filled by EnterBaseFragment_ViewBinding from the inflated layout, so these fields cannot be
     * private and are null again after unbind.
     */
    @BindView(R.id.companyprofile)
    ExpandableTextView companyprofile;
    @BindView(R.id.fl_welfare)
    AutoFlowLayout flWelfare;
    @BindView(R.id.map_adress)
    MapView mapAdress;
    @BindView(R.id.rv_list)
    RecyclerView rvList;

    /**
     * Assigned only in initMap, so it stays null when the bean lacks a latitude or longitude.
     */
    private BaiduMap mBaiduMap = null;
    private EnterpriseInfoBean enterpriseInfoBean;
    private EnterListImgAdapter enterListImgAdapter;
    /**
     * The adapter and the item click handler share this list, so a click position indexes straight
     * into it.
     */
    private List<EnterpriseInfoBean.EnterpriseAlbumsBean> listimg=new ArrayList<>();

    @Override
    public void initView(View view) {
        // Lays the album images out in a single horizontal row.
        LinearLayoutManager manager1 = new LinearLayoutManager(getContext());
        manager1.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvList.setLayoutManager(manager1);
        enterListImgAdapter = new EnterListImgAdapter(listimg);
        rvList.setAdapter(enterListImgAdapter);
        // The bean comes from the arguments under "info"; without arguments the album list stays
        // empty.
        if (getArguments()!=null){
            //获取对象
            enterpriseInfoBean= (EnterpriseInfoBean) getArguments().getSerializable("info");

            if (enterpriseInfoBean!=null)
            setdata();
        }
        // Lookups by position stay in step with the screen because setdata clears and refills
        // listimg before handing it to the adapter.
        enterListImgAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                Bundle b = new Bundle();
                b.putString("imgurl",listimg.get(position).getEnterpriseImageUrl());
                JumpUtil.GotoActivity(EnterBaseFragment.this,b,ImageActivity.class);
            }
        });
    }
    /**
     * Reused on every setdata call, which clears it before adding label names.
     */
    List<String> listwelf =new ArrayList<>();

    /**
     * Needs enterpriseInfoBean to be non-null; initView checks this before calling.
     */
    private void setdata(){

        companyprofile.setText(enterpriseInfoBean.getCompanyProfile());
        // Both coordinates must be non-null, because initMap reads them as numbers for the marker
        // and the camera target.
        if (enterpriseInfoBean.getEnterpriseLatitude()!=null&&enterpriseInfoBean.getEnterpriseLongitude()!=null)
        initMap();

       listwelf.clear();
        // Labels are replaced only when the bean has a label list; a null list leaves listwelf
        // empty and the flow layout as it was.
        if (enterpriseInfoBean.getWelfareLabels()!=null){
            for (int i = 0; i < enterpriseInfoBean.getWelfareLabels().size(); i++) {
                listwelf.add(enterpriseInfoBean.getWelfareLabels().get(i).getCreateName());
            }
            flWelfare.clearViews();
            flWelfare.setAdapter(new FlowLabelAdapter(listwelf,getActivity()));
        }

        // A null album list leaves the strip empty rather than failing.
        listimg.clear();
        if (enterpriseInfoBean.getEnterpriseAlbums()!=null){
            listimg.addAll(enterpriseInfoBean.getEnterpriseAlbums());
        }
        enterListImgAdapter.setList(listimg);
    }

    /**
     * Sets up a fixed, non-interactive map: the compass, scale bar and zoom buttons are hidden,
     * and both zoom and scroll gestures are turned off.
     */
    private void initMap() {
        mBaiduMap = mapAdress.getMap();
        //不显示指南针
        mBaiduMap.getUiSettings().setCompassEnabled(false);
        // Removes the MapView's child view at index 1.
        mapAdress.removeViewAt(1);
        //不显示比例尺
        mapAdress.showScaleControl(false);
        //不显示缩放控件
        mapAdress.showZoomControls(false);
        mBaiduMap.getUiSettings().setZoomGesturesEnabled(false);//不允许缩放
        //不允许滑动
        mBaiduMap.getUiSettings().setScrollGesturesEnabled(false);

        // 定义Maker坐标点
        LatLng point = new LatLng(enterpriseInfoBean.getEnterpriseLatitude(), enterpriseInfoBean.getEnterpriseLongitude());
        // 构建Marker图标
        BitmapDescriptor bitmap = BitmapDescriptorFactory
                .fromResource(R.mipmap.icon_map_marka);
        // 构建MarkerOption，用于在地图上添加Marker
        OverlayOptions option = new MarkerOptions()
                .position(point)
                .icon(bitmap);
        // 在地图上添加Marker，并显示
        Marker marker = (Marker) (mBaiduMap.addOverlay(option));

        // The camera is centred 0.0006 degrees of latitude north of the marker at zoom 18, so the
        // marker sits a little below the centre and leaves room above it for the address window.
        MapStatus mMapStatus1 = new MapStatus.Builder()
                .target(new LatLng(enterpriseInfoBean.getEnterpriseLatitude()+0.0006, enterpriseInfoBean.getEnterpriseLongitude()))
                .zoom(18)
                .build();
        mBaiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(mMapStatus1));

        // InfoWindow中显示的View
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.layout_pop_marker, null);

        //设置InfoWindow的点击事件监听者
        InfoWindow.OnInfoWindowClickListener listener = new InfoWindow.OnInfoWindowClickListener() {
            // Sends latitude under "lat", longitude under "log" and the address under "adress".
            public void onInfoWindowClick() {

                Bundle b = new Bundle();
                b.putDouble("lat",enterpriseInfoBean.getEnterpriseLatitude());
                b.putDouble("log",enterpriseInfoBean.getEnterpriseLongitude());
                b.putString("adress",enterpriseInfoBean.getSpecificLocation());
                JumpUtil.GotoActivity(EnterBaseFragment.this,b, MapActivity.class);

            }
        };

        // The address must be set before BitmapDescriptorFactory.fromView below, because the
        // window shows a bitmap made from this view and not the live view.
        TextView tv_adress = view.findViewById(R.id.tv_adress);
        tv_adress.setText(enterpriseInfoBean.getSpecificLocation());

        //定义用于显示该InfoWindow的坐标点
        LatLng pt = marker.getPosition();
        //创建InfoWindow , 传入 view， 地理坐标， y 轴偏移量
        mInfoWindow = new InfoWindow(BitmapDescriptorFactory.fromView(view), pt, -80, listener);
        //显示InfoWindow
        mBaiduMap.showInfoWindow(mInfoWindow);
    }
    /**
     * Holds the single address window shown above the marker.
     */
    private InfoWindow mInfoWindow;

    /**
     * The MapView gets the host's lifecycle events only through these forwarding calls.
     */
    @Override
    public void onPause() {
        mapAdress.onPause();
        super.onPause();
    }

    @Override
    public void onResume() {
        mapAdress.onResume();
        super.onResume();
    }

    /**
     * Destroys the map together with the fragment's view; a new view brings its own MapView
     * through the binding.
     */
    @Override
    public void onDestroyView() {
        mapAdress.onDestroy();
        super.onDestroyView();
    }

    /**
     * Supplies the layout that holds the four views bound above.
     */
    @Override
    protected int setLayoutResId() {
        return R.layout.fragment_enter_base;
    }

}
