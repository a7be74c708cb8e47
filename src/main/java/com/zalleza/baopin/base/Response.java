package com.zalleza.baopin.base;

/**
 * Envelope of every API reply: {"code": "...", "msg": "...", "data": ...}. Code "200" is success;
 * other codes are errors such as "401002001" or "500001014", with msg telling why.
 */
public class Response<T> {
    private String code;
    private String msg;
    private T data;

    public boolean isSuccess() {
        return "200".equals(code);
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
