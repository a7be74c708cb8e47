/*
 * Lets the user choose a company by typing: each text change asks the server for matching names
 * and shows them as suggestions. Picking a suggestion fills the field, stores its id in
 * enterpriseID, and hides the keyboard and the list. Save (right title text) needs a non-empty
 * name and an id, asks the server to add that id, and on success returns name and id to the caller
 * with code 101. The isjianting flag skips the one search caused by filling the field in code, and
 * every search clears enterpriseID, so editing after a pick means picking again.
 */
package com.zalleza.baopin.ui.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.zalleza.baopin.R;
import com.zalleza.baopin.base.BaseActivity;
import com.zalleza.baopin.network.RestClient;
import com.zalleza.baopin.network.interceptor.BaseResponse;
import com.zalleza.baopin.network.interceptor.RxHelper;
import com.zalleza.baopin.ui.mine.adapter.EnterpriseNameAdapter;
import com.zalleza.baopin.ui.mine.bean.EnterpriseNameBean;
import com.zalleza.baopin.util.ToastUitl;

import java.util.ArrayList;
import java.util.List;

public class PrivacyAddEnterpriseActivity extends BaseActivity {

    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.rv_list_et)
    RecyclerView rvListEt;

    private EnterpriseNameAdapter likesAdapter;
    private List<EnterpriseNameBean> listLikes = new ArrayList<>();
    private static final int RESULT_CODE = 101;
    /**
     * Set only by picking a suggestion and cleared by each search; Save refuses to proceed while
     * it is empty.
     */
    private String enterpriseID;
    /**
     * True while typing should trigger a search; a pick sets it false for the single text change
     * that setText causes.
     */
    private boolean isjianting = true;

    @Override
    public void initView() {
        setTitle("新增企业");
        setTitleLeftImg(R.mipmap.icon_back_black);
        setTitleRightText("保存");
        likesAdapter = new EnterpriseNameAdapter(listLikes);
        rvListEt.setLayoutManager(new LinearLayoutManager(this));
        rvListEt.setAdapter(likesAdapter);
        etName.addTextChangedListener(new TextWatcher() {
            // Holds the latest text from onTextChanged for afterTextChanged to search with.
            private CharSequence temp;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                temp = s;
            }

            @Override
            public void afterTextChanged(Editable s) {
                // After a pick this skips the search and sets the flag back to true, so later
                // typing searches again and the picked id survives.
                if (isjianting) {
                    getEnterprise(temp.toString());
                } else {
                    isjianting = true;
                }
            }
        });
        likesAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                isjianting = false;
                // setText runs the watcher before returning, so the flag must be false beforehand;
                // the id is set afterwards, once that skipped search can no longer clear it.
                etName.setText(listLikes.get(position).getEnterpriseName());
                enterpriseID = listLikes.get(position).getId();
                //隐藏软键盘
                InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                inputMethodManager.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
                // Hidden here, the suggestions reappear only after a search returns at least one
                // match.
                rvListEt.setVisibility(View.GONE);
            }
        });
    }

    private void getEnterprise(String EnterpriseName) {
        // Cleared before the request so text typed after a pick cannot be saved with the earlier
        // company's id.
        enterpriseID = "";
        RestClient.getInstance().getStatisticsService().getEnterprise(EnterpriseName)
                .compose(RxHelper.<List<EnterpriseNameBean>>observableIO2Main(this))
                .subscribe(new BaseResponse<List<EnterpriseNameBean>>() {
                    @Override
                    public void onSuccess(List<EnterpriseNameBean> data) {
                        listLikes.clear();
                        listLikes.addAll(data);
                        // An empty result hides the suggestion list instead of showing it empty.
                        if (listLikes.size() > 0) {
                            rvListEt.setVisibility(View.VISIBLE);
                        } else {
                            rvListEt.setVisibility(View.GONE);
                        }
                        likesAdapter.setList(listLikes);
                    }

                    @Override
                    public void onFailure(Throwable e, String message, String code) {
                        // The server's message is shown and the earlier suggestions stay in place.
                        ToastUitl.showShort(message);
                    }
                });
    }

    @Override
    protected int setLayoutResId() {
        return R.layout.activity_privacy_add;
    }

    @Override
    protected void onRightClick(View view) {
        // The name is checked first: a blank field shows the empty-name message; a typed name with
        // no pick has an empty id and shows the does-not-exist message.
        if (TextUtils.isEmpty(etName.getText().toString().trim())) {
            ToastUitl.showShort("企业名称不能为空");
            return;
        }
        if (enterpriseID == null || enterpriseID.length() <= 0) {
            ToastUitl.showShort("您输入的企业不存在");
            return;
        }
        // Despite its name, getblacklist sends the add request for enterpriseID.
        getblacklist();
    }

    private void getblacklist() {
        RestClient.getInstance().getStatisticsService().getAddBlack(enterpriseID)
                .compose(RxHelper.<Object>observableIO2Main(this))
                .subscribe(new BaseResponse<Object>() {
                    @Override
                    public void onSuccess(Object data) {
                        Intent intent = new Intent();
                        // Returns the trimmed name under "add", with the picked id under
                        // "enterpriseId", and code 101; PrivacyActivity checks the code and the
                        // name before adding the row.
                        intent.putExtra("add", etName.getText().toString().trim());
                        intent.putExtra("enterpriseId", enterpriseID);
                        // The result is set before finish so PrivacyActivity receives the extras
                        // with code 101.
                        setResult(RESULT_CODE, intent);
                        finish();
                    }

                    @Override
                    public void onFailure(Throwable e, String message, String code) {
                        // Any failure shows this fixed text rather than the server's message and
                        // keeps the screen open.
                        ToastUitl.showShort("该公司尚未入驻，暂无法添加。");
                    }
                });
    }
}
