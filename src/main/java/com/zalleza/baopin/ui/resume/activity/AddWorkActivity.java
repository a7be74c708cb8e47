/*
 * Lets the user create, edit or delete one work-experience entry of a résumé. initView reads the
 * "resumeid" and "workId" extras, and a non-empty workId puts the screen in edit mode:
 * getWorkExprienceId loads the entry, setdata fills the form and the delete button is shown.
 * Pickers opened from onViewClicked send values back through onActivityResult, except the address
 * picker, whose choice arrives as an RxBus event in onEvent and sets province and city. The
 * title-bar right click runs submit, which validates the form, copies it into addWorkInputBean and
 * calls the update or create endpoint. Every successful save or delete posts Event 103 and
 * finishes.
 */
package com.zalleza.baopin.ui.resume.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalleza.baopin.R;
import com.zalleza.baopin.base.BaseActivity;
import com.zalleza.baopin.base.Event;
import com.zalleza.baopin.base.RxBus;
import com.zalleza.baopin.network.RestClient;
import com.zalleza.baopin.network.interceptor.BaseResponse;
import com.zalleza.baopin.network.interceptor.RxHelper;
import com.zalleza.baopin.ui.resume.bean.AddWorkInputBean;
import com.zalleza.baopin.util.JumpUtil;
import com.zalleza.baopin.util.TimeUtil;
import com.zalleza.baopin.util.ToastUitl;

import java.util.List;

