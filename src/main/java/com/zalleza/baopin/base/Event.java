package com.zalleza.baopin.base;

/**
 * A message posted on RxBus: a code that says what happened, and its data.
 */
public class Event<T> {
    private final int code;
    private final T data;

    public Event(int code, T data) {
        this.code = code;
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public T getData() {
        return data;
    }
}
