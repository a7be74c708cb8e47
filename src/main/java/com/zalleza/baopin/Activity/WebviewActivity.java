/*
 * Loads a URL into an LFWebView and passes window results and reload requests into the page as
 * JavaScript calls. onCreate picks the URL and sets the layout, then runs findViewById before
 * initView, since initView uses the web view found first. The reload flag, request code and
 * callback name arrive through the public setters.
 */
package com.zalleza.baopin.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import com.zalleza.baopin.Config.Constants;
import com.zalleza.baopin.R;
import com.zalleza.baopin.widget.LFWebView;

import org.json.JSONObject;

/**
 * A page in a window of its own, with the jshook bridge. A page that opened another window for a
 * result (jshook.openWindowForResult) gets that window's result through its callback; a page
 * that asked for it (jshook.canReload) reloads its data whenever the window comes back.
 */
public class WebviewActivity extends BaseActivity {
    private LFWebView webview;
    private String url;
    private boolean reload = false;
    /**
     * Stays -1 until setCode; Android delivers results only for non-negative request codes, so
     * nothing matches before then.
     */
    private int code = -1;
    private String callback;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        url = Constants.BASE_API_URL;
        Bundle extras = getIntent().getExtras();
        // An absent or empty url extra keeps the default address.
        if (extras != null && extras.containsKey("url") && !"".equals(extras.getString("url"))) {
            url = extras.getString("url");
        }
        setContentView(R.layout.activity_webview);
        findViewById();
        initView();
    }

    @Override
    protected void findViewById() {
        webview = findViewById(R.id.webview);
    }

    @Override
    protected void initView() {
        webview.setClickable(true);
        webview.setJavaScriptEnabled(true);
        webview.addJavascriptInterface();
        webview.CommonSetting();
        if (getIntent().getBooleanExtra("hideTitleBar", false)) {
            webview.hideTitleBar();
        }
        webview.loadUrl(url);
    }

    public void setReload(boolean reload) {
        this.reload = reload;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setCallback(String callback) {
        this.callback = callback;
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (reload) {
            // Once reload is set, this runs on every resume, including each return from another
            // screen.
            webview.loadUrl("javascript:reloadData()");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == code && callback != null && !"".equals(callback)) {
            String result = data == null ? null : data.getStringExtra("result");
            // JSONObject.quote wraps the text as a string literal with quotes escaped: callback
            // onPicked with result abc runs onPicked("abc"), and a missing result passes an empty
            // string.
            webview.loadUrl("javascript:" + callback + "(" + JSONObject.quote(result == null ? "" : result) + ")");
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back steps through the page history first and closes the screen only when there is none.
        if (keyCode == KeyEvent.KEYCODE_BACK && webview.canGoBack()) {
            webview.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
