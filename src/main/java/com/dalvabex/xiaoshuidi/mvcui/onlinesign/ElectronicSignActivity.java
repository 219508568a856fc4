/*
 * Displays an electronic contract in a WebView and lets the user sign it. dofirstRequest posts the
 * contract id as request type 0. On success, the viewer URL is loaded, and download_url and
 * current_count are kept for later clicks. The sign button reads current_count and either opens a
 * confirmation dialog that posts request type 1, or opens a purchase dialog that dials a phone
 * number. After a successful sign, refresh events are posted, and the screen closes or warns about
 * a low balance. The title bar's right action opens download_url in a browser after the user
 * confirms.
 */
package com.dalvabex.xiaoshuidi.mvcui.onlinesign;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Message;
import android.support.v7.app.AlertDialog;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.bean.event.RefreshHouseListEvent;
import com.dalvabex.xiaoshuidi.bean.event.RefreshRoomEvent;
import com.dalvabex.xiaoshuidi.mvcui.baseui.HanBaseActivity;
import com.dalvabex.xiaoshuidi.utils.LogUtil;
import com.dalvabex.xiaoshuidi.widget.dialog.MyAlertDialog;
import com.dalvabex.xiaoshuidi.window.HintDialog;

import java.util.LinkedHashMap;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;

/**
 * 电子签约页面
 */
public class ElectronicSignActivity extends HanBaseActivity {
    /**
     * API路径
     */
    // 有赞登录接口
    public static final String YZ_URL = "api/v2/youzan_get_login";
    // 有赞商品购买页
    public static final String YZ_URL_PURCHASE = "https://h5.youzan.com/v2/goods/3ngq4cg1xla8g";
    /**
     * Package-private and set in initView; initData and onDestroy both call it directly, so
     * initView must run before either of them.
     */
    WebView web_view;
    private TextView doSign;
    /**
     * Vars
     */
    private int contractId;
    private boolean isDetail;
    private static final int msg_type_youzan_login = 1408;
    private static final String URL_SIGN_INFO = "api/v2/online_sign/generate_contract_info";
    private static final String URL_DO_SIGN = "api/v2/online_sign/landload_auto_sign";
    /**
     * Filled only by a successful type-0 response; onRightClick treats null or "" as "no download
     * yet".
     */
    String download_url;
    /**
     * Remaining contract count as returned in "balance"; it stays null until request 0 succeeds,
     * which keeps the sign button inert.
     */
    String current_count;
    AlertDialog unbind_download;
    AlertDialog unbind_only_purchase;
    AlertDialog unbind_purchase;

    @Override
    public void initTitleBar() {
        // The extra is written into the intent before super.initTitleBar() executes, so it is
        // already present when that method runs.
        getIntent().putExtra("right_text", "下载");
        super.initTitleBar();
    }

    @Override
    public void dofirstRequest() {
        // Defaults to 0 when the caller passed no "contract_id", and that 0 is then sent to the
        // server as is.
        contractId = getIntent().getIntExtra("contract_id", 0);
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("contract_id", String.valueOf(contractId));
        LogUtil.log(params);
        // Request type 0 is the key that routes this reply to the "case 0" branches of the
        // response methods.
        post(0, null, params, URL_SIGN_INFO, true);
    }

    @Override
    public void inflateSet(Set<Integer> set) {
        super.inflateSet(set);
        // Registers the extra request types 33 and msg_type_youzan_login with the base class's
        // set, alongside whatever super added.
        set.add(33);
        set.add(msg_type_youzan_login);
    }

    @Override
    public void response_error(int request_type, String errorMsg) {
        // Types 0 and 1 get fixed messages. For the login type, the server's "msg" field is shown
        // when it can be read, and otherwise a fallback text.
        switch (request_type) {
            case 0:
                show("服务器错误");
                break;
            case 1:
                show("服务器错误，签约失败!");
                break;
            case msg_type_youzan_login:
                try {
                    String msg = getGsonValue(errorMsg, "msg");
                    show(msg);
                } catch (Exception e) {
                    show("水滴商城出错，请等待！");
                }
                break;
        }
    }

