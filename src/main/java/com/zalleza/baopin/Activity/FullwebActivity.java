/*
 * Hosts an LFWebView that loads the "url" intent extra, or Constants.BASE_API_URL when that extra
 * is absent or empty. The WebViewClient lets PayTask take payment URLs, loads every other URL in
 * place, and serves sns.js from the app's assets. File-chooser requests from the page go to
 * openFileChooseProcess. It opens PictureSelecter, sometimes after an image/video popup, and
 * returns the chosen files through the stored ValueCallbacks. Any pending callback is answered
 * with null on resume, on the "app.activity.finish" broadcast, or on popup cancel, so the page
 * sees an empty choice.
 */
package com.zalleza.baopin.Activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.welrezo.picture.lib.model.PictureConfig;

import com.alipay.sdk.app.H5PayCallback;
import com.alipay.sdk.app.PayTask;
import com.alipay.sdk.util.H5PayResultModel;
import com.zalleza.baopin.Config.Constants;
import com.zalleza.baopin.R;
import com.zalleza.baopin.utils.CommonUtils;
import com.zalleza.baopin.utils.Util;
import com.zalleza.baopin.widget.LFWebView;
import com.zalleza.baopin.widget.LoadingDialog;
import com.zalleza.baopin.widget.PictureSelecter;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.yalantis.ucrop.entity.LocalMedia;

import java.io.File;
import java.io.IOException;
import java.util.List;

import org.json.JSONObject;

public class FullwebActivity extends BaseActivity {
	private LFWebView fwwebview = null;
	private String url = "";
	WebView webview = null;
	/**
	 * Single-Uri callback from the legacy openFileChooser overloads; it is answered with the first
	 * selected file only.
	 */
	private ValueCallback<Uri> uploadFile;
	/**
	 * Uri-array callback from onShowFileChooser; it receives every selected file. Both fields are
	 * set to null once answered, so each is delivered at most once.
	 */
	private ValueCallback<Uri[]> uploadFiles;
	private TextView pagetitle = null;
	private LoadingDialog progressBar_circle = null;
	private boolean isAdd = false;
	private Uri camera_save_image = null;
	private Uri image_crop = null;
	/**
	 * On the "app.activity.finish" action, it cancels any pending chooser by passing null to each
	 * stored callback and then clearing it.
	 */
	private BroadcastReceiver receiver = new BroadcastReceiver() {
    	@Override
        public void onReceive(Context context, Intent intent) {
    		System.out.println(context);
    		System.out.println(intent.getAction());
    		if(intent.getAction().equals("app.activity.finish")){
    			if(uploadFile != null){
    				uploadFile.onReceiveValue(null);
    				uploadFile = null;
    			}
    			if(uploadFiles != null){
    				uploadFiles.onReceiveValue(null);
    				uploadFiles = null;
    			}
    		}
    	}
    };
	boolean has_register = false;

