/*
 * Shows a table of electricity use (date, power, money) for one device whose int "id" comes from
 * the intent. The endpoint is one of two, chosen by the intent's "flag" extra. On first load it
 * asks for the span from six days ago to now. Afterwards the user picks start and end dates in one
 * shared date picker, and the search button repeats the query with those dates. Both paths use
 * request tag 0, and response_success passes the parsed "data" rows to the adapter. Dates travel
 * as epoch milliseconds, and start_time and end_time hold local midnight of the picked days.
 */
package com.dalvabex.xiaoshuidi.mvcui.kongke;

import android.app.DatePickerDialog;
import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.adapter.EasyAdapter;
import com.dalvabex.xiaoshuidi.mvcui.baseui.DeviceBaseActivity;
import com.dalvabex.xiaoshuidi.refreshlayout.PullToRefreshRecyclerView;
import com.dalvabex.xiaoshuidi.utils.LogUtil;
import com.dalvabex.xiaoshuidi.utils.ViewUtil;
import com.jason.mylibrary.utils.T;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class UserDianFenxiActivity extends DeviceBaseActivity {
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.tvGetSearch)
    TextView tvGetSearch;
    @BindView(R.id.rv_power_more)
    PullToRefreshRecyclerView rvPowerMore;
    @BindView(R.id.electricity_more)
    LinearLayout electricityMore;
    /**
     * Seeds the date picker with today's date when initView builds it.
     */
    Calendar calendar = Calendar.getInstance();
    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
    EasyAdapter<Info> mAdapter;

    /**
     * 用于 控制 条目交替色
     */
    private boolean c_flag = false;

    /**
     * Set in initView from the "flag" extra; it stays null if the flag is neither value. It must
     * be set before dofirstRequest or a search uses it.
     */
    private String More_Url;

    @Override
    public void initTitleBar() {
        getIntent().putExtra("title", "用电情况分析");
        super.initTitleBar();
    }

    @Override
    public void dofirstRequest() {
        LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        // start is the current moment moved back six days and end is now, both as millisecond
        // strings from getTimeTime.
        params.put("id", getIntent().getExtras().getInt("id"));
        params.put("brand", "KK");
        params.put("start", getTimeTime(-6));
        params.put("end", getTimeTime(0));
        startGetRequest(0, More_Url, params, true);
    }

    @Override
    public void response_success(int what, byte[] baos) {
        String body = new String(baos);
        JSONObject jsonObject;
        switch (what) {
            case 0:
                try {
                    // Only code "0" adds rows, and "-1" shows the server message. Other codes are
                    // ignored, and JSON errors are only logged.
                    jsonObject = new JSONObject(body);
                    String code = jsonObject.getString("code");
                    if (code.equals("0")) {
                        List<Info> data = fromGson(body, Info.class, "data");
                        mAdapter.addData(data);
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
    public void response_error(int what, String msg) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_user_dian_fenxi;
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        // One dialog serves both date fields. The tag set on its DatePicker before show() tells
        // onDateSet which field to fill.
        dialog = new DatePickerDialog(this, dateSetListener, calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH));
        // The caller must pass a "flag" extra: "kk_db" selects the meter endpoint and "kk_socket"
        // selects the socket endpoint.
        String flag = getIntent().getExtras().getString("flag");
        if (flag.equals("kk_db")) {
            More_Url = "api/kkammeter/electricity/detail";
        } else if (flag.equals("kk_socket")) {
            More_Url = "api/socket/room/electricity";
        }
    }

    @Override
    public ViewGroup getOverLayView() {
        return electricityMore;
    }

    @Override
    public void initData() {
        rvPowerMore.setLayoutManager(new LinearLayoutManager(this));
        Resources res = getResources();
        BitmapDrawable emptyImage = new BitmapDrawable(res, BitmapFactory.decodeResource(res, R.drawable.icon_no_message));
        mAdapter = new EasyAdapter<Info>(0, emptyImage) {
            @Override
            public int getItemViewLayoutId(Info bean) {
                return R.layout.item_room_user;
            }

            @Override
            public void bindBean(ViewHodler hodler, Info bean) {
                hodler.setText(R.id.tvnnn1, bean.date);
                hodler.setText(R.id.tvnnn2, String.valueOf(bean.power));
                hodler.setText(R.id.tvnnn3, String.valueOf(bean.money));

                // The background alternates on each bind call rather than by position, so the
                // colours follow the order in which rows are bound.
                if (c_flag) {
                    hodler.setALLBackgroundColor(Color.parseColor("#F0F5FA"), R.id.tvnnn1, R.id.tvnnn2, R.id.tvnnn3);
                    hodler.setBackgroundColor(R.id.bac_ll, Color.parseColor("#ffffff"));
                    c_flag = false;
                } else {
                    hodler.setALLBackgroundColor(getResources().getColor(R.color.c_FAFAFA), R.id.tvnnn1, R.id.tvnnn2, R.id.tvnnn3);
                    hodler.setBackgroundColor(R.id.bac_ll, Color.parseColor("#ffffff"));
                    c_flag = true;
                }

            }
        };
        rvPowerMore.setAdapter(mAdapter);
    }

    /**
     * One row of the "data" array; each value is shown as text.
     */
    private class Info {
        public String date;
        public String power;
        public String money;
    }

    @OnClick({R.id.tv_start_time, R.id.tv_end_time, R.id.tvGetSearch})
    public void onViewClicked(View view) {
        // Returns early when ViewUtil.isFastClickToClick reports true for this view.
        if (ViewUtil.isFastClickToClick(view)) return;
        switch (view.getId()) {
            case R.id.tv_start_time:
                dialog.getDatePicker().setTag(1);
                dialog.show();
                break;
            case R.id.tv_end_time:
                dialog.getDatePicker().setTag(2);
                dialog.show();
                break;
            case R.id.tvGetSearch:
                // A label that still holds its placeholder text means no date was picked there.
                // The query then sends start_time and end_time, not the label text.
                if (tvStartTime.getText().toString().trim().equals("开始时间")) {
                    Toast.makeText(this, "请选择开始时间", Toast.LENGTH_SHORT).show();
                } else if (tvEndTime.getText().toString().trim().equals("结束时间")) {
                    Toast.makeText(this, "请选择结束时间", Toast.LENGTH_SHORT).show();
                } else {

                    LinkedHashMap<String, Object> params = new LinkedHashMap<>();

                    params.put("id", getIntent().getExtras().getInt("id"));
                    params.put("brand", "KK");
                    params.put("start", start_time);
                    params.put("end", end_time);
                    startGetRequest(0, More_Url, params, true);
                }
                break;
        }
    }

    /**
     * Returns epoch milliseconds for now moved by the given number of days, as a string. For -6
     * that is the same clock time six days earlier.
     */
    private String getTimeTime(int days) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, days);
        LogUtil.log(c.getTime().getTime());
        return c.getTime().getTime() + "";
    }

    DatePickerDialog dialog;
    private long start_time, end_time;
    DatePickerDialog.OnDateSetListener dateSetListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            String sub;
            // Tag 1 fills the start field and tag 2 the end field, as set in onViewClicked.
            int what = (int) view.getTag();
            // monthOfYear is zero-based, so one is added to it, and the month and day get a
            // leading zero. For example, monthOfYear 2 and day 5 give year + "-03-05", which
            // matches the yyyy-MM-dd format.
            sub = year + "-" + ((monthOfYear + 1 < 10) ? "0" + (monthOfYear + 1) + "" : (monthOfYear + 1) + "") + "-" + ((dayOfMonth < 10) ? "0" + dayOfMonth + "" : (dayOfMonth) + "");
            switch (what) {
                case 1:
                    tvStartTime.setText(sub);
                    start_time = getStringToDate(sub);
                    break;
                case 2:
                    try {
                        // The end date is checked against the start label. While that label still
                        // holds its placeholder the parse fails and the end date is not taken, so
                        // the start must be picked first. Equal dates pass because before() is
                        // strict.
                        Date d = format.parse(sub);
                        Date start = format.parse(tvStartTime.getText().toString());
                        if (d.before(start)) {
                            T.showShort(UserDianFenxiActivity.this, "结束日期不能比开始日期早");
                            return;
                        }
                    } catch (ParseException e) {
                        e.printStackTrace();
                        return;
                    }
                    tvEndTime.setText(sub);
                    end_time = getStringToDate(sub);

                    break;
            }
        }
    };

    /**
     * Parses yyyy-MM-dd to local midnight in epoch milliseconds. If parsing fails, the current
     * time is returned because date starts as now.
     */
    public static long getStringToDate(String dateString) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        java.util.Date date = new java.util.Date();
        try {

            date = dateFormat.parse(dateString);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date.getTime();
    }

    @Override
    public void initListener() {

    }

    @Override
    public void message(Message message) {

    }
}
