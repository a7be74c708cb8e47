/*
 * Lets the user edit a job-search filter held in a SearchInputBean and send it back. initView
 * reads the bean from the intent extra "bean", or starts a new one if there is none. It then
 * builds two salary wheels, an education tag grid loaded from the server, a single-choice
 * release-time grid and a multi-choice position grid. The salary wheels write into the bean as
 * items are picked. Tag taps only change the ScreenBean lists, educationSelec, positionSelect and
 * selectpos. Cancel re-applies the intent's bean to every control, while confirm copies the tag
 * state into the bean, posts it on RxBus with code 1005 and closes the screen.
 */
package com.zalleza.baopin.ui.main.activity;

import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.addapp.pickers.listeners.OnItemPickListener;
import cn.addapp.pickers.listeners.OnSingleWheelListener;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.zalleza.baopin.R;
import com.zalleza.baopin.base.BaseActivity;
import com.zalleza.baopin.base.Event;
import com.zalleza.baopin.base.RxBus;
import com.zalleza.baopin.network.RestClient;
import com.zalleza.baopin.network.interceptor.BaseResponse;
import com.zalleza.baopin.network.interceptor.RxHelper;
import com.zalleza.baopin.ui.main.adapter.ScreenTagAdapter;
import com.zalleza.baopin.ui.main.bean.ScreenBean;
import com.zalleza.baopin.ui.main.bean.SearchInputBean;
import com.zalleza.baopin.ui.resume.bean.ConfigurationBean;
import com.zalleza.baopin.util.ToastUitl;
import com.zalleza.baopin.widget.select.SelectSingleWindow;

import java.util.ArrayList;
import java.util.List;

/**
 * ScreenActivity
 * 筛选
 */
public class ScreenActivity extends BaseActivity {
    /**
     * Holds the first salary wheel, whose pick listener writes salaryBelow.
     */
    @BindView(R.id.wheelview_single)
    FrameLayout wheelviewSingle;
    /**
     * Holds the second salary wheel, whose pick listener writes salaryTop; its items start at the
     * first wheel's current item.
     */
    @BindView(R.id.wheelview_single1)
    FrameLayout wheelviewSingle1;
    @BindView(R.id.rv_education)
    RecyclerView rvEducation;
    @BindView(R.id.fl_data)
    RecyclerView flData;
    @BindView(R.id.fl_position)
    RecyclerView flPosition;

    @BindView(R.id.bt_cancel)
    Button btCancel;
    @BindView(R.id.bt_sure)
    Button btSure;
    /**
     * Replaced with a new window every time onSinglePicker runs, which happens on each setSalary
     * call.
     */
    private SelectSingleWindow<String> picker;
    /**
     * Replaced with a new window every time the first wheel moves, so it always reflects the
     * narrowed list.
     */
    private SelectSingleWindow<String> pickerend;
    /**
     * Shared by every handler: the salary listeners write to it at once, and the tag grids write
     * to it only on confirm.
     */
    private SearchInputBean searchInputBean;//筛选的关键字
    private ScreenTagAdapter enducationTagAdapter;
    private ScreenTagAdapter dataFabuTagAdapter;
    private ScreenTagAdapter positionTagAdapter;
    private List<ConfigurationBean> listCof = new ArrayList<>();//学历数据
    /**
     * Index 0 is the "不限" tag once the server reply has arrived; until then the list is empty.
     */
    private List<ScreenBean> listEducation = new ArrayList<>();//学历
    /**
     * Names of the chosen education tags, kept in step with the isselect flags; it holds "不限"
     * alone when no specific level is chosen.
     */
    private List<String> educationSelec=new ArrayList<>();//学历选择的
    /**
     * Index into listDataFabu of the single selected release time, 0..6; confirm stores it as
     * selectpos - 1.
     */
    private int selectpos =0;//默认为不限
    private List<ScreenBean> listDataFabu = new ArrayList<>();//发布时间
    private List<ScreenBean> listPosition = new ArrayList<>();//岗位
    /**
     * Names of the chosen position tags, kept the same way as educationSelec.
     */
    private List<String> positionSelect=new ArrayList<>();//岗位选择的

    @Override
    protected int setLayoutResId() {
        return R.layout.activity_screen;
    }

