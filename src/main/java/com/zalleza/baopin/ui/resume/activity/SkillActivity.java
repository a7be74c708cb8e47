/*
 * Lets the user choose up to ten skill labels for a resume and save them. initView reads the
 * resume id from the intent extras, loads the resume's saved labels and the hot label list, and
 * wires the click handlers. A label can be added by tapping a hot label or by typing one and
 * pressing the confirm view. Every add or delete keeps listlab and the chips in flList in the same
 * order, and then calls setnumb to refresh the counter and the input rows. The title bar's right
 * action sends the whole list to the server, and on success posts a bus event and closes the
 * screen.
 */
package com.zalleza.baopin.ui.resume.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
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
import com.zalleza.baopin.ui.resume.adapter.SkillLabelAdapter;
import com.zalleza.baopin.ui.resume.bean.SkillLabelBean;
import com.zalleza.baopin.ui.resume.bean.SkillTableInputBean;
import com.zalleza.baopin.util.ToastUitl;
import com.zalleza.baopin.widget.labels.AutoFlowLayout;

import java.util.ArrayList;
import java.util.List;

public class SkillActivity extends BaseActivity {
    @BindView(R.id.tv_numb)
    TextView tvNumb;
    @BindView(R.id.ll_tag_add)
    LinearLayout llTagAdd;
    @BindView(R.id.fl_list)
    AutoFlowLayout flList;
    @BindView(R.id.fl_hot)
    AutoFlowLayout flHot;
    @BindView(R.id.tv_sure)
    TextView tvSure;
    @BindView(R.id.et_tag)
    EditText etTag;
    @BindView(R.id.ll_edit)
    LinearLayout llEdit;
    /**
     * Stays null when the activity starts without extras. In that case no saved labels are
     * fetched, and new beans carry a null resume id.
     */
    private String resumeid;
    private LayoutInflater mLayoutInflater;
    /**
     * Labels chosen for the resume. Entry i matches chip i in flList, and the delete handler
     * depends on that to remove the right entry.
     */
    private List<SkillLabelBean> listlab=new ArrayList<>();
    /**
     * Hot labels returned by the server, backing the flHot adapter. Tap positions from flHot index
     * straight into this list.
     */
    private List<SkillLabelBean> listlabhot=new ArrayList<>();

    @Override
    public void initView() {
        setTitle("技能标签");
        setTitleLeftImg(R.mipmap.icon_back_black);
        setTitleRightText("保存");
        mLayoutInflater = LayoutInflater.from(this);
        if (getIntent().getExtras() != null){
            // Falls back to an empty string when the extras lack the key.
            resumeid = getIntent().getExtras().getString("resumeid","");
            getSkillLabel();
        }
        // Runs before any request returns, so the screen starts at (0/10) with the edit row shown.
        setnumb();
        getSkillLabelHot();
        flList.setOnItemClickListener(new AutoFlowLayout.OnItemClickListener() {
            @Override
            public void onItemClick(int position,View v) {
                // The list entry is removed only when the layout reports that the chip was
                // removed, which keeps list and chips in step.
                if (flList.deleteView(position)){
                    listlab.remove(position);
                    setnumb();
                }
            }
        });
        flHot.setOnItemClickListener(new AutoFlowLayout.OnItemClickListener() {
            @Override
            public void onItemClick(int p, View view) {
                // The limit is checked before the duplicate test, so at ten labels even an
                // existing name gets the limit message.
                if (listlab.size() >= 10) {
                    ToastUitl.showShort("最多选择十个标签");
                    return;
                }
                boolean isadd = false;
                // Compares names exactly with equals across the whole list; any match sets the
                // flag.
                for(int i=0;i<listlab.size();i++){
                    if(listlabhot.get(p).getSkillLabelName().equals(listlab.get(i).getSkillLabelName())){
                        isadd = true;
                    }
                }
                if(!isadd){
                    // The same object from listlabhot is added, so setting the resume id also
                    // changes that entry in the hot list.
                    SkillLabelBean bean = listlabhot.get(p);
                    bean.setResumeId(resumeid);
                    listlab.add(bean);
                    View v = mLayoutInflater.inflate(R.layout.item_flow_label_select, null);
                    TextView textView = v.findViewById(R.id.tv_tag);
                    textView.setText(listlab.get(listlab.size()-1).getSkillLabelName());
                    flList.addView(v);
                    setnumb();
                }else {
                    ToastUitl.showShort("此标签已存在");
                }
            }
        });
    }
    private void getSkillLabel(){
        RestClient.getInstance().getStatisticsService().getSkillLabel(resumeid)
                .compose(RxHelper.observableIO2Main(this))
                .subscribe(new BaseResponse<List<SkillLabelBean>>() {
                    @Override
                    public void onSuccess(List<SkillLabelBean> data) {
                        // The response is appended, not substituted. setdata then rebuilds one chip
                        // per entry in list order, so labels added before it stay shown once.
                        listlab.addAll(data);
                        setdata();
                    }
                    @Override
                    public void onFailure(Throwable e, String errorMsg, String code) {
                        ToastUitl.showShort(errorMsg);
                    }
                });
    }

