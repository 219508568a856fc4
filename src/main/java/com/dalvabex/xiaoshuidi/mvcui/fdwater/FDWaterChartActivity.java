/*
 * Shows one meter's water usage for a chosen period as a line chart and a table of rows. The meter
 * id comes from the launching intent. The first request covers six days back to now, and checking
 * a radio button re-requests the same endpoint from 6, 30 or 90 days back, always under source id
 * 0. response_success splits the reply into chart points, drawn by initWaterChart after the y axis
 * is rounded, and table rows, bound by initWaterData. hasGeted stops dofirstRequest from asking
 * again once a reply has been handled.
 */
package com.dalvabex.xiaoshuidi.mvcui.fdwater;

import android.content.Intent;
import android.graphics.Color;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.mvcui.baseui.MyBaseActivity;
import com.dalvabex.xiaoshuidi.mvcwidget.LineChartView;
import com.dalvabex.xiaoshuidi.refreshlayout.PullToRefreshRecyclerView;
import com.dalvabex.xiaoshuidi.utils.LogUtil;
import com.jason.mylibrary.adapter.RecyclerViewAdapter;
import com.jason.mylibrary.utils.RecyclerViewHolder;

import java.util.Calendar;
import java.util.List;

public class FDWaterChartActivity extends MyBaseActivity {
    LineChartView lineChartView;
    PullToRefreshRecyclerView rvPowerHouse;
    final String water_chart_url = "watermeter/usingDetail";
    private String ammeter_id;
    private RecyclerViewAdapter<ListWater> mAdapter;
    boolean hasGeted = false;
    RadioButton tv_title1;

    RadioButton tv_title2;

    RadioButton tv_title3;

    RadioGroup rg_time;