    @Override
    public void initView() {
        setTitle("筛选");
        setTitleLeftImg(R.mipmap.icon_back_black);
        if (getIntent().getExtras()!=null){
            searchInputBean = (SearchInputBean) getIntent().getExtras().getSerializable("bean");
        }
        if (searchInputBean==null)searchInputBean=new SearchInputBean();
        if (searchInputBean.getReleaseTime()==null){
            // -1 selects index 0 (不限). setDatafabu and setData index the 7-item list with
            // releaseTime + 1, so releaseTime must stay within -1..5.
            searchInputBean.setReleaseTime(-1);//-1为不限
        }
        // Runs after the bean is non-null, because setSalary and setDatafabu read it while
        // building their views.
        setfldata();
    }
    /**
     * Restores every control from the intent's bean and is called by cancel. The salary wheels are
     * rebuilt from scratch, while the education and position lists keep their items and only have
     * their flags reset.
     */
    private void setData() {
        if (getIntent().getExtras()!=null){
            searchInputBean = (SearchInputBean) getIntent().getExtras().getSerializable("bean");
        }
        if (searchInputBean==null)searchInputBean=new SearchInputBean();
        setSalary();//设置薪资
        setEducationData();//设置学历
        //=============================设置发布时间========================================
        if (searchInputBean.getReleaseTime()!=null){
            //与当前选择不同时才切换
            if (searchInputBean.getReleaseTime()+1!=selectpos){
                // Clears the old mark before setting the new one, so exactly one release time
                // stays selected; for example, releaseTime 2 moves the mark to index 3 (一周内).
                listDataFabu.get(selectpos).setIsselect(false);
                listDataFabu.get(searchInputBean.getReleaseTime()+1).setIsselect(true);
                selectpos=searchInputBean.getReleaseTime()+1;
                dataFabuTagAdapter.notifyDataSetChanged();
            }
        }else {
            // A null release time falls back to "不限" at index 0.
            listDataFabu.get(selectpos).setIsselect(false);
            listDataFabu.get(0).setIsselect(true);
            selectpos=0;
            dataFabuTagAdapter.notifyDataSetChanged();
        }
        setPositionData();
    }
    /**
     * 设置流的数据
     */
    private void setfldata() {
        setSalary();//设置薪资
        // setEducation and setPosition each create their adapter before filling it, because
        // setEducationData and setPositionData call setList on those adapters.
        setEducation();//设置学历
        setDatafabu();//设置发布时间
        setPosition();//设置岗位
    }

    /**
     * ====================================设置薪资==========================================
     */
    private void setSalary() {
            // Builds 111 labels: 1w..99w in steps of 1 (99 items), 100w..180w in steps of 20 (5
            // items) and 200w..500w in steps of 50 (7 items). Each label is a number followed by
            // one character, which getInt and the preselect loops strip off.
            List<String> salarylist = new ArrayList<>();
            for (int i = 1; i < 100; i++) {
                salarylist.add(i + "w");
            }
            for (int j = 100; j < 200; j = j + 20) {
                salarylist.add(j + "w");
            }
            for (int k = 200; k <= 500; k = k + 50) {
                salarylist.add(k + "w");
            }
            // Clears the host first so that a rebuild from setData replaces the wheel instead of
            // stacking a second one.
            wheelviewSingle.removeAllViews();
            wheelviewSingle.addView(onSinglePicker(salarylist));
            if (picker!=null){
                picker.getWheelView();
            }
            wheelviewSingle1.removeAllViews();
            // The second wheel starts with the full list and is only narrowed once the first wheel
            // moves.
            wheelviewSingle1.addView(onSinglePickerend(salarylist));
            if (pickerend!=null){
                pickerend.getWheelView();
            }

    }
    /**选择泛型的薪资*/
    public View onSinglePicker(final List<String> list) {
        picker=null;
        picker = new SelectSingleWindow(this, list,getResources().getColor(R.color.base_color));
        picker.setOnItemPickListener(new OnItemPickListener<String>() {
            @Override
            public void onItemPicked(int i, String str) {
                searchInputBean.setSalaryBelow(getInt(str));
            }
        });
// Rebuilds the second wheel from the scrolled item onward, so the upper bound cannot be set below
// the lower one; for example, scrolling to "5w" (index 4) leaves 107 items, "5w".."500w". The new
// wheel again preselects salaryTop if that value is still in the shorter list.
picker.setOnSingleWheelListener(new OnSingleWheelListener() {
    @Override
    public void onWheeled(int index, String item) {
        List<String> ltemp=new ArrayList<>();
        ltemp.addAll(list.subList(index,list.size()));
        wheelviewSingle1.removeAllViews();
        wheelviewSingle1.addView(onSinglePickerend(ltemp));
        if (pickerend!=null){
            pickerend.getWheelView();
        }
    }
});
        if (searchInputBean.getSalaryBelow()!=null){
            for (int i=0;i<list.size();i++){
                // Turns "120w" into 120 and compares it with the saved bound; if no label matches,
                // setselect is never called.
                int wpos = Integer.parseInt(list.get(i).substring(0, list.get(i).length() - 1));
                if (wpos == searchInputBean.getSalaryBelow()) {
                    picker.setselect(i);
                    break;
                }
            }
        }
        return picker.getContentView();
    }
    /**选择泛型的薪资*/
    public View onSinglePickerend(final List<String> list) {
        pickerend=null;
        pickerend = new SelectSingleWindow(this, list,getResources().getColor(R.color.base_color));
        pickerend.setOnItemPickListener(new OnItemPickListener<String>() {
            @Override
            public void onItemPicked(int i, String str) {
                searchInputBean.setSalaryTop(getInt(str));
            }
        });
        if (searchInputBean.getSalaryTop()!=null){
            for (int i=0;i<list.size();i++){
                int wpos = Integer.parseInt(list.get(i).substring(0, list.get(i).length() - 1));
                if (wpos == searchInputBean.getSalaryTop()) {
                    pickerend.setselect(i);
                    break;
                }
            }
        }
        return pickerend.getContentView();
    }


