/*
 * Shows the signed-in user's resume read-only. initView sets up two vertical lists, one for work
 * history and one for education, each bound to an adapter over a list this activity owns, and then
 * requests the resume once. The request goes through RxHelper.observableIO2Main, and a non-null
 * response is passed to setData. setData writes the header, contact, basic info, job intention and
 * self-evaluation into the bound views, then refills both lists and the two label layouts. Each
 * section, and most single fields, is skipped when the response leaves it null, so those views
 * keep whatever text the layout gives them.
 */
package com.zalleza.baopin.ui.resume.activity;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.zalleza.baopin.R;
import com.zalleza.baopin.base.BaseActivity;
import com.zalleza.baopin.network.RestClient;
import com.zalleza.baopin.network.interceptor.BaseResponse;
import com.zalleza.baopin.network.interceptor.RxHelper;
import com.zalleza.baopin.ui.resume.adapter.FlowLabelAdapter;
import com.zalleza.baopin.ui.resume.adapter.ResumeEducationListAdapter;
import com.zalleza.baopin.ui.resume.adapter.ResumeWorkListAdapter;
import com.zalleza.baopin.ui.resume.bean.ResumeBean;
import com.zalleza.baopin.util.SpacesItemDecoration;
import com.zalleza.baopin.util.ToastUitl;
import com.zalleza.baopin.util.glide.GlideCircleTransUtils;
import com.zalleza.baopin.widget.labels.AutoFlowLayout;

import java.util.ArrayList;
import java.util.List;

