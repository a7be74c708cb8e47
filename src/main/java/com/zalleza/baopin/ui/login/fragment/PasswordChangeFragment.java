/*
 * Last step of the password reset. It reads the code id passed in the "code" argument, checks both
 * password fields when the confirm button is pressed, and submits the encoded password with that
 * id. A successful reply shows a toast and finishes the host activity; a failure shows the server
 * message and keeps the form open.
 */
package com.zalleza.baopin.ui.login.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalleza.baopin.R;
import com.zalleza.baopin.base.BaseFragment;
import com.zalleza.baopin.network.RestClient;
import com.zalleza.baopin.network.interceptor.BaseResponse;
import com.zalleza.baopin.network.interceptor.RxHelper;
import com.zalleza.baopin.ui.login.bean.LoginInput;
import com.zalleza.baopin.util.FormatUtil;
import com.zalleza.baopin.util.ToastUitl;
import com.zalleza.baopin.util.Tools;

public class PasswordChangeFragment extends BaseFragment {


    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.et_password_agin)
    EditText etPasswordAgin;

    @Override
    protected int setLayoutResId() {
        return R.layout.fragment_change_password;
    }


    /**
     * Code id from the previous step; it stays empty without arguments and becomes null if the key
     * is missing, and in both cases the confirm handler stops with a toast.
     */
    private String code = "";

    @Override
    public void initView(View view) {
        if (getArguments() != null) {
            code = getArguments().getString("code");
        }


    }

    @OnClick(R.id.bt_sure)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_sure:
                // Both fields must pass Tools.isContainLetterAndDigital before they are compared,
                // so the mismatch message only appears for two acceptable passwords; trimming
                // means surrounding spaces are ignored in every check.
                if(!Tools.isContainLetterAndDigital(etPassword.getText().toString().trim())||!Tools.isContainLetterAndDigital(etPasswordAgin.getText().toString().trim())){
                    ToastUitl.showShort("请设置8位以上字母与数字组合密码");
                    return;
                }
                if(!(etPassword.getText().toString().trim().equals(etPasswordAgin.getText().toString().trim()))){
                    ToastUitl.showShort("请确认输入密码一致");
                    return;
                }

                if (TextUtils.isEmpty(code)) {
                    ToastUitl.showShort("验证码为空");
                    return;
                }
                getResetPass();
                break;
        }
    }

    private void getResetPass() {

        LoginInput loginInput = new LoginInput();
        // Only the first field is sent, because the handler has already required both fields to
        // match after trimming; FormatUtil.encodeToString transforms the password before it is put
        // into the request.
        loginInput.setPassword(FormatUtil.encodeToString(etPassword.getText().toString().trim()));
        loginInput.setCodeId(code);
        RestClient.getInstance().getStatisticsService().getResetPass(loginInput)
                .compose(RxHelper.<String>observableIO2Main(this))
                .subscribe(new BaseResponse<String>() {
                    @Override
                    public void onSuccess(String info) {
                        ToastUitl.showShort("修改密码成功,请重新登录");

                        getActivity().finish();
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg, String code) {
                        ToastUitl.showShort(errorMsg);
                    }
                });
    }
}
