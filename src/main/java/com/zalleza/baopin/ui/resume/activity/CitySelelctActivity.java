/*
 * Second level of the address picker. With citytype 1 it receives a Province, lists its cities,
 * and lets the header label pick the province alone. With citytype 2 it receives a City plus a
 * province name, shows them as "province-city" and lists the counties. Each pick is posted on
 * RxBus with the same type-to-event mapping as AdressSelelctActivity, and the activity stack is
 * unwound to the screen that requested the address.
 */
package com.zalleza.baopin.ui.resume.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.addapp.pickers.entity.City;
import cn.addapp.pickers.entity.Province;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.zalleza.baopin.R;
import com.zalleza.baopin.base.ActivityManager;
import com.zalleza.baopin.base.BaseActivity;
import com.zalleza.baopin.base.Event;
import com.zalleza.baopin.base.RxBus;
import com.zalleza.baopin.ui.main.activity.SearchResultActivity;
import com.zalleza.baopin.ui.resume.adapter.CityListAdapter;
import com.zalleza.baopin.ui.resume.adapter.CountiesListAdapter;
import com.zalleza.baopin.ui.resume.bean.ResumeBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择地址
 */

public class CitySelelctActivity extends BaseActivity {
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    /**
     * Copied from the "type" extra and read inside every click handler. It selects the bean, event
     * code and return screen, and a value with no branch makes the tap do nothing.
     */
    private int type;

