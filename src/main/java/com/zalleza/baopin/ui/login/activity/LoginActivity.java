/*
 * Login screen with two paths that end the same way. Phone-and-password login goes through
 * getLogin; the WeChat button fetches the user's profile through UMShareAPI and sends it to
 * getWxRegister. On success both save the returned JWT and the fields decoded from it in
 * SPHelperScan, set the JPush alias to the token's ID, log into the chat server and close the
 * screen. A WeChat login that fails with one particular code opens BindWXActivity instead.
 */
package com.zalleza.baopin.ui.login.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.Selection;
import android.text.Spannable;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.auth0.android.jwt.JWT;
import com.google.gson.Gson;
import com.zalleza.baopin.R;
import com.zalleza.baopin.base.ActivityManager;
import com.zalleza.baopin.base.BaseActivity;
import com.zalleza.baopin.base.Event;
import com.zalleza.baopin.base.RxBus;
import com.zalleza.baopin.network.RestClient;
import com.zalleza.baopin.network.interceptor.BaseResponse;
import com.zalleza.baopin.network.interceptor.RxHelper;
import com.zalleza.baopin.ui.login.bean.LoginInput;
import com.zalleza.baopin.ui.login.bean.TokenJWTbean;
import com.zalleza.baopin.ui.login.bean.TokenJWTbeanInfo;
import com.zalleza.baopin.ui.login.bean.TokenJWTbeanhx;
import com.zalleza.baopin.ui.main.activity.MainActivity;
import com.zalleza.baopin.util.FormatUtil;
import com.zalleza.baopin.util.JumpUtil;
import com.zalleza.baopin.util.SPHelperScan;
import com.zalleza.baopin.util.StatusBarUtil;
import com.zalleza.baopin.util.ToastUitl;
import com.zalleza.baopin.util.Tools;
import com.zalleza.baopin.util.jpushUtil.TagAliasOperatorHelper;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.utils.SocializeUtils;

import java.util.Map;

/**
 * 登錄
 */
public class LoginActivity extends BaseActivity {

    @BindView(R.id.phone_et_phone)
    EditText phoneEtPhone;
    @BindView(R.id.et_verify)
    EditText etVerify;
    @BindView(R.id.iv_verify)
    ImageView ivVerify;

    /**
     * Whether etVerify hides the password. It starts true, so the first tap switches to the visible
     * password.
     */
    private boolean passwordHidden = true;
    /**
     * Profile fields from the WeChat authorization, kept from onComplete until getWxRegister sends
     * them.
     */
    private String unionid, nickname, avator;
    /**
     * 0 when the reported gender is "男", otherwise 1.
     */
    private int sex = 0;

    @Override
    protected int setLayoutResId() {
        StatusBarUtil.setTranslucentForImageViewInFragment(this, null);
        return R.layout.activity_login;
    }

    @Override
    public void initView() {

    }

    // 登录
    private void getLogin() {
        LoginInput loginInput = new LoginInput();
        // Only the password goes through FormatUtil.encodeToString; the user name is sent as
        // typed, while the click handler validated the trimmed text.
        loginInput.setPassword(FormatUtil.encodeToString(getBean(etVerify)));
        loginInput.setUserName(phoneEtPhone.getText().toString());
        RestClient.getInstance().getStatisticsService().getLogin(loginInput)
                .compose(RxHelper.observableIO2Main(this))
                .subscribe(new BaseResponse<String>() {
                    @Override
                    public void onSuccess(String info) {
                        // The raw token is stored before it is decoded, so it stays saved even if
                        // the parsing below throws.
                        SPHelperScan.getInstance(LoginActivity.this).putStringToken(info);
                        //解析token
                        JWT jwt = new JWT(info);
                        // The "extra" claim decodes to a bean whose hx and info members are parsed
                        // again with Gson into their own beans.
                        TokenJWTbean extra = jwt.getClaim("extra").asObject(TokenJWTbean.class);
                        Gson gson = new Gson();
                        TokenJWTbeanhx hx = gson.fromJson(extra.getHx(), TokenJWTbeanhx.class);
                        SPHelperScan.getInstance(LoginActivity.this).putStringHuanxinId(hx.getUserName());
                        // The JWT subject is saved as the phone, and the JWT ID as the user ID,
                        // which also becomes the push alias below.
                        SPHelperScan.getInstance(LoginActivity.this).putStringPhone(jwt.getSubject());
                        SPHelperScan.getInstance(LoginActivity.this).putUseId(jwt.getId());
                        TokenJWTbeanInfo tokenInfo = gson.fromJson(extra.getInfo(), TokenJWTbeanInfo.class);
                        SPHelperScan.getInstance(LoginActivity.this).putUseheadUrl(tokenInfo.getHeadImageUrl());
                        SPHelperScan.getInstance(LoginActivity.this).putUseFullname(tokenInfo.getFullName());

                        setAlias(jwt.getId());
                        initIM();
                        // The screen closes right away; the chat login result arrives later in its
                        // callback and is only logged.
                        finish();
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg, String code) {
                        ToastUitl.showShort(errorMsg);
                    }
                });
    }

