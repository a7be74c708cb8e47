/*
 * Keeps one process-wide Retrofit setup for the app's API. getInstance hands out the shared
 * object, and init(context) builds Retrofit on an OkHttp client with a 20 MB response cache,
 * 15-second connect and read timeouts, and three interceptors. getStatisticsService then creates
 * the API proxy from it; that call must come after init, since retrofit stays null until then.
 */
package com.zalleza.baopin.network;

import android.content.Context;

import com.zalleza.baopin.network.apiservice.StatisticsService;
import com.zalleza.baopin.network.calladapter.ObserveOnMainCallAdapterFactory;
import com.zalleza.baopin.network.interceptor.HeadersInterceptor;
import com.zalleza.baopin.network.interceptor.OfflineResponseCacheInterceptor;
import com.zalleza.baopin.network.interceptor.RetryInterceptor;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.security.SecureRandom;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Rest API(Retrofit) Client
 */

public final class RestClient {

    private static final int TIMEOUT_IN_SECOND = 15;
    private Retrofit retrofit;
    private static RestClient instance;

    private static final String HTTP_DISK_CACHE_DIR = "HttpCache";
    private static final long HTTP_DISK_CACHE_SIZE = 20 * 1024 * 1024L; //20M

    private RestClient() {

    }

    public static RestClient getInstance() {
        if (instance == null) {
            instance = new RestClient();
        }
        return instance;
    }

    public static SSLSocketFactory createSSLSocketFactory() {
        SSLSocketFactory sSLSocketFactory = null;
        try {
            // Null key and trust managers make SSLContext use the platform defaults. On any
            // exception the catch is empty and null is returned, so callers must check for null.
            SSLContext sc = SSLContext.getInstance("TLS");
            // 使用系统默认的证书校验
            sc.init(null, null, new SecureRandom());
            sSLSocketFactory = sc.getSocketFactory();
        } catch (Exception e) {
        }
        return sSLSocketFactory;
    }

    public void init(Context context) {
        // Retrofit asks call adapter factories in the order they were added. The main-thread
        // factory gets the first chance at each return type, and the RxJava2 factory, which
        // subscribes on io, handles what it declines.
        this.retrofit = new Retrofit.Builder()
                .baseUrl(getServerUrlApp(context))
                .client(okHttpClient(context))
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(ObserveOnMainCallAdapterFactory.create(AndroidSchedulers.mainThread()))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
                .build();
    }

    private OkHttpClient okHttpClient(Context context) {
        //设置缓存
        File httpCacheDirectory = new File(context.getCacheDir(), HTTP_DISK_CACHE_DIR);
        Cache cache = new Cache(httpCacheDirectory, HTTP_DISK_CACHE_SIZE);

        // Interceptors run in the order added: headers first, then offline caching, then retry
        // with 2. Requests therefore reach RetryInterceptor after the other two have run.
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        //设置超时
        builder.connectTimeout(TIMEOUT_IN_SECOND, TimeUnit.SECONDS);
        builder.readTimeout(TIMEOUT_IN_SECOND, TimeUnit.SECONDS);
        //设置缓存
        builder.cache(cache);
        //设置头
        builder.addInterceptor(new HeadersInterceptor());
        //设置缓存
        builder.addInterceptor(new OfflineResponseCacheInterceptor(context));
        //设置重试
        builder.addInterceptor(new RetryInterceptor(2));
        return builder.build();
    }

    public StatisticsService getStatisticsService() {
        return retrofit.create(StatisticsService.class);
    }

    private String getServerUrlApp(Context context) {
        // The base URL comes from the baopin.api.url system property when it is set, else from the
        // built-in default. Retrofit requires it to end in '/' so the relative paths in
        // StatisticsService append to it.
        return System.getProperty("baopin.api.url", "https://app.jobportal.example/bpt/");

    }
}
