/*
 * Bridges page JavaScript in a WebView to native Android actions such as opening activities,
 * posting to the app API, storing private files, sharing and paying. Most methods take one string,
 * split by CommonUtils.parseParam into a key/value map, and report back by posting a javascript:
 * URL to the LFWebView with id webview. WeChat and Weibo shares take two steps: a share method
 * stores title, url, desc, img and a scene code in fields, asyncGet downloads the thumbnail with
 * OkHttp, and the handler builds the message from those fields. The constructor needs an Activity
 * context and registers the QQ, Weibo and WeChat clients. The force_login flag is shared by logOut
 * and loadPagerData, so the login redirect fires at most once per instance.
 */
package com.zalleza.baopin.widget;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.widget.Button;
import android.widget.Toast;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.Poi;
import com.zalleza.baopin.Activity.AreaActivity;
import com.zalleza.baopin.Activity.ImageviewActivity;
import com.zalleza.baopin.Activity.MainActivity;
import com.zalleza.baopin.Activity.SearchCommonActivity;
import com.zalleza.baopin.Activity.VideoplayerActivity;
import com.zalleza.baopin.Activity.WebviewActivity;
import com.zalleza.baopin.BaseApplication;
import com.zalleza.baopin.Config.Constants;
import com.zalleza.baopin.R;
import com.zalleza.baopin.Request.BaseRequest;
import com.zalleza.baopin.model.person.LFUser;
import com.zalleza.baopin.utils.CommonUtils;
import com.zalleza.baopin.utils.LocationInterface;
import com.zalleza.baopin.utils.StringUtils;
import com.zalleza.baopin.utils.Update;
import com.zalleza.baopin.utils.Util;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.netease.nim.uikit.common.util.string.StringUtil;
import com.sina.weibo.sdk.WbSdk;
import com.sina.weibo.sdk.api.WebpageObject;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.share.WbShareCallback;
import com.sina.weibo.sdk.share.WbShareHandler;
import com.sina.weibo.sdk.utils.Utility;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import cz.msebera.android.httpclient.Header;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;

class JShook implements WbShareCallback {

    /**
     * WeChat API client, created and registered in the constructor; used by the chat and timeline
     * shares in the handler, by weixin_bind and by weipay.
     */
    IWXAPI wx_api;
    AppData appData;
    /**
     * QQ SDK instance; shareQq and shareQzone both send through its shareToQQ and report to
     * iUiListener.
     */
    Tencent tencent;
    /**
     * Set by logOut and by the login redirect in loadPagerData and never cleared again, so after
     * either one a "please log in" reply no longer clears the user or switches tabs for the life
     * of this object.
     */
    boolean force_login = false;
    Context context;
    Activity cur_activity;
    /**
     * Weibo share handler bound to the current activity; the Weibo case of the handler sends
     * through it.
     */
    WbShareHandler shareHandler;
    /**
     * Result listener for QQ and Qzone shares; each outcome only shows a short toast, with the raw
     * response text on completion and the SDK error message on failure.
     */
    private IUiListener iUiListener = new IUiListener() {
        public void onCancel() {
            CommonUtils.showShortToast(JShook.this.context, "您取消了分享");
        }

        public void onComplete(Object response) {
            CommonUtils.showShortToast(JShook.this.context, response.toString());
        }

        public void onError(UiError error) {
            CommonUtils.showShortToast(JShook.this.context, error.errorMessage);
        }
    };
    BaseApplication baseApplication;
    /**
     * Share inputs written by shareWxFriend, shareWxTimeline and shareSinaWb just before asyncGet;
     * the handler reads them when its message is delivered, not when the share was requested, so
     * they must stay unchanged until then.
     */
    String share_title = "";
    String share_url = "";
    String share_desc = "";
    String share_img = "";
    /**
     * Scene code for the pending share, copied into msg.what by asyncGet: 0 is a WeChat chat
     * share, 1 the WeChat timeline, 4 Weibo; any other value makes the handler do nothing.
     */
    int what = 0;
    // Builds and sends the share once the thumbnail download has finished; msg.obj holds the image bytes or null
    private Handler handler = new Handler() {
        // The Handler is created without an explicit Looper, so messages run on the thread that
        // constructed this object; this moves the OkHttp callback results off the network thread
        // before the share SDKs are called.
        public void handleMessage(Message msg) {
            String title = JShook.this.share_title;
            String url = JShook.this.share_url;
            String desc = JShook.this.share_desc;
            String shareImg = JShook.this.share_img;
            byte[] bmp;
            Bitmap thmp;
            switch (msg.what) {
                case 0:
                    WXWebpageObject webpage = new WXWebpageObject();
                    webpage.webpageUrl = url;
                    WXMediaMessage friendMsg = new WXMediaMessage(webpage);
                    friendMsg.title = title;
                    friendMsg.description = desc;
                    // A null obj means no image was given or the download failed; the share then
                    // goes out without thumbData.
                    if (msg.obj != null) {
                        bmp = (byte[]) msg.obj;
                        // decodeByteArray returns null for bytes that are not an image, for
                        // example an HTML error page, so the thumbnail is skipped rather than the
                        // share failing.
                        Bitmap thumb = BitmapFactory.decodeByteArray(bmp, 0, bmp.length);
                        if (thumb != null) {
                            // The thumbnail is forced to 120x120 whatever its aspect ratio; the
                            // full-size decode is recycled right after scaling so its pixels are
                            // freed early.
                            thmp = Bitmap.createScaledBitmap(thumb, 120, 120, true);
                            thumb.recycle();
                            friendMsg.thumbData = Util.bmpToByteArray(thmp, true);
                        }
                    }

                    SendMessageToWX.Req req = new SendMessageToWX.Req();
                    req.transaction = Util.buildTransaction("webpage");
                    req.message = friendMsg;
                    // WXSceneSession targets a chat; case 1 below builds the same message and
                    // differs only in using WXSceneTimeline.
                    req.scene = SendMessageToWX.Req.WXSceneSession;
                    JShook.this.wx_api.sendReq(req);
                    break;
                case 1:
                    WXWebpageObject timelinePage = new WXWebpageObject();
                    timelinePage.webpageUrl = url;
                    WXMediaMessage timelineMsg = new WXMediaMessage(timelinePage);
                    timelineMsg.title = title;
                    timelineMsg.description = desc;
                    if (msg.obj != null) {
                        bmp = (byte[]) msg.obj;
                        thmp = BitmapFactory.decodeByteArray(bmp, 0, bmp.length);
                        if (thmp != null) {
                            Bitmap thumb1 = Bitmap.createScaledBitmap(thmp, 120, 120, true);
                            thmp.recycle();
                            timelineMsg.thumbData = Util.bmpToByteArray(thumb1, true);
                        }
                    }

                    SendMessageToWX.Req timelineReq = new SendMessageToWX.Req();
                    timelineReq.transaction = Util.buildTransaction("webpage");
                    timelineReq.message = timelineMsg;
                    timelineReq.scene = SendMessageToWX.Req.WXSceneTimeline;
                    JShook.this.wx_api.sendReq(timelineReq);
                    break;
                case 4:
                    WebpageObject mediaObject = new WebpageObject();
                    mediaObject.identify = Utility.generateGUID();
                    mediaObject.title = title;
                    mediaObject.description = desc;
                    if (msg.obj != null) {
                        bmp = (byte[]) msg.obj;
                        // Here the decoded bitmap goes to setThumbImage at full size, without the
                        // 120x120 scaling used for the WeChat cases.
                        thmp = BitmapFactory.decodeByteArray(bmp, 0, bmp.length);
                        mediaObject.setThumbImage(thmp);
                    }

                    mediaObject.actionUrl = url;
                    // defaultText reuses the share title, and actionUrl carries the link.
                    mediaObject.defaultText = title;
                    WeiboMultiMessage weiboMessage = new WeiboMultiMessage();
                    weiboMessage.mediaObject = mediaObject;
                    JShook.this.shareHandler.shareMessage(weiboMessage, false);
            }

        }
    };

