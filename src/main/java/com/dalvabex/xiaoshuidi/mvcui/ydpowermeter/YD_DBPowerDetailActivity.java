/*
 * Shows the electricity use of one meter for the last 7, 30 or 90 days. The meter id comes from
 * the "ammeter_id" extra. Every query goes out under flag 0 with start and end times in epoch
 * milliseconds, so one success handler serves all ranges. That handler parses PowerChartDetails,
 * fills a striped list of daily rows and builds a seven-point line chart on an axis rounded up
 * from the largest value. hasGeted stops dofirstRequest from reloading after the first successful
 * load, while radio changes always query again. The right title action opens
 * YD_DBPowerMoreActivity for the same meter.
 */
package com.dalvabex.xiaoshuidi.mvcui.ydpowermeter;

import android.content.Intent;
import android.graphics.Color;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.model.PowerChartDetails;
import com.dalvabex.xiaoshuidi.mvcui.baseui.MyBaseActivity;
import com.dalvabex.xiaoshuidi.mvcwidget.LineChartView;
import com.dalvabex.xiaoshuidi.refreshlayout.PullToRefreshRecyclerView;
import com.dalvabex.xiaoshuidi.utils.LogUtil;
import com.jason.mylibrary.adapter.RecyclerViewAdapter;
import com.jason.mylibrary.utils.RecyclerViewHolder;

import java.util.Calendar;
import java.util.List;

public class YD_DBPowerDetailActivity extends MyBaseActivity {

    /**
     * Passed as the "title" extra to the detail page opened from the right title action.
     */
    public static final String TITLE = "用电情况分析";
    RadioButton tv_title1, tv_title2, tv_title3;
    RadioGroup rg_time;
    LineChartView lineChartView;
    PullToRefreshRecyclerView rvPowerHouse;
    final String power_det_url = "ammeter/detailed";
    private RecyclerViewAdapter mAdapter;
    PowerChartDetails details;
    String[] ydata;
    float[] data1;
    String[] xdate;
    /**
     * 0 when the extra is missing; onRightClick treats 0 as no meter and does not navigate.
     */
    private int ammeter_id;


    @Override
    public void initTitleBar() {
        super.initTitleBar();
        ammeter_id = getIntent().getIntExtra("ammeter_id", 0);
    }

    @Override
    public void dofirstRequest() {
        // Becomes true only after a reply with usage details, so repeated calls here do not
        // reload; radio changes do not check this flag.
        if (hasGeted) {
            return;
        }
        // Default range runs from seven days ago to now.
        getyd(0, false, power_det_url, ammeter_id, getTimeTime(-7), getTimeTime(0));
    }

    @Override
    public void message(Message msg) {

    }

    @Override
    public void response_error(int flag, String str) {
        // Only failures of flag 0 requests show a toast.
        if (flag == 0) {
            show("查询失败!");
        }
    }

    @Override
    public void response_success(int flag, byte[] bytes) {
        String str = new String(bytes);
        LogUtil.log(flag, str);
        if (flag == 0) {
            details = fromGson(str, PowerChartDetails.class);
            // A reply without usage details is ignored and hasGeted stays false, so the next
            // dofirstRequest asks again.
            if (details.getUsingDetails() == null) {
                return;
            }
            initPowerData(details.getUsingDetails());
            initChartData(details.getChartUsingDetais());
            hasGeted = true;
        }
    }

    @Override
    public void initView() {
        lineChartView = (LineChartView) findViewById(R.id.line_chart);
        rvPowerHouse = (PullToRefreshRecyclerView) findViewById(R.id.rv_power_house);
        tv_title1 = (RadioButton) findViewById(R.id.tv_title1);
        tv_title2 = (RadioButton) findViewById(R.id.tv_title2);
        tv_title3 = (RadioButton) findViewById(R.id.tv_title3);
        rg_time = (RadioGroup) findViewById(R.id.rg_time);
    }

    @Override
    public void initListener() {
        rg_time.setOnCheckedChangeListener(checkedChangeListener);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_yd__dbpower_detail;
    }

    @Override
    public ViewGroup getOverLayView() {
        return rvPowerHouse;
    }

    @Override
    public void initData() {

    }

    @Override
    public void onRightClick(TextView tv_right) {
        super.onRightClick(tv_right);
        if (ammeter_id == 0) {
            return;
        }
        startActivity(new Intent(this, YD_DBPowerMoreActivity.class).putExtra("ammeter_id", ammeter_id).putExtra("title", TITLE));
    }