    /**
     * Removes all chips, then inflates one chip per listlab entry in list order. setnumb runs once
     * per entry, so an empty list leaves the counter as it was.
     */
    private void setdata(){
        flList.clearViews();
        for(int i=0;i<listlab.size();i++){
            View view = mLayoutInflater.inflate(R.layout.item_flow_label_select, null);
            TextView textView = view.findViewById(R.id.tv_tag);
            textView.setText(listlab.get(i).getSkillLabelName());
            flList.addView(view);
            setnumb();
        }
    }

    private void getSkillLabelHot(){
        RestClient.getInstance().getStatisticsService().getSkillLabelHot()
                .compose(RxHelper.observableIO2Main(this))
                .subscribe(new BaseResponse<List<SkillLabelBean>>() {
                    @Override
                    public void onSuccess(List<SkillLabelBean> data) {
                        // Each success replaces the hot list's contents and installs a new adapter
                        // over it.
                        listlabhot.clear();
                        listlabhot.addAll(data);
                        flHot.setAdapter(new SkillLabelAdapter(listlabhot,SkillActivity.this));
                    }
                    @Override
                    public void onFailure(Throwable e, String errorMsg, String code) {
                        ToastUitl.showShort(errorMsg);
                    }
                });
    }

    @OnClick({R.id.ll_tag_add, R.id.tv_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_sure:
                //确定
                if(getBean(etTag).length()>0){
                    // Shows the edit row and hides the add button before the duplicate check.
                    // setnumb may hide the row again once the list reaches ten.
                    llEdit.setVisibility(View.VISIBLE);
                    llTagAdd.setVisibility(View.GONE);
                    boolean isadd = false;
                    for(int i=0;i<listlab.size();i++){
                        if(getBean(etTag).equals(listlab.get(i).getSkillLabelName())){
                            isadd = true;
                        }
                    }
                    if(!isadd){
                        SkillLabelBean bean = new SkillLabelBean();
                        bean.setResumeId(resumeid);
                        bean.setSkillLabelName(getBean(etTag));
                        listlab.add(bean);
                        View v = mLayoutInflater.inflate(R.layout.item_flow_label_select, null);
                        TextView textView = v.findViewById(R.id.tv_tag);
                        textView.setText(listlab.get(listlab.size()-1).getSkillLabelName());
                        flList.addView(v);
                        // The field is cleared only after a successful add; a duplicate leaves the
                        // typed text in place.
                        etTag.setText("");
                        setnumb();
                    }else {
                        ToastUitl.showShort("此标签已存在");
                    }
                }
                break;
            case R.id.ll_tag_add:
                //添加标签
                llEdit.setVisibility(View.VISIBLE);
                llTagAdd.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    protected int setLayoutResId() {
        return R.layout.activity_skill;
    }

    /**
     * At ten or more labels, both the edit row and the add button are hidden; below ten, the edit
     * row is shown. Either way the add button ends up hidden. For example, with 3 labels the
     * counter reads (3/10) and the edit row is visible.
     */
    private void setnumb(){
        if(listlab.size()>=10){
            llEdit.setVisibility(View.GONE);
            llTagAdd.setVisibility(View.GONE);
        }else {
            llTagAdd.setVisibility(View.GONE);
            llEdit.setVisibility(View.VISIBLE);
        }
        tvNumb.setText("("+listlab.size()+"/10)");
    }

    @Override
    protected void onRightClick(View v) {
        // An empty list is never sent; the user gets a toast instead.
        if(listlab.size()<=0){
            ToastUitl.showShort("标签数量不能为零");
        }else {
            getSkillLabelput();
        }
    }
    /**
     * Sends the resume id together with the full listlab as one body. On success it posts an Event
     * with code 103 on RxBus and then finishes. On failure the screen stays open and shows the
     * server's message.
     */
    private void getSkillLabelput(){
        SkillTableInputBean bean = new SkillTableInputBean();
        bean.setResumeId(resumeid);
        bean.setUserResumeSkillLabelEntities(listlab);
        RestClient.getInstance().getStatisticsService().getSkillLabelput(bean)
                .compose(RxHelper.observableIO2Main(this))
                .subscribe(new BaseResponse<Object>() {
                    @Override
                    public void onSuccess(Object data) {
                        ToastUitl.showShort("保存成功");
                        //通知刷新
                        RxBus.getInstance().post(new Event<>(103, "刷新"));
                        finish();
                    }
                    @Override
                    public void onFailure(Throwable e, String errorMsg, String code) {
                        ToastUitl.showShort(errorMsg);
                    }
                });
    }
}