	@Override
	protected void onStop() {
		super.onStop();

		// Wrapped so that a failure to unregister is printed instead of crashing onStop.
		try {
			unregisterReceiver(receiver);

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void findViewById() {
		fwwebview = findViewById(R.id.webview);
		pagetitle = fwwebview.getPagetitle();
		progressBar_circle = fwwebview.getProgressBar_circle();
		fwwebview.setClickable(true);
		fwwebview.setUseWideViewPort(true);
		fwwebview.setSupportZoom(true);
		fwwebview.setBuiltInZoomControls(true);
		fwwebview.setJavaScriptEnabled(true); // 设置支持javascript脚本
		fwwebview.addJavascriptInterface();
		fwwebview.setCacheMode(WebSettings.LOAD_DEFAULT); // 默认缓存模式
		fwwebview.CommonSetting();
		fwwebview.setWebViewClient(new WebViewClient() {

			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) { // 用于拦截url

				// payInterceptorWithUrl reports whether the payment SDK took over the URL. If it
				// did not, the URL is loaded in this view. Returning true in both cases stops the
				// web view's default navigation.
				PayTask task = new PayTask(FullwebActivity.this);
				boolean isIntercepted = task.payInterceptorWithUrl(url, true, new H5PayCallback() {
					@Override
					public void onPayResult(final H5PayResultModel result) {
						// After payment, the return URL is fetched with "&ajax=1" appended. The
						// body is parsed as JSON, and the toast shows only when its "state" field
						// equals "success". Network or JSON failures are printed and show nothing.
						String url = result.getReturnUrl();
						if (!TextUtils.isEmpty(url)) {
							try {
								byte[] buf = Util.httpGet(url + "&ajax=1");
								if (buf != null && buf.length > 0) {
									String content = new String(buf);
									JSONObject json = new JSONObject(content);
									if(json != null && "success".equals(json.get("state"))){
										CommonUtils.showShortToast(FullwebActivity.this,"支付成功");
									}

								}
							} catch (Exception e) {
								e.printStackTrace();
							}
						}

					}
				});
				if (!isIntercepted) {
					view.loadUrl(url);
				}
				return true;
			}

			@Override
			public WebResourceResponse shouldInterceptRequest(WebView view,  String url) {
				WebResourceResponse localWebResource = null;
				// On API 11 and above, the default response is taken first. Then any URL
				// containing "sns.js" is answered with the asset file of that name as UTF-8
				// JavaScript. If the asset cannot be opened, the default response stays. Below API
				// 11 this returns null, so loading proceeds normally.
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
					localWebResource = super.shouldInterceptRequest(view, url);
					if (url.contains("sns.js")) {
						try {

							localWebResource = new WebResourceResponse("text/javascript", "UTF-8",  getAssets().open("sns.js"));
						} catch (IOException e) {

							e.printStackTrace();
						}
					}

				}
				return localWebResource;
			};

			public void onPageFinished(WebView webview, String url) {
				super.onPageFinished(webview, url);

			};
		});
		fwwebview.setWebChromeClient(new WebChromeClient() {

			// These three overloads carry no @Override and cover older web view callback
			// signatures. Each one stores the single-Uri callback and starts the same chooser
			// flow.
			public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType) {
				Log.i("test", "openFileChooser 1");
				uploadFile = uploadMsg;
				openFileChooseProcess(uploadFile, uploadFiles);
			}

			public void openFileChooser(ValueCallback<Uri> uploadMsgs) {
				Log.i("test", "openFileChooser 2");
				uploadFile = uploadMsgs;
				openFileChooseProcess(uploadFile, uploadFiles);
			}

			public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
				Log.i("test", "openFileChooser 3");
				uploadFile = uploadMsg;
				openFileChooseProcess(uploadFile, uploadFiles);
			}

			@Override
			public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
				Log.i("test", "openFileChooser 4:" + filePathCallback.toString());
				uploadFiles = filePathCallback;
				openFileChooseProcess(uploadFile, uploadFiles);
				return true;
			}
			@Override
			public void onReceivedTitle(WebView view, String title) { // 获得页面title
				super.onReceivedTitle(view, title);
				if (pagetitle != null) {
					pagetitle.setText(title);

				}
			}
			@Override
			public void onCloseWindow(WebView window) {
				super.onCloseWindow(window);
				finish();
			}