    private void initPowerData(final List<PowerChartDetails.UsingDetailsBean> powerHouses) {
        // An empty list still replaces the adapter, so rows from the earlier range are cleared.
        if (powerHouses == null) {
            return;
        }
        // A new layout manager and adapter are built on each load, replacing the rows of the
        // previous range.
        rvPowerHouse.setLayoutManager(new LinearLayoutManager(YD_DBPowerDetailActivity.this));
        rvPowerHouse.setAdapter(mAdapter = new RecyclerViewAdapter<PowerChartDetails.UsingDetailsBean>(this, R.layout.item_power_datas, powerHouses) {
            @Override
            public void convert(RecyclerViewHolder holder, PowerChartDetails.UsingDetailsBean powerHouse, int position) {
                holder.setText(R.id.tvnnn1, powerHouse.getDate());
                holder.setText(R.id.tvnnn2, "" + powerHouse.getInitPower());
                holder.setText(R.id.tvnnn3, "" + powerHouse.getLastPower());
                holder.setText(R.id.tvnnn4, "" + powerHouse.getSharePower());
                holder.setText(R.id.tvnnn5, "" + powerHouse.getMoney());
                // c_flag toggles on every bind, so the stripe colour follows the order in which
                // rows are bound, not their position; a range change resets it so a new list
                // starts with the same colour.
                if (c_flag) {
                    holder.setALLBackgroundColor(Color.parseColor("#F0F5FA"), R.id.tvnnn1, R.id.tvnnn2, R.id.tvnnn3, R.id.tvnnn4, R.id.tvnnn5);
                    holder.setBackgroundColor(R.id.bac_ll, Color.parseColor("#ffffff"));
                    c_flag = false;
                } else {
                    holder.setALLBackgroundColor(getResources().getColor(R.color.c_FAFAFA), R.id.tvnnn1, R.id.tvnnn2, R.id.tvnnn3, R.id.tvnnn4, R.id.tvnnn5);
                    holder.setBackgroundColor(R.id.bac_ll, Color.parseColor("#ffffff"));
                    c_flag = true;
                }
            }
        });
    }

    private boolean c_flag = false;

    /**
     * Expects one to seven chart entries: get(0) needs at least one and the arrays hold seven
     * slots. With fewer entries the trailing slots stay null or 0.
     */
    private void initChartData(List<PowerChartDetails.ChartUsingDetailsBean> ChartUsingDetais) {
        xdate = new String[7];
        // min starts from the first real value, but max starts at 0, so data with no value above 0
        // gives max 0 and the 1.2 axis.
        float min = Float.parseFloat("" + ChartUsingDetais.get(0).getSubPower());
        float[] data0 = new float[7];
        float max = 0;
        for (int i = 0; i < ChartUsingDetais.size(); i++) {
            xdate[i] = ChartUsingDetais.get(i).getDate();
            data0[i] = Float.parseFloat("" + ChartUsingDetais.get(i).getSubPower());
            if (max < data0[i]) {
                max = data0[i];
            }
            if (min > data0[i]) {
                min = data0[i];
            }
        }
        float max1;
        // Axis top: 1.2 or 12 for small maxima. Otherwise the max is rounded up to tens and then
        // raised to a multiple of 40, e.g. 57 → 60 → 80 and 125 → 130 → 160.
        if (max <= 1.2) {
            max1 = 1.2f;
        } else if (max < 12) {
            max1 = 12;
        } else {
            // A max that is already a multiple of 40 keeps it, e.g. 40 → ceil(4.0)·10 = 40, which
            // ends the loop at once.
            int title = (int) Math.ceil(max / 10) * 10;
            while ((title) % 40 != 0) {
                title += 10;
            }
            max1 = Float.parseFloat("" + title);
        }
        ydata = lineChartView.getFundWeekYdata("" + max1, "" + (min));

        // The axis is split into quarters, e.g. an axis top of 80 gives a step of 20.
        float pas = max1 / 4;
        data1 = change(data0, pas);

        lineChartView.setData(xdate, ydata, data1, 6, pas);
    }

    //将原数据转化为带高度的数据,在统计图中形成七个条形图;
    private float[] change(float[] data0, float pas) {
        // Values above one step are raised by one step and the rest are left as is, e.g. with step
        // 20, 57 becomes 77 and 15 stays 15; the output always has seven slots.
        float[] data1 = new float[7];
        for (int i = 0; i < data0.length; i++) {
            if (data0[i] > pas) {
                data1[i] = data0[i] + pas;
            } else {
                data1[i] = data0[i];
            }
        }
        return data1;
    }

    RadioGroup.OnCheckedChangeListener checkedChangeListener = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            // clearAllRequest is called first, then c_flag is reset so the new list's stripes
            // start from a known colour.
            clearAllRequest();
            c_flag = false;
            switch (checkedId) {
                case R.id.tv_title1:
                    // All three ranges end now and use flag 0, so their replies go through the
                    // same handler.
                    getyd(0, false, power_det_url, ammeter_id, getTimeTime(-7), getTimeTime(0));
                    break;
                case R.id.tv_title2:
                    getyd(0, false, power_det_url, ammeter_id, getTimeTime(-30), getTimeTime(0));
                    break;
                case R.id.tv_title3:
                    getyd(0, false, power_det_url, ammeter_id, getTimeTime(-90), getTimeTime(0));
                    break;
            }
        }
    };
    boolean hasGeted = false;

    private String getTimeTime(int n) {
        // Shifts the current time by n days, with Calendar handling month and year boundaries, and
        // returns the epoch milliseconds as a decimal string; e.g. n = -7 gives this moment one
        // week ago.
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DATE, n);
        LogUtil.log(calendar.getTime().getTime());
        return "" + calendar.getTime().getTime();
    }
}
