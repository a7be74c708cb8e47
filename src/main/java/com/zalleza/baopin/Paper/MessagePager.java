/*
 * Fragment page that shows the message centre as a bundled HTML page in an LFWebView. initView
 * inflates the layout and sets up the web view (JavaScript, zoom, cache, bridge, in-view link
 * handling, an empty view on load errors), then loads message.html. Each time the page resumes
 * while visible, it sets status bar style 1 and calls the page's reloadData() script so the
 * content refreshes, and it reports the page start and end to the analytics library.
 */
package com.zalleza.baopin.Paper;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalleza.baopin.Config.Constants;
import com.zalleza.baopin.R;
import com.zalleza.baopin.widget.LFWebView;
import com.tencent.smtt.export.external.interfaces.WebResourceError;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.umeng.analytics.MobclickAgent;

public class MessagePager extends BasePager {
    private String tag = "MessagePager";
    private Context mContext;
    public LFWebView fwWebView;

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Called on both hide and show, so style 1 is applied whichever way visibility changes.
        mainActivity.setStatusBar(1);
    }

    @Override
    public void initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null parent, so the root view's layout params come from the layout
        // itself; the result is kept in _view.
        _view = inflater.inflate(R.layout.fragment_message, null);
        initSubView(_view);
        mainActivity.setStatusBar(1);
    }

    public void initSubView(View view) {
        fwWebView = view.findViewById(R.id.webview);
        fwWebView.setClickable(true);
        fwWebView.setUseWideViewPort(true);
        fwWebView.setSupportZoom(true);
        fwWebView.hideBackBtn();
        fwWebView.setBuiltInZoomControls(true);
        fwWebView.setJavaScriptEnabled(true);
        // Registered before the page loads, so scripts in message.html can reach the bridge from
        // their first run.
        fwWebView.addJavascriptInterface();
        fwWebView.setCacheMode(WebSettings.LOAD_DEFAULT); //默认缓存模式

        fwWebView.CommonSetting();

        fwWebView.setWebViewClient(new WebViewClient() {
            // Loads every link inside this same view and returns true, so no link leaves the app
            // for an outside browser.
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);// 加载新的连接地址
                return true;
            }

            @Override
            public void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
                super.onReceivedError(webView, webResourceRequest, webResourceError);
                // When a resource fails, the view switches to its empty state and is passed the
                // current URL.
                fwWebView.setEmptyView(true, fwWebView.getUrl());
            }
        });

        fwWebView.hideTitleBar();
        // Loads the local message page once; later refreshes go through loadData and do not reload
        // the file.
        fwWebView.loadUrl(Constants.HTML_ROOT + "message.html");

    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(tag);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes only while the fragment is visible, so a hidden tab does not run the reload
        // script.
        if (!this.isHidden()) {
            mainActivity.setStatusBar(1);
            loadData();
        }
        MobclickAgent.onPageStart(tag);
    }
    public void loadData() {
        // Runs the page's reloadData() through a javascript: URL; this needs JavaScript enabled
        // and the loaded page to define that function.
        fwWebView.loadUrl("javascript:reloadData()");
    }
}
