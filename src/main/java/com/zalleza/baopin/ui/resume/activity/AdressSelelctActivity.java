/*
 * Shows a list of provinces parsed from the bundled china.json asset and, at the same time, runs
 * one Baidu location fix whose province and city fill the top label. Tapping a province hands it
 * to CitySelelctActivity with citytype 1 and the caller's type, so the pick continues there.
 * Tapping the located label skips that step: it posts the located province and city on RxBus in
 * the shape that type selects, then unwinds the activity stack to the screen that asked. The
 * listener stops the client after each result, so the refresh icon has to start it again to get a
 * new fix.
 */
package com.zalleza.baopin.ui.resume.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.addapp.pickers.entity.Province;
import cn.addapp.pickers.util.ConvertUtils;

import com.alibaba.fastjson.JSON;
import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.zalleza.baopin.R;
import com.zalleza.baopin.base.ActivityManager;
import com.zalleza.baopin.base.BaseActivity;
import com.zalleza.baopin.base.Event;
import com.zalleza.baopin.base.RxBus;
import com.zalleza.baopin.ui.main.activity.SearchResultActivity;
import com.zalleza.baopin.ui.resume.adapter.AdressListAdapter;
import com.zalleza.baopin.ui.resume.bean.ResumeBean;
import com.zalleza.baopin.util.JumpUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择地址
 */

public class AdressSelelctActivity extends BaseActivity {
    @BindView(R.id.tv_adress)
    TextView tvAdress;
    @BindView(R.id.iv_refresh)
    ImageView ivRefresh;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    //定位类
    private LocationClient mLocationClient;
    /**
     * Mode chosen by the caller through the "type" extra. Values 1 to 5 pick the bean, event code
     * and return screen for a pick. Any other value, including 0 when there are no extras, only
     * shows the generic title, and then the label posts nothing.
     */
    private int type;
    /**
     * Last located province and city, overwritten by every fix and possibly set to null again by a
     * failed one; the label click returns early while either is null.
     */
    private String locaprovince;
    private String locacity;

