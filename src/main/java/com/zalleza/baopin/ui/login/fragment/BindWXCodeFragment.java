/*
 * Second step of binding a WeChat account to a phone number. On creation it asks the server to
 * send a "bind" SMS code to the phone passed in the arguments, then shows a 60-second resend
 * countdown. On confirm it posts the phone, the typed code and the WeChat union id, along with the
 * value the code request returned, which is kept in headcode. A successful bind returns a JWT
 * whose claims are saved to SPHelperScan. The push alias is then set, the chat client logs in with
 * the saved id, and the app returns to MainActivity.
 */
package com.zalleza.baopin.ui.login.fragment;

import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.auth0.android.jwt.JWT;
import com.google.gson.Gson;
import com.zalleza.baopin.R;
import com.zalleza.baopin.base.ActivityManager;
import com.zalleza.baopin.base.BaseFragment;
import com.zalleza.baopin.network.RestClient;
import com.zalleza.baopin.network.interceptor.BaseResponse;
import com.zalleza.baopin.network.interceptor.RxHelper;
import com.zalleza.baopin.ui.login.bean.LoginInput;
import com.zalleza.baopin.ui.login.bean.TokenJWTbean;
import com.zalleza.baopin.ui.login.bean.TokenJWTbeanInfo;
import com.zalleza.baopin.ui.login.bean.TokenJWTbeanhx;
import com.zalleza.baopin.ui.main.activity.MainActivity;
import com.zalleza.baopin.util.SPHelperScan;
import com.zalleza.baopin.util.ToastUitl;
import com.zalleza.baopin.util.jpushUtil.TagAliasOperatorHelper;
import com.zalleza.baopin.widget.VerificationCodeInput;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;

import java.util.Locale;

public class BindWXCodeFragment extends BaseFragment {

    @BindView(R.id.bt_sure)
    Button btSure;
    @BindView(R.id.tv_phone)
    TextView tvPhone;//显示验证码发送到的手机号
    @BindView(R.id.verificationCodeInput)
    VerificationCodeInput verificationCodeInput;
    @BindView(R.id.tv_numb)
    TextView tvNumb;//点击重新获取验证码，计时期间显示倒计时
    @BindView(R.id.tv_tishi)
    TextView tvTishi;
    @BindView(R.id.tv_name)
    TextView tvName;

    /**
     * Phone number and WeChat union id come from the fragment arguments; they stay empty, or
     * become null if a key is missing, and the confirm checks treat both cases alike.
     */
    private String newPhone = "";
    private String wxUnionId = "";
    /**
     * vcode is filled only by the code input's completion listener; headcode holds the value the
     * code-send request returned and stays empty until a send succeeds.
     */
    private String vcode = "";
    private String headcode = "";

    private CountDownTimer mCountDownTimer;
    private int mCountDown;//获取验证码的countdown
    @Override
    protected int setLayoutResId() {
        return R.layout.fragment_check_code;
    }

    @Override
    public void initView(View view) {
        btSure.setText("确定");
        // The code request is fired only when arguments exist, and the resend view stays
        // unclickable until that request fails or its countdown ends.
        if (getArguments() != null) {
            newPhone = getArguments().getString("phone");
            wxUnionId = getArguments().getString("wxUnionId");
            tvName.setText("请输入短信验证码");
            tvTishi.setText("短信验证码已发送至");
            tvPhone.setText("+86 "+newPhone);
            getYanzhengma();
            tvNumb.setClickable(false);
            tvNumb.setVisibility(View.VISIBLE);
        }
        // The listener only records the finished code; submitting still needs a tap on the confirm
        // button.
        verificationCodeInput.setOnCompleteListener(new VerificationCodeInput.Listener() {
            @Override
            public void onComplete(String content) {
                vcode = content;
            }
        });
    }