    private void initIM() {
        // Any earlier chat session is ended before logging in as the newly stored user.
        EMClient.getInstance().logout(true);
        // Chat login runs only when a chat user name was stored; with an empty name the user stays
        // logged out of chat.
        if (SPHelperScan.getInstance(this).getStringHuanxinId().length() > 0) {
            EMClient.getInstance().login(SPHelperScan.getInstance(this).getStringHuanxinId(), "YOUR_IM_PASSWORD", new EMCallBack() {//回调
                @Override
                public void onSuccess() {
                    // Groups and conversations are loaded only after the chat login succeeds.
                    EMClient.getInstance().groupManager().loadAllGroups();
                    EMClient.getInstance().chatManager().loadAllConversations();
                    Log.d("login", "登录聊天服务器成功！");
                }

                @Override
                public void onProgress(int progress, String status) {

                }

                @Override
                public void onError(int code, String message) {
                    // The failure is only logged; the user is not told, and the app login already
                    // saved stays in place.
                    Log.d("login", "登录聊天服务器失败！");
                }
            });
        }

    }

    /**
     * Builds a set-alias request and passes it to TagAliasOperatorHelper with a fresh sequence
     * number.
     */
    private void setAlias(String alias) {

        TagAliasOperatorHelper.TagAliasBean tagAliasBean = new TagAliasOperatorHelper.TagAliasBean();

        tagAliasBean.action = TagAliasOperatorHelper.ACTION_SET;


        // The shared static sequence is incremented before use so each request gets a new number,
        // which the helper receives along with the bean.
        TagAliasOperatorHelper.sequence++;
        tagAliasBean.alias = alias;

        tagAliasBean.isAliasAction = true;
        TagAliasOperatorHelper.getInstance().handleAction(getApplicationContext(), TagAliasOperatorHelper.sequence, tagAliasBean);

    }

    /**
     * One ButterKnife handler serves all five views and branches on the clicked ID.
     */
    @OnClick({R.id.bt_login, R.id.tv_password, R.id.iv_verify, R.id.iv_wechat, R.id.tv_register})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_wechat:
                login(SHARE_MEDIA.WEIXIN);
                break;
            case R.id.bt_login:

                // Checks stop at the first failure: the trimmed phone must be a mobile number,
                // then the trimmed password must be non-empty; only then is getLogin called.
                if (!Tools.isMobileNumber(phoneEtPhone.getText().toString().trim())) {
                    ToastUitl.showShort(R.string.text_error_phone_number);
                    return;
                }
                if (etVerify.getText().toString().trim().length() <= 0) {
                    ToastUitl.showShort("请输入8位以上字母与数字组合密码");
                    return;
                }

                getLogin();

                break;
            case R.id.iv_verify:
                // Switches between visible and hidden password input and mirrors the state in the
                // icon's selected flag.
                if (passwordHidden) {

                    etVerify.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    passwordHidden = false;
                    ivVerify.setSelected(true);
                } else {
                    etVerify.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    passwordHidden = true;
                    ivVerify.setSelected(false);
                }
                // 切换输入类型后将光标移到末尾
                CharSequence text = etVerify.getText();
                if (text instanceof Spannable) {
                    Spannable sp = (Spannable) text;
                    Selection.setSelection(sp, text.length());
                }
                break;
            case R.id.tv_password:
                Bundle bundle = new Bundle();
                bundle.putInt("type", 1);
                JumpUtil.GotoActivity(this, bundle, PasswordActivity.class);

