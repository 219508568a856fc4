/*
 * Lists the signed-in user's KK hosts and lets the user pick one, make one current, unbind one, or
 * add one by scanning a code. Every server call goes through the base class request methods with a
 * numeric tag: 0 for the list, 1 for set current, 2 for unbind and 3 for bind. response_success
 * branches on that tag. A successful set, unbind or bind re-runs the list query. Picking a row, or
 * a successful set or unbind, also sends a broadcast with the action below to any receiver
 * registered for it. Case 0 writes into the adapter that initData creates, so the adapter must
 * exist before the first list response arrives.
 */
package com.dalvabex.xiaoshuidi.mvcui.kongke;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.adapter.EasyAdapter;
import com.dalvabex.xiaoshuidi.application.MyApp;
import com.dalvabex.xiaoshuidi.mvcui.baseui.DeviceBaseActivity;
import com.dalvabex.xiaoshuidi.utils.DialogUtil;
import com.dalvabex.xiaoshuidi.utils.LogUtil;
import com.znq.zbarcode.CaptureActivity;

import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class SwitchZhuJiActivity extends DeviceBaseActivity {
    private String QUERY_HOST_LIST = "api/mainframe/getmainframe";
    private String SetCurrent_Url = "api/mainframe/setcurrentMainframe";
    private String Unbind_Url = "api/mainframe/removemainframe";
    private String Bind_URL = "api/mainframe/addmainframe";
    RecyclerView myRecyclerview;
    EasyAdapter<ZhuJiInfo> adapter;
    private List<ZhuJiInfo> devices;
    /**
     * Request code for the scan screen. onActivityResult matches it as the literal 60, so the two
     * must stay equal.
     */
    private int requetCode = 60;
    /**
     * Last scanned value; it is only passed on to Bind_host.
     */
    private String code_res;

    /**
     * Intent action for every broadcast this screen sends. Receivers tell the cases apart by the
     * "code" extra: "0" after a set or unbind succeeds, and "-1" with name and smartDeviceId when
     * a row is picked.
     */
    public static final String action = "jason.broadcast.action";

    @Override
    public void initTitleBar() {
        // Title and right button text travel through the intent extras read by the base class, so
        // they must be set before super.initTitleBar().
        getIntent().putExtra("title", "主机列表");
        getIntent().putExtra("right_text", "添加");
        super.initTitleBar();
    }

    @Override
    public void onRightClick(TextView right) {
        super.onRightClick(right);
        // The right button opens the barcode scanner, whose result comes back through
        // onActivityResult with requetCode.
        Intent intent = new Intent(this, CaptureActivity.class);
        startActivityForResult(intent, requetCode);
    }

    @Override
    public void dofirstRequest() {
        init_data();
    }

    private void init_data() {
        // Query with tag 0 for the user's hosts; case 0 parses the reply from its "data" array.
        LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        params.put("userId", MyApp.sUser.user);
        params.put("brand", "KK");
        startGetRequest(0, QUERY_HOST_LIST, params, true);
    }

    @Override
    public void response_no_success(int what, int code, String msg) {
        super.response_no_success(what, code, msg);
        LogUtil.log(msg);
    }

    @Override
    public void response_success(int what, byte[] baos) {

        String body = new String(baos);
        JSONObject jsonObject;
        switch (what) {
            case 0:
                // Parses the "data" array into ZhuJiInfo objects and hands them to the adapter.
                // This case runs on first load and again after each successful set, unbind or
                // bind.
                devices = fromGson(body, ZhuJiInfo.class, "data");
                adapter.addData(devices);
                break;
            case 1: {
                try {
                    // Set-current result. Code "0" refreshes the list, shows the server message
                    // and broadcasts code "0", and code "-1" only shows the message. Any other
                    // code does nothing, and a body that is not JSON or has no "code" is only
                    // logged.
                    jsonObject = new JSONObject(body);
                    String code = jsonObject.getString("code");
                    if (code.equals("0")) {
                        init_data();
                        Toast.makeText(this, jsonObject.getString("msg"), Toast.LENGTH_SHORT).show();
                        Intent intent = new Intent(action);
                        intent.putExtra("code", code);
                        sendBroadcast(intent);

                    } else if (code.equals("-1")) {
                        Toast.makeText(this, jsonObject.getString("msg"), Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            break;
            case 2: {
                try {
                    // Unbind result, handled like set-current but with the toast shown before the
                    // refresh.
                    jsonObject = new JSONObject(body);
                    String code = jsonObject.getString("code");
                    if (code.equals("0")) {
                        Toast.makeText(this, jsonObject.getString("msg"), Toast.LENGTH_SHORT).show();
                        init_data();
                        Intent intent = new Intent(action);
                        intent.putExtra("code", code);
                        sendBroadcast(intent);
                    } else if (code.equals("-1")) {
                        Toast.makeText(this, jsonObject.getString("msg"), Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            break;
            case 3: {
                try {
                    // Bind result after a scan. Success refreshes the list and shows the message
                    // but sends no broadcast.
                    jsonObject = new JSONObject(body);
                    String code = jsonObject.getString("code");
                    if (code.equals("0")) {
                        Toast.makeText(this, jsonObject.getString("msg"), Toast.LENGTH_SHORT).show();
                        init_data();
                    } else if (code.equals("-1")) {
                        Toast.makeText(this, jsonObject.getString("msg"), Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
            break;
        }
    }

    @Override
    public void response_error(int what, String msg) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_switch_zhu_ji;
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        myRecyclerview.setLayoutManager(new LinearLayoutManager(SwitchZhuJiActivity.this));
    }

    @Override
    public ViewGroup getOverLayView() {
        return myRecyclerview;
    }

    @Override
    public void initData() {
        Resources res = getResources();
        BitmapDrawable emptyImage = new BitmapDrawable(res, BitmapFactory.decodeResource(res, R.drawable.icon_no_message));
        adapter = new EasyAdapter<ZhuJiInfo>(0, emptyImage) {
            @Override
            public int getItemViewLayoutId(ZhuJiInfo bean) {
                return R.layout.adapter_zhuji_list;
            }

            @Override
            public void bindBean(ViewHodler hodler, ZhuJiInfo bean) {
                TextView set_current = (TextView) hodler.itemView.findViewById(R.id.tv_set_dangqian);
                // online "1" shows online and "2" shows offline; any other value leaves the text
                // the row view already had.
                String online = bean.online;
                String cur = bean.currentMainframe;
                hodler.setText(R.id.tv_mac_name, "主机编号：" + bean.name);
                if (online.equals("1")) {
                    hodler.setText(R.id.tv_ip, "网络状态：在线");

                } else if (online.equals("2")) {
                    hodler.setText(R.id.tv_ip, "网络状态：离线");

                }

                // currentMainframe "1" marks the current host and hides its set-current button,
                // and "0" shows the button. Other values leave both the label and the button as
                // they were.
                if (cur.equals("1")) {
                    hodler.setText(R.id.tv_wang_name, "当前主机信息");
                    set_current.setVisibility(View.GONE);
                } else if (cur.equals("0")) {
                    hodler.setText(R.id.tv_wang_name, "主机信息");
                    set_current.setVisibility(View.VISIBLE);
                }
                // Registers the two buttons so that taps on them reach onItemClick with their own
                // ids.
                hodler.setClickEvent(R.id.tv_set_dangqian);
                hodler.setClickEvent(R.id.tv_unbind);
            }

            @Override
            public void onItemClick(View v, final ZhuJiInfo bean) {
                super.onItemClick(v, bean);
                // A view with no id (View.NO_ID is -1) means the row itself was tapped. The chosen
                // host's name and smartDeviceId are broadcast with code "-1", and the screen
                // closes.
                if (v.getId() == -1) {
                    Intent intent = new Intent(action);
                    intent.putExtra("name", bean.name);
                    intent.putExtra("code", "-1");
                    intent.putExtra("smartDeviceId", bean.smartDeviceId);
                    sendBroadcast(intent);
                    finish();
                } else {
                    switch (v.getId()) {
                        case R.id.tv_set_dangqian:
                            SetCurrent(bean.smartDeviceId);
                            break;
                        case R.id.tv_unbind:
                            // Unbinding asks for confirmation first, since the dialog warns that
                            // every device under the host is deleted; only the confirm button
                            // calls Un_Bind.
                            DialogUtil.showContent(SwitchZhuJiActivity.this,"解绑提示\n\n解绑后，该主机下的设备将全部被删除，确认解绑？",
                                    "确定","取消",true,true,
                                    new DialogUtil.DialogConfirmClickListener() {
                                        @Override
                                        public void onConfirmClick(Object object) {
                                            Un_Bind(bean.smartDeviceId);
                                        }
                                    });

                            break;
                    }
                }
            }
        };
        myRecyclerview.setAdapter(adapter);
    }

    private void SetCurrent(String device_id) {
        // Tag 1. The host id is sent as "id" together with the KONGKE brand enum.
        LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        params.put("userId", MyApp.sUser.user);
        params.put("id", device_id);
        params.put("smartDeviceV2BrandEnum", "KONGKE");
        startPostRequest(1, SetCurrent_Url, null, params, true);
    }

    private void Un_Bind(String id) {
        // Tag 2, with the same parameters as SetCurrent.
        LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        params.put("userId", MyApp.sUser.user);
        params.put("id", id);
        params.put("smartDeviceV2BrandEnum", "KONGKE");
        startPostRequest(2, Unbind_Url, null, params, true);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled scans and results without extras are ignored.
        if (resultCode == RESULT_OK) {
            if (data != null && data.getExtras() != null) {
                Bundle mb = data.getExtras();
                // Logs every extra as "key --> value" pairs before the result is handled.
                StringBuilder sb = new StringBuilder();
                for (String key : mb.keySet()) {
                    sb.append(key).append(" -->  ").append(String.valueOf(mb.get(key))).append("   |  ");
                }
                LogUtil.log(requestCode, sb);
                switch (requestCode) {
                    case 60:
                        // Reads the scanned text from the "scan_code" extra; an empty value skips
                        // the bind request.
                        code_res = String.valueOf(mb.get("scan_code"));
                        if (!TextUtils.isEmpty(code_res)) {
                            LogUtil.log("测试回调");
                            Bind_host(code_res);
                        }
                        break;
                }
            }
        }
    }

    private void Bind_host(String code_res) {
        LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        params.put("userId", MyApp.sUser.user);
        // The scanned value is sent as the host "id" under tag 3.
        params.put("id", code_res);
        params.put("smartDeviceV2BrandEnum", "KONGKE");
        startPostRequest(3, Bind_URL, null, params, true);
    }

    @Override
    public void initListener() {

    }

    @Override
    public void message(Message message) {

    }

    /**
     * Row model filled from the list response's "data" entries. online and currentMainframe are
     * compared as strings in bindBean.
     */
    public static class ZhuJiInfo implements Serializable {
        public String smartDeviceId;
        public String name;
        public String currentMainframe;
        public String online;
    }
}
