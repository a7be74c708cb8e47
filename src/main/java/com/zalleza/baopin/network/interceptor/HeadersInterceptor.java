/*
 * OkHttp interceptor that reads the saved token from SPHelperScan on every request and adds
 * version, Content-Type and Authorization headers before passing the request on. The token is read
 * per call, so a token saved after login is used by the next request.
 */
package com.zalleza.baopin.network.interceptor;

import com.zalleza.baopin.BaseApplication;
import com.zalleza.baopin.util.SPHelperScan;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class HeadersInterceptor implements Interceptor {

    /**
     * Holds the token from the latest intercept call; it is empty until the first request.
     */
    public String headerToken = "";

    @Override
    public Response intercept(Chain chain) throws IOException {

        headerToken = SPHelperScan.getInstance(BaseApplication.get_context()).getStringValue("token");
        Request request = chain.request();
        Request.Builder builder = request.newBuilder();
        builder.addHeader("version", "v1.0");
        builder.addHeader("Content-Type", "application/json");
        builder.addHeader("Authorization", headerToken);

        request = builder.build();
        return chain.proceed(request);
    }


    private boolean isTokenExpired(Response response) {
        if (response.code() == 401) {
            return true;
        }
        return false;
    }
}
