/*
 * Runs a mobile-and-password sign-in form and also serves as the WeChat SDK's callback screen. The
 * login button posts the form through BaseRequest. A reply whose state is success and that carries
 * a datas object becomes an LFUser saved with AppData, and the activity finishes with RESULT_OK;
 * anything else shows a toast. Both onCreate and onNewIntent hand the intent to the WeChat API,
 * which calls back onReq or onResp on this activity.
 */
package com.zalleza.baopin.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zalleza.baopin.BaseApplication;
import com.zalleza.baopin.Config.Constants;
import com.zalleza.baopin.R;
import com.zalleza.baopin.Request.BaseRequest;
import com.zalleza.baopin.model.person.LFUser;
import com.zalleza.baopin.utils.CommonUtils;
import com.zalleza.baopin.widget.AppData;

import org.json.JSONObject;

import cz.msebera.android.httpclient.Header;

/**
 * The older screens' sign-in: mobile number and password, kept in AppData on success, which ends
 * the screen with RESULT_OK. WeChat also delivers its answers here (a sign-in code for
 * jshook.weixin_bind, share and pay results); the code is handed to BaseApplication.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    private IWXAPI api;
    private EditText mobile;
    private EditText password;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wxentry);
        mobile = findViewById(R.id.et_mobile);
        password = findViewById(R.id.et_password);
        findViewById(R.id.btn_login).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                login();
            }
        });
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        // Handling the launching intent lets the screen process an SDK reply it was opened to
        // deliver.
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent first so getIntent reflects the newest reply; the API then dispatches it to
        // onResp.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    private void login() {
        RequestParams params = new RequestParams();
        // The mobile number is trimmed, but the password is sent exactly as typed.
        params.put("mobile", mobile.getText().toString().trim());
        params.put("password", password.getText().toString());
        BaseRequest.post(Constants.PASSLogin_URL, params, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                String msg = response.optString("message");
                JSONObject user = response.optJSONObject("datas");
                // A missing datas object counts as failure even when state is success; the
                // server's message becomes the toast text.
                if (!"success".equals(response.optString("state")) || user == null) {
                    CommonUtils.showShortToast(WXEntryActivity.this, msg);
                    return;
                }
                LFUser lfUser = new LFUser();
                lfUser.setUserID(user.optString("userid"));
                // The server's username field is stored as the nickname.
                lfUser.setNickname(user.optString("username"));
                lfUser.setToken(user.optString("token"));
                AppData.saveUser(lfUser);
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                // A failed request shows a fixed toast and not the server's text.
                CommonUtils.showShortToast(WXEntryActivity.this, "登录失败");
            }
        });
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // Only a successful sign-in reply stores its code and the login flag in BaseApplication;
        // every other reply, share and pay included, just shows its errStr when there is one.
        if (resp instanceof SendAuth.Resp && resp.errCode == BaseResp.ErrCode.ERR_OK) {
            BaseApplication.getInstance().setWeixincode(((SendAuth.Resp) resp).code);
            BaseApplication.getInstance().setWeixinlogin(true);
        } else if (resp.errStr != null) {
            CommonUtils.showShortToast(this, resp.errStr);
        }
    }
}
