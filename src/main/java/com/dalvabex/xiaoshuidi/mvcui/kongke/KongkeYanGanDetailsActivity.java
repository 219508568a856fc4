/*
 * Shows one smoke detector's details and alarm history and lets the user delete it, keyed by the
 * int "id" extra of the starting intent. Three request types share response_success: 0 loads
 * details and the embedded exception list, 1 loads alarm records for a picked date, and 2 deletes
 * the node and closes the screen on success. The title bar's right button asks for confirmation
 * before sending type 2. The iv_btn click opens a date picker whose tag routes the chosen date to
 * a type 1 request. Both list replies build a new TraceListAdapter and attach it to rvTrace.
 */
package com.dalvabex.xiaoshuidi.mvcui.kongke;

import android.app.DatePickerDialog;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.adapter.TraceListAdapter;
import com.dalvabex.xiaoshuidi.application.MyApp;
import com.dalvabex.xiaoshuidi.bean.Trace;
import com.dalvabex.xiaoshuidi.mvcui.baseui.DeviceBaseActivity;
import com.dalvabex.xiaoshuidi.utils.DialogUtil;
import com.dalvabex.xiaoshuidi.utils.LogUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class KongkeYanGanDetailsActivity extends DeviceBaseActivity {
    /**
     * Same action string that KongkeNewEquipmentActivity registers its receiver for.
     */
    public static final String action = "jason.broadcast.action";
    TextView tvRoom;
    TextView tvShebei;
    TextView tvState;
    TextView tvDian;
    /**
     * Captured once when the activity is created; initView seeds the date picker with its year,
     * month and day.
     */
    Calendar calendar = Calendar.getInstance();
    DatePickerDialog dialog;
    LinearLayout llMsg;
    RecyclerView rvTrace;
    ImageButton ivBtn;
    TextView tvWangguan;
    TextView tvTime;

    private TraceListAdapter adapter;
    private String DETAIL_URL = "api/firwork/getfirework";
    private String Warn_JiLu_URL = "api/firwork/getfirework/alarm";

    @Override
    public void initTitleBar() {
        getIntent().putExtra("title", "烟感详情");
        // The right-hand text is written before super.initTitleBar() runs, alongside the title,
        // and onRightClick handles its tap.
        getIntent().putExtra("right_text", "删除");
        super.initTitleBar();
    }

    @Override
    public void onRightClick(TextView rightView) {
        super.onRightClick(rightView);
        DialogUtil.showContent(this, "删除提示\n\n确认删除该设备节点吗？", "确定", "取消", true, true, new DialogUtil.DialogConfirmClickListener() {
            @Override
            public void onConfirmClick(Object o) {
                LinkedHashMap<String, Object> hashMap = new LinkedHashMap<>();
                // The delete request sends the same id as the detail request, under the key id,
                // together with the current user from MyApp.sUser.
                hashMap.put("id", getIntent().getExtras().getInt("id"));
                hashMap.put("userId", MyApp.sUser.user);
                LogUtil.log(hashMap);
                startGetRequest(2, Delete_Url, hashMap, true);
            }
        });

    }

    @Override
    public void dofirstRequest() {
        LinkedHashMap<String, Object> hashMap = new LinkedHashMap<>();
        // Detail lookups send the id under firworkId together with the fixed brand "KK".
        hashMap.put("firworkId", getIntent().getExtras().getInt("id"));
        hashMap.put("brand", "KK");
        LogUtil.log(hashMap);
        startGetRequest(0, DETAIL_URL, hashMap, true);

    }

    //选择日期后按该日期请求报警记录
    DatePickerDialog.OnDateSetListener dateSetListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker datePicker, int i, int i1, int i2) {
            int tag = (int) datePicker.getTag();
            // DatePicker months start at 0, so 1 is added, and month and day are each zero-padded
            // to two digits. For example, a picker month of 0 with day 5 gives "-01-05" after the
            // year.
            String time = i + "-" + ((i1 + 1 < 10) ? ("0" + (i1 + 1) + "") : ((i1 + 1) + "") + "") + "-" + ((i2 < 10) ? ("0" + i2) : (i2 + "") + "");

            // Only tag 1, set in onViewClicked, sends a request; any other tag leaves the text and
            // list alone.
            switch (tag) {
                case 1:
                    tvTime.setText(time);
                    LinkedHashMap<String, Object> hashMap = new LinkedHashMap<>();
                    hashMap.put("firworkId", getIntent().getExtras().getInt("id"));
                    hashMap.put("brand", "KK");
                    hashMap.put("time", time);
                    LogUtil.log(hashMap);
                    startGetRequest(1, Warn_JiLu_URL, hashMap, true);
                    break;
            }
        }
    };

    @Override
    public void message(Message msg) {

    }

    @Override
    public void response_error(int methodType, String msg) {

    }

    private List<Trace> traceList;

    @Override
    public void response_success(int methodType, byte[] responseBody) {
        String result = new String(responseBody);
        switch (methodType) {
            case 2:
                JSONObject jsonObject;
                try {
                    jsonObject = new JSONObject(result);
                    String code = jsonObject.getString("code");
                    // On "0" the screen closes after the toast, and on "-1" it stays open; other
                    // codes do nothing.
                    if (code.equals("0")) {
                        Toast.makeText(this, jsonObject.getString("msg"), Toast.LENGTH_SHORT).show();
                        finish();
                    } else if (code.equals("-1")) {

                        Toast.makeText(this, jsonObject.getString("msg"), Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case 0:
                try {
                    jsonObject = new JSONObject(result);
                    String code = jsonObject.getString("code");
                    if (code.equals("0")) {
                        // Details sit under data.firworkInfo, while the exception list sits beside
                        // it in data under firworkExceptionLists.
                        JSONObject jsonObject2 = jsonObject.getJSONObject("data");
                        JSONObject jsonObject1 = jsonObject2.getJSONObject("firworkInfo");
                        String name = jsonObject1.getString("name");
                        String deviceCode = jsonObject1.getString("deviceCode");
                        String gateWayName = jsonObject1.getString("gateWayName");
                        String status = jsonObject1.getString("status");
                        String power = jsonObject1.getString("power");
                        String time = jsonObject1.getString("time");

                        // Its value is not kept, but a reply without smartDeviceId still throws
                        // JSONException here, which skips the rest of this branch.
                        jsonObject1.getString("smartDeviceId");
                        tvRoom.setText("房间号：" + name);
                        tvShebei.setText("设备号：" + deviceCode);
                        tvWangguan.setText("所属网关：" + gateWayName);
                        tvTime.setText(time);
                        tvDian.setText(power + "%");

                        // A status of "1" shows green online and "0" shows red offline; any other
                        // value leaves the text and color unchanged.
                        if (status.equals("1")) {
                            tvState.setText("在线");
                            tvState.setTextColor(getResources().getColor(R.color.c_green));
                        } else if (status.equals("0")) {
                            tvState.setText("离线");
                            tvState.setTextColor(getResources().getColor(R.color.c_red));
                        }

                        List<Trace> traceList = new ArrayList<>();
                        // A null parse falls back to the empty list, so the adapter never receives
                        // null.
                        List<Trace> parsedList = fromGson(jsonObject2.toString(), Trace.class, "firworkExceptionLists");
                        if (parsedList == null) {
                            traceList.clear();
                        } else {
                            traceList = parsedList;
                        }
                        adapter = new TraceListAdapter(this, traceList);

                        // The layout manager is set again on every reply, along with a new
                        // adapter.
                        rvTrace.setLayoutManager(new LinearLayoutManager(this));
                        rvTrace.setAdapter(adapter);

                    } else if (code.equals("-1")) {
                        Toast.makeText(this, jsonObject.getString("msg"), Toast.LENGTH_SHORT).show();
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;

            case 1:
                try {
                    jsonObject = new JSONObject(result);
                    String code = jsonObject.getString("code");
                    if (code.equals("0")) {
                        List<Trace> traceList = new ArrayList<>();
                        // For alarm records the list is the top-level data field of the reply.
                        List<Trace> parsedList = fromGson(result, Trace.class, "data");
                        if (parsedList == null) {
                            traceList.clear();
                        } else {
                            traceList = parsedList;
                        }
                        adapter = new TraceListAdapter(this, traceList);

                        rvTrace.setLayoutManager(new LinearLayoutManager(this));
                        rvTrace.setAdapter(adapter);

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
        // The picker opens on the date held by calendar, which is fixed when the activity is
        // created.
        dialog = new DatePickerDialog(this, dateSetListener, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
    }

    @Override
    public ViewGroup getOverLayView() {
        return llMsg;
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_kongke_yan_gan_details;
    }

    private String Delete_Url = "api/device/distribute/delete";

    public void onViewClicked() {
        // Tag 1 tells onDateSet to request alarm records for the chosen day.
        dialog.getDatePicker().setTag(1);
        dialog.show();
    }
}
