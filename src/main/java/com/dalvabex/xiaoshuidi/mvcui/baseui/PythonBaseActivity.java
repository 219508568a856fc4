/*
 * Builds authenticated OkHttp requests for the REST API and reacts to an expired token. newRequest
 * and postFile both choose a host through baseUrl by the request's source id, add a token
 * Authorization header and tag the request with that source id. appand then adds the client query
 * pairs. When error sees the invalid-token code, it wipes the saved preferences except the user
 * name and opens the login screen on a cleared task.
 */
package com.dalvabex.xiaoshuidi.mvcui.baseui;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.dalvabex.xiaoshuidi.bean.ImgInfo;
import com.dalvabex.xiaoshuidi.config.imp.StatusConfig;
import com.dalvabex.xiaoshuidi.helper.SPHelper;
import com.dalvabex.xiaoshuidi.ui.activity.login.LoginActivity;
import com.dalvabex.xiaoshuidi.utils.LogUtil;
import com.dalvabex.xiaoshuidi.utils.utils_hz.JsonUtils;

import java.io.File;
import java.net.FileNameMap;
import java.net.URLConnection;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;

public abstract class PythonBaseActivity extends EasyActivity {
    private final String URL_UPLOAD_PICTURE = "api/picture/image_upload";

    @Override
    void error(int source, int responseCode, String message) {
        super.error(source, responseCode, message);
        if (responseCode == StatusConfig.CODE_INVALID_TOKEN) {
            LogUtil.log("Token  已经失效,跳转到登录界面", message);
            show(JsonUtils.getJsonValue(message, "errors", "detail"));
            // The user name is read before clear() so the same edit can write it back, and
            // versionName() is stored under the key "1.0".
            String user_name = sp.getString("user_name", "");
            sp.edit().clear().putString("1.0", versionName()).putString("user_name", user_name).apply();
            // NEW_TASK together with CLEAR_TASK removes every activity of the current task, so
            // back navigation cannot return to a screen still holding the expired token.
            startActivity(new Intent(this, LoginActivity.class).putExtra("title", "账户登录").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        }
    }


    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Losing window focus hides the keyboard of whichever view holds focus; when no view is
        // focused nothing happens.
        if (!hasFocus) {
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            View v = getCurrentFocus();
            if (v != null) {
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
            }
        }
    }


    @Override
    public String baseUrl(int i) {
        // Source ids in set go to the first host, and every other id gets the jz host, whatever
        // isCentral holds.
        if (set.contains(i)) return "https://api.rental-service.example/";
        if (isCentral)
            return "https://jz.api.rental-service.example/";
        return "https://jz.api.rental-service.example/";
    }

    private String guessMimeType(String path) {
        FileNameMap fileNameMap = URLConnection.getFileNameMap();
        LogUtil.log(fileNameMap);
        String contentTypeFor = fileNameMap.getContentTypeFor(path);
        if (contentTypeFor == null) {
            contentTypeFor = "application/octet-stream";
        }
        return contentTypeFor;
    }

    /**
     * 以文件的形式传输
     */
    public Request postFile(int source, ImgInfo ImgInfo) {
        // The part is named Filedata and sent under the fixed file name commonName, so the MIME
        // type is guessed from that name, not from ImgInfo.url. The bytes come from the local file
        // at ImgInfo.url.
        StringBuilder request_url = new StringBuilder(baseUrl(source)).append(URL_UPLOAD_PICTURE);
        MultipartBody.Builder mb = new MultipartBody.Builder().setType(MultipartBody.FORM);
        String commonName = "commonName";
        mb.addFormDataPart("Filedata", commonName, RequestBody.create(MediaType.parse(guessMimeType
                (commonName)), new File(ImgInfo.url)));
        return new Request.Builder().tag(source).post(mb.build()).addHeader("Authorization", "token " + SPHelper.getToken(this)).url(request_url.toString()).build();
    }

    @Override
    public Request newRequest(int source, String type, String url, LinkedHashMap<String, Object> params) {
        Request.Builder builder = new Request.Builder().addHeader("Authorization", "token " + SPHelper.getToken(this)).tag(source);
        StringBuilder request_url = new StringBuilder(baseUrl(source));
        request_url.append(url);
        LogUtil.log(params);
        switch (type) {
            case "DELETE":
            case "GET":

                // GET and DELETE put every param in the query string, each pair followed by &.
                // With url "a" and params {id=5} the result is base +
                // "a?id=5&terminal=ANDROID&mobile_version=" + versionName().
                request_url.append("?");
                if (params != null)
                    for (Map.Entry<String, Object> entry : params.entrySet()) {
                        request_url.append(entry.getKey()).append("=").append(String.valueOf(entry.getValue())).append("&");
                    }
                appand(request_url);
                builder.method(type, null);

                break;
            case "POST":
            case "PUT":
            case "PATCH":
                FormBody.Builder formBuilder = new FormBody.Builder();
                request_url.append("?");
                appand(request_url);
                // A null params map is replaced by a single 1=1 field, so the form body always
                // carries at least one field, while the query string holds only the client pairs.
                if (params == null) {
                    params = new LinkedHashMap<>();
                    params.put("1", "1");
                }
                for (Map.Entry<String, Object> entry : params.entrySet()) {
                    formBuilder.add(entry.getKey(), String.valueOf(entry.getValue()));
                }
                builder.method(type, formBuilder.build());
                break;
            default:
                throw new IllegalArgumentException("非法的请求方法");
        }
        // User-Agent becomes the JVM http.agent property; if that property is absent,
        // String.valueOf sends the text "null".
        builder.url(request_url.toString()).removeHeader("User-Agent").addHeader("User-Agent", String.valueOf(System.getProperty("http.agent")));
        return builder.build();
    }

    /**
     * Needs a URL that already ends in ? or &. Two pairs are always added, so the character
     * deleted at the end is always the trailing &, never the ? or part of the path.
     */
    void appand(StringBuilder request_url) {
        LinkedHashMap<String, Object> appand = new LinkedHashMap<>(2);
        appand.put("terminal", "ANDROID");
        appand.put("mobile_version", versionName());
        for (Map.Entry<String, Object> entry : appand.entrySet()) {
            request_url.append(entry.getKey()).append("=").append(String.valueOf(entry.getValue())).append("&");
        }
        request_url.deleteCharAt(request_url.length() - 1);
    }
}