			@Override
			public void onProgressChanged(WebView view, int newProgress) {
				super.onProgressChanged(view, newProgress);
				// The loading spinner stays visible for every progress value below 100 and hides
				// only at completion.
				if (newProgress == 100) {
					progressBar_circle.hide();

				} else {
					progressBar_circle.show();
				}
			}
		});
		fwwebview.CommonSetting();
		fwwebview.loadUrl(url);

	}

	/**
	 * Counts the media kinds named in the page's "types" setting. For example, "image,video" gives
	 * 2 and shows a chooser popup, while "image" gives 1 and opens the picker directly. The
	 * callbacks passed in are captured so the result reaches the request that opened the picker.
	 */
	private void openFileChooseProcess(ValueCallback<Uri> uploadFileCallback, ValueCallback<Uri[]> uploadFilesCallback){
		String type = fwwebview.getPageSetting("types");
		int types = 0;
		if(type.indexOf("image") >= 0){
			types++;
		}
		if(type.indexOf("video") >= 0){
			types++;
		}
		final PictureSelecter pictureSelecter = new PictureSelecter(FullwebActivity.this, new PictureConfig.OnSelectResultCallback() {
			@Override
			public void onSelectSuccess(List<LocalMedia> resultList) {
				if(resultList != null){
					// The fields are reassigned from the captured callbacks because onResume or
					// the broadcast may have cleared them while the picker was open. A null
					// resultList leaves both callbacks unanswered.
					uploadFile = uploadFileCallback;
					uploadFiles = uploadFilesCallback;
					if (uploadFile != null) {
						uploadFile.onReceiveValue(Uri.fromFile(new File(resultList.get(0).getPath())));
						uploadFile = null;
					}
					if (uploadFiles != null) {
						// One Uri per selected item. For example, three picks give a Uri[3]. When
						// the page's "crop" setting is "true", each Uri uses the cut path,
						// otherwise the original path.
						Uri[] res = new Uri[resultList.size()];
						for(int i = 0; i < resultList.size(); i++){
							if(fwwebview.getPageSetting("crop").equals("true")){
								res[i] = Uri.fromFile(new File(resultList.get(i).getCutPath()));
							}else{
								res[i] = Uri.fromFile(new File(resultList.get(i).getPath()));
							}
						}
						uploadFiles.onReceiveValue(res);
						uploadFiles = null;
					}
				}
			}
		});
		// The page settings are applied first, so a button's "type" value set afterwards overrides
		// any "type" in the page settings.
		pictureSelecter.setting(fwwebview.getPageSettings());
		if(types == 2){
			final View popView = View.inflate(this, R.layout.popmenu, null);
			final Button btn_image = popView.findViewById(R.id.btn_image);
			final Button btn_video = popView.findViewById(R.id.btn_video);
			final Button bt_cancle = popView.findViewById(R.id.btn_pop_cancel);

			int width = getResources().getDisplayMetrics().widthPixels;
			// The popup spans the full screen width and one third of its height; for example, a
			// 1920-pixel-high screen gives 640.
			int height = (getResources().getDisplayMetrics().heightPixels) * 1 / 3;
			final PopupWindow popupWindow = new PopupWindow(popView, width, height);
			popupWindow.setAnimationStyle(R.anim.fade_in_menu);//设置窗口的进入和退出动画

			btn_image.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					pictureSelecter.setting("type", "image");
					pictureSelecter.open();
					popupWindow.dismiss();
				}
			});
			btn_video.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					pictureSelecter.setting("type", "video");
					pictureSelecter.open();
					popupWindow.dismiss();
				}
			});
			// Only the cancel button answers the pending callbacks with null; the image and video
			// buttons leave them for the picker result.
			bt_cancle.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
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
			// Restores full window opacity, undoing the 0.5 dimming applied just before the popup
			// is shown.
			popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
				@Override
				public void onDismiss() {
					WindowManager.LayoutParams lp = getWindow().getAttributes();
					lp.alpha = 1f;
					getWindow().setAttributes(lp);
				}
			});
			WindowManager.LayoutParams lp = getWindow().getAttributes();
			lp.alpha = 0.5f;
			getWindow().setAttributes(lp);
			popupWindow.showAtLocation(popView, Gravity.CENTER, 0, 50);
		}else{
			pictureSelecter.open();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		if(fwwebview != null){
			fwwebview.loadUrl("javascript:reload_data();");
		}
		if(uploadFile != null){
			uploadFile.onReceiveValue(null);
			uploadFile = null;
		}
		if(uploadFiles != null){
			uploadFiles.onReceiveValue(null);
			uploadFiles = null;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		url = Constants.BASE_API_URL;
		Bundle extras = getIntent().getExtras();
		// The extra replaces the default only when it is present and non-empty.
		if(extras != null && extras.containsKey("url") && !"".equals(extras.getString("url"))){
			url = extras.getString("url");
		}
		setContentView(R.layout.activity_webview);
		getWindow().setFormat(PixelFormat.TRANSLUCENT);
		findViewById();
		initView();
	}

	@Override
	protected void initView() {
		System.out.println(receiver);
        has_register = true;
	}
	/**
	 * Back first steps through the web view's history and falls through to the activity only when
	 * there is no earlier page.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if ((keyCode == KeyEvent.KEYCODE_BACK) && fwwebview.canGoBack()) {

			fwwebview.goBack();// 返回前一个页面
			return true;
		}

		return super.onKeyDown(keyCode, event);
	}

}
