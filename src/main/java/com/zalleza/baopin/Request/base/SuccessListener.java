package com.zalleza.baopin.Request.base;

/**
 * 成功回调
 *
 */
public interface SuccessListener {
    /**
     * on successful.
     *
     * @param msg  the msg string.
     * @param data the response data.
     */
    void onRespone(String msg, Object data);

}
