/*
 * Shows a web page in a WebView that is created in code rather than inflated from the layout.
 * actionStart passes a title and URL as intent extras, and initView reads them back. initView
 * builds the WebView with the application context, adds it to the bound FrameLayout, turns on
 * JavaScript and storage, and loads the URL. onDestroy blanks the page, removes the WebView from
 * its parent and destroys it before the activity itself is torn down.
 */
package com.zalleza.baopin.ui.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.zalleza.baopin.R;
import com.zalleza.baopin.base.BaseActivity;

public class WebViewActivity extends BaseActivity {

    /**
     * This field is set in initView and owned by this activity until onDestroy sets it back to
     * null.
     */
    private WebView webviewUrl;
    @BindView(R.id.fl_layout)
    FrameLayout flLayout;

    /**
     * The "title" and "url" extra keys must match the keys initView reads. A missing extra reaches
     * setTitle or loadUrl as null.
     */
    public static void actionStart(Context context, String title, String url) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    @Override
    protected int setLayoutResId() {
        return R.layout.activity_web;
    }

    @Override
    public void initView() {
        setTitle(getIntent().getStringExtra("title"));
        setTitleLeftImg(R.drawable.back_or);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Built with the application context rather than the activity, so the WebView does not
        // hold a reference to this activity.
        webviewUrl = new WebView(getApplicationContext());
        webviewUrl.setLayoutParams(params);
        webviewUrl.setOverScrollMode(View.OVER_SCROLL_NEVER);
        // The frame layout is the WebView's parent, and onDestroy removes it from there.
        flLayout.addView(webviewUrl);
        initWebView(getIntent().getStringExtra("url"));
    }

    private void initWebView(String url) {
        WebSettings webSettings = webviewUrl.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setPluginState(WebSettings.PluginState.ON);
        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);
        // Wide viewport together with overview mode scales the page to fit the screen width.
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        // 不使用缓存
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webviewUrl.setBackgroundColor(Color.TRANSPARENT); // 设置背景色
        webviewUrl.loadUrl(url);
    }

    @Override
    protected void onDestroy() {
        // The check skips cleanup if initView never created the WebView.
        if (webviewUrl != null) {
            // An empty page is loaded and the history cleared before the view is detached and
            // destroyed.
            webviewUrl.loadDataWithBaseURL(null, "", "text/html",
                    "utf-8", null);
            webviewUrl.clearHistory();

            ((ViewGroup) webviewUrl.getParent()).removeView(webviewUrl);
            // destroy is called only after the view has been removed from its parent.
            webviewUrl.destroy();
            webviewUrl = null;
        }
        // The superclass is called last, so the WebView has already been released.
        super.onDestroy();
    }
}
