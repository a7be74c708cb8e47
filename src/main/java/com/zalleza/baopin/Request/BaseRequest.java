/*
 * Static helpers that send HTTP requests to the app's API and build its URLs. Before each request,
 * the helpers fill the parameters: user_id and token when logged in, and unique_id from the device
 * id. The POST helpers also add a stored app token and ajax=1. For the JSON requests, configSign
 * then computes time and sign over the parameters gathered so far and adds both. A failure while
 * signing or dispatching is reported to the handler with status -1 and an empty JSON object.
 */
package com.zalleza.baopin.Request;

import android.content.Context;

import com.zalleza.baopin.BaseApplication;
import com.zalleza.baopin.Config.Constants;
import com.zalleza.baopin.model.person.LFUser;
import com.zalleza.baopin.utils.CommonUtils;
import com.zalleza.baopin.utils.StringUtils;
import com.zalleza.baopin.utils.ValueUtils;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.BinaryHttpResponseHandler;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.SyncHttpClient;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * App与服务器通信层.
 * 
 */
public class BaseRequest {

	private static String TAG = "SouLeopardHttptRequest";

	public static void init(Context context) {
	}

	private BaseRequest() {
	}

	// get请求
	public static void get(String url, RequestParams params,
			JsonHttpResponseHandler responseHandler) {
		
		// A null parameter set is replaced with an empty one, so the added fields and the
		// signature always have a target.
		if (params == null) {
			params = new RequestParams();
		}

		if (BaseApplication.getInstance().getIsLogined()) {
			LFUser user = BaseApplication.getInstance().getLoginUser();
			params.put("user_id", user.getUserID());
			if (!StringUtils.isEmpty(user.getToken())) {
				params.put("token", user.getToken());
			}
		}

		if (BaseApplication.getInstance().getDeviceId_2() != null) {
			String imei = BaseApplication.getInstance().getDeviceId_2();
			params.put("unique_id", imei);
		}

		try {
			// Signing comes after every other parameter is added, because the sign covers only the
			// fields present at that moment.
			configSign(params, url);

			AsyncHttpClient client = new AsyncHttpClient();
			client.get(url, params, responseHandler);

		} catch (Exception e) {
			e.printStackTrace();
			responseHandler.onFailure(-1, new Header[0], new Throwable(e.getMessage()), new JSONObject());
		}

	}

	// post请求
	public static void post(String url, RequestParams params,
			JsonHttpResponseHandler responseHandler) {
		AsyncHttpClient client = new AsyncHttpClient();
		if (params == null) {
			params = new RequestParams();
		}
		if (BaseApplication.getInstance().getIsLogined()) {

			LFUser user = BaseApplication.getInstance().getLoginUser();
			params.put("user_id", user.getUserID());

			if (!StringUtils.isEmpty(user.getToken())) {
				params.put("token", user.getToken());
			}
		}
		System.out.println("posting");
		// The app-data token is put after the user's token, so when it is non-empty it takes the
		// place of the user's token.
		if (!ValueUtils.isEmpty(BaseApplication.getInstance().getAppData()
				.getString("token"))) {
			params.put("token", BaseApplication.getInstance().getAppData()
					.getString("token"));
		}

		if (BaseApplication.getInstance().getDeviceId_2() != null) {
			String imei = BaseApplication.getInstance().getDeviceId_2();
			params.put("unique_id", imei);
		}
		params.put("ajax", 1);

		try {
			configSign(params, url);

			client.post(url, params, responseHandler);
		} catch (Exception e) {
			e.printStackTrace();
			responseHandler.onFailure(-1, new Header[0], new Throwable(e.getMessage()), new JSONObject());
		}
	}

