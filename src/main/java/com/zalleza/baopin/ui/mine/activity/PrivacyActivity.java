/*
 * Manages a list of companies kept on the server: it loads them when shown, and tapping a row
 * deletes that company on the server and then removes the row. The button opens
 * PrivacyAddEnterpriseActivity for a result and appends the returned company locally. An
 * explanation pop-up opens the first time the window gains focus, governed by the "isprivacy" flag
 * in the "AppOne" preferences, and again whenever the right title image is tapped. The list field
 * is shared with the adapter, so local changes only need a notify.
 */
package com.zalleza.baopin.ui.mine.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.zalleza.baopin.R;
import com.zalleza.baopin.base.BaseActivity;
import com.zalleza.baopin.network.RestClient;
import com.zalleza.baopin.network.interceptor.BaseResponse;
import com.zalleza.baopin.network.interceptor.RxHelper;
import com.zalleza.baopin.ui.mine.adapter.PrivacyListAdapter;
import com.zalleza.baopin.ui.mine.bean.PrivacyListBean;
import com.zalleza.baopin.util.JumpUtil;
import com.zalleza.baopin.util.ToastUitl;

import java.util.ArrayList;
import java.util.List;

public class PrivacyActivity extends BaseActivity {

    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.bt_sure)
    Button btSure;

    private PopupWindow popupWindow;
    /**
     * Held by the adapter; onActivityResult appends to it directly and then notifies.
     */
    private List<PrivacyListBean> list = new ArrayList<>();
    private PrivacyListAdapter adapter;
    private SharedPreferences preferences;
    /**
     * Marks the request to the add screen; onActivityResult only reacts to results for this code.
     */
    private static final int REQUEST_CODE = 100;
    /**
     * Must match the code PrivacyAddEnterpriseActivity passes to setResult, or returned companies
     * are ignored.
     */
    private static final int RESULT_CODE = 101;

    @Override
    public void initView() {
        setTitle("隐私设置");
        setTitleLeftImg(R.mipmap.icon_back_black);
        setTitleRightImg(R.mipmap.icon_privacy_xieyi);
        // The "isprivacy" flag in this file decides whether the pop-up opens on focus.
        preferences = getSharedPreferences("AppOne", MODE_PRIVATE);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rvList.setLayoutManager(layoutManager);
        adapter = new PrivacyListAdapter(list);
        rvList.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The row is removed only after the server confirms, using the position captured
                // at tap time.
                getdelect(list.get(position).getEnterpriseId(), position);
            }
        });
        getblacklist();
    }

    private void getblacklist() {
        RestClient.getInstance().getStatisticsService().getblacklist()
                .compose(RxHelper.<List<PrivacyListBean>>observableIO2Main(this))
                .subscribe(new BaseResponse<List<PrivacyListBean>>() {
                    @Override
                    public void onSuccess(List<PrivacyListBean> data) {
                        // The list is cleared even when data is null, but the adapter is told only
                        // when data is non-null.
                        list.clear();
                        if (data != null) {
                            list.addAll(data);
                            adapter.setList(list);
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, String message, String code) {
                        // On failure the server's message is shown and the current rows stay.
                        ToastUitl.showShort(message);
                    }
                });
    }

    private void getdelect(String enterpriseId, int position) {
        RestClient.getInstance().getStatisticsService().getblackDelect(enterpriseId)
                .compose(RxHelper.<Object>observableIO2Main(this))
                .subscribe(new BaseResponse<Object>() {
                    @Override
                    public void onSuccess(Object data) {
                        adapter.remove(position);
                    }

                    @Override
                    public void onFailure(Throwable e, String message, String code) {
                        ToastUitl.showShort(message);
                    }
                });
    }

    /**
     * Runs on every focus gain, including returns from the add screen; showPop sets the flag to
     * false, so only the first gain (default true) opens it.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        //初次过来进入页面
        if (hasFocus && !PrivacyActivity.this.isFinishing()) {
            boolean isyinsi = preferences.getBoolean("isprivacy", true);
            if (isyinsi) {
                //显示popwindow
                showPop();
            }
        }
    }

    @Override
    protected void onRightImageViewClick(View v) {
        // Tapping the right image opens the pop-up whatever the flag says.
        showPop();
    }

    @Override
    protected int setLayoutResId() {
        return R.layout.activity_privacy;
    }

    /**
     * Each call inflates a new full-screen PopupWindow and replaces the field; any touch on its
     * content dismisses it.
     */
    private void showPop() {
        View view = LayoutInflater.from(this).inflate(R.layout.layout_pop_privacy, null);
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        // Overrides the focusable true given to the constructor.
        popupWindow.setFocusable(false);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setContentView(view);
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                if (popupWindow != null && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
                // Returning false leaves the touch unconsumed, so it goes on to the content view
                // as well.
                return false;
            }
        });
        popupWindow.showAtLocation(view, Gravity.CENTER, 0, 0);
        // commit() writes synchronously, so the flag is false before the next focus change reads
        // it.
        preferences.edit().putBoolean("isprivacy", false).commit();
    }

    @OnClick(R.id.bt_sure)
    public void onViewClicked() {
        // The add screen's result arrives in onActivityResult under REQUEST_CODE.
        JumpUtil.GotoActivityForResult(this, PrivacyAddEnterpriseActivity.class, REQUEST_CODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Leaving the add screen without saving gives no code 101, so nothing is added.
        if (requestCode == REQUEST_CODE && resultCode == RESULT_CODE && data != null) {
            String intentAdd = data.getStringExtra("add");
            if (!TextUtils.isEmpty(intentAdd)) {
                // The new row is built locally from the returned name and id, without reloading the
                // list.
                PrivacyListBean bean = new PrivacyListBean();
                bean.setFirmName(intentAdd);
                bean.setEnterpriseId(data.getStringExtra("enterpriseId"));
                list.add(bean);
                adapter.notifyDataSetChanged();
            }
        }
    }
}
