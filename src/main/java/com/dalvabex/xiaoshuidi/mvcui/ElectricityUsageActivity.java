/*
 * Shows one electricity meter's usage for a recent period, both as a seven-point line chart and as
 * a per-day table. The first request covers the last seven days, and the radio group sends the
 * same request with id 0 for 7, 30 or 90 days ending now. A successful reply fills the table
 * through a new adapter. It then hands the chart list to initChartData, which picks a y-axis scale
 * and shifts the values before passing them to LineChartView. The title bar's right button opens
 * ElectricityMoreActivity for the same meter.
 */
package com.dalvabex.xiaoshuidi.mvcui;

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

public class ElectricityUsageActivity extends MyBaseActivity {

    /**
     * Also passed as the "title" extra to the date-range screen.
     */
    public static final String TITLE = "用电情况分析";
    //电表id
    private int ammeter_id;
    private RecyclerViewAdapter mAdapter;
    LineChartView lineChartView;
    RadioGroup rg_time;
    RadioButton tv_title1;
    RadioButton tv_title2;
    RadioButton tv_title3;
    /**
     * Y-axis labels, x-axis dates and plotted values of the latest chart; all are rebuilt on each
     * reply that reaches initChartData.
     */
    String[] ydata;
    String[] xdate;
    float[] data1;
    PullToRefreshRecyclerView rvPowerHouse;
    final String power_det_url = "ammeter/usingDetail";
    /**
     * Set only after a reply with a non-null usage list; once set, dofirstRequest skips, but
     * changing the period still always sends a request.
     */
    boolean hasGeted = false;
    PowerChartDetails details;

    @Override
    public void initTitleBar() {
        super.initTitleBar();
        // The meter id is read here, 0 when the extra is missing; every request sends it.
        ammeter_id = getIntent().getIntExtra("ammeter_id", 0);
    }

    @Override
    public void dofirstRequest() {
        if (hasGeted) {
            return;
        }
        get(0, false, power_det_url, ammeter_id, getTimeTime(-6), getTimeTime(0));
    }

    @Override
    public void message(Message msg) {

    }

