/*
 * Lets the user choose up to ten skill certificates for a resume. Certificates come from three
 * sources: a suggestion list filled by searching as the user types, the typed text itself when the
 * keyboard's done action fires, and addCertificate called with a tree node. Each of these adds
 * checks the limit and rejects a name already in listlab, then appends to listlab and adds a chip
 * to flList in the same order, so tapping chip i deletes listlab entry i. initView loads the saved
 * certificates when extras are present, and always loads the category list shown in rvList. Saving
 * sends the whole list, then posts a bus event and closes on success.
 */
package com.zalleza.baopin.ui.resume.activity;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.zalleza.baopin.R;
import com.zalleza.baopin.base.BaseActivity;
import com.zalleza.baopin.base.Event;
import com.zalleza.baopin.base.RxBus;
import com.zalleza.baopin.network.RestClient;
import com.zalleza.baopin.network.interceptor.BaseResponse;
import com.zalleza.baopin.network.interceptor.RxHelper;
import com.zalleza.baopin.ui.resume.adapter.SkillCertificatesAdapter;
import com.zalleza.baopin.ui.resume.adapter.SkillListAdapter;
import com.zalleza.baopin.ui.resume.bean.SkillCertificateBean;
import com.zalleza.baopin.ui.resume.bean.SkillCertificatesInputBean;
import com.zalleza.baopin.ui.resume.bean.SkillFirstNode;
import com.zalleza.baopin.ui.resume.bean.ThirdNode;
import com.zalleza.baopin.util.ToastUitl;
import com.zalleza.baopin.widget.labels.AutoFlowLayout;

import java.util.ArrayList;
import java.util.List;

