/*
 * Registers an account in two taps. Tapping tv_numb checks the phone format and asks the server
 * for a "register" SMS code, keeping the server's answer in headcode. Tapping bt_sure checks the
 * phone, the code length and the password rule, then posts a LoginInput together with headcode.
 * Both taps read the fields at click time, so the phone registered is whatever the field holds at
 * submit, not at code request. A success toasts and finishes; every failure only toasts the
 * server's message and leaves the form as it is.
 */
package com.zalleza.baopin.ui.login.activity;

import android.widget.EditText;

import com.zalleza.baopin.R;
import com.zalleza.baopin.base.BaseActivity;
import com.zalleza.baopin.network.RestClient;
import com.zalleza.baopin.network.interceptor.BaseResponse;
import com.zalleza.baopin.network.interceptor.RxHelper;
import com.zalleza.baopin.ui.login.bean.LoginInput;
import com.zalleza.baopin.util.FormatUtil;
import com.zalleza.baopin.util.ToastUitl;
import com.zalleza.baopin.util.Tools;

/**
 * 注册: phone, SMS code and password; on success the login screen is back for the new account.
 */
public class RegisterActivity extends BaseActivity {
    private EditText phoneEtPhone;
    private EditText etCode;
    private EditText etPassword;
    /**
     * What the code request answered; the register call sends it back in its Sms-Type header.
     */
    private String headcode = "";

    @Override
    protected int setLayoutResId() {
        return R.layout.activity_register;
    }

    @Override
    public void initView() {
        setTitleLeftImg(R.mipmap.icon_back_black);
        setTitle("注册");
        phoneEtPhone = findViewById(R.id.phone_et_phone);
        etCode = findViewById(R.id.et_code);
        etPassword = findViewById(R.id.et_password);
        // Only a phone that passes Tools.isMobileNumber reaches the request; each further tap
        // sends another request, and the latest answer replaces headcode.
        findViewById(R.id.tv_numb).setOnClickListener(v -> {
            if (!Tools.isMobileNumber(getBean(phoneEtPhone))) {
                ToastUitl.showShort(R.string.text_error_phone_number);
                return;
            }
            getYanzhengma();
        });
        findViewById(R.id.bt_sure).setOnClickListener(v -> {
            if (!Tools.isMobileNumber(getBean(phoneEtPhone))) {
                ToastUitl.showShort(R.string.text_error_phone_number);
                return;
            }
            // Only the length is checked here: "12345a" passes and "12345" gets the prompt;
            // whether the code is right is left to the server.
            if (getBean(etCode).length() != 6) {
                ToastUitl.showShort("请输入验证码");
                return;
            }
            // The toast states the rule as eight or more characters mixing letters and digits; the
            // check itself is Tools.isContainLetterAndDigital.
            if (!Tools.isContainLetterAndDigital(getBean(etPassword))) {
                ToastUitl.showShort("请设置8位以上字母与数字组合密码");
                return;
            }
            getRegister();
        });
    }

    private void getYanzhengma() {
        RestClient.getInstance().getStatisticsService().getYanzhengma("register", getBean(phoneEtPhone))
                .compose(RxHelper.<String>observableIO2Main(this))
                .subscribe(new BaseResponse<String>() {
                    @Override
                    public void onSuccess(String info) {
                        ToastUitl.showShort("发送验证码成功");
                        // A failed request leaves headcode unchanged, so a register tap then sends
                        // the previous answer, or "" if no request ever succeeded.
                        headcode = info;
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg, String code) {
                        ToastUitl.showShort(errorMsg);
                    }
                });
    }

    private void getRegister() {
        LoginInput input = new LoginInput();
        input.setPhoneNum(getBean(phoneEtPhone));
        input.setValidateCode(getBean(etCode));
        // The password goes out through FormatUtil.encodeToString rather than as typed.
        input.setPassword(FormatUtil.encodeToString(getBean(etPassword)));
        RestClient.getInstance().getStatisticsService().getRegister(headcode, input)
                .compose(RxHelper.<Object>observableIO2Main(this))
                .subscribe(new BaseResponse<Object>() {
                    @Override
                    public void onSuccess(Object info) {
                        ToastUitl.showShort("注册成功,请登录");
                        // No login state is saved here; the user has to log in with the new
                        // account after this screen closes.
                        finish();
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg, String code) {
                        ToastUitl.showShort(errorMsg);
                    }
                });
    }
}
