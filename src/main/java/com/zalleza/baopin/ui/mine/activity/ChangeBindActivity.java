/*
 * Shows the bound phone number and email and opens PasswordActivity to change either one. Tapping
 * a row passes a type extra, 2 for phone and 3 for email, and the current values are reloaded from
 * SPHelperScan each time the screen resumes.
 */
package com.zalleza.baopin.ui.mine.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalleza.baopin.R;
import com.zalleza.baopin.base.BaseActivity;
import com.zalleza.baopin.ui.login.activity.PasswordActivity;
import com.zalleza.baopin.util.JumpUtil;
import com.zalleza.baopin.util.SPHelperScan;

public class ChangeBindActivity extends BaseActivity {
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_email)
    TextView tvEmail;

    @Override
    protected int setLayoutResId() {
        return R.layout.activity_change_bind;
    }

    @Override
    public void initView() {
        setTitle("更换绑定");
        setTitleLeftImg(R.mipmap.icon_back_black);

    }

    @OnClick({R.id.ll_phone, R.id.ll_email})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_phone:
                //        绑定手机号码
                Bundle bundle = new Bundle();
                // Only this type value differs between the two rows' launches of PasswordActivity.
                bundle.putInt("type", 2);
                JumpUtil.GotoActivity(this, bundle, PasswordActivity.class);
                break;
            case R.id.ll_email:
                //        绑定邮箱
                Bundle bundle2 = new Bundle();
                bundle2.putInt("type", 3);
                JumpUtil.GotoActivity(this, bundle2, PasswordActivity.class);
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reading the values in onResume rather than initView means a number or email changed on
        // another screen shows up as soon as the user comes back.
        SPHelperScan spHelperScan = SPHelperScan.getInstance(this);
        tvPhone.setText(spHelperScan.getStringPhone());
        tvEmail.setText(spHelperScan.getStringEmail());
    }
}
