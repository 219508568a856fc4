/*
 * Shows the details of one collector device. dofirstRequest asks the server, under request flag 1,
 * for the collector given by the "ammter_id" intent extra. response_success decodes the JSON into
 * CollectorDetail and writes six of its fields into labels bound in initView, so the views must be
 * bound before a response arrives. Each label takes its prefix from the view's contentDescription.
 */
package com.dalvabex.xiaoshuidi.mvcui.ydpowermeter;

import android.os.Message;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.mvcui.baseui.MyBaseActivity;
import com.dalvabex.xiaoshuidi.utils.LogUtil;

public class YD_DBCollectorActivity extends MyBaseActivity {

    /**
     * Relative endpoint handed to getyd together with the collector id.
     */
    final String URL_COLLECTOR_DETAIL = "ammeter/elecollectorinfo";
    TextView deviceName;
    TextView deviceCode;
    TextView deviceStatus;
    TextView deviceCompany;
    TextView buildTime;
    TextView updateTime;


    @Override
    public void dofirstRequest() {
        // Flag 1 tags this request so response_success can recognise its reply; the extra key is
        // spelled "ammter_id" and must match what the caller puts.
        getyd(1, true, URL_COLLECTOR_DETAIL, getIntent().getStringExtra("ammter_id"));
    }

    @Override
    public void response_success(int flag, byte[] bytes) {
        // Decodes with the platform default charset.
        String str = new String(bytes);
        LogUtil.log(flag, str);
        if (flag == 1) {
            setDetail(fromGson(str, CollectorDetail.class));
        }
    }

    private void setDetail(CollectorDetail collectorDetail) {
        addText(deviceName, collectorDetail.gatewayName);
        addText(deviceCode, collectorDetail.gatewayCode);
        // Only the value "1" counts as online; any other status is shown as offline.
        addText(deviceStatus, collectorDetail.connectionStatus.equals("1") ? "在线" : "离线");
        addText(deviceCompany, collectorDetail.provider);
        addText(buildTime, collectorDetail.bindTime);
        addText(updateTime, collectorDetail.updateTime);
    }

    private void addText(TextView addText, String value) {
        // The prefix is read from contentDescription rather than the current text, so calling this
        // again replaces the value instead of stacking it; a null value appears as the text "null"
        // through string concatenation.
        addText.setText(addText.getContentDescription() + value);
    }

    @Override
    public void initView() {
        deviceName = (TextView) findViewById(R.id.deviceName);
        deviceCode = (TextView) findViewById(R.id.deviceCode);
        deviceStatus = (TextView) findViewById(R.id.deviceStatus);
        deviceCompany = (TextView) findViewById(R.id.deviceCompany);
        buildTime = (TextView) findViewById(R.id.buildTime);
        updateTime = (TextView) findViewById(R.id.updateTime);
    }

    @Override
    public void initListener() {

    }

    @Override
    public void message(Message msg) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_yd__dbcollector;
    }

    @Override
    public ViewGroup getOverLayView() {
        return (LinearLayout) findViewById(R.id.ll_info);
    }

    @Override
    public void initData() {

    }

    // Collector details as returned by the server
    private class CollectorDetail {

        /**
         * Filled by fromGson from the response JSON by field name; setDetail reads only provider,
         * gatewayName, gatewayCode, connectionStatus, bindTime and updateTime.
         */
        private String provider;
        private String lockCode;
        private String lockId;
        private int gatewayId;
        private String manufacturer;
        private String gatewayName;
        private String gatewayCode;

        private String bindTime;
        private String connectionStatus;
        private String publicZoneId;
        private String roomId;
        private String modelName;
        private String zigBeeVersion;
        private String hardwareVersion;
        private String mediaVersion;
        private String kernelVersion;
        private String fireWareVersion;
        private String versionJson;
        private String updateTime;
        private String power;
        private String lqi;
        private String lqiRefreshtime;

        private String roomName;
        private String homeName;
        private String houseCatalog;
        private String houseAddress;
    }
}
