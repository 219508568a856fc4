/*
 * Shows the gateways attached to the smart device whose smartDeviceId arrives in the intent
 * extras, and lets the user open a gateway for editing or start a device search on it.
 * dofirstRequest and the pull-to-refresh listener both send request type 0 to the gateway-list
 * endpoint. response_success routes on that type code: type 0 fills the EasyAdapter and type 1
 * handles the search reply. A row's search button sends type 1 after storing that gateway's name
 * and id in fields, and the type 1 handler later forwards them to SouSuoSheBeiActivity. A
 * broadcast receiver registered in initView and unregistered in onDestroy redraws the list when
 * asked.
 */
package com.dalvabex.xiaoshuidi.mvcui.kongke;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.adapter.EasyAdapter;
import com.dalvabex.xiaoshuidi.mvcui.baseui.DeviceBaseActivity;
import com.dalvabex.xiaoshuidi.utils.LogUtil;

import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class KongkeNewEquipmentActivity extends DeviceBaseActivity {

    /**
     * Request type 0 goes to this path and type 1 to SEARCH_URL; response_success relies on those
     * same numbers to tell the replies apart.
     */
    private String WANG_GUAN_LIST = "api/mainframe/gatewayList";
    private String SEARCH_URL = "api/mainframe/networking";


    EasyAdapter<WangGuanList> adapter;
    RecyclerView recycleViewList;
    SwipeRefreshLayout refresh;
    TextView tvZuwangNow;

    List<WangGuanList> devices;
    /**
     * These are set from the row whose search button was tapped and read back only when the type 1
     * reply arrives, so a second tap before that reply replaces the values that get forwarded.
     */
    private String gwName, gateWayId;
    //接收广播，code为0时刷新列表
    BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Only a "code" extra equal to "0" triggers a redraw, and it rebinds the rows the
            // adapter already holds rather than fetching new ones.
            if (intent.getExtras().getString("code").equals("0")) {
                adapter.notifyDataSetChanged();
            }
        }
    };

    @Override
    public void initTitleBar() {
        // The title is written into this activity's own intent extras before super.initTitleBar()
        // runs.
        getIntent().putExtra("title", "网关列表");
        super.initTitleBar();
    }


    @Override
    public void dofirstRequest() {
        LinkedHashMap<String, Object> hashMap = new LinkedHashMap<>();
        // brand is fixed to "KK"; the refresh listener rebuilds these same two parameters, so a
        // change here must be mirrored there.
        hashMap.put("currentMainframe", getIntent().getExtras().getString("smartDeviceId"));
        hashMap.put("brand", "KK");
        startGetRequest(0, WANG_GUAN_LIST, hashMap, true);
    }


    @Override
    public void message(Message msg) {

    }

    @Override
    public void response_no_success(int methodType, int code, String msg) {
        super.response_no_success(methodType, code, msg);
        LogUtil.log(msg + "测试");
    }

    @Override
    public void response_error(int methodType, String msg) {
        LogUtil.log(msg + "-----------");
    }

    @Override
    public void response_success(int methodType, byte[] responseBody) {
        String resule = new String(responseBody);
        switch (methodType) {
            case 0:
                // devices keeps the latest parsed list, and the refresh listener checks it to
                // decide whether to ask the server again.
                this.devices = fromGson(resule, WangGuanList.class, "data");
                adapter.addData(devices);
                break;
            case 1:
                try {
                    JSONObject jsonObject = new JSONObject(resule);
                    String code = jsonObject.getString("code");
                    // Only "0" opens the search screen, passing the smartDeviceId from this
                    // activity's extras and the gateway stored at the button tap; "-1" only shows
                    // the server message, and any other code is ignored.
                    if (code.equals("0")) {
                        Toast.makeText(KongkeNewEquipmentActivity.this, jsonObject.getString("msg"), Toast.LENGTH_SHORT).show();
                        Intent intent = new Intent(this, SouSuoSheBeiActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("smartDeviceId", getIntent().getExtras().getString("smartDeviceId"));
                        bundle.putString("gwName", gwName);
                        bundle.putString("gateWayId", gateWayId);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    } else if (code.equals("-1")) {
                        Toast.makeText(KongkeNewEquipmentActivity.this, jsonObject.getString("msg"), Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    // A malformed reply is only printed to the log; the user sees no message.
                    e.printStackTrace();
                }
                break;
        }
    }

    @Override
    public void initView() {
        // Binding must come first, because recycleViewList and refresh stay null until the view
        // binder assigns them.
        ButterKnife.bind(this);
        recycleViewList.setLayoutManager(new LinearLayoutManager(this));
        // Listens on the same action string that KongkeYanGanDetailsActivity declares as its
        // action constant.
        IntentFilter intentFilter = new IntentFilter("jason.broadcast.action");
        registerReceiver(broadcastReceiver, intentFilter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initView.
        unregisterReceiver(broadcastReceiver);
    }

    @Override
    public ViewGroup getOverLayView() {
        return refresh;
    }

    @Override
    public void initListener() {
        refresh.setOnRefreshListener(myrefesh);
    }

    @Override
    public void initData() {
        Resources resources = getResources();
        // Each bound row also stops the refresh spinner, so a reload that returns rows ends the
        // animation as soon as the first row binds.
        adapter = new EasyAdapter<WangGuanList>(0, new BitmapDrawable(resources, BitmapFactory.decodeResource(resources, R.drawable.icon_no_message))) {
            @Override
            public void bindBean(ViewHodler viewHodler, WangGuanList bean) {
                viewHodler.setText(R.id.tv_wang_name, "网关名称：" + bean.gwName);
                viewHodler.setText(R.id.tv_mac_name, "MAC：" + bean.gwMac);
                viewHodler.setText(R.id.tv_ip, "网关IP：" + bean.gwIp);
                viewHodler.setText(R.id.tv_version, "版本号：" + bean.gwCurVersion);
                String gwOnline = bean.gwOnline;
                // gwOnline is compared as text: "true" shows online and "false" shows offline,
                // while any other value leaves whatever text the state view already had.
                if (gwOnline.equals("true")) {
                    viewHodler.setText(R.id.tv_wang_state, "在线");
                }
                if (gwOnline.equals("false")) {
                    viewHodler.setText(R.id.tv_wang_state, "离线");
                }
                viewHodler.setClickEvent(R.id.bt_auto);
                refresh.setRefreshing(false);
            }

            @Override
            public int getItemViewLayoutId(WangGuanList bean) {
                return R.layout.adapter_kongke_wangguan_list;
            }

            @Override
            public void onItemClick(View v, WangGuanList data) {
                super.onItemClick(v, data);

                // -1 equals View.NO_ID, so this branch runs for a clicked view that has no id. It
                // opens the editor with the gateway's id, name and node number.
                if (v.getId() == -1) {//跳到编辑网关
                    Intent intent = new Intent(KongkeNewEquipmentActivity.this, EditWangGuanActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("gateWayId", data.gateWayId);
                    bundle.putString("gwName", data.gwName);
                    bundle.putString("nodeNumber", data.nodeNumber);

                    intent.putExtras(bundle);
                    KongkeNewEquipmentActivity.this.startActivity(intent);
                } else if (v.getId() == R.id.bt_auto) {//自动搜索设备
                    gwName = data.gwName;
                    gateWayId = data.gateWayId;
                    LinkedHashMap<String, Object> hashMap = new LinkedHashMap<>();
                    hashMap.put("gateWayId", data.gateWayId);
                    startGetRequest(1, SEARCH_URL, hashMap, true);

                }
            }
        };
        recycleViewList.setAdapter(adapter);
    }

    //下拉刷新监听
    SwipeRefreshLayout.OnRefreshListener myrefesh = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            // With no gateways loaded, a pull only stops the spinner and sends nothing, so after
            // an empty first load pulling never asks the server again.
            if (devices == null || devices.size() == 0) {
                refresh.setRefreshing(false);
            } else {
                refresh.setRefreshing(true);
                LinkedHashMap<String, Object> hashMap = new LinkedHashMap<>();
                hashMap.put("currentMainframe", getIntent().getExtras().getString("smartDeviceId"));
                hashMap.put("brand", "KK");
                startGetRequest(0, WANG_GUAN_LIST, hashMap, true);
            }
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_kongke_new_equipment;
    }


    public void onViewClicked() {

    }

    /**
     * Holds one gateway row parsed from the "data" array of the list reply. Every field is a
     * string, including gwOnline, and the class is Serializable.
     */
    public static class WangGuanList implements Serializable {

        public String gateWayId;
        public String gwCurVersion;
        public String gwDownloadVersion;
        public String gwIp;
        public String gwMac;
        public String gwName;
        public String gwOnline;
        public String gwType;
        public String nodeNumber;
        public String thirdGwId;
    }
}
