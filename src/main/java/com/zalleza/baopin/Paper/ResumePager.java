/*
 * Hosts a web view that shows a bundled resume page and answers the page's file-upload requests
 * with a native media picker. When the page asks for files, the web chrome client stores the
 * page's callback in uploadFile (single Uri) or uploadFiles (Uri array) and calls
 * openFileChooseProcess. That method either opens the picker directly or first shows a popup for
 * choosing image or video. Each stored callback must be answered once, with the picked files or
 * with null, and then cleared. onResume answers any callback still pending with null, and it
 * reloads the page's data while the pager is visible.
 */
package com.zalleza.baopin.Paper;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.PopupWindow;

import cn.welrezo.picture.lib.model.PictureConfig;

import com.zalleza.baopin.R;
import com.zalleza.baopin.widget.LFWebView;
import com.zalleza.baopin.widget.PictureSelecter;
import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.export.external.interfaces.WebResourceError;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.umeng.analytics.MobclickAgent;
import com.yalantis.ucrop.entity.LocalMedia;

import java.io.File;
import java.util.List;

public class ResumePager extends BasePager{

    private String tag = "ResumePager";

    public LFWebView fwWebView;

    private Context mContext;

    /**
     * Pending chooser callbacks from the page. Each one is answered once, with files or with null,
     * and then set to null so that it is never answered twice.
     */
    private ValueCallback<Uri> uploadFile;
    private ValueCallback<Uri[]> uploadFiles;

