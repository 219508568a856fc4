/*
 * Sends GET, POST, PUT, PATCH and DELETE requests, multipart picture uploads and an APK download
 * through the shared OkHttpUtils client, then routes each outcome to either an HttpCallback or a
 * BasePresenter. Results carry tag_ and operateText so one receiver can tell several requests
 * apart. Every request except the download first adds mobile_version to the caller's params map,
 * installs certificates from a bundled asset on the client, sets a User-Agent header and tags the
 * request with the context. Presenter failures go through showErrorMessage for an optional toast,
 * then the presenter's error method, then the log; the HttpCallback path instead opens
 * LoginActivity on a 401. Success bodies are read as strings and handed on, with uploads able to
 * append the picture id.
 */
package com.dalvabex.xiaoshuidi.utils;

import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.text.TextUtils;

import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.application.MyApp;
import com.dalvabex.xiaoshuidi.helper.SPHelper;
import com.dalvabex.xiaoshuidi.http.HttpCallback;
import com.dalvabex.xiaoshuidi.presenter.BasePresenter;
import com.dalvabex.xiaoshuidi.ui.activity.login.LoginActivity;
import com.jason.mylibrary.utils.AppUtil;
import com.jason.mylibrary.utils.JsonUtil;
import com.jason.mylibrary.utils.T;
import com.orhanobut.logger.Logger;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.Callback;
import com.zhy.http.okhttp.callback.FileCallBack;

import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;

/**
 * 网络请求工具类（带请求返回状态码处理信息）
 */

public class RequestUtil {

    /**
     * Pass as mIsShowError to get a toast on failure; uploads and the APK download always use this
     * value.
     */
    public static boolean mShowError = true;
    /**
     * Pass as mIsShowError to keep failures silent; the error is still logged and, on presenter
     * calls, still passed to error.
     */
    public static boolean mHideError = false;

    /**
     * 显示错误信息
     */
    private static void showErrorMessage(Response response, boolean mIsShowError, Exception e, Context context, String errorMsg) {
        // Only the toast is skipped here; the callers still notify the presenter and write the log
        // afterwards.
        if (!mIsShowError) {
            return;
        }

        // response is checked for null first; a 401 always gets the fixed re-login text, whatever
        // the body or errorMsg say.
        if (response != null && response.code() == 401) {
            T.showShort(context, context.getString(R.string.please_re_login));
        } else {
            // The exception message is treated as a JSON body: when ValidateUtil.isResAvailable
            // accepts it, errors.detail is looked up and preferred over errorMsg.
            boolean isResAvailable = ValidateUtil.isResAvailable(e.getMessage());
            if (isResAvailable) {
                JSONObject body = JsonUtil.getJSONObject(e.getMessage());
                String errors = JsonUtil.getString(body, "errors");
                JSONObject errorsObject = JsonUtil.getJSONObject(errors);
                String detail = JsonUtil.getString(errorsObject, "detail");
                if (!TextUtils.isEmpty(detail)) {
                    // Brackets and double quotes are stripped, so a detail of ["name","phone"] is
                    // shown as name,phone.
                    T.showShort(context, detail.replace("[", "").replace("]", "").replace("\"", ""));
                } else if (!TextUtils.isEmpty(errorMsg)) {
                    T.showShort(context, errorMsg);
                }
            } else {
                // A message that isResAvailable rejects falls back to errorMsg alone, again only
                // when it is non-empty.
                if (!TextUtils.isEmpty(errorMsg)) {
                    T.showShort(context, errorMsg);
                }
            }
        }
    }

    /**
     * 日志输出 请求成功的参数信息
     */
    private static void logResponse(String type, Map<String, String> headers, Map<String, String> params, String url, String response) {
        // Writes method, url, headers and params; the response text passed in is not part of the
        // output.
        Logger.wtf("请求成功，method:\n  %s\nurl:\n  %s\nheader:\n  %s\npareams:\n  %s", type, url, headers, params);
    }

