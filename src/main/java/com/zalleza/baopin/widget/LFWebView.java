/*
 * A RelativeLayout that hosts a com.tencent.smtt WebView under an inflated title bar, plus an
 * error page laid over the same area. The constructors set the context, the application and
 * AppData, then init builds the title bar buttons, the WebView with its clients, and the hidden
 * error page, in that order. Navigation goes through the Alipay PayTask interceptor, selected
 * script and style files are served from bundled assets, and failed page loads switch to the error
 * page. The chrome client copies page titles into the title bar and drives a LoadingDialog from
 * load progress. Most public methods forward to the inner WebView or its settings.
 */
package com.zalleza.baopin.widget;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alipay.sdk.app.H5PayCallback;
import com.alipay.sdk.app.PayTask;
import com.alipay.sdk.util.H5PayResultModel;
import com.zalleza.baopin.BaseApplication;
import com.zalleza.baopin.R;
import com.zalleza.baopin.utils.CommonUtils;
import com.zalleza.baopin.utils.Util;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.export.external.interfaces.WebResourceError;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class LFWebView extends RelativeLayout {
    protected Typeface iconfont = null;
    /**
     * Title bar from the inflated layout; hideTitleBar hides this one.
     */
    RelativeLayout __layout_titlebar = null;
    /**
     * Title bar supplied from outside through setTitleBar. Only setForceHideTitlebar uses it, and
     * it is null until set.
     */
    LinearLayout __layout_titlebar2 = null;
    View empty_layout;
    TextView empty_txtv;
    TextView pagetitle = null;
    Button iconfont_back = null;
    Button iconfont_close = null;
    Button __btn_save = null;
    private Context context;
    private BaseApplication baseApp;
    private ProgressBar progressBar = null;
    private LoadingDialog progressBar_circle = null;
    private WebView mWebView = null;
    private boolean isAdd = false;
    /**
     * Page parameters parsed from a query string by setPageSetting. The map starts empty, so
     * lookups return their defaults.
     */
    private Map<String, String> pageSetting = new HashMap<String, String>();
    /**
     * Set once progress reaches 100 and never cleared, so it means at least one load has finished.
     */
    private boolean has_loaded = false;
    private AppData appData = null;
    private String callback;

    public LFWebView(Context context) {
        super(context);
        this.context = context;
        // The application context must be a BaseApplication, otherwise this cast throws.
        this.baseApp = (BaseApplication) context.getApplicationContext();
        this.appData = new AppData(getContext());
        init();
    }

    public LFWebView(final Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        this.baseApp = (BaseApplication) context.getApplicationContext();
        this.appData = new AppData(getContext());

        // Only this constructor reads the first attribute of the loadedcallback styleable into
        // callback; the other two leave it null.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.loadedcallback);
        this.callback = a.getString(0);
        init();
    }

    public LFWebView(final Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        this.baseApp = (BaseApplication) context.getApplicationContext();
        // Unlike the other constructors, this one takes the AppData held by the application
        // instead of creating a new one.
        this.appData = this.baseApp.getAppData();
        init();
    }

    public void setTitleBar(LinearLayout titlebar) {
        this.__layout_titlebar2 = titlebar;
    }

    public void setForceHideTitlebar() {
        if (__layout_titlebar2 != null) {
            __layout_titlebar2.setVisibility(View.GONE);
        }
    }

    /**
     * Requires init to have run, since it uses the title, WebView and error page views that init
     * creates.
     */
    public void setEmptyView(boolean is_empty, String url) {
        if (is_empty) {
            pagetitle.setText("数据读取错误");
            empty_txtv.setText(getResources().getString(R.string.no_data) + "@" + url);
            mWebView.setVisibility(View.GONE);
            empty_layout.setVisibility(View.VISIBLE);
            // The reference comparison works because the only tag ever set is this same string
            // literal, so the refresh listener is attached once here. onReceivedError later
            // replaces it with a listener that also hides the error page.
            if (empty_layout.getTag() != "hasBind") {
                empty_layout.setTag("hasBind");
                empty_layout.findViewById(R.id.refresh_btn).setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        String url = mWebView.getUrl();
                        System.out.println(url);
                        mWebView.loadUrl(url);
                    }
                });
            }

        } else {
            empty_layout.setVisibility(View.GONE);
        }
    }

    /**
     * Order matters: the title bar is added first, then the WebView, then the error page, so the
     * error page is drawn above the WebView when visible.
     */
    private void init() {
        iconfont = Typeface.createFromAsset(context.getAssets(), "fonts/iconfont.ttf");
        progressBar_circle = LoadingDialog.getInstance(getContext());
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(context.LAYOUT_INFLATER_SERVICE);
        View layout = inflater.inflate(R.layout.titlebar, null);
        this.addView(layout, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        iconfont_back = layout.findViewById(R.id.__btn_back);
        iconfont_close = layout.findViewById(R.id.__btn_close);
        __btn_save = layout.findViewById(R.id.__btn_save);
        __layout_titlebar = layout.findViewById(R.id.__layout_titlebar);
        iconfont_back.setTypeface(iconfont);
        iconfont_close.setTypeface(iconfont);
        pagetitle = layout.findViewById(R.id.__text_page_title);
        // The close button starts hidden. Like the back button, it casts the context to Activity,
        // so this view must live in an Activity.
        iconfont_close.setVisibility(GONE);
        iconfont_close.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                ((Activity) context).finish();
            }
        });
        // Back walks the WebView history and finishes the activity only once there is nothing to
        // go back to; goBack below does the same.
        iconfont_back.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mWebView != null) {
                    if (mWebView.canGoBack()) {
                        mWebView.goBack();
                    } else {
                        ((Activity) context).finish();
                    }
                }
            }
        });
        __btn_save.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mWebView != null) {
                    // Calls the page's own global submit() function through a javascript: URL.
                    mWebView.loadUrl("javascript:submit()");
                }
            }
        });

        // 实例化webview
        mWebView = new WebView(context);
        String ua = mWebView.getSettings().getUserAgentString();
        mWebView.getSettings().setJavaScriptEnabled(true);
        // Every request from this view carries the default user agent plus this suffix.
        mWebView.getSettings().setUserAgentString(ua + ";LFBroswer;LFB-Android");
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        // The WebView and the error page both get this same params object, so both fill the space
        // below the title bar.
        layoutParams.addRule(BELOW, R.id.__layout_titlebar);
        // Added with default params first; setLayoutParams further down applies the BELOW rule.
        this.addView(mWebView);

        empty_layout = inflater.inflate(R.layout.empty_layout, null);
        empty_txtv = empty_layout.findViewById(R.id.empty_txtv);
        addView(empty_layout);
        empty_layout.setVisibility(GONE);
        empty_layout.setLayoutParams(layoutParams);
        mWebView.setHorizontalScrollBarEnabled(false);// 水平不显示小方块
        mWebView.setVerticalScrollBarEnabled(false); // 垂直不显示小方块
        mWebView.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
        mWebView.setLayoutParams(layoutParams);
        // The dialog starts hidden; from here on, onProgressChanged shows and hides it.
        progressBar_circle.hide();
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            // 重写 shouldOverrideUrlLoading 实现内部显示网页
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Every navigation is offered to the Alipay SDK first, which needs the context to
                // be an Activity.
                PayTask task = new PayTask((Activity) context);
                // When the SDK takes the URL, it reports the payment outcome through this callback
                // instead of loading the page.
                boolean isIntercepted = task.payInterceptorWithUrl(url, true, new H5PayCallback() {
                    @Override
                    public void onPayResult(final H5PayResultModel result) {
                        final String url = result.getReturnUrl();
                        if (!TextUtils.isEmpty(url)) {
                            try {
                                byte[] buf = Util.httpGet(url + "&ajax=1");
                                if (null != buf && buf.length > 0) {
                                    String content = new String(buf);
                                    JSONObject json = new JSONObject(content);
                                    if (null != json && "success".equals(json.get("state"))) {
                                        CommonUtils.showShortToast(context, "支付成功，处理中，请稍等…");
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
                // URLs the SDK does not take load in this same WebView. Returning true keeps the
                // system from handling the navigation itself.
                if (!isIntercepted) {
                    view.loadUrl(url);
                }
                return true;
            }

            @TargetApi(Build.VERSION_CODES.LOLLIPOP)
            @Override
            // 控制页面拦截器
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                String url = request.getUrl().toString();
                // Stays null unless a bundled file is served; a null result lets the WebView fetch
                // the URL normally.
                WebResourceResponse response = null;
                String[] jss = {"sns.js", "weui.min.js", "main.js", "jquery.js", "jshook.js", "template.js", "common.js"};
                String[] css = {"weui.new.css", "main.css", "common.css", "show.css"};

                for (String js : jss) {
                    // A request is replaced unless it already names the current version code. With
                    // version code 12, "main.js?v=12" goes to the network, while "main.js?v=11" or
                    // plain "main.js" gets assets/www/js/main.js. If more than one name matches,
                    // the last match wins.
                    if (url.contains(js) && !url.contains(js + "?v=" + CommonUtils.getVersionCode(getContext()))) {
                        try {
                            // If the asset cannot be opened, the error is printed and response
                            // keeps its earlier value: null unless a previous name matched.
                            InputStream localCopy = context.getAssets().open("www/js/" + js);
                            // The MIME type comes from the URL's extension, so "main.js?v=11"
                            // yields the type for "js".
                            response = new WebResourceResponse(
                                    MimeTypeMap.getSingleton().getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(url)),
                                    "UTF-8",
                                    localCopy
                            );
                        } catch (IOException e) {
                            e.printStackTrace();
                            System.out.println(e.toString());
                        }
                    }
                }
                for (String cs : css) {
                    if (url.contains(cs) && !url.contains(cs + "?v=" + CommonUtils.getVersionCode(getContext()))) {
                        try {
                            // Style sheets come from the www/Css asset folder, under the same
                            // version rule as scripts.
                            InputStream localCopy = context.getAssets().open("www/Css/" + cs);
                            response = new WebResourceResponse(
                                    MimeTypeMap.getSingleton().getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(url)),
                                    "UTF-8",
                                    localCopy
                            );
                        } catch (IOException e) {
                            e.printStackTrace();
                            System.out.println(e.toString());
                        }
                    }
                }
                //默认返回
                return response;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            @Override
            public void onReceivedError(WebView webView, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(webView, request, error);
                // Matching is by substring anywhere in the URL, not only at its end.
                if (request.getUrl().toString().contains(".js") || request.getUrl().toString().contains(".css") || request.getUrl().toString().contains(".png") || request.getUrl().toString().contains(".jpg")) {
                    //资源文件加载失败时不显示错误页
                } else {
                    // Main-document errors swap in the error page showing the failed URL. The
                    // refresh listener set here reloads the URL and hides the error page again.
                    setEmptyView(true, request.getUrl().toString());
                    pagetitle.setText("数据读取错误");
                    LFWebView.this.getEmptyLayout().findViewById(R.id.refresh_btn).setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            String url = mWebView.getUrl();
                            System.out.println(url);
                            mWebView.loadUrl(url);
                            setEmptyView(false, "");
                        }
                    });
                }
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                System.out.println("ssl------");
                System.out.println(error);
                // Cancelling stops the load of any page whose certificate check failed.
                handler.cancel();
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    // From API 21, the view then also refuses HTTP content inside HTTPS pages for
                    // later loads.
                    view.getSettings().setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_NEVER_ALLOW); // 不允许混合内容
                }
            }

        });
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // Titles reported by the page overwrite any title set with setPagetitle.
                if (pagetitle != null) pagetitle.setText(title);
            }

            @Override
            public void onCloseWindow(com.tencent.smtt.sdk.WebView webView) {
                // A window.close() from the page finishes the hosting activity, so the WebView's
                // context must be an Activity.
                super.onCloseWindow(webView);
                ((Activity) webView.getContext()).finish();
            }

            @Override
            public void onProgressChanged(WebView view, int progress) {
                super.onProgressChanged(view, progress);
                if (progress == 100) {
                    mWebView.setVisibility(View.VISIBLE);
                    progressBar_circle.hide();
                    has_loaded = true;
                } else {
                    if (getUrl() != null) {
                        if (getUrl().indexOf("http://") >= 0 || getUrl().indexOf("https://") >= 0) {
                            progressBar_circle.show();
                        }
                    }

                }
            }
        });
    }

    public boolean is_loaded() {
        return has_loaded;
    }

    public TextView getPagetitle() {
        return pagetitle;
    }

    public void setPagetitle(String title) {
        if (pagetitle != null) pagetitle.setText(title);
    }

    public View getEmptyLayout() {
        return empty_layout;
    }

    public String getUrl() {
        return mWebView.getUrl();
    }


    public LoadingDialog getProgressBar_circle() {
        return progressBar_circle;
    }

    public void hideTitleBar() {
        // Hides the title bar inflated in init, not the one given to setTitleBar.
        this.__layout_titlebar.setVisibility(GONE);
    }

    public void hideBackBtn() {
        this.iconfont_back.setVisibility(GONE);
    }

    public WebSettings getSettings() {
        return mWebView.getSettings();
    }

    public void addJavascriptInterface() {
        // Exposes a JShook object to page scripts under the name jshook.
        mWebView.addJavascriptInterface(new JShook(context, baseApp), "jshook");
    }

    public void loadDataWithBaseURL(String baseUrl, String data, String mimeType, String encoding, String historyUrl) {
        mWebView.loadDataWithBaseURL(baseUrl, data, mimeType, encoding, historyUrl);
    }

    public boolean canGoBack() {
        return mWebView.canGoBack();
    }

    /**
     * Same path as the back button: history first, then finishing the hosting activity.
     */
    public void goBack() {
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            ((Activity) context).finish();
        }
    }

    @Override
    public void setClickable(boolean value) {
        // Forwards to the WebView only; the layout's own clickable state is left unchanged.
        mWebView.setClickable(value);
    }

    public void setUseWideViewPort(boolean value) {
        mWebView.getSettings().setUseWideViewPort(value);
    }

    public void setSupportZoom(boolean value) {
        mWebView.getSettings().setSupportZoom(value);
    }

    public void setJavaScriptEnabled(boolean enabled) {
        mWebView.getSettings().setJavaScriptEnabled(enabled);
    }

    public void setBuiltInZoomControls(boolean value) {
        mWebView.getSettings().setBuiltInZoomControls(false);
    }

    public void CommonSetting() {
        mWebView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        mWebView.getSettings().setDomStorageEnabled(true);
        // 1024 * 1024 * 8 is 8,388,608 bytes, an 8 MB application cache kept in the app's cache
        // directory.
        mWebView.getSettings().setAppCacheMaxSize(1024 * 1024 * 8);
        String appCachePath = getContext().getCacheDir().getAbsolutePath();
        mWebView.getSettings().setAppCachePath(appCachePath);
        mWebView.getSettings().setAllowFileAccess(true);
        mWebView.getSettings().setAppCacheEnabled(true);
    }

    public void setCacheMode(int mod) {
        mWebView.getSettings().setCacheMode(mod);
    }

    public void setWebViewClient(WebViewClient client) {
        mWebView.setWebViewClient(client);
    }

    public void setWebChromeClient(WebChromeClient client) {
        mWebView.setWebChromeClient(client);
    }

    /**
     * Returns default_text when the key is absent; the one-argument form below returns "" instead.
     */
    public String getPageSetting(String key, String default_text) {
        String value = default_text;
        //页面参数
        if (pageSetting.containsKey(key)) {
            value = pageSetting.get(key);
        }
        return value;
    }

    public String getPageSetting(String key) {
        String value = "";
        //页面参数
        if (pageSetting.containsKey(key)) {
            value = pageSetting.get(key);
        }
        return value;
    }

    public Map<String, String> getPageSettings() {
        // Returns the map itself. setPageSetting replaces it with a new map, so references taken
        // earlier keep the old values.
        return pageSetting;
    }

    /**
     * Parses the query-style string with CommonUtils.parseParam and discards all previous
     * settings.
     */
    public void setPageSetting(String get_params) {
        pageSetting = CommonUtils.parseParam(get_params);
    }

    /**
     * On API 16 and up, every load first turns off universal file-URL access by calling the setter
     * through reflection on the settings object. A reflection failure is printed and the load
     * still goes ahead.
     */
    public void loadUrl(String url) {
        try {
            //不允许文件URL的页面跨域访问
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                Class<?> clazz = mWebView.getSettings().getClass();
                Method method = clazz.getMethod("setAllowUniversalAccessFromFileURLs", boolean.class);
                if (method != null) {
                    method.invoke(mWebView.getSettings(), false);
                }
            }

        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }

        if (url.indexOf("https://") >= 0) {
        }

        mWebView.loadUrl(url);
    }

}
