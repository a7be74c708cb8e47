/*
 * OkHttp interceptor. When the device has no connected active network, it rewrites the request
 * with FORCE_CACHE so OkHttp answers only from its cache. With a network, the request goes on
 * unchanged. If nothing usable is cached, OkHttp returns a 504 response rather than calling the
 * server.
 */
package com.zalleza.baopin.network.interceptor;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.io.IOException;

import okhttp3.CacheControl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Without a network, answers from the HTTP cache instead of trying the server.
 */
public class OfflineResponseCacheInterceptor implements Interceptor {
    private final Context context;

    public OfflineResponseCacheInterceptor(Context context) {
        // The application context is kept so the interceptor never holds an activity.
        this.context = context.getApplicationContext();
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        if (!isConnected()) {
            request = request.newBuilder().cacheControl(CacheControl.FORCE_CACHE).build();
        }
        return chain.proceed(request);
    }

    private boolean isConnected() {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing service or no active network counts as offline.
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
