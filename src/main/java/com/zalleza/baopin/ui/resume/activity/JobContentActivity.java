/*
 * Edits a job-content text that is passed in under "content", showing a running character count.
 * Sample contents fetched from the server are shown one at a time in a card, and tapping tv_next
 * moves on to the next sample. Save returns the trimmed text under "jobContent" with result code
 * 1002 and closes.
 */
package com.zalleza.baopin.ui.resume.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigman.wmzx.customcardview.library.CardView;
import com.bumptech.glide.Glide;
import com.zalleza.baopin.R;
import com.zalleza.baopin.base.BaseActivity;
import com.zalleza.baopin.network.RestClient;
import com.zalleza.baopin.network.interceptor.BaseResponse;
import com.zalleza.baopin.network.interceptor.RxHelper;
import com.zalleza.baopin.ui.resume.bean.JobContentBean;
import com.zalleza.baopin.util.ToastUitl;
import com.zalleza.baopin.util.glide.GlideCircleTransUtils;

import java.util.ArrayList;
import java.util.List;

public class JobContentActivity extends BaseActivity {
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.iv_img)
    ImageView ivImg;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_next)
    TextView tvNext;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_numb)
    TextView tvNumb;
    @BindView(R.id.ll_next)
    LinearLayout llNext;
    @BindView(R.id.cd_next)
    CardView cdNext;
    private String content;
    /**
     * The result code handed to setResult on save.
     */
    private static final int RESULT_CODE = 1002;
    /**
     * Sample contents from the server, filled once by getJobContent. The next index cycles through
     * them.
     */
    private List<JobContentBean> list = new ArrayList<>();
    /**
     * Index of the sample to show on the next call to setdata. It runs from 0 to list.size() - 1.
     */
    private int next = 0;

    @Override
    protected int setLayoutResId() {
        return R.layout.activity_job_content;
    }

    @Override
    public void initView() {
        setTitle("工作内容");
        setTitleRightText("保存");
        setTitleLeftImg(R.mipmap.icon_back_black);
        if (getIntent().getExtras() != null) {
            content = getIntent().getExtras().getString("content", "");
        }
        // The fetch is asynchronous, so the first sample appears only when onSuccess runs.
        getJobContent();
        etContent.addTextChangedListener(new TextWatcher() {
            // Holds the latest text from onTextChanged; afterTextChanged uses its length. The
            // length counts every character of the text.
            private CharSequence temp;

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                temp = s;
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                tvNumb.setText(temp.length() + "/1500汉字");
            }
        });
        // The watcher is added before this setText, so the counter already shows the length of the
        // text passed in.
        if (content != null) {
            etContent.setText(content);
        }
    }


    @OnClick(R.id.tv_next)
    public void onViewClicked() {
        // Shows the current sample and advances next, wrapping after the last one.
        setdata();

    }

    private void getJobContent() {
        RestClient.getInstance()
                .getStatisticsService()
                .getJobContent()
                .compose(RxHelper.observableIO2Main(this))
                .subscribe(new BaseResponse<List<JobContentBean>>() {
                    @Override
                    public void onSuccess(List<JobContentBean> list) {
                        // Without samples, the next button row and the card are hidden.
                        if (list != null && list.size() > 0) {
                            llNext.setVisibility(View.VISIBLE);
                            cdNext.setVisibility(View.VISIBLE);
                            // Appends to the field list, which the parameter of the same name
                            // shadows here.
                            JobContentActivity.this.list.addAll(list);
                            // Shows the first sample and moves next to 1, or keeps it at 0 when
                            // there is only one sample.
                            setdata();
                        } else {
                            llNext.setVisibility(View.GONE);
                            cdNext.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg, String eCode) {
                        ToastUitl.showShort(errorMsg);
                    }
                });
    }

    // 依次展示示例工作内容，到末尾后从头开始
    private void setdata() {
        // After the last sample, next wraps to the first. With 3 samples, taps show 0, 1, 2, then 0.
        // With no samples, next stays 0 and the card is unchanged.
        if (list != null && list.size() > next) {
            // The avatar is loaded only for a non-empty URL; otherwise ivImg keeps the image it
            // had.
            if (!TextUtils.isEmpty(list.get(next).getHeadUrl())) {
                Glide.with(this)
                        .load(list.get(next).getHeadUrl())
                        .transform(new GlideCircleTransUtils(this))
                        .into(ivImg);
            }
            tvName.setText(list.get(next).getJobTitle());
            tvContent.setText(list.get(next).getJobContent());
            next = (next + 1) % list.size();
        } else {
            next = 0;
        }
    }

    @Override
    protected void onRightClick(View view) {
        Intent intent = new Intent();
        // Leading and trailing whitespace is dropped before the text is returned.
        intent.putExtra("jobContent", etContent.getText().toString().trim());
        setResult(RESULT_CODE, intent);
        JobContentActivity.this.finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated views and the tv_next click to this activity after super.onCreate.
        ButterKnife.bind(this);
    }
}
