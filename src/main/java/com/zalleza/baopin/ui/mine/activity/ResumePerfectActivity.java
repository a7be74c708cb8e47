/*
 * Shows the user's resume completeness score, requested from the server as soon as the screen is
 * set up. One button closes the screen, and the other opens ResumeActivity so the resume can be
 * edited.
 */
package com.zalleza.baopin.ui.mine.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalleza.baopin.R;
import com.zalleza.baopin.base.BaseActivity;
import com.zalleza.baopin.network.RestClient;
import com.zalleza.baopin.network.interceptor.BaseResponse;
import com.zalleza.baopin.network.interceptor.RxHelper;
import com.zalleza.baopin.ui.mine.bean.MyBaseBean;
import com.zalleza.baopin.ui.resume.activity.ResumeActivity;
import com.zalleza.baopin.util.JumpUtil;
import com.zalleza.baopin.util.ToastUitl;

public class ResumePerfectActivity extends BaseActivity {
    @BindView(R.id.tv_fenzhi)
    TextView tvFenzhi;

    @Override
    protected int setLayoutResId() {
        return R.layout.activity_resume_perfect;
    }

    @Override
    public void initView() {
        setTitle("简历完善度");
        setTitleLeftImg(R.mipmap.icon_back_black);
        // The score is requested on every entry, so the label shows the layout's own text until
        // the reply arrives.
        getResumeScore();
    }

    @OnClick({R.id.tv_look, R.id.tv_youhua})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_look:
                // tv_look only closes this screen and does not open another one.
                finish();
                break;
            case R.id.tv_youhua:
                JumpUtil.GotoActivity(ResumePerfectActivity.this, ResumeActivity.class);
                break;
        }
    }

    /**
     * On success the score replaces the label text. On failure the server's message is shown as a
     * toast and the label is left unchanged.
     */
    private void getResumeScore() {
        RestClient.getInstance().getStatisticsService().getResumeScore()
                .compose(RxHelper.observableIO2Main(ResumePerfectActivity.this))
                .subscribe(new BaseResponse<MyBaseBean>() {
                    @Override
                    public void onSuccess(MyBaseBean bean) {
                        // Concatenating with an empty string makes the argument a String, so
                        // setText shows the value as text.
                        tvFenzhi.setText(bean.getScore() + "");
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg, String status) {
                        ToastUitl.showShort(errorMsg);
                    }
                });
    }
}