    /**
     * 日志输出 请求失败的信息
     */
    private static void logError(Request request, String url, Exception e) {
        // Describes the failure from the Request object itself, so the logged headers are those
        // actually sent, including the added User-Agent.
        Logger.wtf("method:\n  %s\nurl:\n  %s\nheader:\n  %s\npareams:\n  %s", request.method(), request.url(), request.headers(), request.body());
        // A message accepted by isResAvailable is pretty-printed as JSON; otherwise only the
        // caller's url is reported.
        if (ValidateUtil.isResAvailable(e.getMessage())) {
            Logger.json(e.getMessage());
        } else {
            Logger.wtf(url + " interface response error");
        }
    }

    /**
     * 返回请求错误信息 （Present mvp）
     */
    private static void responseError(Request request, Response response, Exception e, boolean mIsShowError, Context context, String errorMsg, BasePresenter mPresenter, String tag_, String operateText, String url) {
        // Order: toast first, then the presenter's error with the same tag_ and operateText, then
        // the log.
        showErrorMessage(response, mIsShowError, e, context, errorMsg);
        mPresenter.error(request, response, context, e, tag_, operateText);
        logError(request, url, e);
    }

    /**
     * 返回请求错误信息（HttpCallback）
     */
    private static void responseError(Request request, Response response, Exception e, boolean mIsShowError, Context context, String errorMsg, String tag_, String operateText, String url) {
        // The toast from showErrorMessage comes first, so a 401 with showing on displays the
        // re-login text before the login screen opens.
        showErrorMessage(response, mIsShowError, e, context, errorMsg);
        // Compares the class name of the exception's first stack frame with a fixed text; a match
        // adds the network-anomaly toast on top of any errorMsg toast already shown.
        if (e.getStackTrace()[0].getClassName().equals("OKHttpUtils network connection failed")) {
            T.showShort(context, context.getString(R.string.network_anomaly));
        } else if (response != null && response.code() == 401) {
            // Calls SPHelper.clearToLogin before starting the login screen.
            SPHelper.clearToLogin();
            //直接跳转登录页
            Intent intent = new Intent(MyApp.getContext(), LoginActivity.class).putExtra("title", "账户登录");
            // CLEAR_TASK with NEW_TASK drops the current back stack so back cannot return to the
            // failed screen; NEW_TASK is also required because the start comes from the
            // application context rather than an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            MyApp.getContext().startActivity(intent);
        }
        logError(request, url, e);
    }

    /**
     * 返回请求成功信息（ Present mvp ）
     */
    private static void responseSuccess(Object o, BasePresenter mPresent, String methodType, String tag_, String operateText, Map<String, String> headers, Map<String, String> params, String url) {
        // The presenter receives the body string exactly as parseNetworkResponse returned it,
        // before the success is logged.
        mPresent.success(o, tag_, operateText);
        logResponse(methodType, headers, params, url, o.toString());
    }

