// Stand-in for com.zhy.http.okhttp.callback.Callback (okhttputils fork; no registry serves it).
// Signatures as the app's callers use them: onBefore(Request), parseNetworkResponse(Response),
// onError(Request, Response, Exception), onResponse(T).
package com.zhy.http.okhttp.callback;

import okhttp3.Request;
import okhttp3.Response;

public abstract class Callback<T> {
    /** Main thread, before the request is sent. */
    public void onBefore(Request request) {
    }

    /** Main thread, download progress from 0 to 1. */
    public void inProgress(float progress) {
    }

    /** Network thread, for a 2xx answer; the result goes to onResponse. */
    public abstract T parseNetworkResponse(Response response) throws Exception;

    /** Main thread. response is null when no answer came (connection failed). */
    public abstract void onError(Request request, Response response, Exception e);

    /** Main thread. */
    public abstract void onResponse(T response);
}
