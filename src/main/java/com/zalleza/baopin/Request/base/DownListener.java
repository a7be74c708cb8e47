/*
 * Callback for a download: receives the finished bytes and progress counts.
 */
package com.zalleza.baopin.Request.base;

public interface DownListener {
    //请求成功
    void onRespone(int what, byte[] response);

    //请求进度
    void onProgress(long rate, long growth);
}
