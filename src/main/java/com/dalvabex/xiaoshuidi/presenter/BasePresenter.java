/*
 * Every presenter interface here inherits these members: loading show and hide, success and error
 * callbacks carrying a String tag and tips, initialize, and int progress.
 */
package com.dalvabex.xiaoshuidi.presenter;

import android.content.Context;

import okhttp3.Request;
import okhttp3.Response;

public interface BasePresenter {
    void showLoading();

    void hideLoading();

    void success(Object object, String tag, String tips);

    void error(Request request, Response response, Context context,
               Exception e, String tag, String tips);

    void initialize();

    void inProgress(int progress);
}
