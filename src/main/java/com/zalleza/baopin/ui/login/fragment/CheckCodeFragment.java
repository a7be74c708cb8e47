/*
 * Shows where a verification code was sent and takes the user's entry, with behaviour chosen by
 * the integer "type" argument: types 1 and 2 are SMS flows that request a code at start and run a
 * 60-second resend countdown, and type 3 shows an e-mail target with the resend label hidden.
 * initView reads the arguments, sends the first request and listens for the code input to
 * complete; the code it reports is kept in vcode and checked when the confirm button is pressed.
 * Type 1 then submits phone and code and hands the returned id to PasswordActivity.setNext2, while
 * type 2 submits them to change the bound phone, saves the number and finishes the activity. The
 * countdown is cancelled in onDestroyView, and its callbacks skip view updates when tvNumb is
 * null.
 */
package com.zalleza.baopin.ui.login.fragment;

import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalleza.baopin.R;
import com.zalleza.baopin.base.BaseFragment;
import com.zalleza.baopin.network.RestClient;
import com.zalleza.baopin.network.interceptor.BaseResponse;
import com.zalleza.baopin.network.interceptor.RxHelper;
import com.zalleza.baopin.ui.login.activity.PasswordActivity;
import com.zalleza.baopin.ui.login.bean.ChengePhoneInputbean;
import com.zalleza.baopin.ui.login.bean.LoginInput;
import com.zalleza.baopin.util.SPHelperScan;
import com.zalleza.baopin.util.ToastUitl;
import com.zalleza.baopin.widget.VerificationCodeInput;

import java.util.Locale;

public class CheckCodeFragment extends BaseFragment {


