/*
 * Shows one gateway's details on a read-only screen, built from an object passed in the intent.
 * initView has to run before initData, because initData reads both the text views and
 * gateWayDetail that initView sets. Each line's text is built from the view's content description,
 * a space, and the matching field. The request and response hooks are left empty, so this screen
 * makes no network calls.
 */
package com.dalvabex.xiaoshuidi.mvcui;

import android.os.Message;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.mvcui.baseui.MyBaseActivity;

public class WaterGateInfoActivity extends MyBaseActivity {
    TextView deviceName, deviceCode, deviceStatus, deviceCompany, houseName, deviceAddress, buildTime, updateTime;
    GateDetailActivity.GateWayDetail gateWayDetail;

    @Override
    public void initData() {
        // Each label comes from the view's contentDescription in the layout. Every view here
        // therefore needs one, since toString is called on it.
        deviceName.setText(deviceName.getContentDescription().toString() + " " + gateWayDetail.description);
        deviceCode.setText(deviceCode.getContentDescription().toString() + " " + gateWayDetail.uuid);
        // Only a connectionStatus of exactly "1" shows 在线 (online). Any other string shows 离线
        // (offline).
        deviceStatus.setText(deviceStatus.getContentDescription().toString() + " " + (gateWayDetail.connectionStatus.equals("1") ? "在线" : "离线"));
        deviceCompany.setText(deviceCompany.getContentDescription().toString() + " " + gateWayDetail.brand);
        houseName.setText(houseName.getContentDescription().toString() + " " + gateWayDetail.houseName);
        deviceAddress.setText(deviceAddress.getContentDescription().toString() + " " + gateWayDetail.address);
        buildTime.setText(buildTime.getContentDescription().toString() + " " + gateWayDetail.createTime);
        updateTime.setText(updateTime.getContentDescription().toString() + " " + gateWayDetail.updateTime);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_water_gate_info;
    }

    @Override
    public void initView() {
        // The detail arrives as a Serializable extra under "gateWayDetails" and is cast to
        // GateDetailActivity.GateWayDetail. initData dereferences it, so the extra must be
        // present.
        gateWayDetail = (GateDetailActivity.GateWayDetail) getIntent().getSerializableExtra("gateWayDetails");
        deviceName = (TextView) findViewById(R.id.deviceName);

        deviceCode = (TextView) findViewById(R.id.deviceCode);
        deviceStatus = (TextView) findViewById(R.id.deviceStatus);
        deviceCompany = (TextView) findViewById(R.id.deviceCompany);
        houseName = (TextView) findViewById(R.id.houseName);
        deviceAddress = (TextView) findViewById(R.id.deviceAddress);
        buildTime = (TextView) findViewById(R.id.buildTime);
        updateTime = (TextView) findViewById(R.id.updateTime);
    }

    @Override
    public ViewGroup getOverLayView() {
        // The ll_info container is the view handed back as the overlay view.
        return (LinearLayout) findViewById(R.id.ll_info);
    }

    @Override
    public void initListener() {

    }

    @Override
    public void message(Message msg) {

    }

    @Override
    public void dofirstRequest() {

    }

    @Override
    public void response_success(int what, byte[] data) {

    }

    @Override
    public void response_error(int what, String err) {

    }
}