    @Override
    public void response_error(int what, String data) {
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
                details = fromGson(rs, PowerChartDetails.class);
                if (details.getUsingDetails() == null) {
                    return;
                }
                initPowerData(details.getUsingDetails());
                // The chart is drawn after the table, from the same reply.
                initChartData(details.getChartUsingDetails());
                hasGeted = true;
                break;
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_electricity_usage;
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
    public ViewGroup getOverLayView() {
        return rvPowerHouse;
    }

    @Override
    public void initListener() {
        rg_time.setOnCheckedChangeListener(checkedChangeListener);
    }

    RadioGroup.OnCheckedChangeListener checkedChangeListener = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            // c_flag is reset so that the new result's first row gets the c_FAFAFA stripe.
            clearAllRequest();
            c_flag = false;
            switch (checkedId) {
                // Day offsets run back from now: -6 through 0 spans seven days including today,
                // -29 thirty days, -89 ninety days.
                case R.id.tv_title1:
                    get(0, false, power_det_url, ammeter_id, getTimeTime(-6), getTimeTime(0));
                    break;
                case R.id.tv_title2:
                    get(0, false, power_det_url, ammeter_id, getTimeTime(-29), getTimeTime(0));
                    break;
                case R.id.tv_title3:
                    get(0, false, power_det_url, ammeter_id, getTimeTime(-89), getTimeTime(0));
                    break;
            }
        }
    };


    @Override
    public void onRightClick(TextView tv_btn) {
        super.onRightClick(tv_btn);
        // Opens the date-range screen for the same meter.
        startActivity(new Intent(ElectricityUsageActivity.this, ElectricityMoreActivity.class).putExtra("ammeter_id",ammeter_id)
        .putExtra("title",TITLE));
    }

    /**
     * Stripe toggle shared with convert below; each bound row flips it.
     */
    private boolean c_flag = false;

    private void initPowerData(List<PowerChartDetails.UsingDetailsBean> datas) {
        // An empty result with no adapter set yet shows nothing; otherwise the adapter is replaced so
        // old rows are cleared.
        if (datas.size() == 0 && mAdapter == null) {
            return;
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rvPowerHouse.setLayoutManager(layoutManager);
        mAdapter = new RecyclerViewAdapter<PowerChartDetails.UsingDetailsBean>(this, R.layout.item_power_datas, datas) {

            @Override
            public void convert(RecyclerViewHolder viewHolder, PowerChartDetails.UsingDetailsBean usingDetailsBean, int position) {
                viewHolder.setText(R.id.tvnnn1, usingDetailsBean.getDate());
                viewHolder.setText(R.id.tvnnn2, usingDetailsBean.getInitPower() + "");
                viewHolder.setText(R.id.tvnnn3, usingDetailsBean.getLastPower() + "");
                viewHolder.setText(R.id.tvnnn4, usingDetailsBean.getSharePower() + "");
                viewHolder.setText(R.id.tvnnn5, usingDetailsBean.getMoney() + "");
                // Colour depends on the shared flag, not the position: each bound row flips it, so
                // successive binds alternate cell backgrounds; the row container stays white.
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
        rvPowerHouse.setAdapter(mAdapter);
    }


    //初始化图表
    private void initChartData(List<PowerChartDetails.ChartUsingDetailsBean> datas) {
        // The chart holds at most seven points. The list must have at most seven entries:
        // the arrays have seven slots. An empty list draws nothing. Unused slots stay null or 0.
        if (datas.size() == 0) {
            return;
        }
        xdate = new String[7];
        // min is seeded from the first value, while max starts at 0, so the scale is never chosen
        // below the 1.2 bracket.
        float min = Float.parseFloat(datas.get(0).getSubPower() + "");
        float[] f = new float[7];
        float max = 0;
        for (int i = 0; i < datas.size(); i++) {
            xdate[i] = datas.get(i).getDate();
            f[i] = Float.parseFloat(datas.get(i).getSubPower() + "");
            if (max < f[i]) {
                max = f[i];
            }
            if (min > f[i]) {
                min = f[i];
            }
        }
        // Top of the y-axis: max up to 1.2 gives 1.2, max under 12 gives 12; otherwise max is
        // rounded up to tens. Example: max 53.2 → ceil(5.32) = 6 → 60 → 70 → 80, so aa = 80.
        float aa = 0;
        if (max <= 1.2) {
            aa = 1.2f;
        } else if (max < 12) {
            aa = 12f;
        } else {
            // round up to the next multiple of 40
            int i = (int) Math.ceil(max / 10) * 10;
            while (i % 40 != 0) {
                i = i + 10;
            }
            aa = Float.parseFloat(i + "");
        }
        // Labels are built from the scale top and the smallest value, both passed as text.
        ydata = lineChartView.getFundWeekYdata(aa + "", min + "");
        // A quarter of the scale, e.g. aa 80 gives an offset of 20.
        float offset = aa / 4.0f;
        data1 = change(f, offset);
        lineChartView.setData(xdate, ydata, data1, 6, offset);
    }

    /**
     * Returns a new seven-slot array in which each value above offset is raised by offset and the
     * rest are kept, e.g. with offset 20, 30 becomes 50 and 15 stays 15; f itself is left
     * unchanged.
     */
    private float[] change(float[] f, float offset) {
        float temp[] = new float[7];
        for (int i = 0; i < f.length; i++) {

            if (f[i] > offset) {
                temp[i] = f[i] + offset;
            } else {
                temp[i] = f[i];
            }
        }

        return temp;
    }

    /**
     * The current time shifted by the given number of days (negative goes back), keeping the time
     * of day, returned as epoch milliseconds in text.
     */
    private String getTimeTime(int day) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DATE, day);
        LogUtil.log(calendar.getTime().getTime());
        return calendar.getTime().getTime() + "";

    }
}