    /**
     * 发起Get请求( HttpCallback )
     *
     * @param mContext  请求上下文
     * @param headers   请求头
     * @param params    请求参数
     * @param url       请求完整地址
     * @param tag_      一个Activity的不同网络请求的json数据解析回调标志
     * @param operateText  一个Activity的不同网络请求的不同操作标志,让逻辑更清晰
     * @param mIsShowError 网络请求失败错误信息吐槽
     * @param errorMsg  自定义错误信息吐槽
     * @param mCallback 回调
     */
    public static void get(final Context mContext, final Map<String, String> headers, final Map<String, String> params, final String url, final String tag_, final String operateText, final boolean mIsShowError, final String errorMsg, final HttpCallback mCallback) {
        // Opening the certificate asset throws IOException; if it fails, the request is never
        // built and mCallback is not called.
        try {
            // Adds mobile_version to the caller's own map before it is attached as query
            // parameters.
            paramsFilter(mContext, params);
            // Certificates are installed on the shared singleton on every call, so the setting
            // applies to the client as a whole, not just this request.
            OkHttpUtils.getInstance().setCertificates(mContext.getAssets().open("MissouriRiverCer.cer"));
            // String.valueOf turns a missing http.agent property into the text null instead of
            // throwing; the request is tagged with mContext.
            OkHttpUtils.get().headers(headers).addHeader("User-Agent", String.valueOf(System.getProperty("http.agent"))).tag(mContext).url(url).params(params).build().execute(new Callback() {
                @Override
                public void onBefore(Request request) {}
                @Override
                public Object parseNetworkResponse(Response response) throws IOException {
                    LogUtil.log(tag_, response.request().url(), response.request().headers().toString(), response.request().method());
                    // Reads the whole body into one string; an OkHttp body can be consumed only
                    // once, so nothing else may read it after this.
                    return response.body().string();
                }

                @Override
                public void onError(Request request, Response response, Exception e) {
                    // Logs the failing url and exception message before the shared error handling
                    // runs.
                    LogUtil.log("失败," + request.url().toString(), e.getMessage());
                    responseError(request, response, e, mIsShowError, mContext, errorMsg, tag_, operateText, url);
                }

                @Override
                public void onResponse(Object o) {
                    // Success goes to mCallback with tag_ and operateText so a single callback can
                    // serve several requests.
                    mCallback.httpSuccess(o, tag_, operateText);
                    logResponse("get", headers, params, url, o.toString());
                }
            });
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 发起Get请求（Present mvp）
     *
     * @param mContext     请求上下文
     * @param headers      请求头
     * @param params       请求参数
     * @param url          请求完整地址
     * @param tag_         一个Activity的不同网络请求的json数据解析回调标志
     * @param operateText  一个Activity的不同网络请求的不同操作标志,让逻辑更清晰
     * @param mIsShowError 网络请求失败错误信息吐槽
     * @param errorMsg     自定义错误信息吐槽
     * @param mPresent     Present mvp
     */
    public static void get(final Context mContext, final Map<String, String> headers, final Map<String, String> params, final String url, final String tag_, final String operateText, final boolean mIsShowError, final String errorMsg, final BasePresenter mPresent) {
        try {
            paramsFilter(mContext, params);
            OkHttpUtils.getInstance().setCertificates(mContext.getAssets().open("MissouriRiverCer.cer"));
            // Built exactly like the HttpCallback overload; only the receiver of the results
            // differs.
            OkHttpUtils.get().headers(headers).addHeader("User-Agent", String.valueOf(System.getProperty("http.agent"))).tag(mContext).url(url).params(params).build().execute(new Callback() {
                @Override
                public void onBefore(Request request) {}
                @Override
                public Object parseNetworkResponse(Response response) throws IOException {
                    LogUtil.log(tag_, response.request().url(), response.request().headers().toString(), response.request().method());
                    return response.body().string();
                }

                @Override
                public void onError(Request request, Response response, Exception e) {
                    LogUtil.log(request.url().toString(), e.getMessage());
                    // This is the presenter variant of responseError, so a 401 here toasts and
                    // reports but does not open the login screen.
                    responseError(request, response, e, mIsShowError, mContext, errorMsg, mPresent, tag_, operateText, url);
                }

                @Override
                public void onResponse(Object o) {
                    responseSuccess(o, mPresent, "get", tag_, operateText, headers, params, url);
                }
            });
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 发起POST请求（Present mvp）
     *
     * @param mContext     请求上下文
     * @param headers      请求头
     * @param params       请求参数
     * @param url          请求完整地址
     * @param tag_         一个Activity的不同网络请求的json数据解析回调标志
     * @param operateText  一个Activity的不同网络请求的不同操作标志,让逻辑更清晰
     * @param mIsShowError 网络请求失败错误信息吐槽
     * @param errorMsg     自定义错误信息吐槽
     * @param mPresent     Present mvp
     */
    public static void post(final Context mContext, final Map<String, String> headers, final Map<String, String> params, final String url, final String tag_, final String operateText, final boolean mIsShowError, final String errorMsg, final BasePresenter mPresent) {
        try {
            // Adds mobile_version before the params are logged below, so the logged map matches
            // what is sent.
            paramsFilter(mContext, params);
            LogUtil.log("Post传参", params);
            OkHttpUtils.getInstance().setCertificates(mContext.getAssets().open("MissouriRiverCer.cer"));
            // For POST the params map is sent as form fields in the request body.
            OkHttpUtils.post().headers(headers).tag(mContext).url(url).addHeader("User-Agent", String.valueOf(System.getProperty("http.agent"))).params(params).build().execute(new Callback() {
                @Override
                public void onBefore(Request request) {
                    LogUtil.log(request.url(), "POST");
                }
                @Override
                public Object parseNetworkResponse(Response response) throws IOException {
                    // Logs the params map here, where the GET variants log the request headers
                    // instead.
                    LogUtil.log(tag_, response.request().url(), params, response.request().method());
                    return response.body().string();
                }

                @Override
                public void onError(Request request, Response response, Exception e) {
                    LogUtil.log("POST  ERROR  ", request.url(), e.getMessage());
                    responseError(request, response, e, mIsShowError, mContext, errorMsg, mPresent, tag_,  operateText, url);
                }

                @Override
                public void onResponse(Object o) {
                    responseSuccess(o, mPresent, "post", tag_, operateText, headers, params, url);
                }
            });
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 发起put请求（Present mvp）
     *
     * @param mContext     请求上下文
     * @param headers      请求头
     * @param params       请求参数
     * @param url          请求完整地址
     * @param tag_         一个Activity的不同网络请求的json数据解析回调标志
     * @param operateText  一个Activity的不同网络请求的不同操作标志,让逻辑更清晰
     * @param mIsShowError 网络请求失败错误信息吐槽
     * @param errorMsg     自定义错误信息吐槽
     * @param mPresent     Present mvp
     */
    public static void put(final Context mContext, final Map<String, String> headers, final Map<String, String> params, final String url, final String tag_, final String operateText, final boolean mIsShowError, final String errorMsg, final BasePresenter mPresent) {
        try {
            paramsFilter(mContext, params);
            OkHttpUtils.getInstance().setCertificates(mContext.getAssets().open("MissouriRiverCer.cer"));
            // Same header, tag and certificate setup as GET and POST, with the PUT builder.
            OkHttpUtils.put().headers(headers).tag(mContext).url(url).addHeader("User-Agent", String.valueOf(System.getProperty("http.agent"))).params(params).build().execute(new Callback() {
                @Override
                public void onBefore(Request request) {}

                @Override
                public Object parseNetworkResponse(Response response) throws IOException {
                    LogUtil.log("PUT请求  ", response.request().url());
                    return response.body().string();
                }

                @Override
                public void onError(Request request, Response response, Exception e) {
                    // No extra log line before responseError here, unlike GET and POST;
                    // responseError still logs the request.
                    responseError(request, response, e, mIsShowError, mContext, errorMsg, mPresent, tag_, operateText, url);
                }

                @Override
                public void onResponse(Object o) {
                    responseSuccess(o, mPresent, "put", tag_, operateText, headers, params, url);
                }
            });
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 发起patch请求（Present mvp）
     *
     * @param mContext     请求上下文
     * @param headers      请求头
     * @param params       请求参数
     * @param url          请求完整地址
     * @param tag_         一个Activity的不同网络请求的json数据解析回调标志
     * @param operateText  一个Activity的不同网络请求的不同操作标志,让逻辑更清晰
     * @param mIsShowError 网络请求失败错误信息吐槽
     * @param errorMsg     自定义错误信息吐槽
     * @param mPresent     Present mvp
     */
    public static void patch(final Context mContext, final Map<String, String> headers, final Map<String, String> params, final String url, final String tag_, final String operateText, final boolean mIsShowError, final String errorMsg, final BasePresenter mPresent) {
        try {
            paramsFilter(mContext, params);
            OkHttpUtils.getInstance().setCertificates(mContext.getAssets().open("MissouriRiverCer.cer"));
            OkHttpUtils.patch().headers(headers).tag(mContext).url(url).addHeader("User-Agent", String.valueOf(System.getProperty("http.agent"))).params(params).build().execute(new Callback() {
                @Override
                public void onBefore(Request request) {}

                @Override
                public Object parseNetworkResponse(Response response) throws IOException {
                    // PATCH reads the body without any extra logging.
                    return response.body().string();
                }

                @Override
                public void onError(Request request, Response response, Exception e) {
                    responseError(request, response, e, mIsShowError, mContext, errorMsg, mPresent, tag_, operateText, url);
                }

                @Override
                public void onResponse(Object o) {
                    responseSuccess(o, mPresent, "patch", tag_, operateText, headers, params, url);
                }
            });
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 发起delete请求（Present mvp）
     *
     * @param mContext     请求上下文
     * @param headers      请求头
     * @param params       请求参数
     * @param url          请求完整地址
     * @param tag_         一个Activity的不同网络请求的json数据解析回调标志
     * @param operateText  一个Activity的不同网络请求的不同操作标志,让逻辑更清晰
     * @param mIsShowError 网络请求失败错误信息吐槽
     * @param errorMsg     自定义错误信息吐槽
     * @param mPresent     Present mvp
     */
    public static void delete(final Context mContext, final Map<String, String> headers, final Map<String, String> params, final String url, final String tag_, final String operateText, final boolean mIsShowError, final String errorMsg, final BasePresenter mPresent) {
        try {
            paramsFilter(mContext, params);
            OkHttpUtils.getInstance().setCertificates(mContext.getAssets().open("MissouriRiverCer.cer"));
            // DELETE is built with the same headers, tag, User-Agent and params as PUT and PATCH.
            OkHttpUtils.delete().headers(headers).tag(mContext).url(url).addHeader("User-Agent", String.valueOf(System.getProperty("http.agent"))).params(params).build().execute(new Callback() {
                @Override
                public void onBefore(Request request) {}

                @Override
                public Object parseNetworkResponse(Response response) throws IOException {return response.body().string();}

                @Override
                public void onError(Request request, Response response, Exception e) {
                    responseError(request, response, e, mIsShowError, mContext, errorMsg, mPresent, tag_, operateText, url);
                }

                @Override
                public void onResponse(Object o) {
                    responseSuccess(o, mPresent, "delete", tag_, operateText, headers, params, url);
                }
            });
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 发起图片上传请求（Present mvp）（返回服务器响应内容）
     *
     * @param mContext     请求上下文
     * @param tag          一个Activity的不同网络请求的json数据解析回调标志
     * @param params       参数
     * @param url          完整URL
     * @param fileInput    图片对象
     * @param mPresent     mvp
     */
    public static void uploadPicture(final Context mContext, final String tag, final Map<String, String> params, final String url, final PostFormBuilder.FileInput fileInput, final BasePresenter mPresent) {
        try {
            paramsFilter(mContext, params);
            OkHttpUtils.getInstance().setCertificates(mContext.getAssets().open("MissouriRiverCer.cer"));
            // Multipart POST with the file part plus params as form fields; no caller headers map
            // is applied.
            OkHttpUtils.post().tag(mContext).url(url).addFile(fileInput).addHeader("User-Agent", String.valueOf(System.getProperty("http.agent"))).params(params).build().execute(
                    new Callback() {
                        @Override
                        public Object parseNetworkResponse(Response response) throws IOException {
                            String s = response.body().string();
                            boolean isResAvailable = ValidateUtil.isResAvailable(s);
                            // The body is handed on only if isResAvailable accepts it; otherwise
                            // the parsed result is null.
                            return isResAvailable ? s : null;
                        }

                        @Override
                        public void onError(Request request, Response response, Exception e) {
                            // Always toasts via mShowError with a fixed upload-failed fallback
                            // text, and reports with an empty operateText; this path writes no
                            // log.
                            showErrorMessage(response, mShowError, e, mContext, "上传失败");
                            mPresent.error(request, response, mContext, e, tag, "");
                        }

                        @Override
                        public void onResponse(Object o) {
                            // Upload results use tag alone; operateText is always empty for
                            // uploads.
                            mPresent.success(o, tag, "");
                        }
                    });
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 发起图片上传请求（Present mvp）（返回服务器响应内容和对应图片ID，以"~"连接）
     *
     * @param mContext     请求上下文
     * @param tag          一个Activity的不同网络请求的json数据解析回调标志
     * @param params       参数
     * @param url          完整URL
     * @param fileInput    图片对象
     * @param id           图片ID
     * @param mPresent     mvp
     */
    public static void uploadPicture(final Context mContext, final String tag, final Map<String, String> params, final String url, final PostFormBuilder.FileInput fileInput, final int id, final BasePresenter mPresent) {
        try {
            paramsFilter(mContext, params);
            OkHttpUtils.getInstance().setCertificates(mContext.getAssets().open("MissouriRiverCer.cer"));
            OkHttpUtils.post().tag(mContext).url(url).addFile(fileInput).addHeader("User-Agent", String.valueOf(System.getProperty("http.agent"))).params(params).build().execute(
                    new Callback() {
                        @Override
                        public Object parseNetworkResponse(Response response) throws IOException {
                            String s = response.body().string();
                            boolean isResAvailable = ValidateUtil.isResAvailable(s);
                            // Appends the id after a tilde, e.g. body {"url":"a.jpg"} with id 3
                            // becomes {"url":"a.jpg"}~3; because an int prints without a tilde,
                            // splitting at the last tilde recovers the id.
                            return isResAvailable ? new StringBuffer().append(s).append("~").append(id).toString() : null;
                        }

                        @Override
                        public void onError(Request request, Response response, Exception e) {
                            showErrorMessage(response, mShowError, e, mContext, "上传失败");
                            mPresent.error(request, response, mContext, e, tag, "");
                        }

                        @Override
                        public void onResponse(Object o) {
                            mPresent.success(o, tag, "");
                        }
                    });
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Mutates the caller's map: params must be non-null and mutable, and an existing
     * mobile_version entry is overwritten with the app's version name.
     */
    private static void paramsFilter(Context context, Map<String, String> params) {
        params.put("mobile_version", AppUtil.getVersionName(context));
    }

    /**
     * 下载APK公用方法
     */
    public static void downloadApk(final Context mContext, Map<String, String> params, final Map<String, String> headers, final String url, final BasePresenter basePresenter) {
        // Target folder is a MY PHOTO subfolder of the public Downloads directory; the file name
        // comes from the app_english_name string resource.
        String path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/MY PHOTO/";
        try {
            // No mobile_version and no User-Agent are added for the download, unlike the other
            // requests.
            OkHttpUtils.getInstance().setCertificates(mContext.getAssets().open("MissouriRiverCer.cer"));
            OkHttpUtils.get().headers(headers).tag(mContext).url(url).params(params).build().execute(new FileCallBack(path, mContext.getResources().getString(R.string.app_english_name)) {
                @Override
                public void inProgress(float progress) {
                    // Scales the fraction to a whole percent, e.g. 0.456 becomes 45 because the
                    // int cast truncates.
                    basePresenter.inProgress((int) (100 * progress));
                }

                @Override
                public void onError(Request request, Response response, Exception e) {
                    showErrorMessage(response, mShowError, e, mContext, "下载失败");
                    // The fixed tag download_app lets the presenter recognise this download in
                    // both error and success.
                    basePresenter.error(request, response, mContext, e, "download_app", "");
                }

                @Override
                public void onResponse(File response) {
                    // The presenter receives the saved File rather than a body string.
                    basePresenter.success(response, "download_app", "");
                }
            });
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
