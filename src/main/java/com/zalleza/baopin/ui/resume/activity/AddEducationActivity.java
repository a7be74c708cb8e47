/*
 * A form to add or edit one education entry of a resume. The extras "resumeid" and "educationId"
 * come in with the intent. A non-empty educationId loads that record into the form and shows the
 * delete button. Typing a school name starts a school search, and tapping a suggestion fills the
 * name and its badge id. The degree, enrollment and graduation fields are set by SelelctActivity
 * through onActivityResult. Save checks the fields, fills an AddEducationInputBean and calls
 * update in edit mode or add otherwise. A successful save or delete posts event 103 on RxBus and
 * finishes.
 */
package com.zalleza.baopin.ui.resume.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.zalleza.baopin.R;
import com.zalleza.baopin.base.BaseActivity;
import com.zalleza.baopin.base.Event;
import com.zalleza.baopin.base.RxBus;
import com.zalleza.baopin.network.RestClient;
import com.zalleza.baopin.network.interceptor.BaseResponse;
import com.zalleza.baopin.network.interceptor.RxHelper;
import com.zalleza.baopin.ui.resume.adapter.EducationAdapter;
import com.zalleza.baopin.ui.resume.bean.AddEducationInputBean;
import com.zalleza.baopin.ui.resume.bean.SchoolBean;
import com.zalleza.baopin.util.JumpUtil;
import com.zalleza.baopin.util.TimeUtil;
import com.zalleza.baopin.util.ToastUitl;

import java.util.ArrayList;
import java.util.List;

/**
 * 类描述：添加教育经历
 */
