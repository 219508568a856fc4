/*
 * Shows one door lock's details and lets the user unbind it. dofirstRequest sends the lock id from
 * the intent extra "smartLockId" as a request tagged 0. That reply is mapped onto LocktBean and
 * written into labelled text fields. The title bar's right action checks permission, asks for
 * confirmation, then sends a request tagged 1 to the unbind endpoint. response_success tells the
 * two replies apart by that tag.
 */
package com.dalvabex.xiaoshuidi.mvcui.kongke;

import android.os.Message;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.application.MyApp;
import com.dalvabex.xiaoshuidi.mvcui.baseui.DeviceBaseActivity;
import com.dalvabex.xiaoshuidi.utils.DialogUtil;
import com.dalvabex.xiaoshuidi.utils.utils_hz.JsonUtils;

import java.util.LinkedHashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class KongKeDoorLockInfoActivity extends DeviceBaseActivity {

    @BindView(R.id.tv_shebei_name)
    TextView tvShebeiName;
    @BindView(R.id.tv_apartment_name)
    TextView tvApartmentName;
    @BindView(R.id.tv_room_name)
    TextView tvRoomName;
    @BindView(R.id.tv_state)
    TextView tvState;
    @BindView(R.id.tv_dian)
    TextView tvDian;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_refresh_time)
    TextView tvRefreshTime;
    @BindView(R.id.rl_msg)
    RelativeLayout rlMsg;
    @BindView(R.id.tv_wang_guan)
    TextView tvWangGuan;
    @BindView(R.id.tv_mac_name)
    TextView tvMacName;
    @BindView(R.id.tv_tong_dao)
    TextView tvTongDao;
    @BindView(R.id.tv_version)
    TextView tvVersion;
    /**
     * The info endpoint is used with tag 0, and URL_DELETE below goes with tag 1.
     */
    private String URL_INFO = "api/kksmartlock/lockInformation";
    private String URL_DELETE = "api/device/distribute/delete";


    @Override
    public void onRightClick(TextView tv_right) {
        // Base handling runs first; the permission check guards only the unbind that follows.
        super.onRightClick(tv_right);
        if (!MyApp.permission.isSmart_lock_unbind()) {
            show("无解绑门锁的权限");
            return;
        }
        // Nothing is sent unless the user confirms in the dialog.
        DialogUtil.showContent(this, "解绑提示\n\n确认要解绑该设备吗？", new DialogUtil.DialogConfirmClickListener() {
            @Override
            public void onConfirmClick(Object object) {
                LinkedHashMap<String, Object> requestBody = new LinkedHashMap<>();
                // The unbind request sends the current user and the same smartLockId extra, here
                // under the key "id".
                requestBody.put("userId", MyApp.sUser.user);
                requestBody.put("id", getIntent().getExtras().getString("smartLockId"));
                startGetRequest(1, URL_DELETE, requestBody, true);
            }
        });
    }


    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }

    @Override
    public void message(Message msg) {

    }

    @Override
    public void dofirstRequest() {
        LinkedHashMap<String, Object> requestBody = new LinkedHashMap<>();
        // getString yields null for a missing extra, and getExtras() must not be null.
        requestBody.put("smartLockId", getIntent().getExtras().getString("smartLockId"));
        requestBody.put("brand", "KK");
        startGetRequest(0, URL_INFO, requestBody, true);
    }


    @Override
    public void response_error(int what, String result) {

    }

    @Override
    public void response_success(int what, byte[] data) {
        String result = new String(data);
        if (what == 0) {
            try {
                JSONObject jsonObject = new JSONObject(result);
                // Unlike the unbind reply, code is not checked here. A reply without a data object
                // throws into the catch, and the fields stay unchanged.
                JSONObject data_ = jsonObject.getJSONObject("data");
                // The data object is mapped onto LocktBean, whose public fields are read directly
                // below.
                LocktBean locktBean = JsonUtils.gsonToBean(data_.toString(), LocktBean.class);
                tvShebeiName.setText("设备名称：" + locktBean.name);
                tvApartmentName.setText("公寓名称：" + locktBean.apartmentName);
                tvRoomName.setText("房间名称：" + locktBean.roomName);
                // Status 1 and 2 set the online and offline text; any other value leaves the
                // previous text in place.
                if (locktBean.status == 1) {
                    tvState.setText("在线状态：在线");
                } else if (locktBean.status == 2) {
                    tvState.setText("在线状态：离线");
                }
                // power is an int shown as a percentage; for example, 85 is displayed as the label
                // followed by "85%".
                tvDian.setText("电池电量：" + locktBean.power + "%");
                tvTime.setText("更新时间：" + locktBean.updateTime);
                tvWangGuan.setText("所属网关：" + locktBean.gateWayName);
                tvMacName.setText("MAC地址：" + locktBean.mac);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (what == 1) {
            try {
                JSONObject jsonObject = new JSONObject(result);
                String code = jsonObject.getString("code");
                // Both success and failure show the server's message, other codes show nothing,
                // and the screen stays open in every case.
                if (code.equals("0")) {
                    show(jsonObject.getString("msg"));

                } else if (code.equals("-1")) {
                    show(jsonObject.getString("msg"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_kong_ke_door_lock_info;
    }

    @Override
    public ViewGroup getOverLayView() {
        return rlMsg;
    }

    /**
     * Holds the lock info reply; response_success reads its public fields directly.
     */
    public static class LocktBean {

        public String gateWayName;
        public String mac;
        public String name;
        public int power;
        public String roomName;
        public int status;
        public String updateTime;
        public String apartmentName;

    }

    @OnClick(R.id.tv_refresh_time)
    public void onViewClicked() {


    }
}