    @Override
    public void response_no_success(int request_type, int status_code, String errorMsg) {
        switch (request_type) {
            case 0:
                show("服务器错误");
                break;
            case 1:
                show("服务器错误，签约失败!");
                break;
            case msg_type_youzan_login:
                try {
                    String msg = getGsonValue(errorMsg, "msg");
                    show(msg);
                } catch (Exception e) {
                    show("水滴商城出错，请等待！");
                }
                break;
        }
    }

    @Override
    public void response_success(int request_type, byte[] results) {
        String s = new String(results);
        LogUtil.log(request_type, s);

        if (results == null) {
            return;
        }
        String str;
        switch (request_type) {
            case 33:
                show("客服已收到您的通知，将会主动联系您！");
                break;
            case msg_type_youzan_login:
                showToast("暂不支持该功能");
                break;
            case 0:
                // viewpdf_url, download_url and balance are all read from the same type-0 body
                // before the empty check, so the two fields are stored even when no viewer URL
                // comes back.
                str = getGsonValue(s, "viewpdf_url");
                download_url = getGsonValue(s, "download_url");
                current_count = getGsonValue(s, "balance");
                // An empty viewer URL is taken as a refusal: the server's "msg" is shown and the
                // page stays blank.
                if (str.equals("")) {
                    str = getGsonValue(s, "msg");
                    show(str);
                    return;
                }
                web_view.loadUrl(str);
                break;
            case 1:
                str = getGsonValue(s, "code");
                // Only code "1000" counts as success; any other code shows the server's "msg" and
                // keeps the screen open.
                if (str.equals("1000")) {
                    String balance = getGsonValue(s, "balance");
                    EventBus.getDefault().post(new RefreshRoomEvent());
                    EventBus.getDefault().post(new RefreshHouseListEvent());
                    // For example, a balance of 3 opens the low-balance dialog with "3", and a
                    // balance of 12 shows the success text and finishes at once.
                    if (Integer.parseInt(balance) < 10) {
                        showDialogSignBalance(Integer.parseInt(balance));
                    } else {
                        show("签约成功!");
                        finish();
                    }
                } else {
                    str = getGsonValue(s, "msg");
                    show(str);
                }
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_electronic_sign;
    }

    @Override
    public void initView() {
        // Detail mode hides the sign button, so only viewing and downloading remain.
        isDetail = getIntent().getBooleanExtra("isDetail", false);
        web_view = (WebView) findViewById(R.id.web_view);
        doSign = (TextView) findViewById(R.id.doSign);
        if (isDetail) {
            doSign.setVisibility(View.GONE);
        }
    }

    @Override
    public void message(Message msg) {
    }

    @Override
    public ViewGroup getOverLayView() {
        return (FrameLayout) findViewById(R.id.flqianzhang);
    }

    @Override
    public void initListener() {
        doSign.setOnClickListener(doSignClickListener);
    }

    /**
     * A click is ignored while current_count is null. After that, a count of 5 opens the confirm
     * dialog showing 5, and a count of 0 or below opens the purchase dialog.
     */
    View.OnClickListener doSignClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.doSign:
                    int count;
                    if (current_count == null) {
                        return;
                    }
                    count = Integer.parseInt(current_count);
                    if (count > 0) {
                        showDialogSignConfirm(count);
                    } else {
                        showDialogSignPurchase();
                    }
                    break;
            }
        }
    };

    @Override
    public void initData() {
        // Zoom is turned off and wide viewport with overview mode is turned on, so the page is
        // fitted to the screen width. JavaScript and DOM storage are enabled for the loaded page.
        final WebSettings webSet = web_view.getSettings();
        webSet.setSupportZoom(false);
        webSet.setBuiltInZoomControls(false);
        webSet.setDisplayZoomControls(false);
        webSet.setDomStorageEnabled(true);
        webSet.setUseWideViewPort(true);
        webSet.setLoadWithOverviewMode(true);
        webSet.setJavaScriptEnabled(true);

        // The client only logs each requested URL, on API 21 and above where
        // WebResourceRequest.getUrl exists, and then defers to the default behaviour.
        web_view.setWebViewClient(new WebViewClient() {
            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
                    LogUtil.log(request.getUrl());
                return super.shouldInterceptRequest(view, request);
            }
        });
        web_view.setWebChromeClient(new WebChromeClient());

    }

    @Override
    protected void onDestroy() {
        // The WebView is detached from its parent and pointed at about:blank before its history,
        // cache and form data are cleared and destroy() is called.
        if (web_view.getParent() != null)
            ((ViewGroup) web_view.getParent()).removeView(web_view);
        web_view.loadUrl("about:blank");
        web_view.clearHistory();
        web_view.removeAllViews();
        web_view.clearSslPreferences();

        web_view.clearCache(true); // 清除浏览器cache
        web_view.clearFormData(); // 清除表单数据
        web_view.destroy();

        super.onDestroy();
    }

    /**
     * Each dialog is built lazily on first use and then reused, so the message text is fixed by
     * the balance passed in on that first call.
     */
    private MyAlertDialog mDialogSignConfirm, mDialogSignPurchase, mDialogSignBalance;

    private void showDialogSignConfirm(int balance) {
        // The positive button posts request type 1 for the same contractId. The result arrives in
        // response_success case 1.
        if (mDialogSignConfirm == null) {
            mDialogSignConfirm = new MyAlertDialog(mContext)
                    .setMessage("是否确定进行签约？\n当前剩余" + balance + "份合同", Gravity.START)
                    .setPositiveButton(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            LinkedHashMap<String, String> params = new LinkedHashMap<>();
                            params.put("contract_id", String.valueOf(contractId));
                            post(1, null, params, URL_DO_SIGN, true);
                        }
                    })
                    .setNegativeButton(null);
        }
        // The isShowing check stops repeated clicks from stacking a second show on the same dialog
        // instance.
        if (!mDialogSignConfirm.isShowing())
            mDialogSignConfirm.show();
    }

    private void showDialogSignPurchase() {
        if (mDialogSignPurchase == null) {
            mDialogSignPurchase = new MyAlertDialog(mContext)
                    .setMessage("您的电子合同份数已用完，请联系客服购买。", Gravity.START)
                    .setPositiveButton("购买", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // ACTION_DIAL only fills in the dialer with the number; the user still
                            // has to place the call.
                            Intent dialIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + "4000000000"));
                            startActivity(dialIntent);
                        }
                    })
                    .setNegativeButton(null);
        }
        if (!mDialogSignPurchase.isShowing())
            mDialogSignPurchase.show();
    }

    /**
     * Shown after a sign that succeeded with fewer than 10 contracts left. Either button closes
     * the activity, and "购买" opens the dialer first.
     */
    private void showDialogSignBalance(int balance) {
        if (mDialogSignBalance == null) {
            mDialogSignBalance = new MyAlertDialog(mContext)
                    .setTitle("签约成功!")
                    .setMessage("当前剩余" + balance + "份合同，为了您的正常使用，请及时联系客服购买", Gravity.START)
                    .setPositiveButton("购买", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent dialIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + "4000000000"));
                            startActivity(dialIntent);
                            finish();
                        }
                    })
                    .setNegativeButton(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            finish();
                        }
                    });
        }
        if (!mDialogSignBalance.isShowing())
            mDialogSignBalance.show();
    }

    @Override
    public void onRightClick(TextView textView) {
        super.onRightClick(textView);
        // An empty or absent download_url, for example before request 0 has succeeded, stops the
        // flow here with a message and no dialog.
        if (download_url == null || download_url.equals("")) {
            show("下载地址错误，暂不能下载");
            return;
        }
        // The hint dialog is created once with downLinster as its click handler, and that handler
        // dismisses this same unbind_download instance.
        if (unbind_download == null) {
            unbind_download = HintDialog.creatDialog(R.layout.dialog_alert_2, this, "提示",
                    "是否打开浏览器进行下载？", downLinster);
        }
        if (!unbind_download.isShowing())
            unbind_download.show();
    }

    /**
     * The handler tells apart the layout's cancel and ok views by id. Only ok hands download_url
     * to whichever app handles ACTION_VIEW, such as a browser.
     */
    View.OnClickListener downLinster = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.cancel:
                    unbind_download.dismiss();
                    break;
                case R.id.ok:
                    unbind_download.dismiss();
                    // download_url has already passed the empty check in onRightClick, since this
                    // dialog is only shown after that check succeeds.
                    Uri uri = Uri.parse(download_url);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(intent);
                    break;
            }
        }
    };

}
