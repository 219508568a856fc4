// Stand-in for com.zhy.http.okhttp.request.RequestCall (okhttputils fork; no registry serves it).
// Runs the request on OkHttpUtils' client (enqueue) and delivers the callback on the main thread.
package com.zhy.http.okhttp.request;

import android.os.Handler;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.OkHttpRequestBuilder;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

/**
 * What the callback receives:
 * <ul>
 * <li>onBefore(request) first;</li>
 * <li>a 2xx answer: parseNetworkResponse(response) on the network thread, then onResponse(result);</li>
 * <li>any other answer: onError(request, response, e) where e.getMessage() is the response body;</li>
 * <li>no answer (connection failed): onError(request, null, e) where the first stack frame of e
 * names the class {@value #NETWORK_FAILED}.</li>
 * </ul>
 * Calls cancelled through OkHttpUtils.cancelTag deliver nothing.
 */
public class RequestCall {
    public static final String NETWORK_FAILED = "OKHttpUtils network connection failed";

    private final OkHttpRequestBuilder<?> builder;
    private Call call;

    public RequestCall(OkHttpRequestBuilder<?> builder) {
        this.builder = builder;
    }

    public Call getCall() {
        return call;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public void execute(final Callback callback) {
        final Request request = builder.buildRequest();
        final Handler delivery = OkHttpUtils.getInstance().getDelivery();
        delivery.post(new Runnable() {
            @Override
            public void run() {
                callback.onBefore(request);
            }
        });
        call = OkHttpUtils.getInstance().getOkHttpClient().newCall(request);
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (call.isCanceled()) {
                    return;
                }
                final Exception failed = new IOException(e.getMessage(), e);
                StackTraceElement[] trace = e.getStackTrace();
                StackTraceElement[] marked = new StackTraceElement[trace.length + 1];
                marked[0] = new StackTraceElement(NETWORK_FAILED, "onFailure", null, -1);
                System.arraycopy(trace, 0, marked, 1, trace.length);
                failed.setStackTrace(marked);
                delivery.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onError(request, null, failed);
                    }
                });
            }

            @Override
            public void onResponse(Call call, final Response response) {
                try {
                    if (call.isCanceled()) {
                        return;
                    }
                    if (!response.isSuccessful()) {
                        final Exception error = new IOException(response.body() == null ? "" : response.body().string());
                        delivery.post(new Runnable() {
                            @Override
                            public void run() {
                                callback.onError(request, response, error);
                            }
                        });
                        return;
                    }
                    final Object result = callback.parseNetworkResponse(response);
                    delivery.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onResponse(result);
                        }
                    });
                } catch (final Exception e) {
                    delivery.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onError(request, response, e);
                        }
                    });
                } finally {
                    if (response.body() != null) {
                        response.body().close();
                    }
                }
            }
        });
    }
}