                break;
            case R.id.tv_register:
                JumpUtil.GotoActivity(this, RegisterActivity.class);
                break;
            default:
                break;

        }
    }

    private void login(SHARE_MEDIA media) {
        // The result comes back through getInfoListener; UMShareAPI needs the onActivityResult
        // forwarding below to deliver it.
        UMShareAPI.get(this).getPlatformInfo(this, media, getInfoListener);
    }

    /**
     * Callbacks for the WeChat profile request; every end state closes the dialog that onStart
     * opened.
     */
    private UMAuthListener getInfoListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
            SocializeUtils.safeShowDialog(dialog);
        }

        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            SocializeUtils.safeCloseDialog(dialog);
            // unionid, name, iconurl and gender are keys in the profile map that UMShareAPI
            // returns.
            unionid = data.get("unionid");
            nickname = data.get("name");
            avator = data.get("iconurl");
            // Any gender other than "男", e.g. "女", maps to 1.
            if (data.get("gender").equals("男")) {
                sex = 0;
            } else {
                sex = 1;
            }
            getWxRegister();
        }

        @Override
        public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
            SocializeUtils.safeCloseDialog(dialog);
            ToastUitl.showShort("授权失败");
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media, int i) {
            SocializeUtils.safeCloseDialog(dialog);
            ToastUitl.showShort("授权取消");
        }
    };

    // 微信登录
    private void getWxRegister() {
        // Only WeChat profile data is sent, with no password; the server either returns a token or
        // fails with a code handled in onFailure.
        LoginInput loginInput = new LoginInput();
        loginInput.setGender(sex);
        loginInput.setName(nickname);
        loginInput.setIconUrl(avator);
        loginInput.setUnionId(unionid);
        RestClient.getInstance().getStatisticsService().getWxRegister(loginInput)
                .compose(RxHelper.observableIO2Main(this))
                .subscribe(new BaseResponse<String>() {
                    @Override
                    public void onSuccess(String info) {
                        // Unlike getLogin, the chat session is logged out here before the token is
                        // stored, and initIM logs out once more before its login.
                        EMClient.getInstance().logout(true);
                        SPHelperScan.getInstance(LoginActivity.this).putStringToken(info);
                        //解析token
                        JWT jwt = new JWT(info);
                        TokenJWTbean extra = jwt.getClaim("extra").asObject(TokenJWTbean.class);
                        Gson gson = new Gson();
                        TokenJWTbeanhx hx = gson.fromJson(extra.getHx(), TokenJWTbeanhx.class);
                        SPHelperScan.getInstance(LoginActivity.this).putStringHuanxinId(hx.getUserName());
                        SPHelperScan.getInstance(LoginActivity.this).putStringPhone(jwt.getSubject());
                        SPHelperScan.getInstance(LoginActivity.this).putUseId(jwt.getId());
                        TokenJWTbeanInfo tokenInfo = gson.fromJson(extra.getInfo(), TokenJWTbeanInfo.class);
                        SPHelperScan.getInstance(LoginActivity.this).putUseheadUrl(tokenInfo.getHeadImageUrl());
                        SPHelperScan.getInstance(LoginActivity.this).putUseFullname(tokenInfo.getFullName());
                        setAlias(jwt.getId());
                        initIM();
                        finish();
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg, String code) {
                        // Code 500001014 opens BindWXActivity with the union ID so the account can
                        // be bound to a phone; any other failure shows the server message.
                        if (code != null && code.equals("500001014")) {
                            Bundle bundle = new Bundle();
                            bundle.putString("wxUnionId", unionid);
                            JumpUtil.GotoActivity(LoginActivity.this, bundle, BindWXActivity.class);
                        } else {
                            ToastUitl.showShort(errorMsg);
                        }

                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarding the result lets UMShareAPI finish the WeChat authorization and call
        // getInfoListener.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is handled entirely here: a non-empty "type" extra posts event 100001 with "刷新"
        // over RxBus and returns to MainActivity, and otherwise the screen just finishes.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (getIntent().getExtras() != null) {
                // getString with a default of "" sends a missing type to finish instead of failing
                // on null.
                if (getIntent().getExtras().getString("type", "").length() > 0) {
                    RxBus.getInstance().post(new Event<>(100001, "刷新"));
                    ActivityManager.getAppManager().returnToActivity(MainActivity.class);
                } else {
                    finish();
                }
            } else {
                finish();
            }
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }
}