    @Override
    public void initView() {
        // Without extras, type keeps its default of 0, but a province tap still forwards that 0 to
        // the next screen.
        if (getIntent().getExtras() != null) {
            type= getIntent().getExtras().getInt("type");
        }
        if (type==1){
            setTitle("户籍所在地");
        }else {
            setTitle("选择地址");
        }

        setTitleLeftImg(R.mipmap.icon_back_black);


        // If reading or parsing the asset throws, the trace is printed and the list stays empty.
        // The screen then shows no provinces, but locating still works.
        final ArrayList<Province> data = new ArrayList<>();
        try {
            // 使用ConvertUtils.toString()方法，可将省市县三级联动地址数据文件转换成字符串
            String json = ConvertUtils.toString(getAssets().open("china.json"));
            data.addAll(JSON.parseArray(json, Province.class));
        } catch (Exception e) {
            e.printStackTrace();
        }

        LinearLayoutManager manager = new LinearLayoutManager(AdressSelelctActivity.this);
        rvList.setLayoutManager(manager);
        AdressListAdapter adapter = new AdressListAdapter(data);
        rvList.setAdapter(adapter);
        // The position indexes the same list the adapter was built from. The whole Province is
        // passed as a Serializable, so the next screen lists its cities without parsing the asset
        // again.
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {

                Bundle bundle = new Bundle();
                bundle.putInt("citytype", 1);
                bundle.putInt("type", type);
                bundle.putSerializable("city", data.get(position));
                JumpUtil.GotoActivity(AdressSelelctActivity.this, bundle, CitySelelctActivity.class);
            }
        });
        initLocationOption();
    }

    /**百度定位*/
    private void initLocationOption() {
        //定位服务的客户端
        mLocationClient = new LocationClient(this);
        //定位监听
        MyLocationListener locationListener = new MyLocationListener();
        //注册监听函数
        mLocationClient.registerLocationListener(locationListener);
        // Asking for address details is what makes the fix carry the province, city and district
        // that the listener reads.
        LocationClientOption option = new LocationClientOption();
        //需要地址信息
        option.setIsNeedAddress(true);
        mLocationClient.setLocOption(option);
        // Locating begins only after the list is set up; the result arrives later through
        // MyLocationListener.
        mLocationClient.start();
    }


    @OnClick({R.id.tv_adress, R.id.iv_refresh})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_adress:
                // Nothing is posted before a fix has filled both fields, so an early tap is
                // ignored.
                if (locacity==null||locaprovince==null){
                    return;
                }
                // Types 1 and 2 both post event 101 with a BaseMessageBean: type 1 fills its
                // province and city, type 2 its present-address province and city. Type 3 posts
                // event 102 with the expected-work fields. Each of these then returns to
                // ResumeActivity.
                if (type==1){
                    ResumeBean.BaseMessageBean event = new ResumeBean.BaseMessageBean();
                    event.setProvince(locaprovince);
                    event.setCity(locacity);
                    RxBus.getInstance().post(new Event<Object>(101, event));
                    //返回到简历详情页面
                    ActivityManager.getAppManager().returnToActivity(ResumeActivity.class);
                }else if (type==2){
                    ResumeBean.BaseMessageBean event = new ResumeBean.BaseMessageBean();
                    event.setPresentAddressProvince(locaprovince);
                    event.setPresentAddressCity(locacity);
                    RxBus.getInstance().post(new Event<Object>(101, event));
                    //返回到简历详情页面
                    ActivityManager.getAppManager().returnToActivity(ResumeActivity.class);
                }else if (type==3){
                    ResumeBean.OccupationIntentionBean event = new ResumeBean.OccupationIntentionBean();
                    event.setExpectedWorkAddressProvince(locaprovince);
                    event.setExpectedWorkAddressCity(locacity);
                    RxBus.getInstance().post(new Event<Object>(102,event));
                    //返回到简历详情页面
                    ActivityManager.getAppManager().returnToActivity(ResumeActivity.class);
                }else if (type==4){
                    // Receivers read this list by position: index 0 is the province and index 1 is
                    // the city.
                    List<String> list = new ArrayList<>();
                    list.add(locaprovince);
                    list.add(locacity);
                    RxBus.getInstance().post(new Event<Object>(1003,list));
                    //返回到添加工作经历页面
                    ActivityManager.getAppManager().returnToActivity(AddWorkActivity.class);
                }else if (type==5){
                    // Type 5 sends only the city name, as a bare String, under event 1004.
                    RxBus.getInstance().post(new Event<Object>(1004,locacity));
                    //返回到搜索结果页面
                    ActivityManager.getAppManager().returnToActivity(SearchResultActivity.class);
                }

                break;
            case R.id.iv_refresh:
                // Restarts a client that the listener stopped after its last fix, so a new result
                // replaces the label and both fields.
                if (mLocationClient!=null){
                    mLocationClient.start();
                }
                break;
        }
    }

    /**
     * 定位监听实现类
     */
    public class MyLocationListener implements BDLocationListener {

        @Override
        public void onReceiveLocation(BDLocation location) {
            // A null result returns before the stop call, so the client keeps running and can
            // still deliver a later fix.
            if (location == null) {
                return;
            }
            String province = location.getProvince();
            String city = location.getCity();
            String dis = location.getDistrict();
            locaprovince=province;
            locacity=city;
            // The label joins province, city and district with no separator, and is cleared when
            // locating failed. Only province and city are kept for posting.
            tvAdress.setText(province == null ? "" : province+city+dis);
            // Stopping after one result keeps later updates from overwriting a label the user may
            // be about to tap.
            mLocationClient.stop();
        }
    }

    @Override
    protected void onDestroy() {
        // A fix still on its way is dropped with the screen.
        mLocationClient.stop();
        super.onDestroy();
    }

    @Override
    protected int setLayoutResId() {
        return R.layout.activity_adress_select;
    }
}