    /**
     * c must be an Activity because it is cast to one for the Weibo share handler and the WeChat
     * API. baseApplication is first read from the application context only to get appData, then
     * replaced by baseApp at the end; setDataT later uses that final value.
     */
    JShook(Context c, BaseApplication baseApp) {
        this.context = c;
        this.baseApplication = (BaseApplication) this.context.getApplicationContext();
        this.appData = this.baseApplication.getAppData();
        this.tencent = Tencent.createInstance("YOUR_QQ_APP_ID", this.context);
        // WbSdk.install registers the Weibo app key, redirect URL and permission scopes with the
        // SDK before the share handler is created below.
        WbSdk.install(this.context.getApplicationContext(), new AuthInfo(this.context, "YOUR_WEIBO_APP_KEY", "http://app.example/", "email,direct_messages_read,direct_messages_write,friendships_groups_read,friendships_groups_write,statuses_to_me_read,follow_app_official_microblog,invitation_write"));
        this.cur_activity = (Activity) this.context;
        this.shareHandler = new WbShareHandler(this.cur_activity);
        this.wx_api = WXAPIFactory.createWXAPI(this.cur_activity, "YOUR_WECHAT_APP_ID");
        // Both share clients are registered here, once per instance, before any page can call a
        // share, bind or payment method.
        this.shareHandler.registerApp();
        this.wx_api.registerApp("YOUR_WECHAT_APP_ID");
        this.baseApplication = baseApp;
    }

    /**
     * Only the "login" action is checked, by asking the MainActivity singleton; any other value
     * passes as true.
     */
    public Boolean check(String act) {
        Boolean passed = true;
        switch (act) {
            case "login":
                passed = MainActivity.getInstance().isLogin();
                break;
        }
        return passed;
    }