public class SkillCertificatesActivity extends BaseActivity {
    @BindView(R.id.tv_numb)
    TextView tvNumb;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.fl_list)
    AutoFlowLayout flList;
    @BindView(R.id.et_skill)
    EditText etSkill;
    @BindView(R.id.rv_list_et)
    RecyclerView rvListEt;
    private String resumeid;
    private LayoutInflater mLayoutInflater;
    /**
     * Chosen certificates. Their order matches the chips in flList.
     */
    private List<SkillCertificateBean> listlab = new ArrayList<>();
    /**
     * Search suggestions shown in rvListEt. The list is cleared and refilled on every search
     * response, and tap positions index into it.
     */
    private List<SkillCertificateBean> listLikes = new ArrayList<>();
    private SkillListAdapter adapter;
    private SkillCertificatesAdapter likesAdapter;

    @Override
    public void initView() {
        setTitle("技能证书");
        setTitleLeftImg(R.mipmap.icon_back_black);
        setTitleRightText("保存");
        mLayoutInflater = LayoutInflater.from(this);
        // Without extras, resumeid stays null and no saved certificates are loaded.
        if (getIntent().getExtras() != null) {
            resumeid = getIntent().getExtras().getString("resumeid", "");
            getSkillCertificate();                  //获取简历已添加的技能证书
        }
        //添加滚轮列表
        adapter = new SkillListAdapter();
        rvList.setLayoutManager(new LinearLayoutManager(this));
        rvList.setAdapter(adapter);
        getSkill();

        //搜索框下拉列表
        likesAdapter = new SkillCertificatesAdapter(listLikes);
        rvListEt.setLayoutManager(new LinearLayoutManager(this));
        rvListEt.setAdapter(likesAdapter);
        //输入框下来列表点击事件
        likesAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The limit is checked first, so at ten certificates even a duplicate gets the
                // limit message.
                if (listlab.size() >= 10) {
                    ToastUitl.showShort("最多选择十个标签");
                    return;
                }
                //添加到fl
                boolean isadd = false;
                for (int i = 0; i < listlab.size(); i++) {
                    if (listLikes.get(position).getName().equals(listlab.get(i).getName())) {
                        isadd = true;
                    }
                }
                if (!isadd) {
                    // The suggestion object itself is added, so it keeps whatever id the server
                    // returned.
                    listlab.add(listLikes.get(position));
                    View v = mLayoutInflater.inflate(R.layout.item_flow_label_select, null);
                    TextView textView = v.findViewById(R.id.tv_tag);
                    textView.setText(listlab.get(listlab.size() - 1).getName());
                    flList.addView(v);
                    // After a successful add, the dropdown is hidden, the field is cleared, and
                    // the soft keyboard is closed using the decor view's window token.
                    rvListEt.setVisibility(View.GONE);
                    // This setText also fires the text watcher below, which then searches with an
                    // empty string.
                    etSkill.setText("");
                    ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);

                    setnumb();
                } else {
                    ToastUitl.showShort("此标签已存在");
                }
            }
        });
        //添加键盘输入监听
        etSkill.addTextChangedListener(new TextWatcher() {
            // Holds the latest text from onTextChanged so afterTextChanged can use it.
            private CharSequence temp;

            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                temp = s;
            }

            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            public void afterTextChanged(Editable s) {
                //搜索

                getSkillLikes(temp.toString());

            }
        });
        //监听输入法动作
        etSkill.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionid, KeyEvent event) {
                // Only IME_ACTION_DONE is handled; other actions fall through to return false.
                if (actionid == EditorInfo.IME_ACTION_DONE) {
                    Log.e("---", "搜索操作执行");
                    //添加到fl
                    if (listlab.size() >= 10) {
                        ToastUitl.showShort("最多选择十个标签");
                        return false;
                    }
                    boolean isadd = false;
                    for (int i = 0; i < listlab.size(); i++) {
                        if (getBean(etSkill).equals(listlab.get(i).getName())) {
                            isadd = true;
                        }
                    }
                    if (!isadd) {
                        SkillCertificateBean bean = new SkillCertificateBean();
                        // A typed certificate gets an empty-string id. The suggestion path keeps
                        // the server's id, and addCertificate leaves the id unset.
                        bean.setId("");
                        bean.setName(getBean(etSkill));                       //标签名
                        listlab.add(bean);
                        View v1 = mLayoutInflater.inflate(R.layout.item_flow_label_select, null);
                        TextView textView = v1.findViewById(R.id.tv_tag);
                        textView.setText(listlab.get(listlab.size() - 1).getName());
                        flList.addView(v1);
                        rvListEt.setVisibility(View.GONE);
                        etSkill.setText("");
                        ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
                        setnumb();
                    } else {
                        ToastUitl.showShort("此标签已存在");
                    }
                }
                // Returning false leaves the action unconsumed, so the system's default handling
                // also runs.
                return false;
            }
        });
        flList.setOnItemClickListener(new AutoFlowLayout.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                // listlab shrinks only when the chip was actually removed.
                if (flList.deleteView(position)) {
                    listlab.remove(position);
                    setnumb();
                }
            }
        });
    }

    /**
     * Public entry point for adding a certificate from a tree node. The node is cast to ThirdNode,
     * so any other node type throws ClassCastException. Unlike the search paths, this one does not
     * touch the dropdown, the field or the keyboard.
     */
    public void addCertificate(BaseNode baseNode, int p) {
        if (listlab.size() >= 10) {
            ToastUitl.showShort("最多选择十个标签");
            return;
        }
        ThirdNode node = (ThirdNode) baseNode;
        // Built with only the certificate name taken from the node; no id is set.
        SkillCertificateBean bean = new SkillCertificateBean();
        bean.setName(node.getCertificateName());                         //标签名
        boolean isadd = false;
        for (int i = 0; i < listlab.size(); i++) {
            if (bean.getName().equals(listlab.get(i).getName())) {
                isadd = true;
            }
        }
        if (!isadd) {
            listlab.add(bean);
            View v1 = mLayoutInflater.inflate(R.layout.item_flow_label_select, null);
            TextView textView = v1.findViewById(R.id.tv_tag);
            textView.setText(listlab.get(listlab.size() - 1).getName());
            flList.addView(v1);
            setnumb();
        } else {
            ToastUitl.showShort("此标签已存在");
        }
    }

    /**
     * 获取滑动列表
     */
    private void getSkill() {
        RestClient.getInstance().getStatisticsService().getSkill()
                .compose(RxHelper.observableIO2Main(this))
                .subscribe(new BaseResponse<List<SkillFirstNode>>() {
                    @Override
                    public void onSuccess(List<SkillFirstNode> data) {
                        // A null list leaves the adapter's current content unchanged.
                        if (data != null) {
                            adapter.setList(data);
                        }

                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg, String code) {
                        ToastUitl.showShort(errorMsg);
                    }
                });
    }

    private void getSkillCertificate() {
        RestClient.getInstance().getStatisticsService().getSkillCertificate(resumeid)
                .compose(RxHelper.observableIO2Main(this))
                .subscribe(new BaseResponse<List<SkillCertificateBean>>() {
                    @Override
                    public void onSuccess(List<SkillCertificateBean> data) {
                        // Appended to whatever is already chosen. setdata rebuilds a chip for every
                        // entry, so those chosen before it stay shown once.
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
     * Clears and rebuilds every chip from listlab. setnumb runs once per entry, so an empty list
     * leaves the counter unchanged.
     */
    private void setdata() {
        flList.clearViews();
        for (int i = 0; i < listlab.size(); i++) {
            View view = mLayoutInflater.inflate(R.layout.item_flow_label_select, null);
            TextView textView = view.findViewById(R.id.tv_tag);
            textView.setText(listlab.get(i).getName());
            flList.addView(view);
            setnumb();
        }
    }

    @Override
    protected int setLayoutResId() {
        return R.layout.activity_skill_certificates;
    }

    /**
     * Only updates the counter text, for example (4/10) with four certificates. Reaching ten does
     * not hide the input field here.
     */
    private void setnumb() {
        tvNumb.setText("(" + listlab.size() + "/10)");
    }

    private void getSkillLikes(String s) {
        RestClient.getInstance().getStatisticsService().getSkillLikes(s)
                .compose(RxHelper.observableIO2Main(this))
                .subscribe(new BaseResponse<List<SkillCertificateBean>>() {
                    @Override
                    public void onSuccess(List<SkillCertificateBean> data) {
                        // Clearing before adding makes each response replace the suggestions
                        // rather than merge with them. An empty response hides the dropdown.
                        listLikes.clear();
                        listLikes.addAll(data);
                        if (listLikes.size() > 0) {
                            rvListEt.setVisibility(View.VISIBLE);
                        } else {
                            rvListEt.setVisibility(View.GONE);
                        }
                        likesAdapter.setList(listLikes);


                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg, String code) {
                        ToastUitl.showShort(errorMsg);
                    }
                });


    }

    @Override
    protected void onRightClick(View v) {
        // An empty selection is never sent; the user gets a toast instead.
        if (listlab.size() <= 0) {
            ToastUitl.showShort("标签数量不能为零");
        } else {
            getSkillCfput();
        }
    }

    /**
     * Sends the resume id and the whole listlab together. On success it posts an Event with code
     * 103 on RxBus and then finishes. On failure the screen stays open and shows the server's
     * message.
     */
    private void getSkillCfput() {
        SkillCertificatesInputBean bean = new SkillCertificatesInputBean();
        bean.setResumeId(resumeid);
        bean.setCertificates(listlab);
        RestClient.getInstance().getStatisticsService().getSkillCfput(bean)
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
