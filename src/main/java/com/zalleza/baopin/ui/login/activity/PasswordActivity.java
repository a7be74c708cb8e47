package com.zalleza.baopin.ui.login.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.zalleza.baopin.R;
import com.zalleza.baopin.base.BaseActivity;
import com.zalleza.baopin.ui.login.fragment.CheckCodeFragment;
import com.zalleza.baopin.ui.login.fragment.EmailCodeFragment;
import com.zalleza.baopin.ui.login.fragment.PasswordChangeFragment;
import com.zalleza.baopin.ui.login.fragment.PasswordPhoneFragment;

/**
 * 找回密码 (type 1), 更换手机号 (type 2), 绑定邮箱 (type 3): the steps of each flow replace one
 * another in the same container.
 */
public class PasswordActivity extends BaseActivity {
    private int type = 0;

    @Override
    protected int setLayoutResId() {
        return R.layout.activity_password;
    }

    @Override
    public void initView() {
        setTitleLeftImg(R.mipmap.icon_back_black);
        type = getIntent().getExtras().getInt("type");
        if (type == 1) {
            setTitle("找回密码");
        } else if (type == 2) {
            setTitle("更换手机号");
        } else {
            setTitle("绑定邮箱");
        }
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        show(new PasswordPhoneFragment(), bundle);
    }

    /** Phone entered (types 1 and 2): the SMS code step. */
    public void setNext1(String phone) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putString("phone", phone);
        show(new CheckCodeFragment(), bundle);
    }

    /** Code checked (type 1): the new password step, with the id the server gave the code. */
    public void setNext2(String phone, String code) {
        Bundle bundle = new Bundle();
        bundle.putString("phone", phone);
        bundle.putString("code", code);
        show(new PasswordChangeFragment(), bundle);
    }

    /** Mail sent (type 3): the confirmation link is in the mailbox. */
    public void setNext3(String email) {
        show(new EmailCodeFragment(), new Bundle());
    }

    private void show(Fragment fragment, Bundle bundle) {
        fragment.setArguments(bundle);
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment, fragment).commit();
    }
}
