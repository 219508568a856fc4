/*
 * Shows one smart socket's details and lets the user switch it on or off, refresh it, browse its
 * usage history and delete it. Every server call goes through startGetRequest with a request code
 * (0 first load, 1 refresh, 2 switch, 3 history range, 4 delete), and response_success dispatches
 * on that code, treating "0" as success and showing msg for "-1". The first load fills the info
 * views, sets the switch state and only then attaches the switch listener. The week, month and
 * three-month tabs reload only the history list through initPowerData. Each request reads the
 * device id from the int extra "id" of the launching intent.
 */
package com.dalvabex.xiaoshuidi.mvcui.kongke;

import android.graphics.Color;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.application.MyApp;
import com.dalvabex.xiaoshuidi.mvcui.baseui.DeviceBaseActivity;
import com.dalvabex.xiaoshuidi.refreshlayout.PullToRefreshRecyclerView;
import com.dalvabex.xiaoshuidi.utils.DialogUtil;
import com.dalvabex.xiaoshuidi.utils.LogUtil;
import com.dalvabex.xiaoshuidi.utils.ViewUtil;
import com.jason.mylibrary.adapter.RecyclerViewAdapter;
import com.jason.mylibrary.utils.RecyclerViewHolder;

import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 插座详情
 */
public class ChaZuoDetailActivity extends DeviceBaseActivity {
    /**
     * The view fields are package-private so ChaZuoDetailActivity_ViewBinding, in the same
     * package, can assign them directly when ButterKnife.bind runs in initView.
     */
    TextView tvShebeiNum;
    TextView tvShebeiType;
    TextView tvShebeiState;
    TextView tvWebState;
    TextView tvDayDian;
    TextView tvMonthDian;
    TextView tvNowGonglv;
    TextView tvDate;
    TextView refreshTime;
    CheckBox cbIsSign;
    LinearLayout llMsg;

    TextView tvWeek;
    TextView tvMonth;
    TextView tvThreeMonth;
    PullToRefreshRecyclerView rvPowerMore;
    LinearLayout llMingxi;

    /**
     * Switch state from the first load, "0" off or "1" on; only case 0 of response_success writes
     * this field, since cases 1 and 2 use locals of the same name.
     */
    private String onoff;

    /**
     * Detail endpoint used both for the first load (code 0) and for the history tabs (code 3); the
     * start and end values sent with it select the history range.
     */
    private String URL = "api/socket/detail/info";
    private String Refesh_Url = "api/socket/refresh/info";
    private String switch_Url = "api/socket/switch/onoff";

    private String Delete_Url = "api/device/distribute/delete";

