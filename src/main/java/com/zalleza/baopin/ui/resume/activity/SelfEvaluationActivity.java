/*
 * Prefills one EditText from the intent. On the title's right button it wraps the text and the
 * resume id in a ResumeInput and sends it. The screen closes only after the request succeeds; a
 * failure leaves it open with the edited text still in place.
 */
package com.zalleza.baopin.ui.resume.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.BindView;

import com.zalleza.baopin.R;
import com.zalleza.baopin.base.BaseActivity;
import com.zalleza.baopin.base.Event;
import com.zalleza.baopin.base.RxBus;
import com.zalleza.baopin.network.RestClient;
import com.zalleza.baopin.network.interceptor.BaseResponse;
import com.zalleza.baopin.network.interceptor.RxHelper;
import com.zalleza.baopin.ui.resume.bean.ResumeInput;
import com.zalleza.baopin.util.ToastUitl;

/**
 * 自我评价: edits the resume's self evaluation, opened with "resumeid" and the current text as
 * "name". 保存 stores it and tells ResumeActivity to reload (event 103).
 */
public class SelfEvaluationActivity extends BaseActivity {
    @BindView(R.id.et_content)
    EditText etContent;
    private String resumeid;

    @Override
    protected int setLayoutResId() {
        return R.layout.activity_self_evaluation;
    }

    @Override
    public void initView() {
        setTitle("自我评价");
        setTitleLeftImg(R.mipmap.icon_back_black);
        setTitleRightText("保存");
        if (getIntent().getExtras() != null) {
            // Defaults to an empty string when the extra is missing; without any extras, resumeid
            // stays null and is sent that way.
            resumeid = getIntent().getExtras().getString("resumeid", "");
            String name = getIntent().getExtras().getString("name");
            if (name != null) {
                etContent.setText(name);
                // Moves the cursor to the end of the prefilled text.
                etContent.setSelection(etContent.getText().length());
            }
        }
    }

    @Override
    protected void onRightClick(View view) {
        ResumeInput input = new ResumeInput();
        input.setResumeId(resumeid);
        input.setSelfEvaluation(getBean(etContent));
        RestClient.getInstance().getStatisticsService().getResumeSelf(input)
                .compose(RxHelper.observableIO2Main(this))
                .subscribe(new BaseResponse<Object>() {
                    @Override
                    public void onSuccess(Object o) {
                        ToastUitl.showShort("保存成功");
                        RxBus.getInstance().post(new Event<>(103, "刷新"));
                        finish();
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg, String code) {
                        // Nothing is retried automatically; the screen stays open, so 保存 can be
                        // pressed again.
                        ToastUitl.showShort(errorMsg);
                    }
                });
    }
}
