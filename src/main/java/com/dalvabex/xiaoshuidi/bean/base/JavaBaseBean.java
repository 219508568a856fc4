package com.dalvabex.xiaoshuidi.bean.base;

/**
 * Envelope of the Java service's answers (reservations and leads): {"code": 200, "msg": ...,
 * "result": ...}. Only code 200 is a success.
 */
public class JavaBaseBean<T> {

    private int code;
    private String msg;
    private T result;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getResult() {
        return result;
    }
}
