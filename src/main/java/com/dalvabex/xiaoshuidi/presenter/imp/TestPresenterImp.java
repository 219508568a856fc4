/*
 * Stub presenter that only stores the context and view passed to its constructor. Every interface
 * method, including login and the request callbacks, has an empty body, so calling any of them
 * changes nothing.
 */
package com.dalvabex.xiaoshuidi.presenter.imp;

import android.content.Context;

import com.dalvabex.xiaoshuidi.presenter.TestPresenter;
import com.dalvabex.xiaoshuidi.view.TestView;

import okhttp3.Request;
import okhttp3.Response;

/**
 * Unlike the BasePresenterImp subclasses, it receives results through success, inProgress and
 * error rather than responseSuccess.
 */
public class TestPresenterImp implements TestPresenter {
    private Context context;
    private TestView IView;

    public TestPresenterImp(Context context, TestView IView) {
        this.context = context;
        this.IView = IView;
    }

    @Override
    public void initialize() {

    }

    @Override
    public void login(String serverUrl, String apartname) {

    }

    @Override
    public void success(Object result, String url, String flag) {

    }

    @Override
    public void inProgress(int total) {

    }

    @Override
    public void error(Request request, Response response, Context context, Exception e, String flag, String message) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }
}
