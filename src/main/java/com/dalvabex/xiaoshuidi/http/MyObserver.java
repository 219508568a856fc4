package com.dalvabex.xiaoshuidi.http;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.application.MyApp;
import com.dalvabex.xiaoshuidi.constants.HttpError;
import com.dalvabex.xiaoshuidi.helper.SPHelper;
import com.dalvabex.xiaoshuidi.ui.activity.login.LoginActivity;
import com.dalvabex.xiaoshuidi.utils.LogT;
import com.dalvabex.xiaoshuidi.widget.dialog.AppLoadingDialog;

import org.json.JSONObject;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import retrofit2.HttpException;

/**
 * Observer of the Retrofit requests made through MyRetrofitHelper. Subclasses get the answer in
 * onSuccess. A failed request comes to httpException (HTTP errors only) and then to
 * onError(code, message), which shows the server's message unless setShowToast(false) was called
 * before. A 401 logs the user out and opens the login screen.
 */
public abstract class MyObserver<T> implements Observer<T> {

    private Context mContext;
    private boolean mShowLoading;
    private boolean mShowToast = true;
    private AppLoadingDialog mLoadingDialog;

    /**
     * No loading dialog; messages are shown with the application context.
     */
    public MyObserver() {
        this(null, false);
    }

    public MyObserver(Context context) {
        this(context, true);
    }

    public MyObserver(Context context, boolean showLoading) {
        mContext = context;
        // The loading dialog needs an activity window.
        mShowLoading = showLoading && context instanceof Activity;
    }

    @Override
    public void onSubscribe(Disposable d) {
        if (mShowLoading) {
            mLoadingDialog = new AppLoadingDialog(mContext);
            mLoadingDialog.show();
        }
    }

    @Override
    public void onNext(T t) {
        onSuccess(t);
    }

    @Override
    public void onError(Throwable e) {
        dismissLoading();
        LogT.e("请求失败:" + e);
        if (e instanceof HttpException) {
            HttpException exception = (HttpException) e;
            int code = exception.code();
            String message = getErrorMessage(exception);
            if (code == HttpError.LOGIN_EXPIRES) {
                SPHelper.clearToLogin();
                //直接跳转登录页
                Intent intent = new Intent(MyApp.getContext(), LoginActivity.class).putExtra("title", "账户登录");
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                MyApp.getContext().startActivity(intent);
            }
            httpException(code, message);
            onError(String.valueOf(code), message);
        } else if (e instanceof ServerException) {
            onError("", ((ServerException) e).message);
        } else {
            onError("", getContext().getString(R.string.network_anomaly));
        }
    }

    @Override
    public void onComplete() {
        dismissLoading();
    }

    protected abstract void onSuccess(T t);

    /**
     * The request failed; shows the message unless the toast was switched off.
     */
    protected void onError(String errorCode, String errorMessage) {
        if (mShowToast && !TextUtils.isEmpty(errorMessage)) {
            com.jason.mylibrary.utils.T.showShort(getContext(), errorMessage);
        }
    }

    /**
     * The server answered with an HTTP error code; called before onError(code, message).
     */
    protected void httpException(int code, String message) {
    }

    public void setShowToast(boolean showToast) {
        mShowToast = showToast;
    }

    private Context getContext() {
        return mContext != null ? mContext : MyApp.getContext();
    }

    private void dismissLoading() {
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }

    /**
     * The message is errors.detail of the body, with brackets and quotes taken out as RequestUtil
     * does; without one it is the HTTP reason phrase.
     */
    private String getErrorMessage(HttpException exception) {
        try {
            String body = exception.response().errorBody().string();
            JSONObject errors = new JSONObject(body).optJSONObject("errors");
            String detail = errors == null ? "" : errors.optString("detail");
            if (!TextUtils.isEmpty(detail)) {
                return detail.replace("[", "").replace("]", "").replace("\"", "");
            }
        } catch (Exception ignored) {
            // no body, or not JSON
        }
        return exception.message();
    }
}
