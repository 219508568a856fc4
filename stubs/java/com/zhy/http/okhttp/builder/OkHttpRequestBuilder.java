// Stand-in for com.zhy.http.okhttp.builder.OkHttpRequestBuilder (okhttputils fork; no registry serves it).
// Written from the app's callers: url/tag/headers/addHeader/params chain, build() gives a RequestCall.
package com.zhy.http.okhttp.builder;

import com.zhy.http.okhttp.request.RequestCall;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Headers;
import okhttp3.Request;

/**
 * Collects what a request needs; the subclasses turn it into an okhttp3 Request. Entries with a
 * null key or value are left out.
 */
@SuppressWarnings("unchecked")
public abstract class OkHttpRequestBuilder<T extends OkHttpRequestBuilder<T>> {
    protected String url;
    protected Object tag;
    protected Map<String, String> headers = new LinkedHashMap<>();
    protected Map<String, String> params = new LinkedHashMap<>();

    public T url(String url) {
        this.url = url;
        return (T) this;
    }

    public T tag(Object tag) {
        this.tag = tag;
        return (T) this;
    }

    public T headers(Map<String, String> headers) {
        this.headers = new LinkedHashMap<>();
        if (headers != null) {
            this.headers.putAll(headers);
        }
        return (T) this;
    }

    public T addHeader(String key, String value) {
        headers.put(key, value);
        return (T) this;
    }

    public T params(Map<String, String> params) {
        this.params = new LinkedHashMap<>();
        if (params != null) {
            this.params.putAll(params);
        }
        return (T) this;
    }

    public RequestCall build() {
        return new RequestCall(this);
    }

    /** The okhttp3 request these settings describe. */
    public Request buildRequest() {
        Headers.Builder headerBuilder = new Headers.Builder();
        for (Map.Entry<String, String> e : headers.entrySet()) {
            if (e.getKey() != null && e.getValue() != null) {
                headerBuilder.add(e.getKey(), e.getValue());
            }
        }
        Request.Builder builder = new Request.Builder().headers(headerBuilder.build()).tag(tag);
        fill(builder);
        return builder.build();
    }

    /** Sets url, method and body. */
    protected abstract void fill(Request.Builder builder);
}
