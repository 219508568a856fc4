package com.dalvabex.xiaoshuidi.bean.base;

/**
 * Envelope of the Python service's answers: {"data": ..., "meta": ...}. MyRetrofitHelper hands
 * the data part on to the observer; a failed request is told by its HTTP status, with
 * {"errors": {"detail": ...}} in the body, not by a field here.
 */
public class BaseBean<T> {

    private T data;

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
