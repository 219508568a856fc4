/*
 * Shows a placeholder page with a close icon and a share icon; its only content action is a toast
 * saying the feature is not yet supported. initData registers a WeChat API handle and reads the
 * share URL from the url extra. initListener builds a bottom popup whose options send that URL as
 * a webpage message to a chat or to the timeline. Opening the popup dims the window to 0.8 alpha
 * and dismissing it restores full opacity. The two share options and cancel all go through one
 * click listener.
 */
package com.dalvabex.xiaoshuidi.ui.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.mvcui.baseui.HanBaseActivity;
import com.dalvabex.xiaoshuidi.utils.Util;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class YouzanActivity extends HanBaseActivity {
    final String APP_ID = "YOUR_WECHAT_APP_ID";
    private IWXAPI api;
    private static final int THUMB_SIZE = 150;

    @Override
    public void initTitleBar() {
        // The extra is written into the launch intent before the super call, so it is already
        // present during the base title bar setup.
        getIntent().putExtra("right_icon", R.drawable.icon_share);
        super.initTitleBar();
        ((ImageView) findViewById(R.id.back)).setImageResource(R.drawable.icon_close_left);
        // The right image is sized to 60 by 60 pixels after the base setup has run.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(60
                , 60);
        rightImg.setLayoutParams(params);
    }

    @Override
    public void initView() {
        showToast("暂不支持该功能");
    }

    @Override
    public ViewGroup getOverLayView() {
        return (FrameLayout) findViewById(R.id.placeholder);

    }

    @Override
    public void initListener() {
        // The popup and the window attributes are created here, and onRightImageClick uses both,
        // so this method must have run before the share icon is tapped.
        view_share = View.inflate(this, R.layout.window_share_pop, null);
        to_pyq = (TextView) view_share.findViewById(R.id.to_pyq);
        to_py = (TextView) view_share.findViewById(R.id.to_py);
        cancel_pop = (TextView) view_share.findViewById(R.id.cancel_pop);
        pop_share = new PopupWindow(view_share, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        pop_share.setOutsideTouchable(true);
        pop_share.setAnimationStyle(R.style.UpInDownOutAnimation);
        to_pyq.setOnClickListener(shareClickListener);
        to_py.setOnClickListener(shareClickListener);
        cancel_pop.setOnClickListener(shareClickListener);
        // One attributes object is changed both for dimming and for restoring, then reapplied to
        // the window each time.
        attributes = getWindow().getAttributes();
        pop_share.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                attributes.alpha = 1f;
                getWindow().setAttributes(attributes);
            }
        });

    }

    @Override
    public void initData() {
        // The share listener calls isWXAppInstalled and sendReq on this handle.
        api = WXAPIFactory.createWXAPI(this, APP_ID, true);
        api.registerApp(APP_ID);
        share_url = getIntent().getStringExtra("url");

    }

    public void setYouZanTitle(String title) {
        ((TextView) findViewById(R.id.title)).setText(title);
    }

    String share_url;
    TextView to_pyq, to_py, cancel_pop;
    PopupWindow pop_share;
    private View view_share;
    WindowManager.LayoutParams attributes;

    View.OnClickListener shareClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Cancel closes the popup before any checks. Sharing stops with a message when WeChat
            // is not installed or when no url extra was given.
            if (v.getId() == R.id.cancel_pop) {
                pop_share.dismiss();
                return;
            } else if (!api.isWXAppInstalled()) {
                show("您还未安装微信客户端");
                return;
            } else if (share_url == null) {
                show("文章已失效，暂不能分享");
                return;
            }
            WXWebpageObject webpage = new WXWebpageObject();
            webpage.webpageUrl = share_url;
            WXMediaMessage msg = new WXMediaMessage(webpage);
            msg.title = "优品商城";
            msg.description = "发现一家好店：优品小店";
            // The app icon is scaled to 150 by 150 and the full-size bitmap is recycled right
            // after, since only the scaled copy goes into thumbData.
            Bitmap thumb = BitmapFactory.decodeResource(getResources(), R.drawable.icon);
            Bitmap thumbBmp = Bitmap.createScaledBitmap(thumb, THUMB_SIZE, THUMB_SIZE, true);
            thumb.recycle();
            msg.thumbData = Util.bmpToByteArray(thumbBmp, true);
            SendMessageToWX.Req req = new SendMessageToWX.Req();
            req.transaction = buildTransaction("share");
            req.message = msg;
            // to_py targets a chat session and to_pyq the timeline; any other id leaves scene
            // unassigned here.
            switch (v.getId()) {
                case R.id.to_py:
                    req.scene = SendMessageToWX.Req.WXSceneSession;
                    break;
                case R.id.to_pyq:
                    req.scene = SendMessageToWX.Req.WXSceneTimeline;
                    break;
                default:
                    break;
            }
            api.sendReq(req);
            // The popup is closed only after the request has been sent.
            if (pop_share.isShowing())
                pop_share.dismiss();
        }
    };

    @Override
    public void onRightImageClick(ImageView imageView) {
        super.onRightImageClick(imageView);
        // A tap while the popup is already showing does nothing, so the window is not dimmed
        // twice.
        if (pop_share.isShowing())
            return;
        attributes.alpha = 0.8f;
        getWindow().setAttributes(attributes);
        pop_share.showAtLocation(root, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Appends the current time in milliseconds to the type, giving share followed by the
     * millisecond count; a null type yields the milliseconds alone. Two calls within the same
     * millisecond return the same string.
     */
    private String buildTransaction(final String type) {
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }


    /**
     * No first request is made, and the response and message callbacks are left empty.
     */
    @Override
    public void dofirstRequest() {

    }

    @Override
    public void response_success(int seq, byte[] body) {

    }

    @Override
    public void message(Message msg) {

    }

    @Override
    public void response_error(int seq, String msg) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_placeholder;
    }
}