    RadioGroup.OnCheckedChangeListener lrg = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            clearAllRequest();
            // c_flag is reset so the first row bound for the new range gets the same shade as the
            // first row did before.
            c_flag = false;
            // Each range ends at the current time and starts 6, 30 or 90 days earlier, both sent
            // as millisecond timestamps from getTimeTime.
            switch (checkedId) {
                case R.id.tv_title1:
                    get(0, true, water_chart_url, ammeter_id, getTimeTime(-6), getTimeTime(0));
                    break;
                case R.id.tv_title2:
                    get(0, true, water_chart_url, ammeter_id, getTimeTime(-30), getTimeTime(0));

                    break;
                case R.id.tv_title3:
                    get(0, true, water_chart_url, ammeter_id, getTimeTime(-90), getTimeTime(0));
                    break;
            }
        }
    };


    @Override
    public void initTitleBar() {
        // Title and right-hand text go into the intent before super.initTitleBar() runs, and
        // ammeter_id is read from that same intent afterwards.
        getIntent().putExtra("title", TITLE).putExtra("right_text", "更多");
        super.initTitleBar();
        ammeter_id = getIntent().getStringExtra("ammeter_id");

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_fdwater_chart;
    }

    @Override
    public void message(Message msg) {

    }

    @Override
    public void initData() {

    }

    @Override
    public void dofirstRequest() {
        // Once any source-0 reply has been handled this does nothing; until then each call
        // requests the seven-day range.
        if (hasGeted) return;
        get(0, true, water_chart_url, ammeter_id, getTimeTime(-6), getTimeTime(0));
    }

    @Override
    public void response_error(int v, String errormessage) {
        if (v == 0)
            show("查询失败!");
    }

    @Override
    public void response_success(int v, byte[] string) {
        // Bytes are decoded with the platform default charset.
        String s = new String(string);
        LogUtil.log(v, s);
        if (v == 0) {
            List<ChartWater> jsonList = fromGson(s, ChartWater.class, "chartUsingDetails");
            List<ListWater> jsonList1 = fromGson(s, ListWater.class, "usingDetails");
            // The chart is redrawn only for a non-empty list, because initWaterChart reads the
            // first entry. The table is updated even for an empty list, which clears it.
            if (jsonList != null && jsonList.size() > 0) {
                initWaterChart(jsonList);
            }
            if (jsonList1 != null) {
                initWaterData(jsonList1);
            }
            // Set after any source-0 reply, even when both lists came back null.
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
    public ViewGroup getOverLayView() {
        return rvPowerHouse;
    }

    @Override
    public void initListener() {

        rg_time.setOnCheckedChangeListener(lrg);
    }


    @Override
    public void onRightClick(TextView v) {
        super.onRightClick(v);
        // Opens the detail screen for the same meter, passing this screen's title along.
        startActivity(new Intent(this, FDWaterMoreActivity.class).putExtra("ammeter_id", ammeter_id).putExtra("title", TITLE));
    }

    private void initWaterData(List<ListWater> jsonList1) {

        // An empty list clears the rows of an earlier range.
        if (jsonList1.size() == 0) {
            rvPowerHouse.setAdapter(null);
            return;
        }
        // A new layout manager and adapter are created on every reply, replacing the rows of the
        // previous range.
        rvPowerHouse.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new RecyclerViewAdapter<ListWater>(this, R.layout.item_power_datas, jsonList1) {
            @Override
            public void convert(RecyclerViewHolder holder, ListWater listWater, int position) {
                holder.setText(R.id.tvnnn1, listWater.getDate());
                holder.setText(R.id.tvnnn2, listWater.getInitPower() + "");
                holder.setText(R.id.tvnnn3, listWater.getLastPower() + "");
                holder.setText(R.id.tvnnn4, listWater.getSharePower() + "");
                holder.setText(R.id.tvnnn5, listWater.getSubPower() + "");

                // c_flag flips on every bind, so consecutive bindings alternate between the
                // c_FAFAFA colour and #F0F5FA while the row container stays white. The range
                // listener shares the flag and resets it.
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
        };

        rvPowerHouse.setAdapter(mAdapter);
    }

    /**
     * Chart state from the last drawn reply: x labels, adjusted y values, and y-axis labels from
     * getFundWeekYdata.
     */
    String[] xdate;
    float[] data1;
    String[] ydata;

    private void initWaterChart(List<ChartWater> jsonList) {
        // The seven slots are filled in list order. Slots past the list's size keep null labels
        // and 0 values, and those zeros are passed to the chart as well.
        xdate = new String[7];
        // yMin starts from the first entry and yMax from 0, so yMax never goes below 0 even when
        // every value is negative.
        float yMin = Float.parseFloat(jsonList.get(0).getSubPower() + "");
        float yMax = 0;
        float[] value_data = new float[7];
        for (int i = 0; i < jsonList.size(); i++) {
            xdate[i] = jsonList.get(i).getDate();
            value_data[i] = Float.parseFloat(jsonList.get(i).getSubPower() + "");
            if (yMax < value_data[i])
                yMax = value_data[i];
            if (yMin > value_data[i])
                yMin = value_data[i];
        }
        // Rounds the axis top up. Up to 1.2 gives 1.2, below 12 gives 12. Otherwise the value is
        // rounded up to tens and raised to a multiple of 40: 57 becomes 60, then 80, while 120 stays 120.
        if (yMax <= 1.2)
            yMax = 1.2f;
        else if (yMax < 12) {
            yMax = 12;
        } else {
            int act_yMax = (int) Math.ceil(yMax / 10) * 10;
            int i = act_yMax;
            // act_yMax is a multiple of 10, so stepping by 10 reaches a multiple of 40 in at most
            // three steps: 90 goes to 100, then 110, then 120.
            while (true) {
                if (i % 40 == 0)//求能被40整除的数
                    break;
                i = i + 10;
            }
            yMax = Float.parseFloat(i + "");
        }
        ydata = lineChartView.getFundWeekYdata(yMax + "", yMin + "");
        // The step given to both change and setData is a quarter of the rounded top, so a yMax of
        // 80 gives 20.
        data1 = change(value_data, yMax / 4);
        lineChartView.setData(xdate, ydata, data1, 6, yMax / 4);
    }

    /**
     * Returns a new seven-slot array in which each value above the step i is raised by i and the
     * others are copied. With i = 20, 30 becomes 50 and 15 stays 15. value_data must have no more
     * than seven entries.
     */
    private float[] change(float[] value_data, float i) {
        float[] data = new float[7];
        for (int a = 0; a < value_data.length; a++) {
            if (value_data[a] > i)
                data[a] = value_data[a] + i;
            else data[a] = value_data[a];
        }
        return data;
    }

    /**
     * Moves the current time by i days in the default time zone and returns it as epoch
     * milliseconds in decimal text. i = 0 is now, and i = -6 is six days ago at the same clock
     * time.
     */
    private String getTimeTime(int i) {
        Calendar instance = Calendar.getInstance();
        instance.add(Calendar.DAY_OF_MONTH, i);
        LogUtil.log(instance.getTime().getTime());
        return instance.getTime().getTime() + "";
    }

    /**
     * Row-shade toggle, flipped by the adapter's convert and cleared by the range listener.
     */
    private boolean c_flag = false;
    public static final String TITLE = "用水情况分析";

    /**
     * Entry of the chartUsingDetails list; initWaterChart reads only date and subPower from it.
     */
    public static class ChartWater {

        private int ammeterId;
        private String date;
        private double initPower;
        private double lastPower;
        private double sharePower;
        private double subPower;

        public int getAmmeterId() {
            return ammeterId;
        }

        public void setAmmeterId(int ammeterId) {
            this.ammeterId = ammeterId;
        }

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public double getInitPower() {
            return initPower;
        }

        public void setInitPower(double initPower) {
            this.initPower = initPower;
        }

        public double getLastPower() {
            return lastPower;
        }

        public void setLastPower(double lastPower) {
            this.lastPower = lastPower;
        }

        public double getSharePower() {
            return sharePower;
        }

        public void setSharePower(double sharePower) {
            this.sharePower = sharePower;
        }

        public double getSubPower() {
            return subPower;
        }

        public void setSubPower(double subPower) {
            this.subPower = subPower;
        }
    }

    /**
     * Entry of the usingDetails list; each one becomes a table row showing date, initPower,
     * lastPower, sharePower and subPower in that order.
     */
    public static class ListWater {

        private int ammeterId;
        private String date;
        private double initPower;
        private double lastPower;
        private double sharePower;
        private double subPower;

        public int getAmmeterId() {
            return ammeterId;
        }

        public void setAmmeterId(int ammeterId) {
            this.ammeterId = ammeterId;
        }

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public double getInitPower() {
            return initPower;
        }

        public void setInitPower(double initPower) {
            this.initPower = initPower;
        }

        public double getLastPower() {
            return lastPower;
        }

        public void setLastPower(double lastPower) {
            this.lastPower = lastPower;
        }

        public double getSharePower() {
            return sharePower;
        }

        public void setSharePower(double sharePower) {
            this.sharePower = sharePower;
        }

        public double getSubPower() {
            return subPower;
        }

        public void setSubPower(double subPower) {
            this.subPower = subPower;
        }
    }
}
