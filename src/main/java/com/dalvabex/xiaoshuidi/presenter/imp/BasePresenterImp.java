/*
 * Shared base for the presenters. It receives network callbacks through success, error and
 * inProgress, filters and routes them, and leaves responseSuccess, networkError, responseError and
 * the loading hooks to subclasses. It also holds the context and view and offers permission and
 * membership checks that show a toast on failure. A 401 response clears the saved login and opens
 * the login screen in a fresh task.
 */
package com.dalvabex.xiaoshuidi.presenter.imp;

import android.content.Context;
import android.content.Intent;

import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.helper.SPHelper;
import com.dalvabex.xiaoshuidi.presenter.BasePresenter;
import com.dalvabex.xiaoshuidi.ui.activity.login.LoginActivity;
import com.dalvabex.xiaoshuidi.view.BaseView;
import com.jason.mylibrary.utils.T;

import okhttp3.Request;
import okhttp3.Response;

public abstract class BasePresenterImp implements BasePresenter {

    protected Context mContext;
    /**
     * Subclasses keep their own typed view field holding the same object; this field is the one
     * used by the destroy check in success.
     */
    protected BaseView IView;

    public BasePresenterImp(Context context) {
        mContext = context;
    }

    public BasePresenterImp(Context context, BaseView view){
        mContext = context;
        IView = view;
    }

    @Override
    public void initialize() {

    }

    @Override
    public void success(Object obj, String api, String tag) {
        // Replies for a destroyed screen, or with a null body, are dropped before they reach
        // responseSuccess.
        if(IView.isActivityDestroy()) return;
        if(obj == null) return;
        responseSuccess(obj, api, tag);
    }

    @Override
    public void error(Request request, Response response, Context context, Exception e, String api,
                      String tag) {
        // Loading is hidden first, on every error path.
        hideLoading();
        // A network failure is recognised by the class name of the exception's first stack frame.
        // Only that case shows the network toast and calls networkError; every other case goes to
        // responseError.
        if(e.getStackTrace()[0].getClassName().equals("OKHttpUtils network connection failed")) {
            T.showShort(mContext, mContext.getString(R.string.network_anomaly));
            networkError(request, e,  api);
        }
        else {
            if(response != null) {
                // 401: session expired, clear login state and go back to login
                if(response.code() == 401) {
                    // The subclass handles the error before the login state is cleared and the
                    // screen changes.
                    responseError(request, response, e, api, tag);
                    SPHelper.clearToLogin(context);
                    skipLogin(context);
                }
                else
                    responseError(request, response, e, api, tag);
            } else {
                responseError(request, response, e, api, tag);
            }
        }
    }

    private void skipLogin(Context context) {
        Intent skipLoginIntent = new Intent(context, LoginActivity.class).putExtra("title",
                                                                                  "账户登录");
        // CLEAR_TASK together with NEW_TASK starts login as the root of a fresh task, removing the
        // screens behind it. NEW_TASK also allows starting from a context that is not an activity.
        skipLoginIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        skipLoginIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(skipLoginIntent);
    }

    @Override
    public void inProgress(int progress) {
        progress(progress);
    }

    protected boolean hasPermission(boolean p){
        if(!p) {
            T.showShort(mContext, mContext.getResources().getString(R.string.no_permission));
        }
        return p;
    }

    protected boolean isMember(String vipLevel) {
        // Only the exact string "1" counts as a member; null or any other level shows the toast
        // and returns false.
        if("1".equals(vipLevel)) return true;
        T.showShort(mContext, mContext.getResources().getString(R.string.is_not_member));
        return false;
    }

    /**
     * Does nothing by default; subclasses override it to receive progress values forwarded by
     * inProgress.
     */
    public void progress(int progress){

    }

    public abstract void responseSuccess(Object obj, String api, String tag);

    public abstract void networkError(Request request, Exception e, String api);

    public abstract void responseError(Request request, Response response, Exception e, String api,
                                       String tag);

    public abstract void showLoading();

    public abstract void hideLoading();
}