public class ResumeLooKActivity extends BaseActivity {
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.iv_sex)
    ImageView ivSex;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_intr)
    TextView tvIntr;
    @BindView(R.id.tv_phone_add)
    TextView tvPhoneAdd;
    @BindView(R.id.tv_mail_add)
    TextView tvMailAdd;
    @BindView(R.id.tv_basic)
    TextView tvBasic;
    @BindView(R.id.tv_birth_add)
    TextView tvBirthAdd;
    @BindView(R.id.tv_sex_add)
    TextView tvSexAdd;

    @BindView(R.id.tv_height_add)
    TextView tvHeightAdd;
    @BindView(R.id.tv_weight_add)
    TextView tvWeightAdd;
    @BindView(R.id.tv_adress_add)
    TextView tvAdressAdd;
    @BindView(R.id.tv_new_adress_add)
    TextView tvNewAdressAdd;

    @BindView(R.id.tv_occupation)
    TextView tvOccupation;
    @BindView(R.id.tv_work_adress_add)
    TextView tvWorkAdressAdd;
    @BindView(R.id.tv_salary_add)
    TextView tvSalaryAdd;
    @BindView(R.id.tv_desired_add)
    TextView tvDesiredAdd;
    @BindView(R.id.tv_position_add)
    TextView tvPositionAdd;
    @BindView(R.id.tv_status_add)
    TextView tvStatusAdd;
    @BindView(R.id.tv_work)
    TextView tvWork;
    @BindView(R.id.rv_work)
    RecyclerView rvWork;
    @BindView(R.id.rv_education)
    RecyclerView rvEducation;

    @BindView(R.id.fl_certificates)
    AutoFlowLayout flCertificates;
    @BindView(R.id.tv_skill)
    TextView tvSkill;
    @BindView(R.id.fl_skill)
    AutoFlowLayout flSkill;
    @BindView(R.id.tv_selfevaluation)
    TextView tvSelfevaluation;
    @BindView(R.id.tv_selfevaluation_add)
    TextView tvSelfevaluationAdd;

    @BindView(R.id.tv_unit_height)
    TextView tvUnitHeight;
    @BindView(R.id.tv_unit_weight)
    TextView tvUnitWeight;
    @BindView(R.id.tv_unit_salary)
    TextView tvUnitSalary;
    //工作经验
    private ResumeWorkListAdapter adapterWork;
    /**
     * listwork and listEducation are the lists handed to the adapters. setData clears and refills
     * them in place and then notifies, so these references must never be replaced with new lists,
     * or the adapters would keep showing the old ones.
     */
    private List<ResumeBean.WorkExperiencesBean> listwork = new ArrayList<>();
    //教育经历
    private ResumeEducationListAdapter adapterEducation;
    private List<ResumeBean.EducationExperiencesBean> listEducation = new ArrayList<>();
    //证书
    private List<String> listCertificates = new ArrayList<>();
    /**
     * listCfbean holds the certificate beans and listCertificates holds only their names, which is
     * the form FlowLabelAdapter takes. setData clears both on every call, so a repeat load does
     * not duplicate labels.
     */
    private List<ResumeBean.ResumeCertificatesBean> listCfbean = new ArrayList<>();
    //技能
    private List<String> listSkill = new ArrayList<>();
    /**
     * Same pairing as the certificates: listSkillBean holds the beans, and listSkill holds the
     * skill label names shown in flSkill.
     */
    private List<ResumeBean.ResumeSkillLabelsBean> listSkillBean = new ArrayList<>();

    @Override
    public void initView() {
        setTitle("我的简历");
        setTitleLeftImg(R.mipmap.icon_back_black);

        LinearLayoutManager manager = new LinearLayoutManager(this);
        rvWork.setLayoutManager(manager);
        // Each list gets its own layout manager, and both get a SpacesItemDecoration of 30 between
        // rows. A RecyclerView cannot share one LinearLayoutManager with another.
        rvWork.addItemDecoration(new SpacesItemDecoration(30));
        adapterWork = new ResumeWorkListAdapter(listwork);
        rvWork.setAdapter(adapterWork);

        LinearLayoutManager managerEducation = new LinearLayoutManager(this);
        rvEducation.setLayoutManager(managerEducation);
        rvEducation.addItemDecoration(new SpacesItemDecoration(30));
        adapterEducation = new ResumeEducationListAdapter(listEducation);
        rvEducation.setAdapter(adapterEducation);
        // Runs last because the success path reaches setData, which calls notifyDataSetChanged on
        // adapterWork and adapterEducation. Those adapters must already exist.
        getResume();
    }

    @Override
    protected int setLayoutResId() {
        return R.layout.activity_resume_look;
    }

    /**
     * 获取简历
     */
    private void getResume() {
        // A successful reply with a null body still shows the success toast but changes no view. A
        // failure only toasts errorMsg and leaves the lists as they were.
        RestClient.getInstance()
                .getStatisticsService()
                .getResume()
                .compose(RxHelper.observableIO2Main(this))
                .subscribe(new BaseResponse<ResumeBean>() {
                    @Override
                    public void onSuccess(ResumeBean o) {
                        if (o != null) {
                            setData(o);
                        }
                        ToastUitl.showShort("获取成功");
                    }

                    @Override
                    public void onFailure(Throwable t, String errorMsg, String msg) {
                        ToastUitl.showShort(errorMsg);
                    }
                });
    }

    /**
     * 填充数据
     */
    private void setData(ResumeBean responseBean) {
        // The header section feeds the avatar, gender icon, name and the one-line summary. When it
        // is null, all four keep their layout defaults.
        ResumeBean.ResumeMessageWithHeadImgBean head = responseBean.getResumeMessageWithHeadImg();
        if (head != null) {
            //头像
            if (!TextUtils.isEmpty(head.getHeadImageUrl())) {
                // The avatar loads only for a non-empty URL. It is cropped by
                // GlideCircleTransUtils and falls back to icon_head_img if loading fails. With no
                // URL, ivHead is left unchanged.
                Glide.with(this).load(head.getHeadImageUrl())
                        .transform(new GlideCircleTransUtils(this))
                        .error(R.mipmap.icon_head_img)
                        .into(ivHead);
            }
            //性别
            if (head.getGender() != null && head.getGender().equals("1")) {
                // Here gender is a String, and only "1" selects icon_nv. Null or any other value,
                // for example "0" or "2", falls to icon_nan below.
                ivSex.setImageResource(R.mipmap.icon_nv);
            } else {
                ivSex.setImageResource(R.mipmap.icon_nan);
            }
            //姓名
            if (head.getFullName() != null) {
                tvName.setText(head.getFullName());
            }
            //简介
            if (head.getAge() != null) {
                // Only age is required. A missing city or years is left out and gender "1" reads
                // 女, any other 男, so age 25, city "X", gender "1" and 3 years gives "25岁·X·女·3年".
                tvIntr.setText(head.getAge() + "岁" + (TextUtils.isEmpty(head.getPresentAddressCity()) ? "" : "·" + head.getPresentAddressCity())
                        + "·" + ("1".equals(head.getGender()) ? "女" : "男") + (head.getYearsOfWorking() == null ? "" : "·" + head.getYearsOfWorking() + "年"));
            }
        }
        //联系方式
        ResumeBean.ContactMethodBean contactMethodBean = responseBean.getContactMethod();
        if (contactMethodBean != null) {
            //电话
            if (contactMethodBean.getMobile() != null) {
                // Phone and mail are set independently. A null value leaves that view's existing
                // text.
                tvPhoneAdd.setText(contactMethodBean.getMobile());
            }
            //邮箱
            if (contactMethodBean.getMail() != null) {
                tvMailAdd.setText(contactMethodBean.getMail());
            }
        }
        //基本信息
        ResumeBean.BaseMessageBean baseMessage = responseBean.getBaseMessage();
        if (baseMessage != null) {
            //生日
            if (baseMessage.getBirthday() != null) {
                tvBirthAdd.setText(baseMessage.getBirthday());
            }
            //性别
            if (baseMessage.getGender() != null && baseMessage.getGender() == 1) {
                // In the basic section gender is numeric. The null check guards the unboxing in ==
                // 1, so null or any other number shows 男.
                tvSexAdd.setText("女");
            } else {
                tvSexAdd.setText("男");
            }
            //身高
            if (baseMessage.getStature() != null) {
                // A height of 0 or less leaves the unit view untouched. 170 shows "170cm". The
                // value goes to tvUnitHeight, not tvHeightAdd.
                if (baseMessage.getStature() > 0) {
                    tvUnitHeight.setText(baseMessage.getStature() + "cm");
                }
            }
            //体重
            if (baseMessage.getWeight() != null) {
                // Weight follows the same rule as height: 60 shows "60kg" in tvUnitWeight, and 0
                // or less leaves it untouched.
                if (baseMessage.getWeight() > 0) {
                    tvUnitWeight.setText(baseMessage.getWeight() + "kg");
                }
            }
            //籍贯
            if (baseMessage.getProvince() != null) {
                // Province and city are joined with no separator. Only the province decides
                // whether the line is set at all.
                tvAdressAdd.setText(baseMessage.getProvince() + baseMessage.getCity());
            }
            //现居住地
            if (baseMessage.getPresentAddressProvince() != null) {
                tvNewAdressAdd.setText(baseMessage.getPresentAddressProvince() + baseMessage.getPresentAddressCity());
            }
        }
        //求职意向
        ResumeBean.OccupationIntentionBean occupationIntentionBean = responseBean.getOccupationIntention();
        if (occupationIntentionBean != null) {
            //工作地址
            if (occupationIntentionBean.getExpectedWorkAddressProvince() != null) {
                // The expected work address is joined the same way, province directly followed by
                // city.
                tvWorkAdressAdd.setText(occupationIntentionBean.getExpectedWorkAddressProvince() + occupationIntentionBean.getExpectedWorkAddressCity());
            }
            //期望年薪
            if (occupationIntentionBean.getExpectAnnualSalary() != null) {
                if (occupationIntentionBean.getExpectAnnualSalary().length() > 0) {
                    // The salary is a String, so emptiness is checked by length. "20" shows "20w"
                    // in tvUnitSalary, and "" sets nothing.
                    tvUnitSalary.setText(occupationIntentionBean.getExpectAnnualSalary() + "w");
                }
            }
            //期望行业
            if (occupationIntentionBean.getDesiredIndustryName() != null) {
                tvDesiredAdd.setText(occupationIntentionBean.getDesiredIndustryName());
            }
            //期望职位
            if (occupationIntentionBean.getExpectedPositionNames() != null) {
                String string = "";
                for (int i = 0; i < occupationIntentionBean.getExpectedPositionNames().size(); i++) {
                    if (i == 0) {
                        string = occupationIntentionBean.getExpectedPositionNames().get(i).getExpectedPositionName();
                    } else {
                        string = string + "　　" + occupationIntentionBean.getExpectedPositionNames().get(i).getExpectedPositionName();
                    }
                }
                tvPositionAdd.setText(string);
            }
            //目前就职状况
            if (occupationIntentionBean.getExpectedStatus() != null) {
                tvStatusAdd.setText(occupationIntentionBean.getExpectedStatus());
            }
        }
        //工作经验
        listwork.clear();
        if (responseBean.getWorkExperiences() != null) {

            listwork.addAll(responseBean.getWorkExperiences());
        }
        adapterWork.notifyDataSetChanged();
        //教育背景
        listEducation.clear();
        // Education uses the same clear, refill and notify steps as work history.
        if (responseBean.getEducationExperiences() != null) {
            listEducation.addAll(responseBean.getEducationExperiences());
        }
        adapterEducation.notifyDataSetChanged();
        //证书
        listCfbean.clear();
        listCertificates.clear();
        // Certificate names are copied in response order. A null certificate list leaves both
        // lists empty, so the layout gets an adapter with no labels.
        if (responseBean.getResumeCertificates() != null) {
            listCfbean.addAll(responseBean.getResumeCertificates());
            for (int i = 0; i < listCfbean.size(); i++) {
                listCertificates.add(listCfbean.get(i).getName());
            }
        }
        // A new FlowLabelAdapter is built on every call over the freshly filled name list.
        flCertificates.setAdapter(new FlowLabelAdapter(listCertificates, this));
        //技能
        listSkill.clear();
        listSkillBean.clear();
        // The old skill label views are removed before the new adapter is set, so labels from an
        // earlier load are not left behind.
        flSkill.clearViews();
        if (responseBean.getResumeSkillLabels() != null) {
            listSkillBean.addAll(responseBean.getResumeSkillLabels());
            for (int i = 0; i < listSkillBean.size(); i++) {
                listSkill.add(listSkillBean.get(i).getSkillLabelName());
            }
        }
        flSkill.setAdapter(new FlowLabelAdapter(listSkill, this));
        //自我评价
        if (responseBean.getSelfEvaluation() != null) {
            // Self-evaluation is set only when present. Otherwise the view keeps its layout text.
            tvSelfevaluationAdd.setText(responseBean.getSelfEvaluation());
        }

    }

}
