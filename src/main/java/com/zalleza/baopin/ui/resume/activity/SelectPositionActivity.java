/*
 * Screen for choosing desired job positions, titled with a save action on the right. initView sets
 * only a vertical layout manager on rvListOne. onCreate binds the four view fields through
 * ButterKnife after the base setup. getResume fetches the resume and only reports the outcome as a
 * toast, without changing any view.
 */
package com.zalleza.baopin.ui.resume.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalleza.baopin.R;
import com.zalleza.baopin.base.BaseActivity;
import com.zalleza.baopin.network.RestClient;
import com.zalleza.baopin.network.interceptor.BaseResponse;
import com.zalleza.baopin.network.interceptor.RxHelper;
import com.zalleza.baopin.ui.resume.bean.ResumeBean;
import com.zalleza.baopin.util.ToastUitl;
import com.zalleza.baopin.widget.labels.AutoFlowLayout;

import java.util.ArrayList;
import java.util.List;

public class SelectPositionActivity extends BaseActivity {

    @BindView(R.id.tv_numb)
    TextView tvNumb;
    @BindView(R.id.fl_list)
    AutoFlowLayout flList;
    @BindView(R.id.rv_list_one)
    RecyclerView rvListOne;
    @BindView(R.id.rv_list_tow)
    RecyclerView rvListTow;
    /**
     * Holds plain strings for the first list. Nothing in this class reads or fills it.
     */
    private List<String> listone = new ArrayList<>();


    @Override
    public void initView() {
        setTitle("选择您期望的职位");
        setTitleLeftImg(R.mipmap.icon_back_black);
        setTitleRightText("保存");
        // Only rvListOne receives a layout manager here; rvListTow and flList are left as the
        // layout defines them.
        LinearLayoutManager managerone = new LinearLayoutManager(this);
        rvListOne.setLayoutManager(managerone);

    }

    /**
     * 获取简历
     */
    private void getResume() {
        // Uses the same request as ResumeLooKActivity, but both callbacks only show a toast:
        // success text on success, errorMsg on failure.
        RestClient.getInstance()
                .getStatisticsService()
                .getResume()
                .compose(RxHelper.observableIO2Main(this))
                .subscribe(new BaseResponse<ResumeBean>() {
                    @Override
                    public void onSuccess(ResumeBean o) {
                        ToastUitl.showShort("获取成功");
                    }

                    @Override
                    public void onFailure(Throwable t, String errorMsg, String msg) {
                        ToastUitl.showShort(errorMsg);
                    }
                });
    }

    @Override
    protected int setLayoutResId() {
        return R.layout.activity_select_position;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // ButterKnife.bind(this) fills the four @BindView fields from the window's decor view.
        // Each id must exist there, or binding fails.
        ButterKnife.bind(this);
    }

}
