/*
 * Shows the signed-in user's resume and lets parts of it be edited. getResume fetches a ResumeBean
 * and setData draws it into the header, contact rows, basic info, job intention, the work and
 * education lists, the skill and certificate label layouts and the self-evaluation. The basic-info
 * and job-intention sections each switch between view and edit mode through baseflag and
 * occupationflag. Picker rows react only in edit mode, and saving goes through getResumeBase or
 * getResumeOccupation; the name is edited inline and saved when the keyboard hides. onEvent
 * patches resumeBean and its labels in place, and a reload replaces resumeBean and puts both
 * sections back into view mode.
 */
package com.zalleza.baopin.ui.resume.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.zalleza.baopin.R;
import com.zalleza.baopin.base.BaseActivity;
import com.zalleza.baopin.base.Event;
import com.zalleza.baopin.network.RestClient;
import com.zalleza.baopin.network.interceptor.BaseResponse;
import com.zalleza.baopin.network.interceptor.RxHelper;
import com.zalleza.baopin.ui.mine.activity.ChangeBindActivity;
import com.zalleza.baopin.ui.resume.adapter.FlowLabelAdapter;
import com.zalleza.baopin.ui.resume.adapter.ResumeEducationListAdapter;
import com.zalleza.baopin.ui.resume.adapter.ResumeWorkListAdapter;
import com.zalleza.baopin.ui.resume.bean.ResumeBean;
import com.zalleza.baopin.util.JumpUtil;
import com.zalleza.baopin.util.SoftKeyBoardListener;
import com.zalleza.baopin.util.SpacesItemDecoration;
import com.zalleza.baopin.util.ToastUitl;
import com.zalleza.baopin.util.Tools;
import com.zalleza.baopin.util.glide.GlideCircleTransUtils;
import com.zalleza.baopin.widget.labels.AutoFlowLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ResumeActivity extends BaseActivity {
    @BindView(R.id.iv_bianji)
    ImageView ivBianji;
    @BindView(R.id.tv_basic)
    TextView tvBasic;
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.iv_sex)
    ImageView ivSex;
    @BindView(R.id.tv_name)
    EditText tvName;
    @BindView(R.id.iv_chakan)
    ImageView ivChakan;
    @BindView(R.id.tv_intr)
    TextView tvIntr;
    @BindView(R.id.tv_contact)
    TextView tvContact;
    @BindView(R.id.tv_phone_add)
    TextView tvPhoneAdd;
    @BindView(R.id.tv_mail_add)
    TextView tvMailAdd;
    @BindView(R.id.tv_birth_add)
    TextView tvBirthAdd;
    @BindView(R.id.tv_sex_add)
    TextView tvSexAdd;
    @BindView(R.id.tv_adress_add)
    TextView tvAdressAdd;
    @BindView(R.id.tv_new_adress_add)
    TextView tvNewAdressAdd;
    @BindView(R.id.tv_height_add)
    EditText etHeightAdd;
    @BindView(R.id.tv_unit_height)
    TextView tvUnitHeight;
    @BindView(R.id.tv_weight_add)
    EditText etWeightAdd;
    @BindView(R.id.tv_unit_weight)
    TextView tvUnitWeight;
    @BindView(R.id.tv_work_adress_add)
    TextView tvWorkAdressAdd;
    @BindView(R.id.tv_salary_add)
    EditText etSalaryAdd;
    @BindView(R.id.tv_unit_salary)
    TextView tvUnitSalary;
    @BindView(R.id.tv_desired_add)
    TextView tvDesiredAdd;
    @BindView(R.id.tv_occupation)
    TextView tvOccupation;
    @BindView(R.id.tv_status_add)
    TextView tvStatusAdd;
    @BindView(R.id.tv_position_add)
    TextView tvPositionAdd;
    @BindView(R.id.tv_work)
    TextView tvWork;
    @BindView(R.id.rv_work)
    RecyclerView rvWork;
    @BindView(R.id.tv_education)
    TextView tvEducation;
    @BindView(R.id.rv_education)
    RecyclerView rvEducation;
    @BindView(R.id.tv_skill)
    TextView tvSkill;
    @BindView(R.id.fl_skill)
    AutoFlowLayout flSkill;
    @BindView(R.id.tv_certificates)
    TextView tvCertificates;
    @BindView(R.id.fl_certificates)
    AutoFlowLayout flCertificates;
    @BindView(R.id.tv_selfevaluation)
    TextView tvSelfevaluation;
    @BindView(R.id.tv_selfevaluation_add)
    TextView tvSelfevaluationAdd;
    /**
     * The adapter is built on listwork itself, so setData clears and refills that same list
     * instance rather than assigning a new one.
     */
    private ResumeWorkListAdapter adapterWork;
    private List<ResumeBean.WorkExperiencesBean> listwork = new ArrayList<>();
    private ResumeEducationListAdapter adapterEducation;
    private List<ResumeBean.EducationExperiencesBean> listEducation = new ArrayList<>();
    /**
     * listCertificates and listSkill hold only the name strings taken from listCfbean and
     * listSkillBean, because that is what FlowLabelAdapter is given.
     */
    private List<String> listCertificates = new ArrayList<>();
    private List<ResumeBean.ResumeCertificatesBean> listCfbean = new ArrayList<>();
    private List<String> listSkill = new ArrayList<>();
    private List<ResumeBean.ResumeSkillLabelsBean> listSkillBean = new ArrayList<>();
    /**
     * Null until the first successful getResume, and most buttons show a refresh toast until then.
     * Each later load replaces it wholesale. onEvent patches its sub-beans in place, and the save
     * methods send those sub-beans.
     */
    private ResumeBean resumeBean;
    /**
     * Set by the edit-name icon and cleared by keyBoardHide only once a non-empty name has been
     * accepted.
     */
    private boolean headflag = false;//表示姓名处于编辑状态

    /**
     * Despite the comments, true means view mode. The first tap on the section button, once the
     * resume has loaded, sets it to false and opens editing, and the pickers below open only while
     * it is false.
     */
    private boolean baseflag = true;//表示基本信息处于编辑状态,false
    /**
     * Same meaning as baseflag for the job-intention section: true is view mode, and the work
     * city, status, industry and position rows open their pickers only while it is false.
     */
    private boolean occupationflag = true;//表示求职意向处于编辑状态,false

    @Override
    protected int setLayoutResId() {
        return R.layout.activity_resume;
    }

    @Override
    public void initView() {
        setTitle("个人简历");
        setTitleLeftImg(R.mipmap.icon_back_black);
        setTitleRightImg(R.mipmap.icon_refresh);
        // The name field starts locked, so tapping it does nothing until the edit icon makes it
        // focusable again.
        tvName.setFocusableInTouchMode(false);
        tvName.setFocusable(false);

        LinearLayoutManager manager = new LinearLayoutManager(ResumeActivity.this);
        rvWork.setLayoutManager(manager);
        rvWork.addItemDecoration(new SpacesItemDecoration(30));
        adapterWork = new ResumeWorkListAdapter(listwork);
        rvWork.setAdapter(adapterWork);
        // Rows exist only after setData has filled listwork, and setData runs right after
        // resumeBean is assigned, so resumeBean is non-null here. Passing workId opens the work
        // screen on that entry, while the tv_work button passes only resumeid.
        adapterWork.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                Bundle bundle = new Bundle();
                bundle.putString("resumeid", resumeBean.getResumeId());
                bundle.putString("workId", listwork.get(position).getId());
                JumpUtil.GotoActivity(ResumeActivity.this, bundle, AddWorkActivity.class);
            }
        });

        LinearLayoutManager manager1 = new LinearLayoutManager(ResumeActivity.this);
        rvEducation.setLayoutManager(manager1);
        rvEducation.addItemDecoration(new SpacesItemDecoration(30));
        adapterEducation = new ResumeEducationListAdapter(listEducation);
        rvEducation.setAdapter(adapterEducation);
        // Same pattern as the work list: rows imply a loaded resumeBean, and educationId picks the
        // entry to open.
        adapterEducation.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                Bundle bundle = new Bundle();
                bundle.putString("resumeid", resumeBean.getResumeId());
                bundle.putString("educationId", listEducation.get(position).getId());
                JumpUtil.GotoActivity(ResumeActivity.this, bundle, AddEducationActivity.class);
            }
        });

        // First load. Until it succeeds, resumeBean stays null and the edit buttons only show a
        // toast.
        getResume(1);
        useEventBus();
        inintEdittext();
    }

    /**
     * Wires the typed fields: height, weight and salary each mirror their text into a unit label.
     * The name field gets an editor-action handler and the keyboard listener that saves it.
     */
    private void inintEdittext() {
        etHeightAdd.addTextChangedListener(new TextWatcher() {
            private String temp = "";

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The label follows the trimmed text, e.g. " 170 " gives "170 cm" and clearing the
                // field gives "". This also fires for setData's setText, after which setData
                // writes its own label without the space.
                temp = etHeightAdd.getText().toString().trim();//将用户键入的实时转换为字符串形式
                tvUnitHeight.setText(temp + " cm");
                if (temp.length() == 0) {
                    tvUnitHeight.setText("");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        etWeightAdd.addTextChangedListener(new TextWatcher() {
            private String temp = "";

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                temp = etWeightAdd.getText().toString().trim();//将用户键入的实时转换为字符串形式
                // Weight works the same way with " kg", e.g. "60" gives "60 kg".
                tvUnitWeight.setText(temp + " kg");
                if (temp.length() == 0) {
                    tvUnitWeight.setText("");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        etSalaryAdd.addTextChangedListener(new TextWatcher() {
            private String temp = "";

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                temp = etSalaryAdd.getText().toString().trim();//将用户键入的实时转换为字符串形式
                // Salary works the same way with " w", e.g. "30" gives "30 w". An empty field
                // clears the label.
                tvUnitSalary.setText(temp + " w");
                if (temp.length() == 0) {
                    tvUnitSalary.setText("");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        tvName.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Pressing the keyboard action locks the field again but leaves headflag set, so
                // the actual save is still left to keyBoardHide. Returning false keeps the
                // editor's default handling of the action.
                tvName.setFocusableInTouchMode(false);
                tvName.setFocusable(false);
                return false;
            }
        });

        setSoftKeyBoardListener();
    }

    /**
     * Only the hide callback matters. It is the point where an inline name edit is committed.
     */
    private void setSoftKeyBoardListener(){
        SoftKeyBoardListener softKeyBoardListener = new SoftKeyBoardListener(ResumeActivity.this);
        softKeyBoardListener.setListener(new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {

            }

            @Override
            public void keyBoardHide(int height) {
                // Runs only after the edit icon was used. An empty name shows a toast and leaves
                // both the field editable and headflag set, so the next hide checks again.
                if(headflag){
                    if(getBean(tvName).length()>0) {
                        tvName.setFocusableInTouchMode(false);
                        tvName.setFocusable(false);
                        headflag = false;
                        // The typed name is compared with the header bean's fullName, and the
                        // request is skipped when they match. A missing header or a null name
                        // counts as changed, so getResumeBase(1) runs.
                        if (resumeBean.getResumeMessageWithHeadImg() != null && resumeBean.getResumeMessageWithHeadImg().getFullName() != null &&
                                resumeBean.getResumeMessageWithHeadImg().getFullName().equals(getBean(tvName))) {
                        } else {
                            getResumeBase(1);//姓名一摸一样时，不调接口
                        }
                    }else{
                        ToastUitl.showShort("昵称不能为空");
                    }
                }
            }
        });
    }

    @OnClick({R.id.iv_bianji, R.id.iv_chakan, R.id.ll_adress, R.id.tv_basic, R.id.ll_birth, R.id.ll_desired, R.id.ll_sex, R.id.tv_contact
            , R.id.ll_new_adress, R.id.tv_skill, R.id.ll_position, R.id.tv_occupation, R.id.tv_work, R.id.tv_selfevaluation, R.id.tv_education
            , R.id.tv_certificates, R.id.ll_work_adress, R.id.ll_status})
    public void onViewClicked(View view) {
        Bundle bundle;
        // Section buttons toggle edit and save. Picker rows are gated only by the section flags,
        // which can turn false only through a tap made while resumeBean was loaded, so those cases
        // need no null check of their own.
        switch (view.getId()) {
            case R.id.iv_bianji://编辑姓名
                if (resumeBean != null) {
                    // headflag is set before the field takes focus, so the keyboard hiding later
                    // leads to the save in keyBoardHide.
                    headflag = true;
                    tvName.setFocusableInTouchMode(true);
                    tvName.setFocusable(true);
                    Tools.showSoftKeyboard(ResumeActivity.this,tvName);
                    tvName.requestFocus();
                    // Puts the cursor after the last character, so typing continues the existing
                    // name.
                    int length = tvName.getText().length();
                    Selection.setSelection(tvName.getText(), length);
                } else {
                    ToastUitl.showShort("请刷新更新简历信息");
                }
                break;
            case R.id.iv_chakan://查看
                if (resumeBean != null) {
                    JumpUtil.GotoActivity(ResumeActivity.this, ResumeLooKActivity.class);
                } else {
                    ToastUitl.showShort("请刷新更新简历信息");
                }
                break;
            case R.id.tv_basic://基本信息编辑
                if (resumeBean == null) {
                    ToastUitl.showShort("请刷新更新简历信息");
                } else if (baseflag) {//false是编辑，点击编辑
                    // The first tap unlocks only height and weight for typing. Birthday, sex and
                    // both addresses are filled through the picker rows below.
                    baseflag = false;
                    tvBasic.setText("保存");
                    etHeightAdd.setFocusableInTouchMode(true);
                    etHeightAdd.setFocusable(true);
                    etWeightAdd.setFocusableInTouchMode(true);
                    etWeightAdd.setFocusable(true);
                } else {//保存
                    // Saving needs all six values non-empty. baseflag stays false until
                    // getResumeBase succeeds, so a rejected or failed save leaves the section
                    // editable.
                    if (getBean(tvBirthAdd).length() > 0 && getBean(tvSexAdd).length() > 0 && getBean(tvAdressAdd).length() > 0
                            && getBean(tvNewAdressAdd).length() > 0 && getBean(etHeightAdd).length() > 0 && getBean(etWeightAdd).length() > 0) {
                        getResumeBase(2);
                    } else {
                        ToastUitl.showShort("请将信息填写完整");
                    }
                }

                break;
            case R.id.ll_birth://选择出生
                // Type codes used here: for SelelctActivity 1 is birthday, 2 sex, 3 job status and
                // 4 industry; for AdressSelelctActivity 1 is the registered address, 2 the present
                // address and 3 the work city. onEvent code 101 handles the first group of
                // basic-info values and code 102 the job-intention ones.
                if (!baseflag) {
                    bundle = new Bundle();
                    bundle.putInt("type", 1);
                    JumpUtil.GotoActivity(ResumeActivity.this, bundle, SelelctActivity.class);
                }
                break;
            case R.id.ll_sex://性别
                if (!baseflag) {
                    bundle = new Bundle();
                    bundle.putInt("type", 2);
                    JumpUtil.GotoActivity(ResumeActivity.this, bundle, SelelctActivity.class);
                }
                break;
            case R.id.ll_adress://地址
                if (!baseflag) {
                    bundle = new Bundle();
                    bundle.putInt("type", 1);
                    JumpUtil.GotoActivity(ResumeActivity.this, bundle, AdressSelelctActivity.class);
                }
                break;
            case R.id.ll_new_adress://现居住地
                if (!baseflag) {
                    bundle = new Bundle();
                    bundle.putInt("type", 2);
                    JumpUtil.GotoActivity(ResumeActivity.this, bundle, AdressSelelctActivity.class);
                }

                break;
            case R.id.tv_occupation://求职意向编辑
                if (resumeBean == null) {
                    ToastUitl.showShort("请刷新更新简历信息");
                } else if (occupationflag) {//false是编辑，点击编辑
                    // In the job-intention section only the salary is typed. Work city, status,
                    // industry and positions come from picker rows.
                    occupationflag = false;
                    tvOccupation.setText("保存");
                    etSalaryAdd.setFocusableInTouchMode(true);
                    etSalaryAdd.setFocusable(true);
                } else {//保存
                    // Only industry, status and positions are required, and salary may be empty.
                    // The section is locked before the request, and onFailure in
                    // getResumeOccupation unlocks it again.
                    if (getBean(tvDesiredAdd).length() > 0 && getBean(tvStatusAdd).length() > 0 && getBean(tvPositionAdd).length() > 0) {
                        occupationflag = true;
                        etSalaryAdd.setFocusableInTouchMode(false);
                        etSalaryAdd.setFocusable(false);
                        getResumeOccupation();
                    } else {
                        ToastUitl.showShort("请将信息填写完整");
                    }
                }
                break;
            case R.id.ll_work_adress://工作城市
                if (!occupationflag) {
                    bundle = new Bundle();
                    bundle.putInt("type", 3);
                    JumpUtil.GotoActivity(ResumeActivity.this, bundle, AdressSelelctActivity.class);
                }
                break;
            case R.id.ll_status://求职状态
                if (!occupationflag) {
                    bundle = new Bundle();
                    bundle.putInt("type", 3);
                    JumpUtil.GotoActivity(ResumeActivity.this, bundle, SelelctActivity.class);
                }
                break;
            case R.id.ll_desired://行业
                if (!occupationflag) {
                    bundle = new Bundle();
                    bundle.putInt("type", 4);
                    JumpUtil.GotoActivity(ResumeActivity.this, bundle, SelelctActivity.class);
                }
                break;
            case R.id.ll_position://岗位
                if (!occupationflag) {
                    bundle = new Bundle();
                    // The position screen receives the current list, and its result comes back as
                    // onEvent code 104. A missing job intention is created first, as code 102 does.
                    if (resumeBean.getOccupationIntention() == null) {
                        resumeBean.setOccupationIntention(new ResumeBean.OccupationIntentionBean());
                    }
                    bundle.putString("resumeid", resumeBean.getResumeId());
                    bundle.putSerializable("occupation", (Serializable) resumeBean.getOccupationIntention().getExpectedPositionNames());
                    JumpUtil.GotoActivity(ResumeActivity.this, bundle, ExpectedPositionActivity.class);
                }
                break;
            case R.id.tv_work://编辑工作经历
                if (resumeBean != null) {
                    bundle = new Bundle();
                    bundle.putString("resumeid", resumeBean.getResumeId());
                    JumpUtil.GotoActivity(ResumeActivity.this, bundle, AddWorkActivity.class);
                } else {
                    ToastUitl.showShort("请刷新更新简历信息");
                }
                break;
            case R.id.tv_education://编辑教育经历
                if (resumeBean != null) {
                    bundle = new Bundle();
                    bundle.putString("resumeid", resumeBean.getResumeId());
                    JumpUtil.GotoActivity(ResumeActivity.this, bundle, AddEducationActivity.class);
                } else {
                    ToastUitl.showShort("请刷新更新简历信息");
                }
                break;
            case R.id.tv_skill://编辑技能标签
                if (resumeBean != null) {
                    bundle = new Bundle();
                    bundle.putString("resumeid", resumeBean.getResumeId());
                    JumpUtil.GotoActivity(ResumeActivity.this, bundle, SkillActivity.class);
                } else {
                    ToastUitl.showShort("请刷新更新简历信息");
                }
                break;
            case R.id.tv_certificates://编辑技能证书
                if (resumeBean != null) {
                    bundle = new Bundle();
                    bundle.putString("resumeid", resumeBean.getResumeId());
                    JumpUtil.GotoActivity(ResumeActivity.this, bundle, SkillCertificatesActivity.class);
                } else {
                    ToastUitl.showShort("请刷新更新简历信息");
                }
                break;
            case R.id.tv_selfevaluation://编辑个人评价
                if (resumeBean != null) {
                    bundle = new Bundle();
                    bundle.putString("resumeid", resumeBean.getResumeId());
                    bundle.putString("name", resumeBean.getSelfEvaluation());
                    JumpUtil.GotoActivity(ResumeActivity.this, bundle, SelfEvaluationActivity.class);
                } else {
                    ToastUitl.showShort("请刷新更新简历信息");
                }
                break;
            case R.id.tv_contact://编辑联系方式
                // No resumeBean check here. The phone and mail text on this screen changes only
                // when getResume reloads the resume.
                JumpUtil.GotoActivity(ResumeActivity.this, ChangeBindActivity.class);
                break;
        }
    }

    /**
     * 改昵称,改基本信息
     */
    private void getResumeBase( int type) {
        // type 1 saves only the name and type 2 the basic info. Both send the whole baseMessage,
        // so values patched in by onEvent code 101 go out with either save.
        if(type==1){
            resumeBean.getBaseMessage().setFullName(getBean(tvName));
        }else{
            int height=0;
            int weight=0;
            try {
                // Unparsable input falls back to 0, e.g. "" or "1.75" throws NumberFormatException
                // and leaves height at 0. setData later shows only positive values.
                height = Integer.parseInt(getBean(etHeightAdd));
            } catch (NumberFormatException e) {

            }
            try {
               weight = Integer.parseInt(getBean(etWeightAdd));
            } catch (NumberFormatException e) {

            }
            resumeBean.getBaseMessage().setWeight(weight);
            resumeBean.getBaseMessage().setStature(height);
            // The base message is sent on its own, so it carries the resume id itself.
            resumeBean.getBaseMessage().setResumeId(resumeBean.getResumeId());
        }
        RestClient.getInstance().getStatisticsService().getResumeBase(resumeBean.getBaseMessage())
                .compose(RxHelper.observableIO2Main(ResumeActivity.this))
                .subscribe(new BaseResponse<Object>() {
                    @Override
                    public void onSuccess(Object object) {
                        // Only the basic-info save touches baseflag. The reload then runs setData,
                        // which also resets both sections and redraws the name.
                        if (type == 2) {//基本信息
                            baseflag = true;
                        }
                        getResume(1);
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg, String code) {
                        // On failure the basic-info section stays in edit mode. For a name save,
                        // the field is already locked and headflag cleared, so the unsaved name
                        // stays shown until the next reload.
                        ToastUitl.showShort(errorMsg);
                    }
                });
    }

    /**
     * 改求职意向
     */
    private void getResumeOccupation() {
        int salary = 0;
        try {
            // The salary is sent as a string of the parsed int, e.g. "30" stays "30", while "" or
            // "30.5" becomes "0".
            salary = Integer.parseInt(getBean(etSalaryAdd));
        } catch (NumberFormatException e) {
        }
        resumeBean.getOccupationIntention().setExpectAnnualSalary(salary + "");
        resumeBean.getOccupationIntention().setResumeId(resumeBean.getResumeId());
        RestClient.getInstance().getStatisticsService().getResumeOccupation(resumeBean.getOccupationIntention())
                .compose(RxHelper.observableIO2Main(ResumeActivity.this))
                .subscribe(new BaseResponse<Object>() {
                    @Override
                    public void onSuccess(Object object) {
                        // On success the screen is redrawn from the local resumeBean instead of
                        // being fetched again. setData also switches the basic-info section back
                        // to view mode.
                        occupationflag = true;//显示编辑模式
                        ToastUitl.showShort("提交成功");
                        setData(resumeBean);
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg, String code) {
                        ToastUitl.showShort(errorMsg);
                        // The salary field is reopened and the section flag is set back to
                        // editing. The button text is still the save label because only setData
                        // changes it back.
                        occupationflag = false;//显示编辑模式
                        etSalaryAdd.setFocusableInTouchMode(true);
                        etSalaryAdd.setFocusable(true);
                    }
                });
    }

    /**
     * 加载简历
     */
    private void getResume(int type) {
        // Every success replaces resumeBean with the server copy, so picker values patched in by
        // onEvent but never saved are dropped. Both outcomes close the progress dialog that the
        // refresh button opens.
        RestClient.getInstance().getStatisticsService().getResume()
                .compose(RxHelper.observableIO2Main(ResumeActivity.this))
                .subscribe(new BaseResponse<ResumeBean>() {

                    @Override
                    public void onSuccess(ResumeBean bean) {
                        stopProgressDialog();
                        if (type == 1 || type == 3) {//获取简历信息

                        }
                        // A null body keeps the previous resumeBean and leaves the screen as it
                        // was.
                        if (bean != null) {
                            resumeBean = bean;
                            setData(bean);
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg, String code) {
                        ToastUitl.showShort(errorMsg);
                        stopProgressDialog();
                    }
                });
    }

    private void setData(ResumeBean bean) {
        // Both sections are forced back to view mode first, so any reload or occupation save ends
        // editing. Each field below is written only when its source is present, so a null value
        // keeps the text already shown.
        occupationflag = true;
        tvOccupation.setText("编辑");
        etSalaryAdd.setFocusableInTouchMode(false);
        etSalaryAdd.setFocusable(false);
        baseflag = true;
        tvBasic.setText("编辑");
        etHeightAdd.setFocusable(false);
        etHeightAdd.setFocusableInTouchMode(false);
        etWeightAdd.setFocusableInTouchMode(false);
        etWeightAdd.setFocusable(false);

        ResumeBean.ResumeMessageWithHeadImgBean head = bean.getResumeMessageWithHeadImg();
        if (head != null) {
            // An empty URL leaves the current image in place. A failed load falls back to the
            // default head icon.
            if (!TextUtils.isEmpty(head.getHeadImageUrl())) {
                Glide.with(this).load(head.getHeadImageUrl()).transform(new GlideCircleTransUtils(this)).error(R.mipmap.icon_head_img).into(ivHead);
            }

            // In the header the gender is a string: only "1" shows the female icon, and anything
            // else, null included, shows the male one.
            if (head.getGender() != null && head.getGender().equals("1")) {
                ivSex.setImageResource(R.mipmap.icon_nv);
            } else {
                ivSex.setImageResource(R.mipmap.icon_nan);
            }

            if (head.getFullName() != null) {
                tvName.setText(head.getFullName());
            }

            if (head.getAge() != null) {
                // Age, city, gender (as the icon reads it) and years are joined with "·", e.g. age
                // 25, gender "1" and 3 years give "25岁·city·女·3年"; a missing city or years is
                // left out. The line is written only when age is present.
                tvIntr.setText(head.getAge() + "岁" + (TextUtils.isEmpty(head.getPresentAddressCity()) ? "" : "·" + head.getPresentAddressCity())
                        + "·" + ("1".equals(head.getGender()) ? "女" : "男") + (head.getYearsOfWorking() == null ? "" : "·" + head.getYearsOfWorking() + "年"));
            }
        }

        ResumeBean.ContactMethodBean contactMethodBean = bean.getContactMethod();
        if (contactMethodBean != null) {
            if (contactMethodBean.getMobile() != null) {
                tvPhoneAdd.setText(contactMethodBean.getMobile());
            }

            if (contactMethodBean.getMail() != null) {
                tvMailAdd.setText(contactMethodBean.getMail());
            }
        }

        ResumeBean.BaseMessageBean baseMessage = bean.getBaseMessage();
        if (baseMessage != null) {
            if (baseMessage.getBirthday() != null) {
                tvBirthAdd.setText(baseMessage.getBirthday());
            }

            // In the base message the gender is an Integer: 1 shows 女, while null or any other
            // value shows 男.
            if (baseMessage.getGender() != null && baseMessage.getGender() == 1) {
                tvSexAdd.setText("女");
            } else {
                tvSexAdd.setText("男");
            }

            // Only positive values are shown, so the 0 stored for unparsable input leaves the
            // field as it was. setText fires the watcher, and the next line then overwrites the
            // label, e.g. 170 ends as "170cm".
            if (baseMessage.getStature() != null && baseMessage.getStature() > 0) {
                etHeightAdd.setText(baseMessage.getStature() + "");
                tvUnitHeight.setText(baseMessage.getStature() + "cm");
            }


            if (baseMessage.getWeight() != null && baseMessage.getWeight() > 0) {
                etWeightAdd.setText(baseMessage.getWeight() + "");
                tvUnitWeight.setText(baseMessage.getWeight() + "kg");
            }

            if (baseMessage.getProvince() != null) {
                // Province and city are joined without a separator.
                tvAdressAdd.setText(baseMessage.getProvince() + baseMessage.getCity());
            }

            if (baseMessage.getPresentAddressProvince() != null) {
                tvNewAdressAdd.setText(baseMessage.getPresentAddressProvince() + baseMessage.getPresentAddressCity());
            }
        }

        ResumeBean.OccupationIntentionBean occupationIntention = bean.getOccupationIntention();
        if (occupationIntention != null) {

            if (occupationIntention.getExpectedWorkAddressProvince() != null) {
                tvWorkAdressAdd.setText(occupationIntention.getExpectedWorkAddressProvince() + occupationIntention.getExpectedWorkAddressCity());
            }

            // The stored salary string is shown as it is, e.g. "30" becomes "30w" in the label.
            if (occupationIntention.getExpectAnnualSalary() != null && occupationIntention.getExpectAnnualSalary().length() > 0) {
                etSalaryAdd.setText(occupationIntention.getExpectAnnualSalary() + "");
                tvUnitSalary.setText(occupationIntention.getExpectAnnualSalary() + "w");
            }

            if (occupationIntention.getDesiredIndustryName() != null) {
                tvDesiredAdd.setText(occupationIntention.getDesiredIndustryName());
            }

            if (occupationIntention.getExpectedPositionNames() != null) {
                String s = "";
                for (int i = 0; i < occupationIntention.getExpectedPositionNames().size(); i++) {
                    if (i == 0) {
                        s = occupationIntention.getExpectedPositionNames().get(i).getExpectedPositionName();
                    } else {
                        s = s + "　　" + occupationIntention.getExpectedPositionNames().get(i).getExpectedPositionName();
                    }
                }
                tvPositionAdd.setText(s);
            }

            if (occupationIntention.getExpectedStatus() != null) {
                tvStatusAdd.setText(occupationIntention.getExpectedStatus());
            }
        }

        // Each list is cleared and refilled in place, then its adapter is notified. A null list
        // from the server empties the section.
        listwork.clear();
        if (bean.getWorkExperiences() != null) {//工作经历
            listwork.addAll(bean.getWorkExperiences());
        }
        adapterWork.notifyDataSetChanged();

        listEducation.clear();
        if (bean.getEducationExperiences() != null) {//教育经历
            listEducation.addAll(bean.getEducationExperiences());
        }
        adapterEducation.notifyDataSetChanged();

        //证书标签
        listCfbean.clear();
        listCertificates.clear();
        // The label layouts are cleared and given a fresh adapter on every call, so repeated loads
        // replace the labels instead of adding to them.
        flCertificates.clearViews();
        if (bean.getResumeCertificates() != null) {
            listCfbean.addAll(bean.getResumeCertificates());
            for (int i = 0; i < listCfbean.size(); i++) {
                listCertificates.add(listCfbean.get(i).getName());
            }
        }
        flCertificates.setAdapter(new FlowLabelAdapter(listCertificates, ResumeActivity.this));

        //技能标签
        listSkill.clear();
        listSkillBean.clear();
        flSkill.clearViews();
        if (bean.getResumeSkillLabels() != null) {
            listSkillBean.addAll(bean.getResumeSkillLabels());
            for (int i = 0; i < listSkillBean.size(); i++) {
                listSkill.add(listSkillBean.get(i).getSkillLabelName());
            }
        }
        flSkill.setAdapter(new FlowLabelAdapter(listSkill, ResumeActivity.this));

        // A null evaluation keeps whatever text is already shown.
        if (bean.getSelfEvaluation() != null) {
            tvSelfevaluationAdd.setText(bean.getSelfEvaluation());
        }
    }

    /**
     * 刷新
     *
     * @param view
     */
    @Override
    protected void onRightImageViewClick(View view) {
        // Shows the progress dialog that getResume closes on both success and failure, then
        // reloads.
        startProgressDialog();
        getResume(3);
    }

    @Override
    protected void onEvent(Event event) {
        // Codes 101 and 102 only patch resumeBean and the labels; nothing is sent until the
        // section is saved. They use resumeBean without a null check, relying on it having been
        // loaded before edit mode could open.
        switch (event.getCode()) {
            case 101:
                ResumeBean.BaseMessageBean baseMessageBean = (ResumeBean.BaseMessageBean) event.getData();
                ResumeBean.BaseMessageBean baseMessageBeanAdd = resumeBean.getBaseMessage();
                if (baseMessageBeanAdd == null) {
                    baseMessageBeanAdd = new ResumeBean.BaseMessageBean();
                }

                // Only the first matching value in the else-if chain is applied, in the order
                // birthday, gender, registered province, present province. For example, an event
                // with both a birthday and a gender updates only the birthday.
                if (baseMessageBean != null && !TextUtils.isEmpty(baseMessageBean.getBirthday())) {//生日
                    tvBirthAdd.setText(baseMessageBean.getBirthday());
                    baseMessageBeanAdd.setBirthday(baseMessageBean.getBirthday());
                } else if (baseMessageBean != null && baseMessageBean.getGender() != null) {//性别
                    if (baseMessageBean.getGender().intValue() == 1) {
                        tvSexAdd.setText("女");
                    } else {
                        tvSexAdd.setText("男");
                    }
                    baseMessageBeanAdd.setGender(baseMessageBean.getGender());
                } else if (baseMessageBean != null && !TextUtils.isEmpty(baseMessageBean.getProvince())) {//户口地址
                    tvAdressAdd.setText(baseMessageBean.getProvince() + baseMessageBean.getCity());
                    baseMessageBeanAdd.setProvince(baseMessageBean.getProvince());
                    baseMessageBeanAdd.setCity(baseMessageBean.getCity());
                } else if (baseMessageBean != null && !TextUtils.isEmpty(baseMessageBean.getPresentAddressProvince())) {//现居住地址
                    tvNewAdressAdd.setText(baseMessageBean.getPresentAddressProvince() + baseMessageBean.getPresentAddressCity());
                    baseMessageBeanAdd.setPresentAddressProvince(baseMessageBean.getPresentAddressProvince());
                    baseMessageBeanAdd.setPresentAddressCity(baseMessageBean.getPresentAddressCity());
                }
                // Writing the bean back matters when the base message was newly created above,
                // since otherwise the change would be lost.
                resumeBean.setBaseMessage(baseMessageBeanAdd);
                break;
            case 102:
                ResumeBean.OccupationIntentionBean occupationIntentionBean = (ResumeBean.OccupationIntentionBean) event.getData();
                ResumeBean.OccupationIntentionBean occupationIntentionAdd = resumeBean.getOccupationIntention();
                if (occupationIntentionAdd == null) {
                    occupationIntentionAdd = new ResumeBean.OccupationIntentionBean();
                }

                // Same first-match rule: work city, then status, then industry, and the industry
                // name and id are copied together.
                if (occupationIntentionBean != null && !TextUtils.isEmpty(occupationIntentionBean.getExpectedWorkAddressProvince())) {//工作城市
                    tvWorkAdressAdd.setText(occupationIntentionBean.getExpectedWorkAddressProvince() + occupationIntentionBean.getExpectedWorkAddressCity());
                    occupationIntentionAdd.setExpectedWorkAddressProvince(occupationIntentionBean.getExpectedWorkAddressProvince());
                    occupationIntentionAdd.setExpectedWorkAddressCity(occupationIntentionBean.getExpectedWorkAddressCity());
                } else if (occupationIntentionBean != null && !TextUtils.isEmpty(occupationIntentionBean.getExpectedStatus())) {//求职状态
                    tvStatusAdd.setText(occupationIntentionBean.getExpectedStatus());
                    occupationIntentionAdd.setExpectedStatus(occupationIntentionBean.getExpectedStatus());
                } else if (occupationIntentionBean != null && !TextUtils.isEmpty(occupationIntentionBean.getDesiredIndustryName())) {//行业
                    tvDesiredAdd.setText(occupationIntentionBean.getDesiredIndustryName());
                    occupationIntentionAdd.setDesiredIndustryName(occupationIntentionBean.getDesiredIndustryName());
                    occupationIntentionAdd.setDesiredIndustryId(occupationIntentionBean.getDesiredIndustryId());
                }

                resumeBean.setOccupationIntention(occupationIntentionAdd);
                break;
            case 103:
                String s = (String) event.getData();
                // Only the exact string 刷新 triggers a reload. Any other payload, or null, is
                // ignored.
                if (s != null && s.equals("刷新")) {
                    getResume(1);
                }
                break;
            case 104:
                List<ResumeBean.OccupationIntentionBean.ExpectedPositionNamesBean> bean
                        = (List<ResumeBean.OccupationIntentionBean.ExpectedPositionNamesBean>) event.getData();
                if (bean != null) {
                    resumeBean.getOccupationIntention().setExpectedPositionNames(bean);
                    String s1 = "";
                    for (int i = 0; i < resumeBean.getOccupationIntention().getExpectedPositionNames().size(); i++) {
                        if (i == 0) {
                            s1 = resumeBean.getOccupationIntention().getExpectedPositionNames().get(i).getExpectedPositionName();
                        } else {
                            s1 = s1 + "　,　" + resumeBean.getOccupationIntention().getExpectedPositionNames().get(i).getExpectedPositionName();
                        }
                    }
                    tvPositionAdd.setText(s1);
                }
                break;
        }
    }

}