    @Override
    public void initView() {
        // The title is the same whatever type is passed.
        setTitle("户籍所在地");
        setTitleLeftImg(R.mipmap.icon_back_black);
        // With no extras, or a citytype other than 1 or 2, nothing is bound and the list stays
        // empty.
        if (getIntent().getExtras() != null) {
            int citytype = getIntent().getExtras().getInt("citytype", 0);
            type = getIntent().getExtras().getInt("type", 0);
            if (citytype == 1) {
                // The cast expects a Province under "city", as AdressSelelctActivity puts it
                // there; its area name becomes the province sent with every pick.
                final Province province = (Province) getIntent().getExtras().getSerializable("city");
                final String mprovince = province.getAreaName();
                // A view keeps a single click listener, so only one of this listener and the one
                // bound to onViewClicked is in force: whichever was set last.
                tvName.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Taking the province alone sends a city of a single space for type 1 and
                        // an empty string for types 2 to 4. Type 5 has no branch here, so the
                        // label does nothing in that mode.
                        if (type == 1) {
                            ResumeBean.BaseMessageBean event = new ResumeBean.BaseMessageBean();
                            event.setProvince(mprovince);
                            event.setCity(" ");
                            RxBus.getInstance().post(new Event<Object>(101, event));
                            //返回到简历详情页面
                            ActivityManager.getAppManager().returnToActivity(ResumeActivity.class);
                        }else if (type == 2) {
                            ResumeBean.BaseMessageBean event = new ResumeBean.BaseMessageBean();
                            event.setPresentAddressProvince(mprovince);
                            event.setPresentAddressCity("");
                            RxBus.getInstance().post(new Event<Object>(101, event));
                            //返回到简历详情页面
                            ActivityManager.getAppManager().returnToActivity(ResumeActivity.class);
                        }else if (type == 3) {
                            ResumeBean.OccupationIntentionBean event = new ResumeBean.OccupationIntentionBean();
                            event.setExpectedWorkAddressProvince(mprovince);
                            event.setExpectedWorkAddressCity("");
                            RxBus.getInstance().post(new Event<Object>(102,event));
                            //返回到简历详情页面
                            ActivityManager.getAppManager().returnToActivity(ResumeActivity.class);
                        }else if (type==4){
                            // Same two-slot list as the other screens: province first, city
                            // second.
                            List<String> list = new ArrayList<>();
                            list.add(mprovince);
                            list.add("");
                            RxBus.getInstance().post(new Event<Object>(1003,list));
                            //返回到添加工作经历页面
                            ActivityManager.getAppManager().returnToActivity(AddWorkActivity.class);
                        }
                    }
                });
                LinearLayoutManager manager = new LinearLayoutManager(CitySelelctActivity.this);
                rvList.setLayoutManager(manager);
                // The adapter and the click handler both read province.getCities(), so a tapped
                // position always names the row that was shown.
                CityListAdapter adapter = new CityListAdapter(province.getCities());
                rvList.setAdapter(adapter);
                adapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter baseAdapter, View view, int position) {
                        // For example, with type 3 and row 0 tapped, an OccupationIntentionBean
                        // carrying this province and the first city's area name is posted as event
                        // 102, and the stack returns to ResumeActivity.
                        if (type == 1) {
                            ResumeBean.BaseMessageBean event = new ResumeBean.BaseMessageBean();
                            event.setProvince(mprovince);
                            event.setCity(province.getCities().get(position).getAreaName());
                            RxBus.getInstance().post(new Event<Object>(101, event));
                            //返回到简历详情页面
                            ActivityManager.getAppManager().returnToActivity(ResumeActivity.class);
                        }else if (type == 2) {
                            ResumeBean.BaseMessageBean event = new ResumeBean.BaseMessageBean();
                            event.setPresentAddressProvince(mprovince);
                            event.setPresentAddressCity(province.getCities().get(position).getAreaName());
                            RxBus.getInstance().post(new Event<Object>(101, event));
                            //返回到简历详情页面
                            ActivityManager.getAppManager().returnToActivity(ResumeActivity.class);
                        }else if (type == 3) {
                            ResumeBean.OccupationIntentionBean event = new ResumeBean.OccupationIntentionBean();
                            event.setExpectedWorkAddressProvince(mprovince);
                            event.setExpectedWorkAddressCity(province.getCities().get(position).getAreaName());
                            RxBus.getInstance().post(new Event<Object>(102,event));
                            //返回到简历详情页面
                            ActivityManager.getAppManager().returnToActivity(ResumeActivity.class);
                        }else if (type==4){
                            List<String> list = new ArrayList<>();
                            list.add(mprovince);
                            list.add(province.getCities().get(position).getAreaName());
                            RxBus.getInstance().post(new Event<Object>(1003,list));
                            //返回到添加工作经历页面
                            ActivityManager.getAppManager().returnToActivity(AddWorkActivity.class);
                        }else if (type==5){
                            // Type 5 posts only the city name as a String, which matches what the
                            // located-label path sends.
                            RxBus.getInstance().post(new Event<Object>(1004,province.getCities().get(position).getAreaName()));
                            //返回到搜索结果页面
                            ActivityManager.getAppManager().returnToActivity(SearchResultActivity.class);
                        }
                    }
                });
            } else if (citytype == 2) {
                // The City arrives under "city" and its province name under "cityname". If the
                // name is absent, the header reads "-" followed by the city name.
                final City city = (City) getIntent().getExtras().getSerializable("city");
                final String name = getIntent().getExtras().getString("cityname", "");
                tvName.setText(name + "-" + city.getAreaName());
                LinearLayoutManager manager = new LinearLayoutManager(CitySelelctActivity.this);
                rvList.setLayoutManager(manager);
                CountiesListAdapter adapter = new CountiesListAdapter(city.getCounties());
                rvList.setAdapter(adapter);
                // The tapped position is not read, so every county row posts the same province
                // name and city area name.
                adapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter baseAdapter, View view, int position) {
                        // Only types 1 to 4 are handled in the county list; type 5 has no branch
                        // here.
                        if (type == 1) {
                            ResumeBean.BaseMessageBean event = new ResumeBean.BaseMessageBean();
                            event.setProvince(name);
                            event.setCity(city.getAreaName());
                            RxBus.getInstance().post(new Event<Object>(101, event));
                            //返回到简历详情页面
                            ActivityManager.getAppManager().returnToActivity(ResumeActivity.class);
                        }else if (type == 2) {
                            ResumeBean.BaseMessageBean event = new ResumeBean.BaseMessageBean();
                            event.setPresentAddressProvince(name);
                            event.setPresentAddressCity(city.getAreaName());
                            RxBus.getInstance().post(new Event<Object>(101, event));
                            //返回到简历详情页面
                            ActivityManager.getAppManager().returnToActivity(ResumeActivity.class);
                        }else if (type == 3) {
                            ResumeBean.OccupationIntentionBean event = new ResumeBean.OccupationIntentionBean();
                            event.setExpectedWorkAddressProvince(name);
                            event.setExpectedWorkAddressCity(city.getAreaName());
                            RxBus.getInstance().post(new Event<Object>(102,event));
                            //返回到简历详情页面
                            ActivityManager.getAppManager().returnToActivity(ResumeActivity.class);
                        }else if (type==4){
                            List<String> list = new ArrayList<>();
                            list.add(name);
                            list.add(city.getAreaName());
                            RxBus.getInstance().post(new Event<Object>(1003,list));
                            //返回到添加工作经历页面
                            ActivityManager.getAppManager().returnToActivity(AddWorkActivity.class);
                        }
                    }
                });
            }
        }
    }

    @Override
    protected int setLayoutResId() {
        return R.layout.activity_city_select;
    }


    /**
     * The method body is empty; the label's behaviour comes from the listener set in initView.
     */
    @OnClick(R.id.tv_name)
    public void onViewClicked() {

    }
}
