/*
 * Fragment page that shows the user centre as a bundled HTML page and lets that page pick images
 * or videos for file inputs. The web view is set up as in the other pagers, and a chrome client
 * turns JavaScript alerts into native dialogs and sends all file-chooser requests to
 * openFileChooseProcess. That method reads the page's settings, opens a PictureSelecter directly
 * or first offers an image/video menu, and returns the picked files through whichever pending
 * callback the web view gave. The two callback fields are shared between the chooser hooks, the
 * picker result, the cancel path and onResume, and each callback is set to null once it has been
 * answered.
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

import com.zalleza.baopin.Config.Constants;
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

public class MyCenterPager extends BasePager implements View.OnClickListener {
    private Context mContext;
    public LFWebView fwWebView;
    private String tag = "mycenterpager";
    /**
     * Pending callback from the older single-file chooser hooks; it expects exactly one Uri, or
     * null.
     */
    private ValueCallback<Uri> uploadFile;
    /**
     * Pending callback from onShowFileChooser; it expects an array of Uris, or null.
     */
    private ValueCallback<Uri[]> uploadFiles;

    @Override
    public void onClick(View v) {

    }

    @Override
    public void initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        _view = inflater.inflate(R.layout.fragment_mycenter_new, null);
        initSubView(_view);
        // Style 3 for this page, where the message page uses style 1.
        mainActivity.setStatusBar(3);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        mainActivity.setStatusBar(3);
    }

    public void initSubView(View view) {
        fwWebView = view.findViewById(R.id.webview);
        fwWebView.setClickable(true);
        fwWebView.setUseWideViewPort(true);
        fwWebView.setSupportZoom(true);
        fwWebView.hideBackBtn();
        fwWebView.setBuiltInZoomControls(true);
        fwWebView.setJavaScriptEnabled(true);
        fwWebView.addJavascriptInterface();
        fwWebView.setCacheMode(WebSettings.LOAD_DEFAULT); //默认缓存模式

        fwWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onJsAlert(WebView webView, String url, String message, final JsResult result) {
                AlertDialog.Builder builder = new AlertDialog.Builder(webView.getContext());
                builder.setTitle("提示").setMessage(message).setPositiveButton("确定", null);
                // 屏蔽所有按键
                builder.setOnKeyListener(new DialogInterface.OnKeyListener() {
                    // Returns true for every key, so all keys, back included, are consumed while
                    // the dialog is up; only the button closes it.
                    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                        Log.v("onJsAlert", "keyCode==" + keyCode + "event=" + event);
                        return true;
                    }
                });
                // 禁止响应按back键的事件
                builder.setCancelable(false);
                AlertDialog dialog = builder.create();
                dialog.show();
                // Confirms at once, so the page's script carries on while the dialog is still on
                // screen instead of waiting for the button.
                result.confirm();// 没有绑定按钮事件，直接confirm
                return true;
            }

            // 扩展拍照类支持；5.0以上通过onShowFileChooser回调实现
            public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType) {
                Log.i("test", "openFileChooser 1");
                uploadFile = uploadMsg;
                openFileChooseProcess(uploadFile, uploadFiles);
            }

            public void openFileChooser(ValueCallback<Uri> uploadMsg) {
                Log.i("test", "openFileChooser 2");
                uploadFile = uploadMsg;
                openFileChooseProcess(uploadFile, uploadFiles);
            }

            @Override
            public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType,
                                        String capture) {
                Log.i("test", "openFileChooser 3");
                uploadFile = uploadMsg;
                openFileChooseProcess(uploadFile, uploadFiles);
            }

            @Override
            public boolean onShowFileChooser(WebView webView,
                                             ValueCallback<Uri[]> filePathCallback,
                                             FileChooserParams fileChooserParams) {
                // Returns true, so the app now owns filePathCallback and has to answer it, either
                // with the picked files or with null on cancel.
                Log.i("test", "openFileChooser 4:" + filePathCallback.toString());
                uploadFiles = filePathCallback;
                openFileChooseProcess(uploadFile, uploadFiles);
                return true;
            }
        });

        fwWebView.CommonSetting();
        fwWebView.setWebViewClient(new WebViewClient() {
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);// 加载新的连接地址
                return true;
            }

            @Override
            public void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
                super.onReceivedError(webView, webResourceRequest, webResourceError);
                fwWebView.setEmptyView(true, fwWebView.getUrl());
            }
        });

        fwWebView.hideTitleBar();
        // Loads the local user centre page; later refreshes run reloadData() through loadData.
        fwWebView.loadUrl(Constants.HTML_ROOT + "ucenter.html");

    }

    /**
     * Starts a file pick for whichever callbacks are pending, based on the page's "types" setting:
     * each of "image" and "video" found in it adds 1. For example, "image,video" gives 2 and shows
     * a choice menu, while "image" gives 1 and "" gives 0, and both of these open the picker at
     * once.
     */
    private void openFileChooseProcess(final ValueCallback<Uri> fileCallback, final ValueCallback<Uri[]> filesCallback) {
        String type = fwWebView.getPageSetting("types");
        int types = 0;
        if (type.indexOf("image") >= 0) {
            types += 1;
        }
        if (type.indexOf("video") >= 0) {
            types += 1;
        }
        final PictureSelecter pictureSelecter = new PictureSelecter(getContext(), new PictureConfig.OnSelectResultCallback() {
            @Override
            public void onSelectSuccess(List<LocalMedia> resultList) {
                // The fields may already have been answered and cleared, for example by onResume
                // when the picker screen returns, so the callbacks captured when the chooser
                // opened are put back before the result is delivered.
                if (resultList != null) {
                    uploadFile = fileCallback;
                    uploadFiles = filesCallback;
                    if (uploadFile != null) {
                        // The single-file callback always gets the first result's original path,
                        // even when crop is on.
                        uploadFile.onReceiveValue(Uri.fromFile(new File(resultList.get(0).getPath())));
                        uploadFile = null;
                    }

                    if (uploadFiles != null) {
                        // One Uri for each picked item; the page's "crop" setting, read again for
                        // each item, chooses between the cropped path and the original path.
                        Uri[] res = new Uri[resultList.size()];
                        for (int i = 0; i < resultList.size(); i++) {
                            if (fwWebView.getPageSetting("crop").equals("true")) {
                                res[i] = Uri.fromFile(new File(resultList.get(i).getCutPath()));
                            } else {
                                res[i] = Uri.fromFile(new File(resultList.get(i).getPath()));
                            }
                        }
                        uploadFiles.onReceiveValue(res);
                        // Cleared after delivery so the same callback is not answered a second
                        // time by cancel or onResume.
                        uploadFiles = null;
                    }
                }
            }
        });
        // The page's settings are applied before open, so the picker opens with them; the image
        // and video buttons then override only "type".
        pictureSelecter.setting(fwWebView.getPageSettings());
        if (types == 2) {
            View popView = View.inflate(getContext(), R.layout.popmenu, null);
            Button btn_image = popView.findViewById(R.id.btn_image);
            Button btn_video = popView.findViewById(R.id.btn_video);
            Button bt_cancle = popView.findViewById(R.id.btn_pop_cancel);
            int width = getResources().getDisplayMetrics().widthPixels; // 全屏宽度
            // Full screen width and one third of the screen height, so a 1080x1920 screen gives a
            // 1080x640 menu.
            int height = (getResources().getDisplayMetrics().heightPixels) * 1 / 3;
            final PopupWindow popupWindow = new PopupWindow(popView, width, height);
            // A one-element array acts as a mutable flag that the anonymous listeners can capture;
            // it records whether a button started a pick.
            final boolean[] picking = new boolean[1];
            popupWindow.setAnimationStyle(R.anim.fade_in_menu);
            popupWindow.setFocusable(true);
            // Focusable and outside-touchable, so back or a tap outside the menu dismisses it and
            // triggers the dismiss listener.
            popupWindow.setOutsideTouchable(true);

            btn_image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    pictureSelecter.setting("type", "image");
                    // The flag is set before dismiss() is called, so the dismiss listener knows a
                    // pick is under way and does not cancel the callbacks.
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
                    // Answers every pending callback with null, so the web page's file input is
                    // released and can be used again.
                    popupWindow.dismiss();
                    if (uploadFiles != null) {
                        uploadFiles.onReceiveValue(null);
                        uploadFiles = null;
                    }
                    if (uploadFile != null) {

                        uploadFile.onReceiveValue(null);
                        uploadFile = null;
                    }
                }
            });

            popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    // Restores the full window brightness that was dimmed when the menu opened.
                    WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
                    lp.alpha = 1f;
                    getActivity().getWindow().setAttributes(lp);
                    // Dismissed without a pick (outside touch, back): the page gets no file.
                    if (!picking[0]) {
                        bt_cancle.performClick();
                    }
                }
            });
            // Dims the activity window to half brightness behind the menu; the dismiss listener
            // sets it back to 1.
            WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
            lp.alpha = .5f;
            getActivity().getWindow().setAttributes(lp);
            // Centred on screen and moved 50 pixels down from the centre.
            popupWindow.showAtLocation(popView, Gravity.CENTER, 0, 50);
        } else {
            // With only one media type, or none, the picker opens at once with the page's own
            // settings.
            pictureSelecter.open();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("MyCenterPager");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes only while visible, the same rule used in the message page.
        if (!this.isHidden()) {
            mainActivity.setStatusBar(3);
            loadData();
        }
        MobclickAgent.onPageStart("MyCenterPager");
        // 清除回调
        if (uploadFile != null) {
            uploadFile.onReceiveValue(null);
            uploadFile = null;
        }
        if (uploadFiles != null) {
            uploadFiles.onReceiveValue(null);
            uploadFiles = null;
        }
    }
    public void loadData() {
        // Calls the user centre page's reloadData() function; this needs JavaScript enabled and
        // the page already loaded with that function defined.
        fwWebView.loadUrl("javascript:reloadData()");
    }
}