	// 同步post请求
	public static void syncPost(String url, RequestParams params,
			JsonHttpResponseHandler responseHandler) {
		// The sync client runs the request on the calling thread, so this must not be called on
		// the UI thread.
		SyncHttpClient client = new SyncHttpClient();
		if (params == null) {
			params = new RequestParams();
		}
		if (BaseApplication.getInstance().getIsLogined()) {

			LFUser user = BaseApplication.getInstance().getLoginUser();
			params.put("user_id", user.getUserID());

			if (!StringUtils.isEmpty(user.getToken())) {
				params.put("token", user.getToken());
			}
		}
		System.out.println("posting");
		if (!ValueUtils.isEmpty(BaseApplication.getInstance().getAppData()
				.getString("token"))) {
			params.put("token", BaseApplication.getInstance().getAppData()
					.getString("token"));
		}

		if (BaseApplication.getInstance().getDeviceId_2() != null) {
			String imei = BaseApplication.getInstance().getDeviceId_2();
			params.put("unique_id", imei);
		}
		params.put("ajax", 1);

		try {
			configSign(params, url);

			client.post(url, params, responseHandler);
		} catch (Exception e) {
			e.printStackTrace();
			responseHandler.onFailure(-1, new Header[0], new Throwable(e.getMessage()),new JSONObject());
		}
	}

	// 下载文件
	public static void downloadFile(String url, RequestParams params,
			BinaryHttpResponseHandler responseHandler) {
		// Downloads get identity parameters but are not signed.
		AsyncHttpClient client = new AsyncHttpClient();
		if (params == null) {
			params = new RequestParams();
		}
		if (BaseApplication.getInstance().getIsLogined()) {
			LFUser user = BaseApplication.getInstance().getLoginUser();
			params.put("user_id", user.getUserID());

			if (!StringUtils.isEmpty(user.getToken())) {
				params.put("token", user.getToken());
			}
		}

		if (BaseApplication.getInstance().getDeviceId_2() != null) {
			String imei = BaseApplication.getInstance().getDeviceId_2();
			params.put("unique_id", imei);
		}

		client.get(url, params, responseHandler);
	}

	public static String getRequestUrl(String controller, String action) {

		// For example, ("user", "login") gives BASE_API_URL + "&c=user&a=login". The other
		// overloads start with "g=" instead.
		return Constants.BASE_API_URL + "&c=" + controller + "&a=" + action;
	}

	public static String getRequestUrl(String group, String module,
			String action) {
		return Constants.BASE_API_URL + "g=" + group +"&m=" + module + "&a=" + action;
	}

	public static String getRequestUrl(String group,String module, String action,
			String param) {
		return Constants.BASE_API_URL + "g=" + group + "&m=" + module + "&a=" + action + "&"
				+ param;
	}

	public static void configSign(com.loopj.android.http.RequestParams params,
			String url) {
		// The timestamp is local time plus the stored offset from the server. For example, a local
		// time of 1000 with an offset of -30 gives "970".
		long locaTime = CommonUtils.getCurrentTime();
		long cutTime = BaseApplication.getInstance().getCutServiceTime();
		String time = String.valueOf(locaTime + cutTime);
		String signFmt = CommonUtils.signParameter(
				convertRequestParamsToMap(params), time,
				"api-host.example", url);
		// sign and time are added after the map is built, so neither one is part of what gets
		// signed.
		params.put("sign", signFmt);
		params.put("time", time);
	}

	public static Map<String, String> convertRequestParamsToMap(
			com.loopj.android.http.RequestParams params) {
		Map<String, String> paramsMap = new HashMap<String, String>();

		if (params != null) {

			try {
				// Rebuilds the parameters by splitting their text form on "&" and then on "=".
				String[] items = params.toString().split("&");

				if (items != null) {
					for (String item : items) {
						String[] keyValues = item.split("=");
						// Only exact key=value pairs are kept. For example, "a=" splits into one
						// part and "a=b=c" into three, and both are dropped.
						if (keyValues != null && keyValues.length == 2) {
							paramsMap.put(keyValues[0], keyValues[1]);
						}
					}
				}
			} catch (Exception e) {
				// An error while parsing is printed and the map built so far is returned.
				e.printStackTrace();
			}

		}

		return paramsMap;
	}

	public static List<String> convertJsonArrayToList(JSONArray jsonArray)
			throws JSONException {

		List<String> itemList = new ArrayList<String>();

		// An empty array gives an empty list. An element that cannot be read as a string throws
		// JSONException to the caller.
		for (int i = 0; i < jsonArray.length(); i++) {
			String item = jsonArray.getString(i);
			itemList.add(item);
		}
		return itemList;
	}

}
