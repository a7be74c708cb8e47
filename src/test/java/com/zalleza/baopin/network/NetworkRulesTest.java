package com.zalleza.baopin.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.google.gson.Gson;
import com.zalleza.baopin.BaseApplication;
import com.zalleza.baopin.base.Response;
import com.zalleza.baopin.network.interceptor.BaseResponse;
import com.zalleza.baopin.network.interceptor.HeadersInterceptor;
import com.zalleza.baopin.network.interceptor.RetryInterceptor;
import com.zalleza.baopin.util.SPHelperScan;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

@RunWith(RobolectricTestRunner.class)
public class NetworkRulesTest {

    @Test
    public void baseResponseSplitsSuccessFailureAndTheSilentCode() {
        List<String> seen = new ArrayList<>();
        // The observer is fed by calling onNext and onError directly, with no stream behind it,
        // and records each callback in order.
        BaseResponse<String> observer = new BaseResponse<String>() {
            @Override
            public void onSuccess(String s) {
                seen.add("ok " + s);
            }

            @Override
            public void onFailure(Throwable e, String errorMsg, String code) {
                seen.add("fail " + errorMsg + " " + code);
            }
        };
        observer.onNext(response("{\"code\":\"200\",\"msg\":\"success\",\"data\":\"x\"}"));
        observer.onNext(response("{\"code\":\"500\",\"msg\":\"bad\",\"data\":null}"));
        // Four events give three entries: code 401002001 reaches neither callback, while the error
        // gives its message and a null code.
        observer.onNext(response("{\"code\":\"401002001\",\"msg\":\"expired\",\"data\":null}"));
        observer.onError(new RuntimeException("down"));
        assertEquals(List.of("ok x", "fail bad 500", "fail down null"), seen);
    }

    @SuppressWarnings("unchecked")
    private static Response<String> response(String json) {
        // Parsed with the raw Response class, so data is whatever Gson makes of the JSON, here the
        // string x.
        return new Gson().fromJson(json, Response.class);
    }

    @Test
    public void retryInterceptorTriesTwiceMoreThenGivesTheLastAnswer() throws Exception {
        try (MockWebServer server = new MockWebServer()) {
            // Four failures are queued but only three are taken: one first try plus the two
            // retries the constructor allows, after which the last 500 is returned rather than
            // thrown.
            for (int i = 0; i < 4; i++) {
                server.enqueue(new MockResponse().setResponseCode(500));
            }
            OkHttpClient client = new OkHttpClient.Builder().addInterceptor(new RetryInterceptor(2)).build();
            okhttp3.Response answer = client.newCall(new Request.Builder().url(server.url("/")).build()).execute();
            assertEquals(500, answer.code());
            assertEquals(3, server.getRequestCount());
        }
    }

    @Test
    public void headersInterceptorSendsVersionTypeAndTheStoredToken() throws Exception {
        // The token is written through the SPHelperScan instance whose value the Authorization
        // header must then carry.
        SPHelperScan.getInstance(BaseApplication.get_context()).putStringToken("tok-1");
        try (MockWebServer server = new MockWebServer()) {
            server.enqueue(new MockResponse().setBody("{}"));
            OkHttpClient client = new OkHttpClient.Builder().addInterceptor(new HeadersInterceptor()).build();
            client.newCall(new Request.Builder().url(server.url("/")).build()).execute().close();
            RecordedRequest sent = server.takeRequest();
            assertEquals("v1.0", sent.getHeader("version"));
            assertEquals("application/json", sent.getHeader("Content-Type"));
            assertEquals("tok-1", sent.getHeader("Authorization"));
            // A plain request gets no Sms-Type header.
            assertNull(sent.getHeader("Sms-Type"));
        }
    }
}
