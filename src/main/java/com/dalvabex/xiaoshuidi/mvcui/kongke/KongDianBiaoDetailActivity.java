/*
 * Shows the details of one room's electricity meter and links on to the recharge, usage-history
 * and per-device screens. dofirstRequest sends a request tagged 0 with the room id from the
 * launching intent. response_success then parses the reply: rent status, pay mode and meter
 * readings fill the text fields, the device list feeds the grid, and the renter block is shown or
 * hidden. The request and both button handlers read the same "id" extra, so the activity must be
 * started with extras that carry it.
 */
package com.dalvabex.xiaoshuidi.mvcui.kongke;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.adapter.DianBiaoDetailAdapter;
import com.dalvabex.xiaoshuidi.application.MyApp;
import com.dalvabex.xiaoshuidi.bean.Info;
import com.dalvabex.xiaoshuidi.mvcui.baseui.DeviceBaseActivity;
import com.dalvabex.xiaoshuidi.utils.ViewUtil;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class KongDianBiaoDetailActivity extends DeviceBaseActivity {


    /**
     * Only this check box's background is changed by rent status in response_success, not its
     * checked state.
     */
    @BindView(R.id.person_room_status)
    CheckBox personRoomStatus;
    @BindView(R.id.tv_fang_name)
    TextView tvFangName;
    @BindView(R.id.tv_floor)
    TextView tvFloor;
    @BindView(R.id.tv_changjing)
    TextView tvChangjing;
    @BindView(R.id.tv_area)
    TextView tvArea;
    @BindView(R.id.tv_day_dian)
    TextView tvDayDian;
    @BindView(R.id.tv_month_dian)
    TextView tvMonthDian;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_paytype)
    TextView tvPaytype;
    @BindView(R.id.tv_shengyu)
    TextView tvShengyu;
    @BindView(R.id.bt_chongzhi)
    Button btChongzhi;
    @BindView(R.id.bt_room_dian)
    Button btRoomDian;
    @BindView(R.id.ll_msg)
    LinearLayout llMsg;
    @BindView(R.id.mygrid)
    GridView mygrid;
    @BindView(R.id.tv_ruzhu_time)
    TextView tvRuzhuTime;
    @BindView(R.id.tv_zuke_name)
    TextView tvZukeName;
    @BindView(R.id.tv_zuke_phone)
    TextView tvZukePhone;
    @BindView(R.id.ll_ruzhu)
    LinearLayout llRuzhu;
    @BindView(R.id.ll_shebei_info)
    LinearLayout llShebeiInfo;
    /**
     * Relative path of the room info endpoint, passed to startGetRequest with tag 0.
     */
    private String Detail_Url = "api/socket/room/info";


    @Override
    public void initTitleBar() {
        // The title is written into the launching intent before the base title-bar setup runs, so
        // that setup already finds it there.
        getIntent().putExtra("title", "设备详情");
        super.initTitleBar();
    }


    /**
     * response_success builds its own local list from each reply, and the grid and its click
     * listener use that local list rather than this field.
     */
    private List<Info> mylist = new ArrayList<>();
    /**
     * Replaced by a new adapter on each successful reply that carries a device list.
     */
    private DianBiaoDetailAdapter adapter;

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
        // getInt returns 0 when the extra is missing, so a launch without "id" queries room 0.
        // getExtras() must not be null, or this line throws.
        requestBody.put("roomId", getIntent().getExtras().getInt("id"));
        requestBody.put("brand", "KK");
        // Tag 0 routes the reply to the what == 0 branch of response_success.
        startGetRequest(0, Detail_Url, requestBody, true);
    }

    @Override
    public void response_error(int what, String result) {

    }

    @Override
    public void response_success(int what, byte[] data) {
        // Bytes are decoded with the platform default charset.
        String result = new String(data);
        if (what == 0) {
            try {
                JSONObject jsonObject = new JSONObject(result);
                // getString throws JSONException if a key is absent, and the catch only logs it.
                // Fields set before the missing key keep their new text, and later fields keep
                // their old text.
                String code = jsonObject.getString("code");
                // Only code "0" updates the screen. Code "-1" shows the server message, and any
                // other code is ignored without feedback.
                if (code.equals("0")) {
                    JSONObject data_ = jsonObject.getJSONObject("data");
                    JSONObject socketRoomInfoVO = data_.getJSONObject("socketRoomInfoVO");
                    String rentStatus = socketRoomInfoVO.getString("rentStatus");
                    // A rentStatus other than "empty" or "rented" leaves the previous background
                    // in place.
                    if (rentStatus.equals("empty")) {
                        personRoomStatus.setBackground(getResources().getDrawable(R.drawable.dianbiao_room_empty));
                    } else if (rentStatus.equals("rented")) {
                        personRoomStatus.setBackground(getResources().getDrawable(R.drawable.dianbiao_room_rented));
                    }
                    String payMode = socketRoomInfoVO.getString("payMode");
                    // A payMode other than BEFORE or AFTER leaves the pay-type text unchanged.
                    if(payMode.equals("BEFORE")){
                        tvPaytype.setText("付费模式：预付费");
                    }else if(payMode.equals("AFTER")){
                        tvPaytype.setText("付费模式：后付费");
                    }
                    tvFangName.setText("房源名称：" + socketRoomInfoVO.getString("apartmentName"));
                    tvFloor.setText("楼层：" + socketRoomInfoVO.getString("floorName"));
                    tvChangjing.setText("使用场景：" + socketRoomInfoVO.getString("useCase"));
                    tvArea.setText("读表区域：" + socketRoomInfoVO.getString("roomName"));
                    tvDayDian.setText("当日用电：" + socketRoomInfoVO.getString("electricityDay"));
                    tvMonthDian.setText("当月用电：" + socketRoomInfoVO.getString("electricityMonth"));
                    // Price and balance get unit suffixes; for example, electricityPrice "1.2" is
                    // shown as the label, then "1.2", then the per-unit suffix.
                    tvPrice.setText("电费单价：" + socketRoomInfoVO.getString("electricityPrice") + "元/度");
                    tvShengyu.setText("剩余金额：" + socketRoomInfoVO.getString("leftMoney") + "元");


                    // Reads the socketListVO entry of data as a list of Info. When fromGson yields
                    // null, the device section is hidden and the grid keeps whatever adapter it
                    // had.
                    List<Info> mylist = fromGson(data_.toString(), Info.class, "socketListVO");
                    if (mylist == null) {
                        llShebeiInfo.setVisibility(View.GONE);
                    } else {
                        llShebeiInfo.setVisibility(View.VISIBLE);
                        adapter = new DianBiaoDetailAdapter(this, mylist);
                        mygrid.setAdapter(adapter);
                        // A new listener is set with each reply, and it reads positions from the
                        // list built in that same reply.
                        mygrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {


                                // Opening a device's detail screen is gated on the unbind
                                // permission; without it, a message is shown and nothing opens.
                                if (MyApp.permission.isSmart_power_unbind()) {
                                    Intent intent = new Intent(mContext, ChaZuoDetailActivity.class);
                                    Bundle bundle = new Bundle();
                                    // Position i indexes the list given to the adapter, so grid
                                    // order and list order must match.
                                    bundle.putInt("id", mylist.get(i).getId());
                                    intent.putExtras(bundle);
                                    startActivity(intent);

                                } else {
                                    show("无删除设备的权限");
                                }
                            }
                        });
                    }
                    // The renter block is hidden only when renterVO comes back as the text "null".
                    // Any other value must parse as a JSON object, or the constructor below throws
                    // into the catch.
                    String renterVO = getGsonValue(data_.toString(), "renterVO");
                    if (renterVO.equals("null")) {
                        llRuzhu.setVisibility(View.GONE);
                    } else {
                        llRuzhu.setVisibility(View.VISIBLE);
                        JSONObject renterVO_ = new JSONObject(renterVO);
                        tvRuzhuTime.setText("入住时间：" + renterVO_.getString("checkInDate"));
                        tvZukeName.setText("租客姓名：" + renterVO_.getString("customerName"));
                        tvZukePhone.setText("租客电话：" + renterVO_.getString("customerPhone"));
                    }


                } else if (code.equals("-1")) {
                    // On a server failure, the message from the reply is shown as a short toast
                    // and the fields keep their old values.
                    Toast.makeText(this, jsonObject.getString("msg"), Toast.LENGTH_SHORT).show();
                }

            } catch (JSONException e) {
                // Parse errors are only logged; the screen keeps whatever content it already had.
                e.printStackTrace();
            }
        }
    }

    @Override
    public void initView() {
        // response_success writes straight into the bound fields, so they stay null until this
        // binding has run.
        ButterKnife.bind(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_kong_dian_biao_detail;
    }

    @Override
    public ViewGroup getOverLayView() {
        return llMsg;
    }

    @OnClick({R.id.bt_chongzhi, R.id.bt_room_dian})
    public void onViewClicked(View view) {

        // A tap that ViewUtil reports as a fast repeat is dropped before any permission check.
        if (ViewUtil.isFastClickToClick(view)) {
            return;
        }
        switch (view.getId()) {
            case R.id.bt_chongzhi:
                // Recharge requires the prepay permission; without it, a message is shown and the
                // method returns.
                if (!MyApp.permission.isSmart_power_prepay()) {
                    show("无充值电费的权限");
                    return;
                }
                // A missing or zero "id" extra stops the recharge without any message to the user.
                if (getIntent().getExtras().getInt("id") == 0) {
                    return;
                }
                // The recharge screen gets a title extra and roomId under the key "room_id".
                startActivity(new Intent(view.getContext(), KKAddMoneyActivity.class)
                        .putExtra("title", "房间充值")
                        .putExtra("room_id", roomId)
                );
                break;
            case R.id.bt_room_dian:

                // Usage history requires the detail permission.
                if (!MyApp.permission.isSmart_power_detail()) {
                    show("无查看用电明细的权限");
                    return;
                }
                Intent intent = new Intent(KongDianBiaoDetailActivity.this, RoomUserDianActivity.class);
                Bundle bundle = new Bundle();
                // The history screen receives the same room id this screen queried with, plus a
                // fixed flag string.
                bundle.putInt("id", getIntent().getExtras().getInt("id"));
                bundle.putString("flag", "kk_socket");
                intent.putExtras(bundle);
                startActivity(intent);
                break;
        }
    }
}