public class AddEducationActivity extends BaseActivity {
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.tv_majorname)
    EditText tvMajorname;
    @BindView(R.id.tv_educationbc)
    TextView tvEducationbc;
    @BindView(R.id.tv_enrollment)
    TextView tvEnrollment;
    @BindView(R.id.tv_graduation)
    TextView tvGraduation;
    @BindView(R.id.bt_sure)
    Button btSure;
    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.rv_list_et)
    RecyclerView rvListEt;

    private String resumeid;//简历id
    private String educationId;//教学经历的id
    private AddEducationInputBean addEducationInputBean;//添加时的bean
    /**
     * The loaded record's badge id, or that of the tapped suggestion; a school name typed by hand
     * sets it back to 0. It is sent as the school badge id on save.
     */
    private Integer schoolId=0;//学校的id
    /**
     * Holds the degree id from the loaded record or from the picker result; submit parses it with
     * Integer.parseInt.
     */
    private String educationTypeId;//学历的id
    /**
     * When false, the next afterTextChanged on etName is skipped and the flag resets to true, so
     * filling the name from code neither searches nor clears schoolId.
     */
    private boolean isjianting = true;//是否监听点击输入框

    private EducationAdapter likesAdapter;
    /**
     * The same list instance backs the adapter; each search clears and refills it, and a click
     * position indexes it.
     */
    private List<SchoolBean> listLikes = new ArrayList<>();
    @Override
    protected int setLayoutResId() {
        return R.layout.activity_add_education;
    }
    @Override
    public void initView() {
        setTitle("添加教育经历");
        setTitleRightText("保存");
        setTitleLeftImg(R.mipmap.icon_back_black);
        // Hidden by default, so delete is only offered when an existing record is being edited.
        btSure.setVisibility(View.GONE);
        if (getIntent().getExtras() != null) {
            resumeid = getIntent().getExtras().getString("resumeid", "");
            educationId = getIntent().getExtras().getString("educationId", "");
            // The load is asynchronous: the delete button appears at once, and the fields are
            // filled later when setdata runs.
            if (educationId != null && educationId.length() > 0) {//如果不为空则请求数据进行赋值
                getEducationExprienceId();
                //有数据的时候删除按钮才显示
                btSure.setVisibility(View.VISIBLE);
            }
        }
        likesAdapter = new EducationAdapter(listLikes);
        rvListEt.setLayoutManager(new LinearLayoutManager(this));
        rvListEt.setAdapter(likesAdapter);
        etName.addTextChangedListener(new TextWatcher() {
            // Keeps the latest text from onTextChanged, which TextWatcher calls before
            // afterTextChanged, so it holds the current content when the search runs.
            private CharSequence temp;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                //输入之前的内容
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //输入数据中的内容
                temp = s;
            }

            @Override
            public void afterTextChanged(Editable editable) {
                //输入数据之后的内容
                if (isjianting) {
                    // Every user edit to the school name starts a search and drops the badge of
                    // the school named before. temp holds the text captured in onTextChanged.
                    schoolId = 0;
                    getSchoolUrl(temp.toString());
                } else {
                    // Uses up the single skip set before a setText from code, so the next edit by
                    // the user searches again.
                    isjianting = true;
                }
            }
        });
        likesAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Must come before setText, because setText calls the watcher at once; otherwise
                // the pick would start a new search and reset schoolId to 0.
                isjianting = false;
                etName.setText(listLikes.get(position).getSchoolName());
                schoolId=listLikes.get(position).getId();
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
                rvListEt.setVisibility(View.GONE);
                viewLine.setVisibility(View.GONE);
            }
        });
    }

    /**
     * The three pickers all open SelelctActivity with REQUEST_CODE, and the chosen values
     * come back through onActivityResult.
     */
    @OnClick({R.id.tv_educationbc, R.id.tv_enrollment, R.id.tv_graduation,R.id.bt_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_educationbc:
                Bundle bundle5=new Bundle();
                // Only "type" differs between the three pickers (9, 5 and 6). All use jumpType 2
                // and REQUEST_CODE, so onActivityResult tells the results apart by which extras
                // come back.
                bundle5.putInt("type",9);
                bundle5.putInt("jumpType",2);
                JumpUtil.GotoActivityForResult(this,SelelctActivity.class,bundle5,REQUEST_CODE);
                break;
            case R.id.tv_enrollment:
                Bundle bundle3=new Bundle();
                bundle3.putInt("type",5);
                bundle3.putInt("jumpType",2);
                JumpUtil.GotoActivityForResult(this,SelelctActivity.class,bundle3,REQUEST_CODE);
                break;
            case R.id.tv_graduation:
                Bundle bundle4=new Bundle();
                bundle4.putInt("type",6);
                bundle4.putInt("jumpType",2);
                JumpUtil.GotoActivityForResult(this,SelelctActivity.class,bundle4,REQUEST_CODE);
                break;
            case R.id.bt_sure://删除学校经历
                // Delete only has a record to remove in edit mode; with an empty educationId the
                // tap does nothing.
                if (!TextUtils.isEmpty(educationId)){
                    getDelectWorkExprienceId();
                }
                break;
        }
    }
    /**
     * 删除学校经历
     */
    private void getDelectWorkExprienceId() {
        RestClient.getInstance().getStatisticsService().getDelectWorkExprienceId(educationId).compose(RxHelper.observableIO2Main(this)).subscribe(new BaseResponse<Object>() {
            @Override
            public void onSuccess(Object o) {
                ToastUitl.showShort("删除成功");
                // Posts event 103 on RxBus before closing, the same event the save paths post.
                RxBus.getInstance().post(new Event<>(103, "刷新"));
                finish();
            }
            @Override
            public void onFailure(Throwable e, String errorMsg, String show) {
                ToastUitl.showShort(errorMsg);
            }
        });
    }
    /**
     * 通过id获取学校经历
     */
    private void getEducationExprienceId() {
        RestClient.getInstance().getStatisticsService().getEducationExprienceId(educationId).compose(RxHelper.observableIO2Main(this)).subscribe(new BaseResponse<AddEducationInputBean>() {
            @Override
            public void onSuccess(AddEducationInputBean bean) {
                // A null bean leaves the form empty, and save then takes the update path with a
                // fresh bean.
                if (bean != null) {
                    addEducationInputBean = bean;
                    setdata();
                }
            }
            @Override
            public void onFailure(Throwable e, String errorMsg, String show) {
                ToastUitl.showShort(errorMsg);
            }
        });
    }
    private void setdata(){
        if (addEducationInputBean!=null){
            // Turns off the search for the etName setText below; the other fields have no watcher.
            isjianting = false;
            // Concatenation turns the numeric id into the string form that submit parses back.
            educationTypeId=addEducationInputBean.getEducationBackgroundId()+"";
            schoolId=addEducationInputBean.getSchoolBadgeId();
            etName.setText(addEducationInputBean.getSchoolName());
            tvMajorname.setText(addEducationInputBean.getMajorName());
            tvEducationbc.setText(addEducationInputBean.getEducationBackground());
            tvEnrollment.setText(addEducationInputBean.getEnrollmentYear());
            tvGraduation.setText(addEducationInputBean.getGraduationYear());
        }
    }
    @Override
    protected void onRightClick(View v) {
        // Save needs a non-empty resumeid and non-empty getBean values for all five fields; if any
        // is missing, only the incomplete-form toast is shown.
        if (resumeid != null && resumeid.length() > 0 && getBean(etName).length() > 0 && getBean(tvMajorname).length() > 0&& getBean(tvEducationbc).length() > 0 && getBean(tvEnrollment).length() > 0 && getBean(tvGraduation).length() > 0) {
            // When TimeUtil.compare_date(enrollment, graduation) returns exactly 1, the save stops
            // with a toast; any other result goes on to submit.
            if (1==TimeUtil.compare_date(getBean(tvEnrollment),getBean(tvGraduation))){
                ToastUitl.showShort("入学日期需大于毕业日期");
                return;
            }
            submit();
        }else{
            ToastUitl.showShort("请将信息填写完整");
        }
    }
    /**
     * 搜索学校
     */
    private void getSchoolUrl(String schoolName) {
        RestClient.getInstance().getStatisticsService().getSchoolUrl(schoolName).compose(RxHelper.observableIO2Main(this)).subscribe(new BaseResponse<List<SchoolBean>>() {
            @Override
            public void onSuccess(List<SchoolBean> list) {
                // The latest response replaces the suggestions; the divider and list are shown
                // only when it has at least one school.
                listLikes.clear();
                listLikes.addAll(list);
                if (listLikes.size() > 0) {
                    viewLine.setVisibility(View.VISIBLE);
                    rvListEt.setVisibility(View.VISIBLE);
                }else{
                    rvListEt.setVisibility(View.GONE);
                    viewLine.setVisibility(View.GONE);
                }
                // Passes the same list instance the adapter was built with, after refilling it
                // above.
                likesAdapter.setList(listLikes);
            }

            // Failures are ignored, so the previous suggestions stay as they were.
            @Override
            public void onFailure(Throwable e, String errorMsg, String show) {

            }
        });
    }
    /**
     * 保存按钮点击事件(如果存在educationId,则掉修改接口,否则掉添加接口)
     */
    private void submit(){
        // In edit mode the loaded bean is reused, so any of its values not set below are sent back
        // unchanged; in add mode a new bean starts empty.
        if (addEducationInputBean==null){
            addEducationInputBean = new AddEducationInputBean();
        }
        addEducationInputBean.setSchoolName(getBean(etName));
        addEducationInputBean.setMajorName(getBean(tvMajorname));
        addEducationInputBean.setEducationBackground(getBean(tvEducationbc));
        addEducationInputBean.setEnrollmentYear(getBean(tvEnrollment));
        addEducationInputBean.setGraduationYear(getBean(tvGraduation));
        addEducationInputBean.setResumeId(resumeid);
        addEducationInputBean.setEducationBackgroundId(Integer.parseInt(educationTypeId));
        addEducationInputBean.setSchoolBadgeId(schoolId);
        // Only edit mode puts the record id on the bean and calls the update endpoint; otherwise
        // the add endpoint gets a bean with no id.
        if (educationId != null && educationId.length() > 0) {//添加id修改方法
            addEducationInputBean.setId(educationId);
            getEducationExpriencec();
        } else {
            getEducationExprience();
        }
    }
    /**
     * 给学校修改 （接口调用）
     */
    private void getEducationExpriencec() {
        RestClient.getInstance().getStatisticsService().getEducationExpriencec(addEducationInputBean).compose(RxHelper.observableIO2Main(this)).subscribe(new BaseResponse<Object>() {
            @Override
            public void onSuccess(Object o) {
                ToastUitl.showShort("保存成功");
                RxBus.getInstance().post(new Event<>(103, "刷新"));
                finish();
            }

            @Override
            public void onFailure(Throwable e, String errorMsg, String show) {
              ToastUitl.showShort(errorMsg);
            }
        });
    }
    /**
     * 给学校添加 （接口调用）
     */
    private void getEducationExprience() {
        RestClient.getInstance().getStatisticsService().getEducationExprience(addEducationInputBean).compose(RxHelper.observableIO2Main(this)).subscribe(new BaseResponse<Object>() {
            @Override
            public void onSuccess(Object o) {
                ToastUitl.showShort("保存成功");
                RxBus.getInstance().post(new Event<>(103, "刷新"));
                finish();
            }
            @Override
            public void onFailure(Throwable e, String errorMsg, String show) {
                ToastUitl.showShort(errorMsg);
            }
        });
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
    /**
     * The request code the pickers are opened with. A result only counts when it comes back with
     * result code 1002.
     */
    private static final int REQUEST_CODE = 1000;
    /**
     * Only results with this code are applied; a picker closed with any other code leaves the form
     * unchanged.
     */
    private static final int RESULT_CODE = 1002;
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE && resultCode == RESULT_CODE) {
            // Each extra is checked on its own because one picker returns one field; for example,
            // the enrollment picker sends entryTime, and the graduation and degree fields keep
            // their values.
            String entryTime = data.getStringExtra("entryTime");
            if (entryTime!=null){
                tvEnrollment.setText(entryTime);//入学时间
            }
            String resignationTime = data.getStringExtra("resignationTime");
            if (resignationTime!=null){
                tvGraduation.setText(resignationTime);//毕业时间
            }
            String educationType = data.getStringExtra("educationType");
            String typeId = data.getStringExtra("educationTypeId");
            if (educationType!=null){
                tvEducationbc.setText(educationType);//学历
            }
            // The degree id is stored apart from its display text, and submit sends that id.
            if (typeId!=null){
                educationTypeId=typeId;//学历id
            }
        }
    }
}
