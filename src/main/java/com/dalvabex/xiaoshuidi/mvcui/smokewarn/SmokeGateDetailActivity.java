/*
 * Shows one smoke gateway's details: dofirstRequest sends a single request with the gateway_id
 * extra that SmokeDetailActivity passes. response_success parses the gateWayDetail object and
 * writes each field after its label.
 */
package com.dalvabex.xiaoshuidi.mvcui.smokewarn;

import android.os.Message;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.mvcui.baseui.MyBaseActivity;

public class SmokeGateDetailActivity extends MyBaseActivity {

    final String URL_WL_GATE_DETAIL = "firework/smoke/gateway/details";

    @Override
    public int getLayoutId() {
        return R.layout.activity_smoke_gate_detail;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }

    @Override
    public void dofirstRequest() {
        String gateway_id = getIntent().getStringExtra("gateway_id");
        // The id is sent as received, with no check for a missing extra.
        doGet(0, true, URL_WL_GATE_DETAIL, gateway_id);
    }

    @Override
    public void response_success(int what, byte[] bytes) {
        String string = new String(bytes);
        String[] springs = {"data", "gateWayDetail"};
        // Uses the key path data then gateWayDetail; a null result leaves the screen unchanged.
        GateWayDel gateWayDel = fromGson(string, GateWayDel.class, springs);
        if (gateWayDel == null) return;
        setGateData(gateWayDel);
    }

    private void setGateData(GateWayDel gateWayDel) {
        setTv(R.id.gateName, gateWayDel.name);
        setTv(R.id.deviceMac, gateWayDel.mac);
        setTv(R.id.buildTime, gateWayDel.install);
        setTv(R.id.updateTime, gateWayDel.lastTime);
        setTv(R.id.deviceCode, gateWayDel.type);
        setTv(R.id.deviceVersion, gateWayDel.version);
        TextView textView = (TextView) findViewById(R.id.deviceStatus);
        // status is an int here; 1 means online and any other value offline.
        String content = textView.getContentDescription().toString() + (gateWayDel.status == 1 ? "在线" : "离线");
        SpannableString text = new SpannableString(content);
        int color = gateWayDel.status == 1 ? getResources().getColor(R.color.c_56CC8D) : getResources().getColor(R.color.c_F2FF5153);
        // Only characters from index 5 onward take the state colour.
        text.setSpan(new ForegroundColorSpan(color), 5, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(text);
    }

    private void setTv(int id, String str) {
        // Null or empty fields are skipped, keeping the layout's text.
        if (str == null || str.equals("")) return;
        TextView textView = (TextView) findViewById(id);
        // The content description acts as the label prefix, and the value follows it.
        textView.setText(textView.getContentDescription().toString() + str);
    }

    @Override
    public void response_error(int what, String string) {

    }

    @Override
    public ViewGroup getOverLayView() {
        return (LinearLayout) findViewById(R.id.ll_info);
    }

    @Override
    public void message(Message msg) {

    }

    /**
     * Filled by fromGson; only status is numeric.
     */
    private class GateWayDel {
        private String install, name, mac, lastTime, type, version;
        private int status;
    }
}
