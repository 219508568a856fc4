// Stand-in for com.zhy.http.okhttp.builder.OtherRequestBuilder (okhttputils fork; no registry serves it).
// PUT / PATCH / DELETE: params as a form body.
package com.zhy.http.okhttp.builder;

import okhttp3.Request;

public class OtherRequestBuilder extends OkHttpRequestBuilder<OtherRequestBuilder> {
    private final String method;

    public OtherRequestBuilder(String method) {
        this.method = method;
    }

    @Override
    protected void fill(Request.Builder builder) {
        builder.url(url).method(method, PostFormBuilder.formBody(params));
    }
}