    //=============================设置学历================================
    //获取学历配置
    private void getConfiguration(){
        RestClient.getInstance().getStatisticsService().getConfiguration("education")
                .compose(RxHelper.observableIO2Main(this))
                .subscribe(new BaseResponse<List<ConfigurationBean>>() {
                    @Override
                    public void onSuccess(List<ConfigurationBean> response) {
                        // Clears both lists first so that a repeated call does not duplicate tags;
                        // a null response leaves them empty and the adapter is not refreshed.
                        listCof.clear();
                        listEducation.clear();
                        if (response != null) {
                            listCof.addAll(response);
                            // "不限" is put at index 0 because both the click handler and
                            // setEducationData treat index 0 as the no-restriction tag.
                            ScreenBean screenBean = new ScreenBean();
                            screenBean.setName("不限");
                            screenBean.setIsselect(true);
                            listEducation.add(screenBean);
                            for (int i = 0; i < response.size(); i++) {
                                ScreenBean bean = new ScreenBean();
                                bean.setName(response.get(i).getConfigGroupSequenceName());
                                bean.setIsselect(false);
                                listEducation.add(bean);
                            }
                            // Applies any educations already in the bean, replacing the default
                            // "不限" mark.
                            setEducationData();
                        }
                    }
                    @Override
                    public void onFailure(Throwable e, String msg, String errorCode) {
                        ToastUitl.showShort(msg);
                    }
                });
    }
    /**
     * Matches the bean's education names against the tag names. Names not found in the list are
     * skipped, so if none match, no tag is marked and educationSelec stays empty.
     */
    private void setEducationData(){
        educationSelec.clear();
        if (searchInputBean.getEducations()!=null && searchInputBean.getEducations().size()>0){
            for (int i=0;i<listEducation.size();i++){
                listEducation.get(i).setIsselect(false);
            }
            for (int i=0;i<searchInputBean.getEducations().size();i++){
                for (int j=0;j<listEducation.size();j++){
                    if (listEducation.get(j).getName().equals(searchInputBean.getEducations().get(i).getEducation())){
                        listEducation.get(j).setIsselect(true);
                        educationSelec.add(listEducation.get(j).getName());
                    }
                }
            }
        }else {
            // With no saved educations, only "不限" is marked and recorded.
            for (int i=0;i<listEducation.size();i++){
                if (i==0){
                    listEducation.get(i).setIsselect(true);
                    educationSelec.add(listEducation.get(i).getName());
                }else {
                    listEducation.get(i).setIsselect(false);
                }
            }
        }
        enducationTagAdapter.setList(listEducation);
    }
    private void setEducation() {
        // Shows four tags per row.
        GridLayoutManager gridLayoutManager= new GridLayoutManager(ScreenActivity.this,4);
        rvEducation.setLayoutManager(gridLayoutManager);
        enducationTagAdapter = new ScreenTagAdapter(listEducation);
        rvEducation.setAdapter(enducationTagAdapter);
        enducationTagAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                Log.e("2wwww",educationSelec.toString()+"长度"+educationSelec.size());
                // Tapping "不限" when it is already marked does nothing; otherwise it is marked and
                // every other tag is cleared from the flags and from educationSelec.
                if (position == 0) {
                    if (listEducation.get(position).isIsselect()) {
                        return;
                    }
                    educationSelec.add(listEducation.get(position).getName());
                    listEducation.get(position).setIsselect(true);
                    for (int i=1;i<listEducation.size();i++){
                        listEducation.get(i).setIsselect(false);
                        educationSelec.remove(listEducation.get(i).getName());
                    }
                    Log.e("2wwww",educationSelec.toString()+"长度"+educationSelec.size());
                }else {
                    // Picking a specific level always drops "不限" first.
                    if (listEducation.get(0).isIsselect()){
                        listEducation.get(0).setIsselect(false);
                        educationSelec.remove(listEducation.get(0).getName());
                        Log.e("2wwww",educationSelec.toString()+"长度"+educationSelec.size());
                    }
                    if (listEducation.get(position).isIsselect()){
                        listEducation.get(position).setIsselect(false);
                        educationSelec.remove(listEducation.get(position).getName());
                        // When the last specific level is unmarked, "不限" is marked again, so a tap
                        // never leaves educationSelec empty.
                        if (educationSelec.size()==0){
                            listEducation.get(0).setIsselect(true);
                            educationSelec.add(listEducation.get(0).getName());
                        }
                        Log.e("2wwww",educationSelec.toString()+"长度"+educationSelec.size());
                    }else {
                        listEducation.get(position).setIsselect(true);
                        educationSelec.add(listEducation.get(position).getName());
                        Log.e("2wwww",educationSelec.toString()+"长度"+educationSelec.size());
                    }
                }
                enducationTagAdapter.notifyDataSetChanged();
            }
        });
        // Starts the fetch only after the adapter exists, because onSuccess ends in
        // setEducationData, which uses it.
        getConfiguration();
    }

    // ========================设置发布时间=================================
    private void setDatafabu(){

        // List index equals releaseTime + 1; for example, releaseTime 0 marks index 1 (今天) and
        // releaseTime -1 marks "不限".
        String[] operTypeName = {"不限", "今天", "三天内", "一周内", "两周内", "一月内", "半年内"};
        for (int i = 0; i < operTypeName.length; i++) {
            ScreenBean screenBean = new ScreenBean();
            screenBean.setName(operTypeName[i]);
            if (searchInputBean.getReleaseTime()==null){
                if (i==0){
                    selectpos=0;
                    screenBean.setIsselect(true);
                }else {
                    screenBean.setIsselect(false);
                }
            }else {
                if (i==searchInputBean.getReleaseTime()+1){
                    selectpos=i;
                    screenBean.setIsselect(true);
                }else {
                    screenBean.setIsselect(false);
                }
            }
            // Appends without clearing, since this method runs once from setfldata; setData only
            // moves the flags afterwards.
            listDataFabu.add(screenBean);
        }
        GridLayoutManager gridLayoutManager=new GridLayoutManager(this,4);
        flData.setLayoutManager(gridLayoutManager);
       dataFabuTagAdapter = new ScreenTagAdapter(listDataFabu);
        flData.setAdapter(dataFabuTagAdapter);
        // Single choice: tapping the marked item does nothing, and any other tap moves the one
        // mark to it.
        dataFabuTagAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                if (position==selectpos){
                    return;
                }
                listDataFabu.get(selectpos).setIsselect(false);
                listDataFabu.get(position).setIsselect(true);
                selectpos=position;
                dataFabuTagAdapter.notifyDataSetChanged();
            }
        });
    }

    /**=========================设置岗位==================================== */
    private void setPosition(){
        // Position tags, with "不限" at index 0 for the same exclusive role it has in the education
        // grid.
        String[] operTypeName = {"不限", "全职", "兼职", "实习", "应届生"};
        for (int i = 0; i < operTypeName.length; i++) {
            ScreenBean screenBean = new ScreenBean();
            screenBean.setName(operTypeName[i]);
            if (i==0){
                screenBean.setIsselect(true);
            }else {
                screenBean.setIsselect(false);
            }
            listPosition.add(screenBean);
        }
        GridLayoutManager gridLayoutManager=new GridLayoutManager(this,4);
        flPosition.setLayoutManager(gridLayoutManager);
        positionTagAdapter = new ScreenTagAdapter(listPosition);
        flPosition.setAdapter(positionTagAdapter);
        // Follows the same rules as the education grid: "不限" excludes every other tag, and
        // unmarking the last specific tag brings "不限" back.
        positionTagAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                if (position == 0) {
                    if (listPosition.get(position).isIsselect()) {
                        return;
                    }
                    positionSelect.add(listPosition.get(position).getName());
                    listPosition.get(position).setIsselect(true);
                    for (int i=1;i<listPosition.size();i++){
                        listPosition.get(i).setIsselect(false);
                        positionSelect.remove(listPosition.get(i).getName());
                    }
                }else {
                    if (listPosition.get(0).isIsselect()){
                        listPosition.get(0).setIsselect(false);
                        positionSelect.remove(listPosition.get(0).getName());
                    }
                    if (listPosition.get(position).isIsselect()){
                        listPosition.get(position).setIsselect(false);
                        positionSelect.remove(listPosition.get(position).getName());
                      if (positionSelect.size()==0){
                          listPosition.get(0).setIsselect(true);
                          positionSelect.add(listPosition.get(0).getName());
                      }
                    }else {
                        listPosition.get(position).setIsselect(true);
                        positionSelect.add(listPosition.get(position).getName());
                    }
                }
                positionTagAdapter.notifyDataSetChanged();
            }
        });
        // Overrides the default "不限" mark with any position types saved in the bean.
        setPositionData();
    }
    /**
     * Works the same way as setEducationData, but matches on positionCharacter.
     */
    private void setPositionData() {
        positionSelect.clear();
        if (searchInputBean.getPositionCharacters() != null && searchInputBean.getPositionCharacters().size() > 0) {
            for (int i = 0; i < listPosition.size(); i++) {
                listPosition.get(i).setIsselect(false);
            }
            for (int i = 0; i < searchInputBean.getPositionCharacters().size(); i++) {
                for (int j = 0; j < listPosition.size(); j++) {
                    if (listPosition.get(j).getName().equals(searchInputBean.getPositionCharacters().get(i).getPositionCharacter())) {
                        listPosition.get(j).setIsselect(true);
                        positionSelect.add(listPosition.get(j).getName());
                    }
                }
            }
        } else {
            for (int i = 0; i < listPosition.size(); i++) {
                if (i == 0) {
                    listPosition.get(i).setIsselect(true);
                    positionSelect.add(listPosition.get(i).getName());
                } else {
                    listPosition.get(i).setIsselect(false);
                }
            }
        }
        positionTagAdapter.setList(listPosition);
    }
    @OnClick({R.id.bt_cancel, R.id.bt_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_cancel://取消
                // Cancel leaves the screen open and restores the controls from the intent's bean.
                setData();
                break;
            case R.id.bt_sure://确定
               // onSubmit is called on both wheels before the event is sent; the pick listeners
               // set in onSinglePicker and onSinglePickerend are what write salaryBelow and
               // salaryTop.
               if (picker!=null){
                   picker.onSubmit();
               }
                if (pickerend!=null){
                    pickerend.onSubmit();
                }
                // ---------------------岗位类型------------------------
                List<SearchInputBean.PositionCharactersBean> positionsBeans = new ArrayList<>();
                // A lone "不限" is sent as an empty list; otherwise each name becomes one bean, so
                // {"全职", "实习"} gives two entries.
                if (positionSelect.size()==1 && positionSelect.get(0).equals("不限")){

                }else {
                    for (int i=0;i<positionSelect.size();i++) {
                        SearchInputBean.PositionCharactersBean recruitmentTypesBean = new SearchInputBean.PositionCharactersBean();
                        recruitmentTypesBean.setPositionCharacter(positionSelect.get(i));
                        positionsBeans.add(recruitmentTypesBean);
                    }
                }
                searchInputBean.setPositionCharacters(positionsBeans);
                List<SearchInputBean.EducationsBean> educationsBeans = new ArrayList<>();
                if (educationSelec.size()==1 && educationSelec.get(0).equals("不限")){

                }else {
                    for (int i=0;i<educationSelec.size();i++) {
                        SearchInputBean.EducationsBean educationListBean = new SearchInputBean.EducationsBean();
                        educationListBean.setEducation(educationSelec.get(i));
                        educationsBeans.add(educationListBean);
                    }
                }
                // Educations are encoded the same way. Release time is then stored as selectpos -
                // 1, so 半年内 at index 6 becomes 5 and "不限" becomes -1, matching the decoding in
                // setDatafabu.
                searchInputBean.setEducations(educationsBeans);
                //  -----------------发布时间-----------------------------
                searchInputBean.setReleaseTime(selectpos-1);
                  //通过RxBus发送筛选条件
                RxBus.getInstance().post(new Event<SearchInputBean>(1005, searchInputBean));
                // The screen closes right after the event carrying code 1005 and the updated bean
                // is posted.
                finish();
                break;
        }
    }

    /** The number of a salary item: "120w" gives 120. */
    private Integer getInt(String str) {
        // Drops exactly the last character and parses the rest; a string that is not digits plus
        // one character throws NumberFormatException, and an empty string throws from substring.
        return Integer.parseInt(str.substring(0, str.length() - 1));
    }
}