    @BindView(R.id.bt_sure)
    Button btSure;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.verificationCodeInput)
    VerificationCodeInput verificationCodeInput;
    @BindView(R.id.tv_numb)
    TextView tvNumb;
    @BindView(R.id.tv_tishi)
    TextView tvTishi;
    @BindView(R.id.tv_name)
    TextView tvName;

    public CheckCodeFragment() {
    }

    /**
     * Phone number, or the e-mail address for type 3, to show and submit; if the "phone" key is
     * missing getString yields null, and the confirm handler then returns without a message
     * because TextUtils.isEmpty treats null as empty.
     */
    private String newPhone = "";

    @Override
    protected int setLayoutResId() {
        return R.layout.fragment_check_code;
    }

    /**
     * Flow selector from the arguments; it stays 0 when there are none, which matches no branch,
     * so the labels keep their layout text and the confirm button does nothing.
     */
    private int type = 0;

    @Override
    public void initView(View view) {
        if (getArguments() != null) {
            type = getArguments().getInt("type");
            if (type == 1) {
                btSure.setText("下一步");
            } else if (type == 2 || type == 3) {
                btSure.setText("确定");
            }

            newPhone = getArguments().getString("phone");
            if (type == 1 || type == 2) {
                tvName.setText("请输入短信验证码");
                tvTishi.setText("短信验证码已发送至");
                tvPhone.setText("+86 " + newPhone);
                // The first code is requested at once, and the resend label is made unclickable so
                // it cannot fire a second request while this one is pending.
                getYanzhengma();
                tvNumb.setClickable(false);
                tvNumb.setVisibility(View.VISIBLE);
            } else if (type == 3) {
                tvName.setText("请输入邮箱验证码");
                tvTishi.setText("验证码已发送至");
                tvPhone.setText("　" + newPhone);
                tvNumb.setVisibility(View.GONE);
            }

        }
        // vcode holds whatever the widget last reported as complete; the confirm handler still
        // requires exactly 6 characters before sending it.
        verificationCodeInput.setOnCompleteListener(new VerificationCodeInput.Listener() {

            @Override
            public void onComplete(String content) {
                vcode = content;

            }
        });
    }

    /**
     * Maps type to the request's code purpose: 1 sends "reset", 2 sends "modify_self_mobile", and
     * anything else sends an empty string. On success the returned string goes to headcode and the
     * countdown starts; on failure the error text replaces the resend label, which becomes
     * clickable again so the user can retry.
     */
    private void getYanzhengma() {
        String codeType = "";

        if (type == 1) {
            codeType = "reset";
        } else if (type == 2) {
            codeType = "modify_self_mobile";
        }
        RestClient.getInstance().getStatisticsService().getYanzhengma(codeType,
                newPhone)
                .compose(RxHelper.<String>observableIO2Main(this))
                .subscribe(new BaseResponse<String>() {
                    @Override
                    public void onSuccess(String info) {
                        ToastUitl.showShort("发送验证码成功");
                        headcode = info;
                        handGetSmsCode();
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg, String code) {
                        ToastUitl.showShort(errorMsg);
                        tvNumb.setClickable(true);
                        tvNumb.setText(errorMsg);
                    }
                });
    }

    /**
     * 倒计时等待的时长
     */
    private int mCountDown;
    /**
     * 倒计时
     */
    private CountDownTimer mCountDownTimer;

    /**
     * 初始化倒计时
     */
    private void handGetSmsCode() {
        // mCountDown drops by one on each tick and ignores millisUntilFinished, so the label
        // counts ticks: the first shows "60s", the next "59s", and so on.
        mCountDown = 60;
        // Runs 60000 ms in total with a tick every 1000 ms; a new timer is built for each
        // successful request.
        mCountDownTimer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (tvNumb != null) {
                    tvNumb.setClickable(false);
                    tvNumb.setEnabled(false);
                    tvNumb.setTextColor(Color.parseColor("#999999"));
                    tvNumb.setText(String.format(Locale.CHINA, "%ds", mCountDown--) + "后可重新获取短信验证码");
                }
            }

            @Override
            public void onFinish() {
                if (tvNumb != null) {
                    // Restores the label text and base colour, then makes it clickable and enabled
                    // again, so a tap reaches onViewClicked and requests a new code.
                    resetGetCodeTextView();
                    tvNumb.setClickable(true);
                    tvNumb.setEnabled(true);
                }
                cancel();
            }
        };
        mCountDownTimer.start();
        // Disabled right away so the label cannot be tapped before the first tick updates it.
        tvNumb.setEnabled(false);
    }

    /**
     * 重置获取验证码TextView的状态
     */
    private void resetGetCodeTextView() {
        tvNumb.setText("获取验证码");
        tvNumb.setTextColor(getResources().getColor(R.color.base_color));
        tvNumb.setEnabled(true);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancelling stops later onTick and onFinish calls from touching the views of a destroyed
        // fragment.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
    }

    private String vcode = "";

    private String headcode = "";

    /**
     * tv_numb sends a new request and locks the label until it answers. For bt_sure, each type
     * first returns silently on an empty target, then rejects a code that is not exactly 6
     * characters with a toast, so "12345" stops here; type 1 then calls getSmsCode and type 2
     * calls getContactPhone.
     */
    @OnClick({R.id.tv_numb, R.id.bt_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_numb:
                getYanzhengma();
                tvNumb.setClickable(false);
                break;
            case R.id.bt_sure:
                if (type == 1) {
                    if (TextUtils.isEmpty(newPhone)) {
                        return;
                    }
                    if (TextUtils.isEmpty(vcode)||vcode.length()!=6) {
                        ToastUitl.showShort("请输入验证码");
                        return;
                    }
                    getSmsCode();
                } else if (type == 2) {
                    if (TextUtils.isEmpty(newPhone)) {
                        return;
                    }
                    if (TextUtils.isEmpty(vcode)||vcode.length()!=6) {
                        ToastUitl.showShort("请输入验证码");
                        return;
                    }
                    getContactPhone();
                } else if (type == 3) {
                    if (TextUtils.isEmpty(newPhone)) {
                        return;
                    }
                    if (TextUtils.isEmpty(vcode)||vcode.length()!=6) {
                        ToastUitl.showShort("请输入验证码");
                        return;
                    }


                }

                break;
        }
    }

    /**
     * Sends the phone number and the entered code; the string the server returns is passed as
     * codeId, together with the phone, to PasswordActivity.setNext2 to move to the next step, and
     * a failure only shows the server message.
     */
    private void getSmsCode() {

        LoginInput loginInput = new LoginInput();
        loginInput.setMobile(newPhone);
        loginInput.setCode(vcode);
        RestClient.getInstance().getStatisticsService().getSmsCode(loginInput)
                .compose(RxHelper.<String>observableIO2Main(this))
                .subscribe(new BaseResponse<String>() {
                    @Override
                    public void onSuccess(String codeId) {
                        ((PasswordActivity) getActivity()).setNext2(newPhone, codeId);

                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg, String code) {
                        ToastUitl.showShort(errorMsg);
                    }
                });
    }

    /**
     * On success the new number is stored through SPHelperScan.putStringPhone before the host
     * activity finishes; a failure only shows the server message and leaves the screen open for
     * another try.
     */
    private void getContactPhone() {
        ChengePhoneInputbean phoneInput = new ChengePhoneInputbean();
        phoneInput.setMobile(newPhone);
        phoneInput.setCode(vcode);
        RestClient.getInstance().getStatisticsService().getContactPhone(phoneInput)
                .compose(RxHelper.<Object>observableIO2Main(this))
                .subscribe(new BaseResponse<Object>() {
                    @Override
                    public void onSuccess(Object bean) {
                        SPHelperScan.getInstance(getContext()).putStringPhone(newPhone);

                        getActivity().finish();


                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg, String code) {
                        ToastUitl.showShort(errorMsg);
                    }
                });
    }
}
