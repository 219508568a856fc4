/*
 * Shows one smoke detector's details and lets the user clear its alarm. dofirstRequest sends
 * request 0 with the moteId extra, and response_success parses the reply into SmokeDetail and
 * fills the labelled TextViews. The request code separates that reply from request 1, the alarm
 * clear sent from the confirmation dialog. The gateway button opens SmokeGateDetailActivity with
 * the loaded gateway id, so it does nothing until request 0 has been parsed.
 */
package com.dalvabex.xiaoshuidi.mvcui.smokewarn;

import android.content.Intent;
import android.os.Message;
import android.support.v7.app.AlertDialog;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.application.MyApp;
import com.dalvabex.xiaoshuidi.mvcui.baseui.MyBaseActivity;
import com.dalvabex.xiaoshuidi.utils.LogUtil;
import com.dalvabex.xiaoshuidi.window.HintDialog;

public class SmokeDetailActivity extends MyBaseActivity {

    int moteId;
    TextView clear_warn, queryGate;
    AlertDialog clearWarnDialog;
    SmokeDetail smokeDetail;
    final String URL_FIRE_DETAIL = "firework/smoke/firework", URL_RELIEVE_ALERT = "firework/smoke/relieve/alert";

    View.OnClickListener viewClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.clear_warn:
                    // Users without the removal permission get a message instead of the dialog.
                    if (!MyApp.permission.isSmart_firework_remove()) {
                        show("无解除报警权限");
                        return;
                    }
                    // The dialog is built on first use and reused; clear_listener handles its ok
                    // and cancel buttons.
                    if (clearWarnDialog == null)
                        clearWarnDialog = HintDialog.creatDialog(R.layout.dialog_alert_2, SmokeDetailActivity.this, "提示", "确定警情已解除并撤销警报吗?", clear_listener);
                    clearWarnDialog.show();
                    break;
                case R.id.queryGate:
                    if (smokeDetail == null) break;
                    // The gateway id travels as a string extra under gateway_id, the key
                    // SmokeGateDetailActivity reads.
                    startActivity(new Intent(v.getContext(), SmokeGateDetailActivity.class).putExtra("gateway_id", String.valueOf(smokeDetail.gateWayId)).putExtra("title", "网关信息"));
                    break;
            }
        }
    };

    View.OnClickListener clear_listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.ok:
                    clearWarnDialog.dismiss();
                    // Request code 1 marks the reply as the alarm clear.
                    doGet(1, true, URL_RELIEVE_ALERT, moteId);
                    break;
                case R.id.cancel:
                    clearWarnDialog.dismiss();
                    break;
            }
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_smoke_detail;
    }

    @Override
    public void initView() {
        clear_warn = (TextView) findViewById(R.id.clear_warn);
        queryGate = (TextView) findViewById(R.id.queryGate);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        clear_warn.setOnClickListener(viewClickListener);
        queryGate.setOnClickListener(viewClickListener);
    }

    @Override
    public void dofirstRequest() {
        moteId = getIntent().getIntExtra("moteId", 0);
        // A missing or 0 extra sends no request and leaves the layout's text as it is.
        if (moteId == 0) return;
        doGet(0, true, URL_FIRE_DETAIL, moteId);
    }

    @Override
    public void response_success(int what, byte[] bytes) {
        String string = new String(bytes);
        LogUtil.log(what, string);
        if (what == 0) {
            // Key path handed to fromGson to reach the detail object.
            String[] springs = {"data", "moteDetailVO"};
            smokeDetail = fromGson(string, SmokeDetail.class, springs);
            // Nothing is shown if parsing yields null.
            if (smokeDetail == null) return;
            setGateData(smokeDetail);
        } else if (what == 1) {
            show("已解除报警");
            // Once the alarm is cleared, the clear button is hidden.
            clear_warn.setVisibility(View.GONE);
        }

    }

    private void setGateData(SmokeDetail smokeDetail) {
        setTv(R.id.deviceCode, String.valueOf(smokeDetail.moteId));
        setTv(R.id.deviceType, String.valueOf(smokeDetail.type));
        // The string status "1" shows as online; any other value shows as offline.
        setTv(R.id.deviceStatus, smokeDetail.status.equals("1") ? "在线" : "离线");
        setTv(R.id.devicePower, String.valueOf(smokeDetail.power));
        setTv(R.id.deviceLocation, String.valueOf(smokeDetail.address));
        setTv(R.id.gateLocation, String.valueOf(smokeDetail.gateWay));
        setTv(R.id.update_time, String.valueOf(smokeDetail.lastTime));
        // runState "0" counts as normal and hides the clear button; any other value shows the
        // button and the alarm text.
        clear_warn.setVisibility(smokeDetail.runState.equals("0") ? View.GONE : View.VISIBLE);
        TextView textView = (TextView) findViewById(R.id.runStatus);
        String content = textView.getContentDescription().toString() + (smokeDetail.runState.equals("0") ? "正常" : "报警中");
        SpannableString text = new SpannableString(content);
        int color = smokeDetail.runState.equals("0") ? getResources().getColor(R.color.c_56CC8D) : getResources().getColor(R.color.c_F2FF5153);
        // Only characters from index 5 to the end take the state colour.
        text.setSpan(new ForegroundColorSpan(color), 5, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(text);
    }

    private void setTv(int id, String str) {
        // Empty values are skipped, keeping the layout's existing text.
        if (str.equals("")) return;
        TextView textView = (TextView) findViewById(id);
        // Each TextView's content description serves as its label prefix, and the value is
        // appended to it.
        textView.setText(textView.getContentDescription().toString() + str);
    }

    @Override
    public void response_error(int what, String string) {

    }

    @Override
    public ViewGroup getOverLayView() {
        return (FrameLayout) findViewById(R.id.temp);
    }

    @Override
    public void message(Message msg) {

    }

    /**
     * All fields are strings, so status and runState are compared with "1" and "0".
     */
    private class SmokeDetail {
        private String runState, address, moteId, status, power, type, gateWay, gateWayId, lastTime;
    }
}
