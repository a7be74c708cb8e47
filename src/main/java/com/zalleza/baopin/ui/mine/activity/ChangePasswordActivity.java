/*
 * Lets a signed-in user change the password by entering the old password once and the new password
 * twice. Tapping confirm runs the checks in order: the old password's format, then both new
 * entries, then whether they match, and it shows the first failing message. Only when all checks
 * pass does getResetPassOld send both passwords to the server. Success closes the screen, and
 * failure shows the server's message.
 */
package com.zalleza.baopin.ui.mine.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalleza.baopin.R;
import com.zalleza.baopin.base.BaseActivity;
import com.zalleza.baopin.network.RestClient;
import com.zalleza.baopin.network.interceptor.BaseResponse;
import com.zalleza.baopin.network.interceptor.RxHelper;
import com.zalleza.baopin.ui.login.bean.LoginInput;
import com.zalleza.baopin.util.FormatUtil;
import com.zalleza.baopin.util.ToastUitl;
import com.zalleza.baopin.util.Tools;

public class ChangePasswordActivity extends BaseActivity {
    @BindView(R.id.et_password_old)
    EditText etPasswordOld;
    @BindView(R.id.et_password)
    EditText etPassword;

    @BindView(R.id.et_password_agin)
    EditText etPasswordAgin;
    @BindView(R.id.bt_sure)
    Button btSure;

    @Override
    protected int setLayoutResId() {
        return R.layout.activity_change_password;
    }

    @Override
    public void initView() {
        setTitle("重置密码");
        setTitleLeftImg(R.mipmap.icon_back_black);
    }

    @OnClick(R.id.bt_sure)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_sure:
                // Each field is trimmed before it is checked, so leading and trailing spaces never
                // count toward a password.
                if (!Tools.isContainLetterAndDigital(etPasswordOld.getText().toString().trim())) {
                    ToastUitl.showShort("请输入8位以上字母与数字组合原密码");
                } else if (!Tools.isContainLetterAndDigital(etPassword.getText().toString().trim()) || !Tools.isContainLetterAndDigital(etPasswordAgin.getText().toString().trim())) {
                    ToastUitl.showShort("请设置8位以上字母与数字组合密码");
                } else if (!etPassword.getText().toString().trim().equals(etPasswordAgin.getText().toString().trim())) {
                    ToastUitl.showShort("请确认输入密码一致");
                } else {
                    getResetPassOld();
                }
                break;
        }
    }

    private void getResetPassOld() {
        LoginInput input = new LoginInput();
        // Both passwords are passed through FormatUtil.encodeToString before they are placed on
        // the LoginInput.
        input.setNewPassword(FormatUtil.encodeToString(getBean(etPassword)));
        input.setOldPassword(FormatUtil.encodeToString(getBean(etPasswordOld)));

        RestClient.getInstance()
                .getStatisticsService()
                .getResetPassOld(input)
                .compose(RxHelper.observableIO2Main(this))
                .subscribe(new BaseResponse<Object>() {
                    @Override
                    public void onSuccess(Object o) {
                        ToastUitl.showShort("修改成功");
                        // The screen closes only after the server confirms the change.
                        finish();
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg, String code) {
                        ToastUitl.showShort(errorMsg);
                    }
                });
    }
}
