/*
 * Shows one electricity meter's per-day usage rows for a date range, and lets the user pick that
 * range. On the first request it queries the usage-detail endpoint for the last seven days. After
 * that, two date pickers fill the start and end fields, and the search button converts both to
 * epoch milliseconds and sends the same request with id 0 again. Each successful reply is parsed
 * into PowerChartDetails, and its usage list is bound to the recycler view through a new adapter.
 * One picker dialog is shared, and a tag on its DatePicker tells the listener which field to fill.
 */
package com.dalvabex.xiaoshuidi.mvcui;

import android.app.DatePickerDialog;
import android.graphics.Color;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.model.PowerChartDetails;
import com.dalvabex.xiaoshuidi.mvcui.baseui.MyBaseActivity;
import com.dalvabex.xiaoshuidi.refreshlayout.PullToRefreshRecyclerView;
import com.dalvabex.xiaoshuidi.utils.LogUtil;
import com.jason.mylibrary.adapter.RecyclerViewAdapter;
import com.jason.mylibrary.utils.RecyclerViewHolder;
import com.jason.mylibrary.utils.T;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class ElectricityMoreActivity extends MyBaseActivity {

    private LinearLayout electricity_more;
    TextView tv_start_time;
    TextView tv_end_time;
    TextView tvGetSearch;
    /**
     * Meter id from the launching intent's "ammeter_id" extra, or 0 when the extra is absent; it
     * is sent with every usage-detail request.
     */
    private int ammeter_id;
    DatePickerDialog dialog;
    PullToRefreshRecyclerView rv_power_more;
    private RecyclerViewAdapter mAdapter;
    final String power_det_url = "ammeter/usingDetail";
    /**
     * Set only after a reply carries a non-null usage list; until then dofirstRequest repeats the
     * default seven-day query each time it runs.
     */
    boolean hasGeted = false;
    PowerChartDetails details;
    /**
     * Stripe toggle shared with the adapter's convert: each bound row flips it. It is reset to
     * false before a search, so the first row bound from the new result takes the c_FAFAFA branch.
     */
    private boolean c_flag = false;
    ImageView ivEmpty;

    @Override
    public void initData() {

    }

    @Override
    public void dofirstRequest() {
        if (hasGeted) {
            return;
        }
        Calendar nowTime = Calendar.getInstance();
        long now = nowTime.getTimeInMillis();
        // 7 * 24 * 3600 * 1000 = 604,800,000 ms, which fits in an int before widening to long, so
        // the start bound is exactly seven days before now.
        long monthAgo = now - 7 * 24 * 3600 * 1000;
        get(0, false, power_det_url, ammeter_id, monthAgo + "", now + "");
    }

    @Override
    public void message(Message msg) {

    }

    @Override
    public void response_error(int what, String data) {
        // Only request id 0 is ever issued here, so only its failures are reported.
        if (what == 0) {
            show("查询失败!");
        }
    }

    @Override
    public void response_success(int what, byte[] data) {
        String rs = new String(data);
        LogUtil.log(what, rs);
        switch (what) {
            case 0:
                // The body is decoded with the platform default charset and mapped by Gson; a null
                // usage list leaves the table and hasGeted unchanged.
                details = fromGson(rs, PowerChartDetails.class);
                if (details.getUsingDetails() == null) {
                    return;
                }
                initPowerData(details.getUsingDetails());
                hasGeted = true;
                break;
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_electricity_more;
    }

    @Override
    public void initView() {
        ammeter_id = getIntent().getIntExtra("ammeter_id", 0);
        electricity_more = (LinearLayout) findViewById(R.id.electricity_more);
        tv_start_time = (TextView) findViewById(R.id.tv_start_time);
        tv_end_time = (TextView) findViewById(R.id.tv_end_time);
        tvGetSearch = (TextView) findViewById(R.id.tvGetSearch);
        // One dialog serves both date fields; it opens on the date held by the calendar field,
        // which is the instant the activity's fields were initialised.
        dialog = new DatePickerDialog(this, dateSetListener, calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        rv_power_more = (PullToRefreshRecyclerView) findViewById(R.id.rv_power_more);
        ivEmpty = (ImageView) findViewById(R.id.ivEmpty);
    }

    @Override
    public ViewGroup getOverLayView() {
        return electricity_more;
    }

    @Override
    public void initListener() {
        tv_end_time.setOnClickListener(clickListener);
        tv_start_time.setOnClickListener(clickListener);
        tvGetSearch.setOnClickListener(clickListener);
    }

    Calendar calendar = Calendar.getInstance();
    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
    DatePickerDialog.OnDateSetListener dateSetListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker v, int year, int month, int day) {
            // The tag is set by the click listener just before show: 1 for the start field, 2 for
            // the end field; any other value makes this callback do nothing.
            int p = (int) v.getTag();
            // The picker's month is zero-based, so 1 is added; month and day are zero-padded to
            // two digits, e.g. month 0 and day 5 give "-01-05", matching the yyyy-MM-dd pattern
            // used for parsing.
            String date = year + "-" + ((month + 1) < 10 ? "0" + (month + 1) : (month + 1) + "") + "-" + (day < 10 ? "0" + day : day + "");
            if (p == 1) {
                tv_start_time.setText(date);
                return;
            }
            if (p == 2) {
                try {
                    // An end date earlier than the start is rejected with a toast; equal dates
                    // pass because before is strict. While the start field is empty its parse
                    // throws, so no end date can be set until a start date exists.
                    if (format.parse(date).before(format.parse(tv_start_time.getText().toString()))) {
                        T.showShort(ElectricityMoreActivity.this, "结束日期不能比开始日期早");
                        return;
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                    return;
                }
                tv_end_time.setText(date);
            }
        }
    };
    View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.tv_start_time:
                    dialog.getDatePicker().setTag(1);
                    dialog.show();
                    break;
                case R.id.tv_end_time:
                    dialog.getDatePicker().setTag(2);
                    dialog.show();
                    break;
                case R.id.tvGetSearch:
                    if (tv_start_time.getText().toString().equals("") || tv_end_time.getText().toString().equals("")) {
                        show("请填写时间!");
                        return;
                    }
                    clearAllRequest();
                    // Each bound becomes local midnight of the chosen day in milliseconds; an
                    // unparsable field yields an empty string after a toast, and the search is
                    // dropped.
                    String startTime = getTimeInMillis(tv_start_time.getText().toString());
                    String endTime = getTimeInMillis(tv_end_time.getText().toString());
                    if (startTime.equals("") || endTime.equals("")) {
                        return;
                    }
                    c_flag = false;
                    get(0, false, power_det_url, ammeter_id, startTime + "", endTime + "");
                    break;

            }
        }
    };

    /**
     * Parses a yyyy-MM-dd string in the default time zone and returns its epoch milliseconds as
     * text, or an empty string after showing an error toast.
     */
    private String getTimeInMillis(String time) {
        String times = "";
        try {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
            Date date = format.parse(time);
            long timeInMillis = date.getTime();
            times = timeInMillis + "";
        } catch (ParseException e) {
            show("时间格式错误!");
        }
        return times;
    }

    private void initPowerData(List<PowerChartDetails.UsingDetailsBean> datas) {
        // An empty result with no adapter set yet shows nothing; otherwise the adapter is replaced so
        // old rows are cleared.
        if (datas.size() == 0 && mAdapter == null) {
            return;
        }
        // A fresh layout manager and adapter are made for every reply, so the table reflects only
        // the latest result.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rv_power_more.setLayoutManager(layoutManager);
        mAdapter = new RecyclerViewAdapter<PowerChartDetails.UsingDetailsBean>(this, R.layout.item_power_datas, datas) {

            @Override
            public void convert(RecyclerViewHolder viewHolder, PowerChartDetails.UsingDetailsBean usingDetailsBean, int position) {
                viewHolder.setText(R.id.tvnnn1, usingDetailsBean.getDate());
                viewHolder.setText(R.id.tvnnn2, usingDetailsBean.getInitPower() + "");
                viewHolder.setText(R.id.tvnnn3, usingDetailsBean.getLastPower() + "");
                viewHolder.setText(R.id.tvnnn4, usingDetailsBean.getSharePower() + "");
                viewHolder.setText(R.id.tvnnn5, usingDetailsBean.getMoney() + "");
                // Colour comes from the shared c_flag, not the position: each call flips it, so
                // rows bound in sequence alternate between F0F5FA and c_FAFAFA cell backgrounds,
                // while the row container stays white.
                if (c_flag) {
                    viewHolder.setALLBackgroundColor(Color.parseColor("#F0F5FA"), R.id.tvnnn1, R.id.tvnnn2, R.id.tvnnn3, R.id.tvnnn4, R.id.tvnnn5);
                    viewHolder.setBackgroundColor(R.id.bac_ll, Color.parseColor("#ffffff"));
                    c_flag = false;
                } else {
                    viewHolder.setALLBackgroundColor(getResources().getColor(R.color.c_FAFAFA), R.id.tvnnn1, R.id.tvnnn2, R.id.tvnnn3, R.id.tvnnn4, R.id.tvnnn5);
                    viewHolder.setBackgroundColor(R.id.bac_ll, Color.parseColor("#ffffff"));
                    c_flag = true;
                }
            }
        };
        rv_power_more.setAdapter(mAdapter);
    }
}