    @Override
    protected void initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        _view = inflater.inflate(R.layout.activity_resume_edit, null);
        initSubView(_view);
        // Status bar style 2 is set here, again when the pager is unhidden, and again on resume,
        // so the bar looks the same however the page becomes visible.
        mainActivity.setStatusBar(2);
    }


    @Override
    public void onHiddenChanged(boolean hidden) {

        super.onHiddenChanged(hidden);

        mainActivity.setStatusBar(2);
    }

    /**
     * Builds a picker from the page's settings and hands the result to whichever callbacks are
     * passed in. The popup is shown only when the "types" setting names both media kinds.
     */
    private void openFileChooseProcess(ValueCallback<Uri> uploadFile, ValueCallback<Uri[]> uploadFiles) {

        String type = fwWebView.getPageSetting("types");

        // Counts the media kinds found in the setting. For example, "image,video" gives 2 and
        // leads to the popup, while "image" gives 1 and opens the picker directly.
        int types = 0;
        if (type.indexOf("image") >= 0)
        {
            types++;
        }
        if (type.indexOf("video") >= 0)
        {
            types++;
        }


        PictureSelecter pictureSelecter = new PictureSelecter(getContext(), new PictureConfig.OnSelectResultCallback() {
            @Override
            public void onSelectSuccess(List<LocalMedia> resultList) {

                if (resultList != null)
                {
                    // The fields are set again from the callbacks captured when the chooser
                    // opened, so the result still reaches them even if the fields were cleared in
                    // between.
                    ResumePager.this.uploadFile = uploadFile;
                    ResumePager.this.uploadFiles = uploadFiles;
                    if (ResumePager.this.uploadFile != null) {
                        // The single-Uri form can carry only one file, so only the first picked
                        // item's path is sent.
                        ResumePager.this.uploadFile.onReceiveValue(Uri.fromFile(new File(resultList.get(0).getPath())));
                        ResumePager.this.uploadFile = null;
                    }
                    if (ResumePager.this.uploadFiles != null) {
                        Uri[] res = new Uri[resultList.size()];
                        for (int i = 0; i < resultList.size(); ++i)
                        {
                            // With the page's "crop" setting equal to "true", the cropped copy is
                            // sent instead of the original. For example, three picks give a
                            // three-element array of cut paths.
                            if (fwWebView.getPageSetting("crop").equals("true"))
                            {
                                res[i] = Uri.fromFile(new File(resultList.get(i).getCutPath()));
                            }
                            else
                            {
                                res[i] = Uri.fromFile(new File(resultList.get(i).getPath()));
                            }
                        }
                        ResumePager.this.uploadFiles.onReceiveValue(res);
                        ResumePager.this.uploadFiles = null;
                    }


                }

            }
        });
        // The page's settings are applied before either branch, so the popup buttons only need to
        // override "type".
        pictureSelecter.setting(fwWebView.getPageSettings());
        if (types == 2) {
            View popView = View.inflate(getContext(), R.layout.popmenu, null);
            Button btn_image = popView.findViewById(R.id.btn_image);
            Button btn_video = popView.findViewById(R.id.btn_video);
            Button bt_cancle = popView.findViewById(R.id.btn_pop_cancel);

            int width = getResources().getDisplayMetrics().widthPixels;
            // The popup spans the full screen width and a third of the height. For example, a
            // 1920-pixel-high screen gives 640.
            int height = getResources().getDisplayMetrics().heightPixels * 1 / 3;

            final PopupWindow popupWindow = new PopupWindow(popView, width, height);
            // A one-element array is used so the listeners below can change the flag. It tells the
            // dismiss listener that a pick is in progress and the callbacks must stay pending.
            final boolean[] picking = new boolean[1];
            popupWindow.setAnimationStyle(R.anim.fade_in_menu);
            popupWindow.setFocusable(true);
            popupWindow.setOutsideTouchable(true);

            btn_image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    pictureSelecter.setting("type", "image");
                    picking[0] = true;
                    pictureSelecter.open();
                    popupWindow.dismiss();
                }
            });
            btn_video.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    pictureSelecter.setting("type", "video");
                    picking[0] = true;
                    pictureSelecter.open();
                    popupWindow.dismiss();
                }
            });
            bt_cancle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popupWindow.dismiss();
                    // Answering null tells the page that nothing was chosen. Without this, the
                    // page would keep waiting for a file.
                    if (ResumePager.this.uploadFiles != null) {
                        ResumePager.this.uploadFiles.onReceiveValue(null);
                        ResumePager.this.uploadFiles = null;
                    }
                    if (ResumePager.this.uploadFile != null)
                    {
                        ResumePager.this.uploadFile.onReceiveValue(null);
                        ResumePager.this.uploadFile = null;
                    }
                }
            });

            popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    // Undoes the 0.5 dimming applied before the popup is shown. This runs on every
                    // dismissal, including dismissals caused by a button.
                    WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
                    lp.alpha = 1;
                    getActivity().getWindow().setAttributes(lp);
                    // Dismissed without a pick (outside touch, back): the page gets no file.
                    if (!picking[0]) {
                        bt_cancle.performClick();
                    }

                }
            });

            WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
            lp.alpha = 0.5f;
            getActivity().getWindow().setAttributes(lp);
            popupWindow.showAtLocation(popView, Gravity.CENTER, 0, 50);
        }
        else
        {
            // With zero or one media kind in the setting, no choice is needed, so the picker opens
            // straight away.
            pictureSelecter.open();
        }
    }


    public void initSubView(View view) {

        // Configures the web view, installs the chrome and page clients, and loads the local page.
        // The clients must be set before loadUrl so that the first page load already uses them.
        fwWebView = view.findViewById(R.id.webview);
        fwWebView.setClickable(true);
        fwWebView.setUseWideViewPort(true);
        fwWebView.setSupportZoom(true);
        fwWebView.hideBackBtn();
        fwWebView.setBuiltInZoomControls(true);
        fwWebView.setJavaScriptEnabled(true);
        fwWebView.addJavascriptInterface();
        fwWebView.setCacheMode(WebSettings.LOAD_DEFAULT);
        fwWebView.setWebChromeClient(new WebChromeClient(){
            @Override
            public boolean onJsAlert(WebView webView, String s, final String s1, JsResult jsResult){
                // Replaces the page's alert with a native dialog. The key listener consumes every
                // key, and the dialog cannot be cancelled, so only the button closes it.
                AlertDialog.Builder builder = new AlertDialog.Builder(webView.getContext());
                builder.setTitle("提示").setMessage(s1).setPositiveButton("确定", null);
                builder.setOnKeyListener(new DialogInterface.OnKeyListener() {
                    @Override
                    public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent event) {
                        Log.v("onJsAlert", "keyCode==" + keyCode + "event="+event);
                        return true;
                    }
                });
                builder.setCancelable(false);
                AlertDialog dialog = builder.create();
                dialog.show();
                // The alert is confirmed at once, so the page's script continues without waiting
                // for the dialog to close.
                jsResult.confirm();
                return true;//结束了
            }

            // The openFileChooser overloads are single-file entry points. Each one stores the Uri
            // callback and passes both fields on, so a still-pending array callback is served too.
            public void openFileChooser(ValueCallback<Uri> uploadMsg) {

                Log.i("test", "openFileChooser 2");

                uploadFile = uploadMsg;
                openFileChooseProcess(uploadFile,uploadFiles);
            }

            public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType) {

                Log.i("test", "openFileChooser 1");

                uploadFile = uploadMsg;
                openFileChooseProcess(uploadFile,uploadFiles);
            }

            @Override
            public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType,String capture) {

                Log.i("test", "openFileChooser 3");

                uploadFile = uploadMsg;
                openFileChooseProcess(uploadFile,uploadFiles);
            }

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
                Log.i("test", "openFileChooser 4:" +  filePathCallback.toString());

                // Returning true claims the request, so the page waits for uploadFiles to be
                // answered.
                uploadFiles = filePathCallback;
                openFileChooseProcess(uploadFile,uploadFiles);

                return true;
            }


        });
        fwWebView.CommonSetting();
        fwWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Every link is loaded inside this same view instead of being handed to another
                // app.
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);

                // Any load error switches the view to its empty state for the current URL.
                fwWebView.setEmptyView(true,fwWebView.getUrl());

            }
        });
        fwWebView.hideTitleBar();
        fwWebView.loadUrl( "file:///android_asset/www/resume.html");

    }



    @Override
    public void onPause(){

        super.onPause();

        // Ends the analytics page started in onResume, so each start has a matching end.
        MobclickAgent.onPageEnd("ResumePager");

    }


    public void loadData() {

        // Calls the page's own reloadData function. The page must define it, or the call does
        // nothing useful.
        fwWebView.loadUrl("javascript:reloadData()");
    }

    @Override
    public void onResume(){

        super.onResume();

        // A hidden pager skips the status bar change and the reload, so it does not affect the
        // screen that is showing.
        if (!isHidden()) {

            mainActivity.setStatusBar(2);
            loadData();
        }

        MobclickAgent.onPageStart("ResumePager");


        // Coming back to the pager with a callback still pending means no file was delivered, so
        // the page is told null to release its chooser.
        if (uploadFile != null) {
            uploadFile.onReceiveValue(null);
            uploadFile = null;
        }
        if (uploadFiles != null) {
            uploadFiles.onReceiveValue(null);
            uploadFiles = null;
        }

    }
}
