/*
 * Shows the user's current "KK" host device and lets them switch it, bind a new one from a scanned
 * code, or go on to add devices under it. onViewVisable sends the host query as request 0.
 * response_success then fills the name label and button text and keeps code and smartDeviceId,
 * which the click handler uses to choose between the switch screen and the scanner. A scan result
 * is stored in onActivityResult, and the following onResume posts the bind as request 1; a
 * successful bind sends the host query again. A receiver for "jason.broadcast.action", registered
 * in initView and removed in onDestroy, either repeats the query or sets the shown host from its
 * extras.
 */
package com.dalvabex.xiaoshuidi.mvcui.kongke;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.application.MyApp;
import com.dalvabex.xiaoshuidi.mvcui.baseui.DeviceBaseActivity;
import com.dalvabex.xiaoshuidi.utils.LogUtil;
import com.dalvabex.xiaoshuidi.utils.ViewUtil;
import com.znq.zbarcode.CaptureActivity;

import java.util.LinkedHashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class AddKongKeActivity extends DeviceBaseActivity {
    TextView tvAddShebei;
    TextView tvCode;

    Button btAdd;
    RelativeLayout rlAdd;


    /**
     * Request code handed to the scanner; onActivityResult compares against the literal 60, so
     * both must change together.
     */
    private int requetCode = 60;
    String code_res;
    private String QUERY_HOST_URL = "api/mainframe/currentMainframe"; //查询主机
    private String Bind_URL = "api/mainframe/addmainframe"; //商铺控客设备主机添加
    /**
     * The "code" of the last host-query response: "0" means a host exists and "-1" means none. It
     * stays null until the first response arrives, and until then a click on bt_add does nothing.
     */
    private String code;//状态码
    /**
     * Id of the current host, taken from the query response or the broadcast and passed on to both
     * follow-up screens.
     */
    private String smartDeviceId;
    /**
     * Set to 1 only by a scan result, which makes the next onResume send the bind once. That
     * onResume and a click on either entry reset it to 0.
     */
    private int flag = 0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_kong_ke;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }


    @Override
    public void initTitleBar() {
        // Put into the intent before super runs, so the title is already there when the base
        // implementation executes.
        getIntent().putExtra("title", "添加设备");
        super.initTitleBar();
    }

    @Override
    public void dofirstRequest() {

    }

    @Override
    public void message(Message msg) {

    }

    @Override
    public void response_error(int requstId, String msgString) {
        LogUtil.log(requstId, msgString);
    }

    @Override
    public void response_no_success(int requstId, int responseCode, String response_msg) {
        super.response_no_success(requstId, responseCode, response_msg);
        LogUtil.log(requstId, response_msg);
    }

    @Override
    public void response_success(int requstId, byte[] infobytes) {
        String res = new String(infobytes);
        // Request ids: 0 is the host query and 1 is the bind.
        switch (requstId) {
            case 0:
                try {
                    JSONObject jsonObject = new JSONObject(res);
                    // Assigns the field rather than a local, so later clicks branch on it; any
                    // value other than "0" or "-1" is stored but leaves the views unchanged.
                    code = jsonObject.getString("code");
                    if (code.equals("0")) {
                        JSONObject data = jsonObject.getJSONObject("data");

                        String name = data.getString("name");
                        smartDeviceId = data.getString("smartDeviceId");
                        tvCode.setText(name);
                        btAdd.setText("切换主机");

                    } else if (code.equals("-1")) {
                        tvCode.setText("无");
                        btAdd.setText("添加主机");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case 1:
                try {
                    JSONObject jsonObject = new JSONObject(res);
                    // This local shadows the field, so a bind result does not change the host
                    // state the click handler relies on.
                    String code = jsonObject.getString("code");
                    if (code.equals("0")) {
                        Toast.makeText(this, jsonObject.getString("msg"), Toast.LENGTH_SHORT).show();
                        // 重新查询当前主机
                        LinkedHashMap<String, Object> param = new LinkedHashMap<>();
                        param.put("userId", MyApp.sUser.user);
                        param.put("brand", "KK");
                        // Repeating the query refreshes the label, the button text and
                        // smartDeviceId for the newly bound host.
                        startGetRequest(0, QUERY_HOST_URL, param, true);

                    } else if (code.equals("-1")) {
                        Toast.makeText(this, jsonObject.getString("msg"), Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;

        }
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);

        //添加广播
        IntentFilter intentFilter = new IntentFilter("jason.broadcast.action");
        // From API 33 a runtime receiver must declare whether it is exported;
        // RECEIVER_NOT_EXPORTED limits delivery to broadcasts from inside the app.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(broadcastReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(broadcastReceiver, intentFilter);
        }
    }

    @Override
    public void onViewVisable() {
        super.onViewVisable();

        // 查询当前主机
        LinkedHashMap<String, Object> param = new LinkedHashMap<>();
        param.put("userId", MyApp.sUser.user);
        param.put("brand", "KK");
        startGetRequest(0, QUERY_HOST_URL, param, true);

    }

    @Override
    public ViewGroup getOverLayView() {
        return rlAdd;
    }

    public void onViewClicked(View view) {
        // A second tap within the fast-click window is dropped.
        if (ViewUtil.isFastClickToClick(view)) {
            return;
        }
        switch (view.getId()) {
            case R.id.bt_add:
                // 有主机切换主机
                if ("0".equals(code)) {
                    flag = 0;
                    Intent intent = new Intent(AddKongKeActivity.this, SwitchZhuJiActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("smartDeviceId", smartDeviceId);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
                // 无主机添加主机
                else if ("-1".equals(code)) {
                    Intent intent1 = new Intent(AddKongKeActivity.this, CaptureActivity.class);
                    startActivityForResult(intent1, requetCode);
                }
                break;

            case R.id.tv_add_shebei:
                // Relies on the label text "无", which the query writes when no host exists.
                if (tvCode.getText().toString().trim().equals("无")) {
                    Toast.makeText(this, "请先添加主机", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (MyApp.permission.isSmart_power_bind()) {
                    flag = 0;
                    Intent intent2 = new Intent(AddKongKeActivity.this, KongKeXinSheBeiActivity.class);
                    Bundle bundle2 = new Bundle();
                    bundle2.putString("smartDeviceId", smartDeviceId);
                    intent2.putExtras(bundle2);
                    startActivity(intent2);
                } else {
                    show("无添加控客设备权限");
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (data != null && data.getExtras() != null) {
                Bundle bundle = data.getExtras();
                // Compared with the literal 60, which must match requetCode.
                if (requestCode == 60) {
                    code_res = String.valueOf(bundle.get("scan_code"));
                    flag = 1;
                }
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // When returning from the scanner, onActivityResult runs before onResume, so the bind is
        // sent here exactly once per scan.
        if (flag != 0) {
            if (flag == 1) {
                flag = 0;
                if (!TextUtils.isEmpty(code_res)) {
                    Bind_host(code_res);
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initView.
        unregisterReceiver(broadcastReceiver);
    }

    //绑定控客主机
    private void Bind_host(String code_res) {
        LinkedHashMap<String, Object> param = new LinkedHashMap<>();
        param.put("userId", MyApp.sUser.user);
        param.put("id", code_res);
        param.put("smartDeviceV2BrandEnum", "KONGKE");
        // Sent as request id 1 so the reply is handled by the bind branch of response_success.
        startPostRequest(1, Bind_URL, null, param, true);
    }

    /**
     * A "code" extra of "0" repeats the host query, "-1" sets the name and id straight from the
     * extras without a query, and any other value is ignored.
     */
    BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            //获取信息
            String jilu = intent.getStringExtra("code");
            if ("0".equals(jilu)) {
                LinkedHashMap<String, Object> param = new LinkedHashMap<>();
                param.put("userId", MyApp.sUser.user);
                param.put("brand", "KK");
                startGetRequest(0, QUERY_HOST_URL, param, true);
            } else if ("-1".equals(jilu)) {
                String name = intent.getStringExtra("name");
                tvCode.setText(name);
                smartDeviceId = intent.getStringExtra("smartDeviceId");
            }
        }
    };
}
