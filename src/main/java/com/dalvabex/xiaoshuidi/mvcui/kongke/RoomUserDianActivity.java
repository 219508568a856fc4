/*
 * Shows a room's electricity use over a chosen range as rows of date, power used and charge.
 * initView picks the endpoint from the "flag" extra. dofirstRequest and each range tab in
 * onViewClicked send the same GET parameters with a different start offset, always as request code
 * 0. response_success parses the reply and passes the rows to initPowerData, which builds a new
 * adapter each time. The views are filled by ButterKnife.bind in initView, so they can be used
 * only after initView has run.
 */
package com.dalvabex.xiaoshuidi.mvcui.kongke;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.mvcui.baseui.DeviceBaseActivity;
import com.dalvabex.xiaoshuidi.refreshlayout.PullToRefreshRecyclerView;
import com.dalvabex.xiaoshuidi.utils.LogUtil;
import com.dalvabex.xiaoshuidi.utils.ViewUtil;
import com.jason.mylibrary.adapter.RecyclerViewAdapter;
import com.jason.mylibrary.utils.RecyclerViewHolder;

import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class RoomUserDianActivity extends DeviceBaseActivity {
    TextView tvWeek;
    TextView tvMonth;
    TextView tvThreeMonth;
    LinearLayout llMsg;
    PullToRefreshRecyclerView rvPowerMore;
    private RecyclerViewAdapter mAdapter;
    /**
     * Flips on every convert call to alternate row shading. It lives on the activity, so its state
     * carries across adapters. The shade a row gets depends on the order rows are bound, not on
     * their position.
     */
    private boolean c_flag = false;
    /**
     * Endpoint path set once in initView from the flag extra; every request on this screen uses
     * it.
     */
    private String Room_Url;

    /**
     * One list row, taken from an element of the response's "data" array; the strings are shown
     * exactly as received.
     */
    public static class Info {
        public String date;//时间
        public String money;//电费
        public String power;//用电量
    }

    @Override
    public void initTitleBar() {
        // The title and right-button text go on this activity's own intent just before the super
        // call.
        getIntent().putExtra("title", "房间用电情况");
        getIntent().putExtra("right_text", "更多");
        super.initTitleBar();
    }

    @Override
    public void onRightClick(TextView tv) {
        super.onRightClick(tv);
        // Passes the same room id and flag on unchanged, so the analysis screen queries the same
        // room and device kind.
        Intent it = new Intent(RoomUserDianActivity.this, UserDianFenxiActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("id", getIntent().getExtras().getInt("id"));
        bundle.putString("flag", getIntent().getExtras().getString("flag"));
        it.putExtras(bundle);
        startActivity(it);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_room_user_dian;
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        // "kk_db" selects the meter endpoint and "kk_socket" the socket endpoint.
        String flag = getIntent().getExtras().getString("flag");
        if (flag.equals("kk_db")) {//电表
            Room_Url = "api/kkammeter/electricity/detail";
        } else if (flag.equals("kk_socket")) {//插座
            Room_Url = "api/socket/room/electricity";
        }

    }

    @Override
    public ViewGroup getOverLayView() {
        return llMsg;
    }

    @Override
    public void initListener() {

    }

    /**
     * 第一次进入时请求近七天的用电信息
     */
    @Override
    public void dofirstRequest() {
        // Same parameters as the week tab, so the first load shows the seven-day range.
        LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        params.put("id", getIntent().getExtras().getInt("id"));//房间ID
        params.put("brand", "KK");//表的类型
        // Offsets -6 and 0 span seven calendar days that include today. Both timestamps keep the
        // current time of day.
        params.put("start", getTimeTime(-6));//起始时间
        params.put("end", getTimeTime(0));//终止时间
        // Request code 0 is the only code response_success acts on.
        startGetRequest(0, Room_Url, params, true);
    }

    @Override
    public void initData() {

    }

    @Override
    public void message(Message msg) {

    }

    @Override
    public void response_success(int requestCode, byte[] data) {
        // Decoded with the platform default charset.
        String json = new String(data);
        if (requestCode == 0) {
            try {
                JSONObject object = new JSONObject(json);
                String code = object.getString("code");
                if (code.equals("0")) {
                    // On code "0" the "data" array is mapped to Info rows. A null list shows the
                    // no-data notice; an empty list clears the rows of an earlier range.
                    List<Info> list = fromGson(json, Info.class, "data");
                    if (list == null) {
                        show("暂无数据");
                    } else {
                        initPowerData(list);
                    }
                } else if (code.equals("-1")) {
                    // Code "-1" shows the server's message; any other code leaves the list as it
                    // was.
                    Toast.makeText(this, object.getString("msg"), Toast.LENGTH_SHORT).show();
                }
            } catch (JSONException e) {
                // A parse failure is only logged, and the rows from the previous range stay on
                // screen.
                e.printStackTrace();
            }
        }
    }

    @Override
    public void response_error(final int requestCode, String json) {
    }

    private void initPowerData(List<Info> list) {
        // An empty result with no adapter set yet shows nothing; otherwise the adapter is replaced so
        // the rows from the previous range are cleared.
        if (list.size() == 0 && mAdapter == null) {
            return;
        }
        // A fresh layout manager is set on each call, together with the new adapter below.
        rvPowerMore.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new RecyclerViewAdapter<Info>(this, R.layout.item_room_user, list) {


            @Override
            public void convert(RecyclerViewHolder holder, Info info, int position) {
                holder.setText(R.id.tvnnn1, info.date);
                holder.setText(R.id.tvnnn2, info.power + "");
                holder.setText(R.id.tvnnn3, info.money + "");
                // Each call alternates the three cells between two light shades, while the row
                // container always stays white.
                if (c_flag) {
                    holder.setALLBackgroundColor(Color.parseColor("#F0F5FA"), R.id.tvnnn1, R.id.tvnnn2, R.id.tvnnn3);
                    holder.setBackgroundColor(R.id.bac_ll, Color.parseColor("#ffffff"));
                    c_flag = false;
                } else {
                    holder.setALLBackgroundColor(RoomUserDianActivity.this.getResources().getColor(R.color.c_FAFAFA), R.id.tvnnn1, R.id.tvnnn2, R.id.tvnnn3);
                    holder.setBackgroundColor(R.id.bac_ll, Color.parseColor("#ffffff"));
                    c_flag = true;
                }
            }
        };
        rvPowerMore.setAdapter(mAdapter);
    }

    public void onViewClicked(View view) {
        // Repeated fast taps return early, so no second request is sent for the same tap burst.
        if (ViewUtil.isFastClickToClick(view)) return;
        switch (view.getId()) {
            case R.id.tv_week:
                //最近七天的用电信息
                clean();
                tvWeek.setTextColor(getResources().getColor(R.color.c_blue));
                tvWeek.setBackground(getResources().getDrawable(R.drawable.shape_border_blue_white));
                LinkedHashMap<String, Object> params = new LinkedHashMap<>();
                params.put("id", getIntent().getExtras().getInt("id"));//房间ID
                params.put("brand", "KK");//表的类型
                params.put("start", getTimeTime(-6));//起始时间
                params.put("end", getTimeTime(0));//终止时间
                startGetRequest(0, Room_Url, params, true);
                break;
            case R.id.tv_month:
                //近一个月的用电信息
                clean();
                tvMonth.setTextColor(getResources().getColor(R.color.c_blue));
                tvMonth.setBackground(getResources().getDrawable(R.drawable.shape_border_blue_white));
                LinkedHashMap<String, Object> params1 = new LinkedHashMap<>();
                params1.put("id", getIntent().getExtras().getInt("id"));//房间ID
                params1.put("brand", "KK");//表的类型
                // -29 through 0 gives a 30-day range.
                params1.put("start", getTimeTime(-29));//起始时间
                params1.put("end", getTimeTime(0));//终止时间
                startGetRequest(0, Room_Url, params1, true);
                break;
            case R.id.tv_three_month:
                //近三个月的用电信息
                clean();
                tvThreeMonth.setTextColor(getResources().getColor(R.color.c_blue));
                tvThreeMonth.setBackground(getResources().getDrawable(R.drawable.shape_border_blue_white));
                LinkedHashMap<String, Object> params2 = new LinkedHashMap<>();
                params2.put("id", getIntent().getExtras().getInt("id"));//房间ID
                params2.put("brand", "KK");//表的类型
                // -89 through 0 gives a 90-day range.
                params2.put("start", getTimeTime(-89));//起始时间
                params2.put("end", getTimeTime(0));//终止时间
                startGetRequest(0, Room_Url, params2, true);
                break;
        }
    }

    /**
     * Resets all three range tabs to the plain font colour and removes their border backgrounds.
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
     * 获得天数间隔时间戳
     */
    private String getTimeTime(int day) {
        // Returns the current moment shifted by the given number of days, as epoch milliseconds in
        // decimal text. Calendar.add rolls over month and year bounds. For example, -6 on the 3rd
        // of a month lands in the previous month.
        Calendar cal = Calendar.getInstance();
        cal.add(Calendar.DATE, day);
        LogUtil.log(cal.getTime().getTime());
        return cal.getTime().getTime() + "";
    }


}