    /**
     * Requests a code for the "bind" purpose; success stores the returned value for getBindPhone
     * and starts the countdown, failure shows the server message and makes the resend view
     * clickable again without a countdown.
     */
    private void getYanzhengma() {
        RestClient.getInstance().getStatisticsService().getYanzhengma("bind",newPhone)
                .compose(RxHelper.observableIO2Main(this))
                .subscribe(new BaseResponse<String>() {
                    @Override
                    public void onSuccess(String info) {
                        ToastUitl.showShort("发送验证码成功");
                        headcode = info;
                        handGetSmsCode();
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg, String errorCode) {
                        ToastUitl.showShort(errorMsg);
                        tvNumb.setClickable(true);
                        tvNumb.setText("获取验证码");
                    }

                });
    }
    //获取验证码成功后开始倒计时
    private void handGetSmsCode() {
        // mCountDown is shown before it is decremented, so the first tick, which fires when the
        // timer starts, reads 60s, the next 59s, and so on for a 60000 ms timer with 1000 ms
        // steps.
        mCountDown = 60;
        mCountDownTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // The null check covers ticks that arrive after the view binding has cleared
                // tvNumb.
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
                    resetGetCodeTextView();
                    tvNumb.setClickable(true);
                    tvNumb.setEnabled(true);
                }
                cancel();
            }
        };
        // The view is disabled at once rather than waiting for the first tick.
        mCountDownTimer.start();
        tvNumb.setEnabled(false);
    }

    private void resetGetCodeTextView() {
        tvNumb.setText("获取验证码");
        // Restores the normal color after the grey #999999 used during the countdown.
        tvNumb.setTextColor(this.getResources().getColor(R.color.base_color));
        tvNumb.setEnabled(true);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancelling here stops ticks from touching views after the view is destroyed; the timer
        // is still null if no code send ever succeeded.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
    }

    @OnClick({R.id.bt_sure, R.id.tv_numb})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_sure:
                // An empty phone returns silently, while a missing union id or a code that is not
                // exactly 6 characters shows a toast; the bind request is sent only when all three
                // checks pass.
                if (TextUtils.isEmpty(newPhone)) {
                    return;
                }
                if (TextUtils.isEmpty(wxUnionId)) {
                    ToastUitl.showShort("微信授权失败");
                    return;
                }
                if (TextUtils.isEmpty(vcode) || vcode.length() != 6) {
                    ToastUitl.showShort("请输入验证码");
                    return;
                }
                getBindPhone();
                break;
            case R.id.tv_numb:
                // Resending blocks further taps until the request fails or the new countdown
                // finishes.
                getYanzhengma();
                tvNumb.setClickable(false);
                break;
        }
    }

    private void getBindPhone(){
        LoginInput phoneInput=new LoginInput();
        phoneInput.setPhoneNum(newPhone);
        phoneInput.setValidateCode(vcode);
        phoneInput.setWxUnionId(wxUnionId);

        // headcode from the last successful code request is passed alongside the body; if no send
        // succeeded it is still the empty string.
        RestClient.getInstance().getStatisticsService().getWXPhone(headcode,phoneInput)
                .compose(RxHelper.observableIO2Main(this))
                .subscribe(new BaseResponse<String>() {
                    @Override
                    public void onSuccess(String token) {
                        // Logs out of the chat client, saves the raw token and unpacks its claims:
                        // the "extra" claim carries JSON strings hx and info, which Gson parses
                        // again to get the chat user name, head image URL and full name, while the
                        // subject and id give the phone and user id.
                        EMClient.getInstance().logout(true);
                        SPHelperScan.getInstance(getActivity()).putStringToken(token);
                        JWT jwt = new JWT(token);
                        TokenJWTbean jwtbean=jwt.getClaim("extra").asObject(TokenJWTbean.class);
                        Gson gson=new Gson();
                        TokenJWTbeanhx hxbean=gson.fromJson(jwtbean.getHx(),TokenJWTbeanhx.class);
                        // The chat id must be saved before initIM runs, because initIM reads it
                        // back from SPHelperScan rather than taking it as a parameter.
                        SPHelperScan.getInstance(getActivity()).putStringHuanxinId(hxbean.getUserName());
                        SPHelperScan.getInstance(getActivity()).putStringPhone(jwt.getSubject());
                        SPHelperScan.getInstance(getActivity()).putUseId(jwt.getId());
                        TokenJWTbeanInfo beanInfo=gson.fromJson(jwtbean.getInfo(),TokenJWTbeanInfo.class);
                        SPHelperScan.getInstance(getActivity()).putUseheadUrl(beanInfo.getHeadImageUrl());
                        SPHelperScan.getInstance(getActivity()).putUseFullname(beanInfo.getFullName());
                        // The JWT id serves as the push alias.
                        setAlias(jwt.getId());
                        initIM();
                        ActivityManager.getAppManager().returnToActivity(MainActivity.class);
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg, String errorCode) {
                        ToastUitl.showShort(errorMsg);
                    }

                });
    }
    /**
     * Logs out, then logs into the chat server with the saved id only if that id is non-empty; on
     * success all groups and conversations are loaded, and either outcome is only logged.
     */
    private void initIM(){
        EMClient.getInstance().logout(true);
        if (SPHelperScan.getInstance(getActivity()).getStringHuanxinId().length() > 0){
            EMClient.getInstance().login(SPHelperScan.getInstance(getActivity()).getStringHuanxinId(), "IM_PASSWORD_PLACEHOLDER", new EMCallBack() {//回调
                @Override
                public void onSuccess() {
                    EMClient.getInstance().groupManager().loadAllGroups();
                    EMClient.getInstance().chatManager().loadAllConversations();
                    Log.d("main", "登录聊天服务器成功！");
                }
                @Override
                public void onProgress(int progress, String status) {
                }
                @Override
                public void onError(int code, String message) {
                    Log.d("main", "登录聊天服务器失败！");
                }
            });
        }
    }
    private void setAlias(String alias) {
        TagAliasOperatorHelper.TagAliasBean tagAliasBean = new TagAliasOperatorHelper.TagAliasBean();
        tagAliasBean.action = TagAliasOperatorHelper.ACTION_SET;
        // The shared static sequence is incremented before use, so each alias request is handed a
        // new sequence number.
        TagAliasOperatorHelper.sequence++;
        tagAliasBean.alias = alias;
        tagAliasBean.isAliasAction = true;
        TagAliasOperatorHelper.getInstance().handleAction(getActivity().getApplicationContext(), TagAliasOperatorHelper.sequence, tagAliasBean);
    }
}
