/*
 * Shows a web page of area data. onCreate inflates the layout, binds the LFWebView, configures
 * zoom and JavaScript with caching turned off, and loads Constants.AREA_URL with the stored area
 * name and id as query parameters.
 */
package com.zalleza.baopin.Activity;

import android.os.Bundle;

import com.zalleza.baopin.Config.Constants;
import com.zalleza.baopin.R;
import com.zalleza.baopin.widget.LFWebView;
import com.tencent.smtt.sdk.WebSettings;

public class AreaActivity extends BaseActivity {

	private LFWebView area;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_area);

		// Must run before initView, which dereferences area.
		findViewById();
		initView();
	}

	@Override
	public void findViewById() {
		area = findViewById(R.id.webview);

	}

	@Override
	public void initView() {
		area.setClickable(true);
		area.setUseWideViewPort(true);
		area.setSupportZoom(true);
		area.setBuiltInZoomControls(true);
		area.setJavaScriptEnabled(true); // 设置支持javascript脚本
		area.hideTitleBar();
		area.addJavascriptInterface();
		area.setCacheMode(WebSettings.LOAD_NO_CACHE); // 不使用缓存，只从网络获取数据
		area.CommonSetting();
		// These AppData keys, loc_area_name and loc_area_id, are separate from the areaName and
		// areaId keys that BaseApplication reads.
		String loc_area_name = appData.getString("loc_area_name");
		String loc_area_id = appData.getString("loc_area_id");
		area.loadUrl(Constants.AREA_URL + "?lan=" + loc_area_name + "&lai=" + loc_area_id);
	}

}