    /**
     * Posts page form data to the API. path is appended to BASE_API_URL and removed from the map,
     * while every other pair, including check, hold, silence and callback, is sent as a POST
     * parameter. When check is present, the named check must pass first, and an empty path returns
     * without a request.
     */
    @JavascriptInterface
    public void savePageData(String datas) {
        System.out.println(datas);
        Map<String, String> pairs = CommonUtils.parseParam(datas);
        final String path = pairs.get("path");
        final String check = pairs.get("check");
        if (check == null || this.check(check)) {
            final String hold = pairs.get("hold");
            final String silence = pairs.get("silence");
            final String callback = pairs.get("callback");
            if (!path.equals("")) {
                pairs.remove("path");
                RequestParams params = new RequestParams();

                for (Map.Entry<String, String> pair : pairs.entrySet()) {
                    params.put(pair.getKey(), pair.getValue());
                }

                // The reply must carry string fields "message" and "state"; a missing field throws
                // JSONException, which the catch below only logs.
                BaseRequest.post(Constants.BASE_API_URL + path, params, new JsonHttpResponseHandler() {
                    public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                        try {
                            String msg = response.getString("message");
                            String status = response.getString("state");
                            System.out.println(msg);
                            // Only state "success" counts; any other value shows the server
                            // message as a toast and logs it with the path as the tag.
                            if (status.equals("success")) {
                                // silence=silence suppresses the success toast, and hold=hold
                                // keeps the current activity open instead of finishing it.
                                if (silence == null || !silence.equals("silence")) {
                                    CommonUtils.showShortToast(JShook.this.context, msg);
                                }

                                if (hold == null || !hold.equals("hold")) {
                                    ((Activity) JShook.this.context).finish();
                                }

                                // The callback is called as a global JavaScript function with no
                                // arguments; for example callback=reloadList runs
                                // javascript:reloadList(). The call goes through the view's post
                                // so loadUrl runs on the UI thread.
                                if (callback != null && !callback.equals("")) {
                                    final LFWebView app = ((Activity) JShook.this.context).findViewById(R.id.webview);
                                    app.post(new Runnable() {
                                        public void run() {
                                            app.loadUrl("javascript:" + callback + "()");
                                        }
                                    });
                                }
                            } else {
                                CommonUtils.showShortToast(JShook.this.context, msg);
                                Log.e(path, msg);
                                System.out.println(msg);
                            }
                        } catch (Exception e) {
                            Log.e(path, e.getMessage());
                            System.out.println(e.getMessage());
                            e.printStackTrace();
                        }

                    }

                    // Network and HTTP failures are only logged with the path as the tag; the page
                    // gets no callback.
                    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                        Log.e(path, throwable.getMessage());
                    }
                });
            } else {
                return;
            }
        } else {
            return;
        }
    }

    @JavascriptInterface
    public void canSave(final boolean can) {
        System.out.println(can);
        final Button __btn_save = ((Activity) this.context).findViewById(R.id.__btn_save);
        __btn_save.post(new Runnable() {
            public void run() {
                if (can) {
                    __btn_save.setVisibility(View.VISIBLE);
                } else {
                    __btn_save.setVisibility(View.GONE);
                }

            }
        });
    }

    @JavascriptInterface
    public void canReload(boolean can) {
        // getClass equality matches WebviewActivity exactly, so a subclass would be ignored; in
        // any other activity the call does nothing.
        if (this.context.getClass() == WebviewActivity.class) {
            ((WebviewActivity) this.context).setReload(can);
        }

    }

    @JavascriptInterface
    public void tabFrame(int id) {
        // Acts only when the host is exactly MainActivity. id is boxed into msg.obj and sent with
        // what 2, the same message logOut uses to select tab 0.
        if (this.cur_activity.getClass() == MainActivity.class) {
            Message msg = new Message();
            msg.what = 2;
            msg.obj = id;
            ((MainActivity) this.cur_activity).handler.sendMessage(msg);
        }

    }

    /**
     * Starts WeChat authorization with the snsapi_userinfo scope; the fixed state string labels
     * the request as a bind.
     */
    @JavascriptInterface
    public void weixin_bind() {
        // Without the WeChat app installed, no request is sent and a toast asks the user to
        // install it.
        if (this.wx_api != null && this.wx_api.isWXAppInstalled()) {
            SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";
            req.state = "com_zalleza_baopin_weixin_bind";
            this.wx_api.sendReq(req);
        } else {
            CommonUtils.showShortToast(this.context, "您未安装微信，请安装微信先");
        }

    }

    /**
     * Fetches pay parameters for order_sn with a blocking Util.httpGet on the calling bridge
     * thread. client, order_sn and the stored token are appended to WEIPAY_URL, each introduced by
     * '&'.
     */
    @JavascriptInterface
    public void weipay(String data) {
        Map<String, String> parameters = CommonUtils.parseParam(data);
        String order_sn = parameters.get("order_sn");
        String extData = parameters.get("ext_data");
        String url = Constants.WEIPAY_URL + "&client=" + "android" + "&order_sn=" + order_sn + "&token=" + this.appData.getString("token");

        try {
            byte[] buf = Util.httpGet(url);
            if (buf != null && buf.length > 0) {
                String content = new String(buf);
                JSONObject json = new JSONObject(content);
                // A reply without retcode is taken as the pay parameters, and all seven fields
                // must be present or getString throws into the catch, which shows the error. A
                // reply with retcode shows its retmsg instead.
                if (json != null && !json.has("retcode")) {
                    PayReq req = new PayReq();
                    req.appId = json.getString("appid");
                    req.partnerId = json.getString("partnerid");
                    req.prepayId = json.getString("prepayid");
                    req.packageValue = json.getString("package");
                    req.nonceStr = json.getString("noncestr");
                    req.timeStamp = json.getString("timestamp");
                    req.sign = json.getString("sign");
                    // sendReq hands the signed order to the WeChat app.
                    this.wx_api.sendReq(req);
                } else {
                    CommonUtils.showShortToast(this.context, "发起支付失败：" + json.getString("retmsg"));
                }
            } else {
                CommonUtils.showShortToast(this.context, "发起支付失败");
            }
        } catch (Exception e) {
            CommonUtils.showShortToast(this.context, "发起支付失败：" + e.getMessage());
        }

    }

    @JavascriptInterface
    public void copy(String content) {
        // The content is trimmed before copying, so leading and trailing whitespace never reaches
        // the clipboard; the confirmation toast is shown after every call.
        ClipboardManager cmb = (ClipboardManager) this.context.getSystemService(Context.CLIPBOARD_SERVICE);
        cmb.setText(content.trim());
        CommonUtils.showShortToast(this.context, "复制成功");
    }

    @JavascriptInterface
    public void openWindow(String url) {
        boolean hideTitleBar = false;
        // A URL carrying check=login opens only if the login check passes; otherwise nothing
        // happens and no prompt is shown.
        if (url.indexOf("check=login") > 0) {
            if (this.check("login")) {
                CommonUtils.openWebview(this.context, url, hideTitleBar);
            }
        } else {
            CommonUtils.openWebview(this.context, url, hideTitleBar);
        }

    }

    /**
     * Opens href in a new WebviewActivity for a result, with code both appended to the URL and
     * used as the request code. code must be numeric, since Integer.parseInt throws on null or
     * text. When the current activity is a WebviewActivity, code and callback are first stored on
     * it. An empty href does nothing.
     */
    @JavascriptInterface
    public void openWindowForResult(String datas) {
        System.out.println(datas);
        Map<String, String> pairs = CommonUtils.parseParam(datas);
        System.out.println(pairs);
        String url = pairs.get("href");
        final int code = Integer.parseInt(pairs.get("code"));
        final String callback = pairs.get("callback");
        final String data = pairs.get("data");
        if (url.length() != 0) {
            // Example: href page.html?id=5 with code 3 becomes page.html?id=5&code=3, while href
            // page.html becomes page.html?code=3.
            if (url.indexOf("?") > 0) {
                url = url + "&";
            } else {
                url = url + "?";
            }

            url = url + "code=" + code;
            Intent intent = new Intent();
            Bundle tmp_bundle = new Bundle();
            tmp_bundle.putString("url", url);
            intent.putExtras(tmp_bundle);
            intent.setClass(this.context, WebviewActivity.class);
            if (this.context.getClass() == WebviewActivity.class) {
                ((WebviewActivity) this.context).setCode(code);
                ((WebviewActivity) this.context).setCallback(callback);
            }

            ((Activity) this.context).startActivityForResult(intent, code);
            ((Activity) this.context).overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        }

    }

    /**
     * Runs in the opened page. code becomes the result code for setResult, result travels as the
     * "result" extra, and finish then returns both to the activity that started this one; a
     * non-numeric code throws before anything is set.
     */
    @JavascriptInterface
    public void forWindowResult(String datas) {
        System.out.println(datas);
        Map<String, String> pairs = CommonUtils.parseParam(datas);
        String result = pairs.get("result");
        int code = Integer.parseInt(pairs.get("code"));
        Intent mIntent = new Intent();
        mIntent.putExtra("result", result);
        ((Activity) this.context).setResult(code, mIntent);
        ((Activity) this.context).finish();
    }

    @JavascriptInterface
    public void openWindowFull(String url) {
        CommonUtils.openWindowFull(this.context, url);
    }

    @JavascriptInterface
    public void closeWindow() {
        ((Activity) this.context).finish();
    }

    /**
     * Opens url in WebviewActivity with the fixed request code 1 and the same slide-in animation
     * as openWindowForResult; an empty url does nothing.
     */
    @JavascriptInterface
    public void openWindowSetting(String url) {
        if (url.length() != 0) {
            Intent intent = new Intent();
            Bundle tmp_bundle = new Bundle();
            tmp_bundle.putString("url", url);
            intent.putExtras(tmp_bundle);
            intent.setClass(this.context, WebviewActivity.class);
            ((Activity) this.context).startActivityForResult(intent, 1);
            ((Activity) this.context).overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        }

    }

    @JavascriptInterface
    public void openSearch() {
        Intent i = new Intent(this.context, SearchCommonActivity.class);
        this.context.startActivity(i);
    }

    /**
     * force_login is set before the stored user is cleared, so a later page reporting "not logged
     * in" will not start the login redirect again. The what 2 message with 0 asks MainActivity to
     * show tab 0, which needs the MainActivity singleton to exist, and then the current activity
     * closes.
     */
    @JavascriptInterface
    public void logOut() {
        this.force_login = true;
        AppData.clearUser();
        Message msg = new Message();
        msg.what = 2;
        msg.obj = Integer.valueOf(0);
        MainActivity.getInstance().handler.sendMessage(msg);
        ((Activity) this.context).finish();
    }

    @JavascriptInterface
    public void login() {
    }

    /**
     * An empty url does nothing. An empty title is replaced by a default label, while a missing
     * title key leaves title null and passes it on unchanged.
     */
    @JavascriptInterface
    public void videoPlay(String datas) {
        Map<String, String> pairs = CommonUtils.parseParam(datas);
        String url = pairs.get("url");
        String title = pairs.get("title");
        String imgSrc = pairs.get("thumb");
        if (!"".equals(url)) {
            if ("".equals(title)) {
                title = "视频播放";
            }

            Intent intentVideo = new Intent(this.context, VideoplayerActivity.class);
            intentVideo.putExtra("url", url);
            intentVideo.putExtra("title", title);
            intentVideo.putExtra("thumb", imgSrc);
            this.context.startActivity(intentVideo);
        }

    }

    /**
     * imgs is a '^'-separated list, for example "a.jpg^b.jpg" gives two entries. position must be
     * numeric and is passed as an int extra named position.
     */
    @JavascriptInterface
    public void imgPreview(String data) {
        System.out.println(data);
        Map<String, String> pairs = CommonUtils.parseParam(data);
        String imgs = pairs.get("imgs");
        String position = pairs.get("position");
        if (!imgs.equals("")) {
            // split takes a regex, so the caret is escaped; an unescaped "^" matches only the
            // start of the input and would return the whole string as one entry.
            String[] img_arr = imgs.split("\\^");
            if (img_arr.length != 0) {
                Intent mIntent = new Intent(this.context, ImageviewActivity.class);
                Bundle mBundle = new Bundle();
                mBundle.putStringArray("imgs", img_arr);
                mBundle.putInt("position", Integer.parseInt(position));
                mIntent.putExtras(mBundle);
                this.context.startActivity(mIntent);
            }
        }

    }

    /**
     * ACTION_DIAL opens the dialer with the number filled in and needs no call permission; the
     * user still has to start the call.
     */
    @JavascriptInterface
    public void Call(String tel) {
        Intent intentDail = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + tel));
        this.context.startActivity(intentDail);
    }

    @JavascriptInterface
    public void Alert(String message) {
        CommonUtils.showShortToast(this.context, message);
    }

    /**
     * lasttime must parse as a long, or Long.parseLong throws and no user is saved.
     */
    @JavascriptInterface
    public void setUser(String data) {
        Map<String, String> returns = CommonUtils.parseParam(data);
        LFUser user = new LFUser();
        user.setNickname(returns.get("username"));
        user.setUserID(returns.get("userid"));
        user.setToken(returns.get("token"));
        user.setLastTime(Long.parseLong(returns.get("lasttime")));
        AppData.saveUser(user);
    }

    @JavascriptInterface
    public void Toast(String message) {
        Toast.makeText(this.context, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Finishes the current activity with result code 997, carrying area_name and area_id as string
     * extras.
     */
    @JavascriptInterface
    public void forAreaResult(String datas) {
        Map<String, String> pairs = CommonUtils.parseParam(datas);
        String area_name = pairs.get("area_name");
        String area_id = pairs.get("area_id");
        Intent mIntent = new Intent();
        mIntent.putExtra("area_name", area_name);
        mIntent.putExtra("area_id", area_id);
        ((Activity) this.context).setResult(997, mIntent);
        ((Activity) this.context).finish();
    }

    /**
     * Opens AreaActivity for a result with request code 0.
     */
    @JavascriptInterface
    public void showAreaResult() {
        Intent i = new Intent(this.context, AreaActivity.class);
        ((Activity) this.context).startActivityForResult(i, 0);
    }

    /**
     * The callback value serves as the key under which data is stored on the application object
     * passed to the constructor.
     */
    @JavascriptInterface
    public void setDataT(String datas) {
        Map<String, String> pairs = CommonUtils.parseParam(datas);
        String key = pairs.get("callback");
        String val = pairs.get("data");
        this.baseApplication.setSetData(key, val);
    }

    /**
     * The data is a JavaScript object literal with unquoted keys, which is valid as a call
     * argument but is not strict JSON; the page must define showVersion.
     */
    @JavascriptInterface
    public void getVersion() {
        final LFWebView webView = ((Activity) this.context).findViewById(R.id.webview);
        webView.post(new Runnable() {
            public void run() {
                String data = "{versionClient:\"Android\",versionCode:\"" + CommonUtils.getVersionCode(JShook.this.context) + "\",versionName:\"" + CommonUtils.getVersionName(JShook.this.context) + "\"}";
                webView.loadUrl("javascript:showVersion(" + data + ")");
            }
        });
    }

    /**
     * In MainActivity the target is the webview inside the current pager; in any other activity it
     * is that activity's own webview.
     */
    @JavascriptInterface
    public void getBarHeight() {
        LFWebView webView;
        Rect frame = new Rect();
        if (this.context.getClass() == MainActivity.class) {
            MainActivity main = (MainActivity) this.context;
            main.getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
            webView = main.getCurPager().findViewById(R.id.webview);
        } else {
            ((Activity) this.context).getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
            webView = ((Activity) this.context).findViewById(R.id.webview);
        }

        // statusBarHeight stays -1 when the system dimension is not found, and that -1 is still
        // converted and sent.
        int statusBarHeight = -1;
        // Looks up the platform's status_bar_height dimension by name, so the pixel size is the
        // one the device defines.
        int resourceId = this.context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            statusBarHeight = this.context.getResources().getDimensionPixelSize(resourceId);
        }

        final int barHeightDip = CommonUtils.px2dip(this.context, statusBarHeight);
        webView.post(new Runnable() {
            public void run() {
                // The height is sent as a quoted string, for example {height:"24"}, so the page
                // receives text rather than a number.
                String data = "{height:\"" + barHeightDip + "\"}";
                System.out.println(data);
                webView.loadUrl("javascript:setBarHeight(" + data + ")");
            }
        });
    }

    /**
     * Renders page data in two passes: cached data first, then fresh data from the API. page names
     * the cache key in appData and path names the API route. The target webview is picked the same
     * way as in getBarHeight, and if it is missing, nothing happens.
     */
    @JavascriptInterface
    public void loadPagerData(final String datas) {
        Map<String, String> pairs = CommonUtils.parseParam(datas);
        final String key = pairs.get("page");
        final String api = pairs.get("path");
        LFWebView webView;
        if (this.context.getClass() == MainActivity.class) {
            MainActivity main = (MainActivity) this.context;
            webView = main.getCurPager().findViewById(R.id.webview);
        } else {
            webView = ((Activity) this.context).findViewById(R.id.webview);
        }

        if (webView != null) {
            // Show the cached page data first, then refresh it from the API
            if (!StringUtil.isEmpty(key)) {
                final String data = this.appData.getString(key);
                if (!StringUtils.isEmpty(data)) {
                    webView.post(new Runnable() {
                        public void run() {
                            webView.loadUrl("javascript:initData(" + data + ")");
                        }
                    });
                }
            }

            // Without a path, only the cached data is shown.
            if (api == null || api.equals("")) {
                return;
            }

            // This API replies with "info", "status" and "datas", unlike the "message"/"state"
            // shape savePageData expects. No POST parameters are sent.
            BaseRequest.post(Constants.BASE_API_URL + api, null, new JsonHttpResponseHandler() {
                public void onSuccess(int statusCode, Header[] headers, final JSONObject response) {
                    try {
                        System.out.println(datas + response.toString());
                        if (webView == null) {
                            return;
                        }

                        String msg = response.getString("info");
                        int status = response.getInt("status");
                        // status 1 renders datas through initData and stores the same text under
                        // the key, so the next call shows it from the cache first.
                        if (status == 1) {
                            webView.post(new Runnable() {
                                public void run() {
                                    try {
                                        webView.loadUrl("javascript:initData(" + response.getString("datas") + ")");
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }

                                }
                            });
                            if (!StringUtil.isEmpty(key)) {
                                JShook.this.appData.setString(key, response.getString("datas"));
                                JShook.this.appData.save();
                            }
                        } else if (api.indexOf("nologin") < 0) {
                            CommonUtils.showShortToast(JShook.this.context, msg);
                            // A message asking the user to log in first or again switches
                            // MainActivity to tab 0, clears the saved user and posts what 3 to its
                            // handler. force_login limits this to one time per instance.
                            if ((msg.indexOf("先登录") >= 0 || msg.indexOf("重新登录") >= 0) && !JShook.this.force_login) {
                                MainActivity.getInstance().tabFrame(0);
                                AppData.clearUser();
                                Message loginMsg = new Message();
                                loginMsg.what = 3;
                                MainActivity.getInstance().handler.sendMessage(loginMsg);
                                JShook.this.force_login = true;
                            }

                            // A message containing the word for "back" also closes the current
                            // activity.
                            if (msg.indexOf("返回") >= 0) {
                                ((Activity) JShook.this.context).finish();
                            }
                        }
                    } catch (Exception e) {
                        CommonUtils.showShortToast(JShook.this.context, e.toString());
                        e.printStackTrace();
                    }

                }

                public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                    System.out.println(responseString);
                    CommonUtils.showShortToast(JShook.this.context, responseString);
                }
            });
        }

    }

    @JavascriptInterface
    public void update() {
        // Delegates the whole update check to Update, passing the check URL and the base path.
        Update mUpdate = new Update(this.context, Constants.CHECK_UPDATE_URL, Constants.BASE_PATH);
        mUpdate.checkUpdate(true);
    }

    @JavascriptInterface
    public void setPageSetting(String data) {
        // In MainActivity the setting goes to the current pager's webview, and only if that view
        // exists; elsewhere it goes to the activity's own webview.
        if (this.context.getClass() == MainActivity.class) {
            MainActivity main = (MainActivity) this.context;
            LFWebView webView = main.getCurPager().findViewById(R.id.webview);
            if (webView != null) {
                webView.setPageSetting(data);
            }
        } else {
            LFWebView webView = ((Activity) this.context).findViewById(R.id.webview);
            webView.setPageSetting(data);
        }

    }

    @JavascriptInterface
    public void setMessage(String data) {
        Map<String, String> pairs = CommonUtils.parseParam(data);
        String count = pairs.get("count");
        // count is passed as text, or null if the key is missing; outside MainActivity it goes
        // through the singleton, so MainActivity must still exist.
        if (this.context.getClass() == MainActivity.class) {
            MainActivity main = (MainActivity) this.context;
            main.setMessage(count);
        } else {
            MainActivity.getInstance().setMessage(count);
        }

    }

    /**
     * Shares a link card through QQ. Unlike the WeChat and Weibo shares, the image is passed as a
     * URL and is not downloaded here; appName and req_type 1 are added to the bundle.
     */
    @JavascriptInterface
    public void shareQq(String data) {
        Map<String, String> pairs = CommonUtils.parseParam(data);
        String title = pairs.get("title");
        String url = pairs.get("url");
        String desc = pairs.get("desc");
        String img = pairs.get("img");
        Bundle params = new Bundle();
        params.putString("title", title);
        params.putString("targetUrl", url);
        params.putString("summary", desc);
        params.putString("imageUrl", img);
        params.putString("appName", Constants.APP_NAME);
        params.putInt("req_type", 1);
        this.tencent.shareToQQ((Activity) this.context, params, this.iUiListener);
    }

    /**
     * Uses the same keys as shareQq, adds cflag 1 instead of appName, and also sends through
     * shareToQQ.
     */
    @JavascriptInterface
    public void shareQzone(String data) {
        Map<String, String> pairs = CommonUtils.parseParam(data);
        String title = pairs.get("title");
        String url = pairs.get("url");
        String desc = pairs.get("desc");
        String img = pairs.get("img");
        Bundle params = new Bundle();
        params.putString("title", title);
        params.putString("targetUrl", url);
        params.putString("summary", desc);
        params.putString("imageUrl", img);
        params.putInt("cflag", 1);
        this.tencent.shareToQQ((Activity) this.context, params, this.iUiListener);
    }

    // Downloads the share thumbnail (if any) and passes it to the handler for the share type in "what"
    private void asyncGet() {
        // Every path ends in one handler message whose what is the current scene code. No image
        // sends null at once, a network error sends null, a non-success reply sends the launcher
        // icon bytes, and a success sends the body bytes.
        if (this.share_img != null && !this.share_img.equals("")) {
            OkHttpClient okHttpClient = new OkHttpClient();
            Request request = (new Request.Builder()).get().url(this.share_img).build();
            Call call = okHttpClient.newCall(request);
            call.enqueue(new okhttp3.Callback() {
                public void onFailure(Call call, IOException e) {
                    e.printStackTrace();
                    Message msg = JShook.this.handler.obtainMessage();
                    msg.what = JShook.this.what;
                    msg.obj = null;
                    JShook.this.handler.sendMessage(msg);
                }

                public void onResponse(Call call, Response response) throws IOException {
                    Message msg = JShook.this.handler.obtainMessage();
                    msg.what = JShook.this.what;
                    if (response.isSuccessful()) {
                        // bytes() reads the whole body into memory and consumes it, so it can be
                        // read only once.
                        msg.obj = response.body().bytes();
                    } else {
                        msg.obj = Util.bmpToByteArray(BitmapFactory.decodeResource(JShook.this.context.getResources(), R.mipmap.ic_launcher), true);
                    }

                    JShook.this.handler.sendMessage(msg);
                }
            });
        } else {
            Message msg = this.handler.obtainMessage();
            msg.what = this.what;
            msg.obj = null;
            this.handler.sendMessage(msg);
        }

    }

    /**
     * The fields must be set before asyncGet, because the handler reads them when the download
     * completes; scene 1 selects the WeChat timeline.
     */
    @JavascriptInterface
    public void shareWxTimeline(String data) {
        Map<String, String> pairs = CommonUtils.parseParam(data);
        System.out.println(data);
        this.share_title = pairs.get("title");
        this.share_url = pairs.get("url");
        this.share_desc = pairs.get("desc");
        this.share_img = pairs.get("img");
        this.what = 1;
        this.asyncGet();
    }

    /**
     * Same flow as shareWxTimeline, but scene 0 sends to a WeChat chat.
     */
    @JavascriptInterface
    public void shareWxFriend(String data) {
        Map<String, String> pairs = CommonUtils.parseParam(data);
        this.share_title = pairs.get("title");
        this.share_url = pairs.get("url");
        this.share_desc = pairs.get("desc");
        this.share_img = pairs.get("img");
        this.what = 0;
        this.asyncGet();
    }

    @Override
    public void onWbShareSuccess() {
        // Each Weibo share outcome only shows a short toast.
        CommonUtils.showShortToast(this.context, "分享成功");
    }

    @Override
    public void onWbShareFail() {
        CommonUtils.showShortToast(this.context, "分享失败");
    }

    @Override
    public void onWbShareCancel() {
        CommonUtils.showShortToast(this.context, "取消了分享");
    }

    /**
     * Same flow as the WeChat shares, but scene 4 makes the handler build a Weibo web page
     * message.
     */
    @JavascriptInterface
    public void shareSinaWb(String data) {
        Map<String, String> pairs = CommonUtils.parseParam(data);
        this.share_title = pairs.get("title");
        this.share_url = pairs.get("url");
        this.share_desc = pairs.get("desc");
        this.share_img = pairs.get("img");
        this.what = 4;
        this.asyncGet();
    }

    @JavascriptInterface
    public void map(String datas) {
    }

    /**
     * Starts a location request and answers the page through setLocation. The listener stops the
     * client after its first result, so each call yields one reply, which goes to the activity's
     * own webview.
     */
    @JavascriptInterface
    public void getLocaction() {
        final LFWebView webView = ((Activity) this.context).findViewById(R.id.webview);
        final LocationInterface location = new LocationInterface(this.context);
        location.start(new BDAbstractLocationListener() {
            public void onReceiveLocation(BDLocation bdLocation) {
                String info = "{";
                // A null result or loc type 167 sends just {} with no state field, so the page
                // must treat a missing state as a failed lookup.
                if (bdLocation != null && bdLocation.getLocType() != 167) {
                    // Every value, numeric ones included, is placed inside double quotes, so the
                    // page receives strings; the longitude key is spelled "lontitude".
                    info = info + "\"time\":\"" + bdLocation.getTime() + "\",";
                    info = info + "\"loctype\":\"" + String.valueOf(bdLocation.getLocType()) + "\",";
                    info = info + "\"latitude\":\"" + String.valueOf(bdLocation.getLatitude()) + "\",";
                    info = info + "\"lontitude\":\"" + String.valueOf(bdLocation.getLongitude()) + "\",";
                    info = info + "\"radius\":\"" + String.valueOf(bdLocation.getRadius()) + "\",";
                    info = info + "\"countrycode\":\"" + bdLocation.getCountryCode() + "\",";
                    info = info + "\"country\":\"" + bdLocation.getCountry() + "\",";
                    info = info + "\"province\":\"" + bdLocation.getProvince() + "\",";
                    info = info + "\"citycode\":\"" + bdLocation.getCityCode() + "\",";
                    info = info + "\"city\":\"" + bdLocation.getCity() + "\",";
                    info = info + "\"district\":\"" + bdLocation.getDistrict() + "\",";
                    info = info + "\"street\":\"" + bdLocation.getStreet() + "\",";
                    info = info + "\"addr\":\"" + bdLocation.getAddrStr() + "\",";
                    info = info + "\"locationdescribe\":\"" + bdLocation.getLocationDescribe() + "\",";
                    // POI names are joined with a ';' after each one; for example two POIs A and B
                    // give "A;B;", and no POIs give an empty string.
                    StringBuffer sb = new StringBuffer(256);
                    int i;
                    if (bdLocation.getPoiList() != null && !bdLocation.getPoiList().isEmpty()) {
                        for (i = 0; i < bdLocation.getPoiList().size(); ++i) {
                            Poi poi = bdLocation.getPoiList().get(i);
                            sb.append(poi.getName() + ";");
                        }
                    }

                    info = info + "\"poi\":\"" + sb + "\",";
                    // Only the listed loc types add a describe field; any other type leaves it
                    // out.
                    if (bdLocation.getLocType() == 61) {
                        info = info + "\"describe\":\"gps定位成功\",";
                    } else if (bdLocation.getLocType() == 161) {
                        info = info + "\"describe\":\"网络定位成功\",";
                    } else if (bdLocation.getLocType() == 66) {
                        info = info + "\"describe\":\"离线定位成功，离线定位结果也是有效的\",";
                    } else if (bdLocation.getLocType() == 167) {
                        info = info + "\"describe\":\"服务端网络定位失败，可以反馈IMEI号和大体定位时间到loc-bugs@baidu.com，会有人追查原因\",";
                    } else if (bdLocation.getLocType() == 63) {
                        info = info + "\"describe\":\"网络不同导致定位失败，请检查网络是否通畅\",";
                    } else if (bdLocation.getLocType() == 62) {
                        info = info + "\"describe\":\"无法获取有效定位依据导致定位失败，一般是由于手机的原因，处于飞行模式下一般会造成这种结果，可以试着重启手机\",";
                    }

                    // state is appended last without a trailing comma, so the object closes
                    // cleanly after the comma-terminated fields above.
                    info = info + "\"state\":\"success\"";
                }

                info = info + "}";
                final String locations = info;
                // The location client is stopped before the result is posted, so no further fixes
                // reach this listener.
                location.stop();
                webView.post(new Runnable() {
                    public void run() {
                        webView.loadUrl("javascript:setLocation(" + locations + ")");
                    }
                });
            }

            public void onConnectHotSpotMessage(String s, int i) {
            }
        });
    }

    @JavascriptInterface
    public void hideTitleBar() {
        // The title bar change is posted to the view so it runs on the UI thread.
        final LFWebView webView = ((Activity) this.context).findViewById(R.id.webview);
        webView.post(new Runnable() {
            public void run() {
                webView.hideTitleBar();
            }
        });
    }

    @JavascriptInterface
    public void setBarTitle(String data) {
        Map<String, String> pairs = CommonUtils.parseParam(data);
        final String title = pairs.get("title");
        // A missing title key passes null to setPagetitle.
        final LFWebView webView = ((Activity) this.context).findViewById(R.id.webview);
        webView.post(new Runnable() {
            public void run() {
                webView.setPagetitle(title);
            }
        });
    }

    @JavascriptInterface
    public void showCa() {
    }

    @JavascriptInterface
    public void Scan() {
    }

    /**
     * Unlike most methods, this one takes a JSON object string rather than parseParam input. key
     * names the private file key.json, and data becomes its full contents, replacing any earlier
     * file. Errors, including a missing field, are only printed.
     */
    @JavascriptInterface
    public void setItemObj(String datas) {
        try {
            JSONObject json = new JSONObject(datas);
            String key = json.getString("key");
            String val = json.getString("data");
            if (!TextUtils.isEmpty(key)) {
                FileOutputStream fos = this.context.openFileOutput(key + ".json", Context.MODE_PRIVATE);
                fos.write(val.getBytes());
                fos.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Takes the same JSON shape as setItemObj and likewise replaces key.json with the data value.
     */
    @JavascriptInterface
    public void clearItem(String datas) {
        try {
            JSONObject json = new JSONObject(datas);
            String key = json.getString("key");
            String val = json.getString("data");
            if (!TextUtils.isEmpty(key)) {
                FileOutputStream fos = this.context.openFileOutput(key + ".json", Context.MODE_PRIVATE);
                fos.write(val.getBytes());
                fos.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Reads key.json from private storage and calls callback with the key, the raw paras text and
     * the file content. Because paras is inserted as is, it must end with a comma; for example key
     * cart, paras "2," and content x give callback("cart",2,"x"), and without paras
     * callback("cart","x"). A missing file is caught, and then the page is never called.
     */
    @JavascriptInterface
    public void getItem(String datas) {
        Map<String, String> pairs = CommonUtils.parseParam(datas);
        final String key = pairs.get("key");
        final String callback = pairs.get("callback");
        final String paras = pairs.get("paras");
        final LFWebView wv = ((Activity) this.context).findViewById(R.id.webview);

        try {
            FileInputStream inStream = this.context.openFileInput(key + ".json");
            // Reads in 1 KB chunks into a byte stream, so a file of any size is fully assembled
            // before it is decoded with the default charset.
            byte[] buffer = new byte[1024];
            ByteArrayOutputStream sb = new ByteArrayOutputStream();

            int hasRead;
            while ((hasRead = inStream.read(buffer)) != -1) {
                sb.write(buffer, 0, hasRead);
            }

            inStream.close();
            final String data = sb.toString();
            wv.post(new Runnable() {
                public void run() {
                    // JSONObject.quote wraps the key and the data in quotes and escapes them, so
                    // they arrive as string literals in the script.
                    wv.loadUrl("javascript:" + callback + "(" + JSONObject.quote(key) + "," + (paras != null ? paras : "") + JSONObject.quote(data) + ")");
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Writes the "page" value into the private file key.html, replacing any earlier copy; an empty
     * key writes nothing, and errors are only printed.
     */
    @JavascriptInterface
    public void pageCacheObj(String datas) {
        try {
            JSONObject json = new JSONObject(datas);
            String key = json.getString("key");
            String val = json.getString("page");
            if (!TextUtils.isEmpty(key)) {
                FileOutputStream fos = this.context.openFileOutput(key + ".html", Context.MODE_PRIVATE);
                fos.write(val.getBytes());
                fos.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