    /**
     * Replaced by a new adapter on every initPowerData call that gets a non-null list.
     */
    private RecyclerViewAdapter mAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_cha_zuo_detail;
    }

    @Override
    public void initTitleBar() {
        // Both extras are put on the intent before super.initTitleBar runs, so they are already
        // present while the base class sets up the title bar; the right text is the delete action
        // handled in onRightClick.
        getIntent().putExtra("title", "插座详情");
        getIntent().putExtra("right_text", "删除");

        super.initTitleBar();
    }

    @Override
    public void initData() {

    }

    @Override
    public void onRightClick(TextView top_right_tv) {
        super.onRightClick(top_right_tv);
        // Deletion is sent only after the user confirms; the confirm callback uses request code 4,
        // whose success closes this screen in response_success.
        DialogUtil.showContent(this, "删除确认\n确定要删除此设备？", "确定", "取消", true, true, new DialogUtil.DialogConfirmClickListener() {
            @Override
            public void onConfirmClick(Object o) {
                LinkedHashMap<String, Object> map = new LinkedHashMap<>();
                map.put("id", getIntent().getExtras().getInt("id"));
                map.put("userId", MyApp.sUser.user);
                startGetRequest(4, Delete_Url, map, true);
            }
        });
    }

    @Override
    public void initListener() {

    }

    @Override
    public void dofirstRequest() {
        // The first window matches the week tab: from six days ago to now, so seven calendar days
        // including today.
        LinkedHashMap<String, Object> map = new LinkedHashMap<>();
        map.put("id", getIntent().getExtras().getInt("id"));
        map.put("start", getTimeTime(-6));
        map.put("end", getTimeTime(0));

        startGetRequest(0, URL, map, true);
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
    }

    @Override
    public ViewGroup getOverLayView() {
        return llMsg;
    }

    @Override
    public void message(Message msg) {
    }

    @Override
    public void response_success(int requestCode, byte[] bt) {
        // Decodes the bytes with the platform default charset.
        String json = new String(bt);
        switch (requestCode) {
            case 0:
                try {
                    // A missing key makes getString or getJSONObject throw JSONException, which is
                    // only printed; views already set before the failing key keep their new text.
                    JSONObject jsonObject = new JSONObject(json);
                    String code = jsonObject.getString("code");
                    if (code.equals("0")) {
                        JSONObject data = jsonObject.getJSONObject("data");
                        JSONObject socketInfo = data.getJSONObject("socketInfo");
                        tvShebeiNum.setText("设备号：" + socketInfo.getString("name"));
                        tvShebeiType.setText("所属网关：" + socketInfo.getString("gatewayName"));
                        tvDayDian.setText("当日电量：" + socketInfo.getString("electricityDay"));
                        tvMonthDian.setText("当月电量：" + socketInfo.getString("electricityMonth"));
                        tvShebeiState.setText("当前功率：" + socketInfo.getString("currentPowerValue"));
                        tvDate.setText("更新时间：" + socketInfo.getString("updatedAt"));
                        String s = socketInfo.getString("connectionStatus");
                        onoff = socketInfo.getString("onoff");

                        // Connection status "1" shows online and "2" offline; any other value
                        // leaves the previous text in place.
                        if (s.equals("1")) {
                            tvWebState.setText("网络状态：在线");
                        } else if (s.equals("2")) {
                            tvWebState.setText("网络状态：离线");
                        }

                        // The checkbox is set here, before the listener below is attached, so
                        // showing the loaded state does not itself send a switch request.
                        if (onoff.equals("0")) {
                            cbIsSign.setBackground(getResources().getDrawable(R.drawable.switch_button_normal));
                            cbIsSign.setChecked(false);
                        } else if (onoff.equals("1")) {
                            cbIsSign.setBackground(getResources().getDrawable(R.drawable.switch_button_checked));
                            cbIsSign.setChecked(true);
                        }
                        // usingDetail holds the history rows; a null result hides the whole detail
                        // section instead of building an empty list.
                        List<Info> info = fromGson(data.toString(), Info.class, "usingDetail");
                        if (info == null) {
                            llMingxi.setVisibility(View.GONE);
                        } else {
                            llMingxi.setVisibility(View.VISIBLE);
                            initPowerData(info);
                        }

                        // Each toggle sends request code 2 with the new state as "1" or "0";
                        // without the smart power switch permission it only shows a notice and
                        // sends nothing.
                        cbIsSign.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                            @Override
                            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                                if (!MyApp.permission.isSmart_power_switch()) {
                                    show("无此操作权限");
                                    return;
                                }
                                if (isChecked) {
                                    LinkedHashMap<String, Object> map = new LinkedHashMap<>();
                                    map.put("id", getIntent().getExtras().getInt("id"));
                                    map.put("onoff", "1");
                                    map.put("userId", MyApp.sUser.user);
                                    startGetRequest(2, switch_Url, map, true);
                                } else {
                                    LinkedHashMap<String, Object> map = new LinkedHashMap<>();
                                    map.put("id", getIntent().getExtras().getInt("id"));
                                    map.put("onoff", "0");
                                    map.put("userId", MyApp.sUser.user);
                                    startGetRequest(2, switch_Url, map, true);
                                }
                            }
                        });
                    } else if (code.equals("-1")) {
                        Toast.makeText(this, jsonObject.getString("msg"), Toast.LENGTH_SHORT).show();
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            // The refresh response carries the same socketInfo as the first load and redraws the
            // same views, also showing the server msg; it does not touch the history list or the
            // onoff field.
            case 1:
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    String code = jsonObject.getString("code");
                    if (code.equals("0")) {
                        show(jsonObject.getString("msg"));
                        JSONObject data = jsonObject.getJSONObject("data");
                        JSONObject socketInfo = data.getJSONObject("socketInfo");
                        tvShebeiNum.setText("设备号：" + socketInfo.getString("name"));
                        tvShebeiType.setText("所属网关：" + socketInfo.getString("gatewayName"));
                        tvDayDian.setText("当日电量：" + socketInfo.getString("electricityDay"));
                        tvMonthDian.setText("当月电量：" + socketInfo.getString("electricityMonth"));
                        tvShebeiState.setText("当前功率：" + socketInfo.getString("currentPowerValue"));
                        tvDate.setText("更新时间：" + socketInfo.getString("updatedAt"));
                        String s = socketInfo.getString("connectionStatus");
                        String onoff = socketInfo.getString("onoff");

                        if (s.equals("1")) {
                            tvWebState.setText("网络状态：在线");
                        } else if (s.equals("2")) {
                            tvWebState.setText("网络状态：离线");
                        }

                        if (onoff.equals("0")) {
                            cbIsSign.setBackground(getResources().getDrawable(R.drawable.switch_button_normal));
                            cbIsSign.setChecked(false);
                        } else if (onoff.equals("1")) {
                            cbIsSign.setBackground(getResources().getDrawable(R.drawable.switch_button_checked));
                            cbIsSign.setChecked(true);
                        }
                    } else if (code.equals("-1")) {
                        show(jsonObject.getString("msg"));
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            // After a switch request the checkbox is set from the state the server returns in
            // data.onoff, not from the state the user picked.
            case 2:
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    String code = jsonObject.getString("code");
                    if (code.equals("0")) {
                        Toast.makeText(this, jsonObject.getString("msg"), Toast.LENGTH_SHORT).show();
                        JSONObject data = jsonObject.getJSONObject("data");
                        String onoff = data.getString("onoff");
                        if (onoff.equals("0")) {
                            cbIsSign.setBackground(getResources().getDrawable(R.drawable.switch_button_normal));
                            cbIsSign.setChecked(false);
                        } else if (onoff.equals("1")) {
                            cbIsSign.setBackground(getResources().getDrawable(R.drawable.switch_button_checked));
                            cbIsSign.setChecked(true);
                        }
                    } else if (code.equals("-1")) {
                        Toast.makeText(this, jsonObject.getString("msg"), Toast.LENGTH_SHORT).show();
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            // History tab response: only the list is rebuilt. Unlike case 0, a null list leaves
            // the section's visibility and its old rows untouched, because initPowerData returns
            // early.
            case 3:
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    String code = jsonObject.getString("code");
                    if (code.equals("0")) {
                        JSONObject data = jsonObject.getJSONObject("data");
                        List<Info> info = fromGson(data.toString(), Info.class, "usingDetail");
                        initPowerData(info);
                    } else if (code.equals("-1")) {
                        Toast.makeText(this, jsonObject.getString("msg"), Toast.LENGTH_SHORT).show();

                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            // On a successful delete the screen closes; on failure it stays open and shows the
            // server's msg.
            case 4:
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    String code = jsonObject.getString("code");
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
        }
    }

    /**
     * One row of usingDetail, filled by fromGson and shown by the adapter as the date, power and
     * money columns.
     */
    public static class Info {
        public String money;
        public String power;
        public String date;
    }

    /**
     * Shared by all rows: each convert call flips it, so successive bind calls alternate between
     * the two cell background colours.
     */
    private boolean c_flag = false;

    /**
     * 初始化适配器
     *
     * @param fromGson
     */
    private void initPowerData(List<Info> fromGson) {
        // An empty list still replaces the adapter, so rows from an earlier load are cleared.
        if (fromGson == null) return;

        // A new layout manager and adapter are created on each call instead of updating the
        // existing adapter.
        rvPowerMore.setLayoutManager(new LinearLayoutManager(this));
        rvPowerMore.setAdapter(mAdapter = new RecyclerViewAdapter<Info>(this, R.layout.item_room_user, fromGson) {

            @Override
            public void convert(RecyclerViewHolder holder, Info data, int position) {
                holder.setText(R.id.tvnnn1, data.date);
                holder.setText(R.id.tvnnn2, data.power + "");
                holder.setText(R.id.tvnnn3, data.money + "");

                // Worked order: the first bind sees false, paints c_FAFAFA and sets true; the
                // second bind paints #F0F5FA and sets false; the third bind is back to c_FAFAFA.
                if (c_flag) {
                    holder.setALLBackgroundColor(Color.parseColor("#F0F5FA"),
                            R.id.tvnnn1, R.id.tvnnn2, R.id.tvnnn3);
                    holder.setBackgroundColor(R.id.bac_ll, Color.parseColor("#ffffff"));
                    c_flag = false;
                } else {
                    holder.setALLBackgroundColor(getResources().getColor(R.color.c_FAFAFA),
                            R.id.tvnnn1, R.id.tvnnn2, R.id.tvnnn3);

                    holder.setBackgroundColor(R.id.bac_ll, Color.parseColor("#ffffff"));
                    c_flag = true;
                }
            }
        });
    }

    /**
     *
     * @param code error code
     * @param result error msg
     */
    @Override
    public void response_error(int code, String result) {

    }

    /**
     * Single handler for the four views wired in the binding class. It returns early when
     * ViewUtil.isFastClickToClick reports true. The refresh view sends code 1; each tab highlights
     * itself and sends code 3 with a range ending now.
     */
    public void onViewClicked(View view) {
        if (ViewUtil.isFastClickToClick(view)) return;
        switch (view.getId()) {
            case R.id.refresh_time:
                LinkedHashMap<String, Object> map = new LinkedHashMap<>();
                map.put("id", getIntent().getExtras().getInt("id"));
                map.put("userId", MyApp.sUser.user);
                startGetRequest(1, Refesh_Url, map, true);
                break;
            case R.id.tv_week:
                // clean resets all three tabs first, so only the tapped tab stays highlighted.
                clean();
                tvWeek.setTextColor(getResources().getColor(R.color.c_blue));
                tvWeek.setBackground(getResources().getDrawable(R.drawable.shape_border_blue_white));
                LinkedHashMap<String, Object> m1 = new LinkedHashMap<>();
                m1.put("id", getIntent().getExtras().getInt("id"));
                // Ranges by day offset: week is -6 to 0 (7 days), month is -29 to 0 (30 days),
                // three months is -89 to 0 (90 days).
                m1.put("start", getTimeTime(-6));//开始
                m1.put("end", getTimeTime(0));

                startGetRequest(3, URL, m1, true);
                break;
            case R.id.tv_month:
                clean();
                tvMonth.setTextColor(getResources().getColor(R.color.c_blue));
                tvMonth.setBackground(getResources().getDrawable(R.drawable.shape_border_blue_white));
                LinkedHashMap<String, Object> m2 = new LinkedHashMap<>();
                m2.put("id", getIntent().getExtras().getInt("id"));
                m2.put("start", getTimeTime(-29));//开始
                m2.put("end", getTimeTime(0));

                startGetRequest(3, URL, m2, true);
                break;
            case R.id.tv_three_month:
                clean();
                tvThreeMonth.setTextColor(getResources().getColor(R.color.c_blue));
                tvThreeMonth.setBackground(getResources().getDrawable(R.drawable.shape_border_blue_white));
                LinkedHashMap<String, Object> m3 = new LinkedHashMap<>();
                m3.put("id", getIntent().getExtras().getInt("id"));
                m3.put("start", getTimeTime(-89));//开始
                m3.put("end", getTimeTime(0));

                startGetRequest(3, URL, m3, true);
                break;
        }
    }

    /**
     * Restores the default text colour and removes the background from all three range tabs.
     */
    public void clean() {
        tvWeek.setTextColor(getResources().getColor(R.color.c_font));
        tvWeek.setBackground(null);
        tvMonth.setTextColor(getResources().getColor(R.color.c_font));
        tvMonth.setBackground(null);
        tvThreeMonth.setTextColor(getResources().getColor(R.color.c_font));
        tvThreeMonth.setBackground(null);
    }

    /**
     * Returns the current moment moved by n calendar days, as epoch milliseconds in decimal text.
     * The clock time is kept, so getTimeTime(-6) is the same time of day six days ago, not the
     * start of that day.
     */
    private String getTimeTime(int n) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DATE, n);
        LogUtil.log(calendar.getTime().getTime());
        return calendar.getTime().getTime() + "";
    }

}
