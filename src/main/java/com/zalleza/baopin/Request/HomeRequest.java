/*
 * Static request methods that post form parameters through BaseRequest and report back through
 * SuccessListener or FailuredListener.
 */
package com.zalleza.baopin.Request;

import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.zalleza.baopin.Config.Constants;
import com.zalleza.baopin.Request.base.FailuredListener;
import com.zalleza.baopin.Request.base.SuccessListener;
import com.zalleza.baopin.model.Product;
import com.zalleza.baopin.utils.JsonUtil;

import org.json.JSONObject;

import cz.msebera.android.httpclient.Header;

/**
 * Requests of the home and search screens.
 */
public class HomeRequest {

    /** Jobs whose title matches the key, as an ArrayList of Product, for the search preview. */
    public static void getSearchData(String key, final SuccessListener success, final FailuredListener failure) {
        RequestParams params = new RequestParams();
        // The search key travels in the form field w.
        params.put("w", key);
        BaseRequest.post(Constants.SEARCH_PAGE, params, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                try {
                    // The reply carries info as the message, status as the result code and, on
                    // success, datas as the item array.
                    String msg = response.getString("info");
                    int status = response.getInt("status");
                    // Only status 1 is success; {"status":0,"info":"x"} reaches failure as ("x",
                    // 0).
                    if (status == 1) {
                        success.onRespone(msg, JsonUtil.fromJsonArrayToList(response.getJSONArray("datas"), Product.class));
                    } else {
                        failure.handleResponse(msg, status);
                    }
                } catch (Exception e) {
                    // A missing field or unparsable item, including status 1 without datas,
                    // reports the exception text with code -1.
                    failure.handleResponse(e.toString(), -1);
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                // A non-JSON error body is passed on with the HTTP status code.
                failure.handleResponse(responseString, statusCode);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                // A JSON error reports the throwable's text, which is "null" when there is none.
                failure.handleResponse(String.valueOf(throwable), statusCode);
            }
        });
    }
}