public class AddWorkActivity extends BaseActivity {

    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.tv_industry)
    TextView tvIndustry;
    @BindView(R.id.tv_adress)
    TextView tvAdress;
    @BindView(R.id.tv_entrytime)
    TextView tvEntrytime;
    @BindView(R.id.tv_resignationtime)
    TextView tvResignationtime;
    @BindView(R.id.tv_positiontype)
    TextView tvPositiontype;
    @BindView(R.id.et_jobtitle)
    EditText etJobtitle;
    @BindView(R.id.et_department)
    EditText etDepartment;
    @BindView(R.id.tv_jobcontent)
    TextView tvJobcontent;
    @BindView(R.id.iv_tag)
    ImageView ivTag;
    @BindView(R.id.bt_sure)
    Button btSure;
    /**
     * Owning résumé id from the extras; submit sends nothing while it is empty.
     */
    private String resumeid;
    /**
     * In edit mode this is the loaded entry, reused as the request body, so any bean field that
     * submit does not overwrite keeps its loaded value.
     */
    private AddWorkInputBean addWorkInputBean;
    /**
     * Sent with every picker opened for a result; onActivityResult acts only when the picker
     * answers with RESULT_CODE for this request code.
     */
    private static final int REQUEST_CODE = 1000;
    private static final int RESULT_CODE = 1002;
    /**
     * A non-empty value selects edit mode: load on start, show delete, and call the update
     * endpoint instead of create.
     */
    private String workId;
    /**
     * Kept apart from tvAdress, whose text is province and city joined together; set by setdata or
     * onEvent and sent as-is by submit.
     */
    private String province = "";
    private String city = "";

    /**
     * Flipped by iv_tag; submit sends shieldCompany "0" when true and "1" when false.
     */
    private boolean istag = true;

    @Override
    public void initView() {
        setTitle("添加工作经历");
        setTitleRightText("保存");
        setTitleLeftImg(R.mipmap.icon_back_black);
        // The delete button is hidden unless an existing entry is being edited.
        btSure.setVisibility(View.GONE);
        if (getIntent().getExtras() != null) {
            resumeid = getIntent().getExtras().getString("resumeid", "");
            workId = getIntent().getExtras().getString("workId", "");
            if (workId != null && workId.length() > 0) {
                // The load is asynchronous, so the form stays empty until setdata runs on success.
                getWorkExprienceId();
                btSure.setVisibility(View.VISIBLE);
            }

        }
        // The address picker is not started for a result, so its choice only reaches this screen
        // as the event handled in onEvent.
        useEventBus();
    }


    @OnClick({R.id.tv_industry, R.id.tv_adress, R.id.tv_entrytime, R.id.tv_resignationtime, R.id.tv_positiontype, R.id.tv_jobcontent, R.id.iv_tag, R.id.bt_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_industry:
                Bundle b = new Bundle();
                b.putInt("type", 7);
                b.putInt("jumpType", 1);
                // Each picker returns its value under its own extra key, which is why
                // onActivityResult checks every key rather than switching on the field.
                JumpUtil.GotoActivityForResult(this, SelelctActivity.class, b, REQUEST_CODE);
                break;
            case R.id.tv_adress:
                Bundle bundleAdress = new Bundle();
                bundleAdress.putInt("type", 4);
                // Started without a request code; the selection comes back as event code 1003.
                JumpUtil.GotoActivity(this, bundleAdress, AdressSelelctActivity.class);
                break;
            case R.id.tv_entrytime:
                Bundle bundleEntrytime = new Bundle();
                bundleEntrytime.putInt("type", 5);
                bundleEntrytime.putInt("jumpType", 1);
                JumpUtil.GotoActivityForResult(this, SelelctActivity.class, bundleEntrytime, REQUEST_CODE);
                break;
            case R.id.tv_resignationtime:
                Bundle bundleResignationtime = new Bundle();
                bundleResignationtime.putInt("type", 6);
                bundleResignationtime.putInt("jumpType", 1);
                JumpUtil.GotoActivityForResult(this, SelelctActivity.class, bundleResignationtime, REQUEST_CODE);
                break;
            case R.id.tv_positiontype:
                Bundle positiontypeb = new Bundle();
                positiontypeb.putInt("type", 8);
                positiontypeb.putInt("jumpType", 1);
                JumpUtil.GotoActivityForResult(this, SelelctActivity.class, positiontypeb, REQUEST_CODE);
                break;
            case R.id.tv_jobcontent:
                Bundle contentb = new Bundle();
                // Passes the current text so the editor opens with the existing job content.
                contentb.putString("content", getBean(tvJobcontent));
                JumpUtil.GotoActivityForResult(this, JobContentActivity.class, contentb, REQUEST_CODE);
                break;
            case R.id.iv_tag:
                // Only the flag and icon change here; the value reaches the server on the next
                // save.
                istag = !istag;
                if (istag) {
                    ivTag.setImageResource(R.mipmap.icon_my_start);
                } else {
                    ivTag.setImageResource(R.mipmap.icon_my_end);
                }
                break;
            case R.id.bt_sure:
                // Delete needs an existing entry id.
                if (!TextUtils.isEmpty(workId)) {
                    getDelectWorkExprienceId();

                }
                break;
        }
    }


    /**
     * 删除工作经历
     */

    private void getDelectWorkExprienceId() {
        // On success the refresh event lets other screens reload before this one closes; on
        // failure the server message is shown and the form stays open.
        RestClient.getInstance().getStatisticsService()
                .getDelectWorkExprienceId(workId)
                .compose(RxHelper.observableIO2Main(this))
                .subscribe(new BaseResponse<Object>() {
                    @Override
                    public void onSuccess(Object result) {
                        ToastUitl.showShort("删除成功");
                        RxBus.getInstance().post(new Event(103, "刷新"));
                        finish();
                    }

                    @Override
                    public void onFailure(Throwable e, String message, String errorCode) {
                        ToastUitl.showShort(message);
                    }
                });
    }


    /**
     * 输入查看工作经历
     */

    private void getWorkExprienceId() {
        // A null result leaves the form empty and addWorkInputBean unset, so a later save goes
        // through the create path's new bean.
        RestClient.getInstance().getStatisticsService()
                .getWorkExprienceId(workId)
                .compose(RxHelper.observableIO2Main(this))
                .subscribe(new BaseResponse<AddWorkInputBean>() {
                    @Override
                    public void onSuccess(AddWorkInputBean result) {
                        if (result != null) {
                            addWorkInputBean = result;
                            setdata();
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, String message, String errorCode) {
                        ToastUitl.showShort(message);
                    }
                });
    }


    /**
     * Also seeds province and city, so saving without reopening the address picker keeps the
     * loaded address.
     */
    private void setdata() {
        if (addWorkInputBean != null) {
            etName.setText(addWorkInputBean.getCompanyName());
            tvIndustry.setText(addWorkInputBean.getCompanyIndustry());
            tvAdress.setText(addWorkInputBean.getCompanyAddressProvince() + addWorkInputBean.getCompanyAddressCity());
            province = addWorkInputBean.getCompanyAddressProvince();
            city = addWorkInputBean.getCompanyAddressCity();
            tvEntrytime.setText(addWorkInputBean.getEntryTime());
            // A resignation time of "-1", or one containing "1800", is shown as "至今"; submit turns
            // "至今" back into "-1", so "-1" survives an unedited round trip.
            if (addWorkInputBean.getResignationTime().equals("-1") || addWorkInputBean.getResignationTime().contains("1800")) {
                tvResignationtime.setText("至今");
            } else {
                tvResignationtime.setText(addWorkInputBean.getResignationTime());

            }
            tvPositiontype.setText(addWorkInputBean.getPositionType());
            etJobtitle.setText(addWorkInputBean.getJobTitle());
            etDepartment.setText(addWorkInputBean.getDepartment());
            tvJobcontent.setText(addWorkInputBean.getJobContent());
            // Only "0" counts as not shielded; any other value sets istag false, matching the
            // mapping in submit.
            if (addWorkInputBean.getShieldCompany().equals("0")) {
                istag = true;
                ivTag.setImageResource(R.mipmap.icon_my_start);
            } else {
                istag = false;
                ivTag.setImageResource(R.mipmap.icon_my_end);
            }
        }
    }

    @Override
    protected int setLayoutResId() {
        return R.layout.activity_add_work;
    }

    @Override
    protected void onRightClick(View v) {
        submit();
    }

    private void submit() {
        // A missing résumé id shows the same message as incomplete fields.
        if (resumeid != null && resumeid.length() > 0) {
            // Department is the only form field not required.
            if (getBean(etName).length() > 0
                    && getBean(tvIndustry).length() > 0
                    && getBean(tvAdress).length() > 0
                    && getBean(tvEntrytime).length() > 0
                    && getBean(tvResignationtime).length() > 0
                    && getBean(tvPositiontype).length() > 0
                    && getBean(etJobtitle).length() > 0
                    && getBean(tvJobcontent).length() > 0
                    ) {
                // "至今" skips the date comparison; otherwise any result from TimeUtil.compare_date
                // other than 1 is accepted, and 1 shows the date-order message.
                if (getBean(tvResignationtime).equals("至今") || TimeUtil.compare_date(getBean(tvEntrytime), getBean(tvResignationtime)) != 1) {
                    // Created only in create mode or when the load gave nothing, so an edit keeps
                    // the loaded bean's other fields.
                    if (addWorkInputBean == null) {
                        addWorkInputBean = new AddWorkInputBean();
                    }
                    addWorkInputBean.setCompanyName(getBean(etName));
                    addWorkInputBean.setCompanyIndustry(getBean(tvIndustry));
                    addWorkInputBean.setCompanyAddressProvince(province);
                    addWorkInputBean.setCompanyAddressCity(city);
                    addWorkInputBean.setDepartment(getBean(etDepartment));
                    addWorkInputBean.setEntryTime(getBean(tvEntrytime));
                    addWorkInputBean.setJobContent(getBean(tvJobcontent));
                    addWorkInputBean.setJobTitle(getBean(etJobtitle));
                    addWorkInputBean.setPositionType(getBean(tvPositiontype));
                    if (getBean(tvResignationtime).equals("至今")) {
                        // The server receives "-1" for an entry that is still current.
                        addWorkInputBean.setResignationTime("-1");
                    } else {
                        addWorkInputBean.setResignationTime(getBean(tvResignationtime));
                    }
                    addWorkInputBean.setResumeId(resumeid);
                    addWorkInputBean.setShieldCompany(istag ? "0" : "1");
                    // The id is set only on the update path, so create requests carry no id from
                    // this screen.
                    if (workId != null && workId.length() > 0) {
                        addWorkInputBean.setId(workId);
                        getWorkExprienceChenge();
                    } else {
                        getWorkExprience();
                    }
                } else {
                    ToastUitl.showShort("离职日期需大于入职日期");
                }
            } else {
                ToastUitl.showShort("请将信息填写完整");
            }

        } else {
            ToastUitl.showShort("请将信息填写完整");
        }
    }


    /**
     * 保存（修改）
     */
    private void getWorkExprienceChenge() {
        RestClient.getInstance().getStatisticsService()
                .getWorkExpriencec(addWorkInputBean)
                .compose(RxHelper.observableIO2Main(this))
                .subscribe(new BaseResponse<Object>() {
                    @Override
                    public void onSuccess(Object result) {
                        ToastUitl.showShort("保存成功");
                        RxBus.getInstance().post(new Event(103, "刷新"));
                        finish();
                    }

                    @Override
                    public void onFailure(Throwable e, String message, String errorCode) {
                        ToastUitl.showShort(message);
                    }
                });
    }


    /**
     * 保存（创建）
     */
    private void getWorkExprience() {
        RestClient.getInstance().getStatisticsService()
                .getWorkExprience(addWorkInputBean)
                .compose(RxHelper.observableIO2Main(this))
                .subscribe(new BaseResponse<Object>() {
                    @Override
                    public void onSuccess(Object result) {
                        ToastUitl.showShort("保存成功");
                        RxBus.getInstance().post(new Event(103, "刷新"));
                        finish();
                    }

                    @Override
                    public void onFailure(Throwable e, String message, String errorCode) {
                        ToastUitl.showShort(message);
                    }
                });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each key is applied only if present, so a picker that returns one value leaves the other
        // fields untouched.
        if (requestCode == REQUEST_CODE && resultCode == RESULT_CODE) {
            String s = data.getStringExtra("industry");
            if (s != null) {
                tvIndustry.setText(s);
            }
            String entryTime = data.getStringExtra("entryTime");
            if (entryTime != null) {
                tvEntrytime.setText(entryTime);
            }
            String resignationTime = data.getStringExtra("resignationTime");
            if (resignationTime != null) {
                tvResignationtime.setText(resignationTime);
            }
            String positionType = data.getStringExtra("positionType");
            if (positionType != null) {
                tvPositiontype.setText(positionType);
            }
            String jobContent = data.getStringExtra("jobContent");
            if (jobContent != null) {
                tvJobcontent.setText(jobContent);
            }
        }

    }


    @Override
    protected void onEvent(Event event) {
        // A one-element list sets province and clears city; otherwise the first two elements
        // become province and city, for example ["A", "B"] shows "AB".
        if (event.getCode() == 1003) {
            List<String> list = (List<String>) event.getData();
            if (list != null) {
                if (list.size() == 1) {
                    tvAdress.setText(list.get(0));
                    province = list.get(0);
                    city = "";
                } else {
                    tvAdress.setText(list.get(0) + list.get(1));
                    province = list.get(0);
                    city = list.get(1);

                }

            }

        }

    }


}
