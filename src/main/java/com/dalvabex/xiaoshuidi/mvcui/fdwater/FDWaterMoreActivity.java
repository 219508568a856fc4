/*
 * Shows a meter's daily water usage for a date range as a list with alternating row colours. On
 * first load it requests the last six days up to now, unless a result has already arrived. The
 * user picks start and end dates with one shared date dialog, then presses search to request that
 * range. Every request uses code 0, so response_success parses the "usingDetails" list and
 * initWaterData rebuilds the rows, while response_error only reports failure for that code. The
 * DatePicker's tag tells the date listener which text field to fill.
 */
package com.dalvabex.xiaoshuidi.mvcui.fdwater;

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
import com.dalvabex.xiaoshuidi.mvcui.WaterUseDetail;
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

public class FDWaterMoreActivity extends MyBaseActivity {

    TextView tv_start_time;
    TextView tv_end_time;
    TextView tvGetSearch;
    DatePickerDialog dialog;
    List<WaterUseDetail.ListWater> listDetails;
    PullToRefreshRecyclerView rv_power_more;
    private RecyclerViewAdapter mAdapter;
    ImageView ivEmpty;
    private String ammeter_id;
    private LinearLayout electricity_more;

    /**
     * Set only after a parsable response; while it is false, every dofirstRequest call sends the
     * default request again.
     */
    boolean hasGeted = false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_fdwater_more;
    }

    @Override
    public void initData() {
    }

    @Override
    public void message(Message msg) {
    }

    @Override
    public void dofirstRequest() {
        // The default range runs from getTimeTime(-6), the current moment minus six days, to
        // getTimeTime(0), now, both as epoch-millisecond strings.
        if (hasGeted) return;
        get(0, true, water_chart_url, ammeter_id, getTimeTime(-6), getTimeTime(0));
    }

    @Override
    public void response_error(int code, String msg) {
        if (code == 0) {
            show("查询失败!");
        }
    }

    @Override
    public void response_success(int code, byte[] response) {
        String message = new String(response);
        LogUtil.log(code, message);
        if (code == 0) {
            // fromGson reads the array under "usingDetails"; a null result returns before hasGeted
            // is set, so the default query stays pending.
            List<FDWaterChartActivity.ListWater> listWaters = fromGson(message, FDWaterChartActivity.ListWater.class, "usingDetails");
            if (listWaters == null) return;
            initWaterData(listWaters);
            hasGeted = true;
        }
    }

    final String water_chart_url = "watermeter/usingDetail";// 水表用量接口

    private void initWaterData(List<FDWaterChartActivity.ListWater> listWaters) {
        // An empty result clears rows from an earlier query and shows the empty image.
        if (listWaters.size() == 0) {
            rv_power_more.setAdapter(null);
            ivEmpty.setVisibility(View.VISIBLE);
            return;
        }
        ivEmpty.setVisibility(View.GONE);
        // A new layout manager and adapter are made for every non-empty result, so the previous
        // query's rows are replaced rather than added to.
        rv_power_more.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new RecyclerViewAdapter<FDWaterChartActivity.ListWater>(this, R.layout.item_power_datas, listWaters) {
            @Override
            public void convert(RecyclerViewHolder holder, final FDWaterChartActivity.ListWater selectStringText, int position) {
                holder.setText(R.id.tvnnn1, selectStringText.getDate());
                holder.setText(R.id.tvnnn2, selectStringText.getInitPower() + "");
                holder.setText(R.id.tvnnn3, selectStringText.getLastPower() + "");
                holder.setText(R.id.tvnnn4, selectStringText.getSharePower() + "");
                holder.setText(R.id.tvnnn5, selectStringText.getSubPower() + "");

                // c_flag flips on every bind, not per position, so the colours follow bind order:
                // after a search resets it to false, the first bound row gets #F0F5FA, the next
                // the c_FAFAFA colour, and so on.
                if (FDWaterMoreActivity.this.c_flag) {
                    holder.setALLBackgroundColor(Color.parseColor("#F0F5FA"), R.id.tvnnn1, R.id.tvnnn2, R.id.tvnnn3, R.id.tvnnn4, R.id.tvnnn5);
                    holder.setBackgroundColor(R.id.bac_ll, Color.parseColor("#ffffff"));
                    FDWaterMoreActivity.this.c_flag = false;
                } else {
                    holder.setALLBackgroundColor(FDWaterMoreActivity.this.getResources().getColor(R.color.c_FAFAFA), R.id.tvnnn1, R.id.tvnnn2, R.id.tvnnn3, R.id.tvnnn4, R.id.tvnnn5);
                    holder.setBackgroundColor(R.id.bac_ll, Color.parseColor("#ffffff"));
                    c_flag = true;
                }
            }
        };
        rv_power_more.setAdapter(mAdapter);
        return;
    }

    /**
     * Colour state shared with the adapter above; the search click resets it so each new result
     * starts on the same colour.
     */
    private boolean c_flag = false;

    @Override
    public void initView() {
        ammeter_id = getIntent().getStringExtra("ammeter_id");
        electricity_more = findViewById(R.id.electricity_more);
        tv_start_time = findViewById(R.id.tv_start_time);
        tv_end_time = findViewById(R.id.tv_end_time);
        tvGetSearch = findViewById(R.id.tvGetSearch);
        // The dialog is built once with the date at activity start, and both time fields reuse it.
        dialog = new DatePickerDialog(this, dateSetListener, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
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
        public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
            // clickListener sets the tag just before show(): 1 fills the start field, 2 the end
            // field, and any other value does nothing.
            int index = (int) view.getTag();
            // DatePicker months are zero based, so month 2 and day 7 become "-03-07", matching the
            // yyyy-MM-dd pattern that format parses.
            String monthStr = month + 1 < 10 ? ("0" + (month + 1)) : ((month + 1) + "");
            String dayStr = dayOfMonth < 10 ? ("0" + dayOfMonth) : (dayOfMonth + "");
            String date = year + "-" + monthStr + "-" + dayStr;
            switch (index) {
                case 1:  //开始时间
                    tv_start_time.setText(date);
                    break;
                case 2: //结束时间
                    // If the start field is still empty or unparsable, format.parse throws and the
                    // end field is left unchanged.
                    try {
                        Date eTime = format.parse(date);
                        Date sTime = format.parse(tv_start_time.getText().toString());
                        // Equal dates pass; only an end day before the start day is rejected with
                        // a toast, and the old end text stays.
                        if (eTime.before(sTime)) {
                            T.showShort(FDWaterMoreActivity.this, "结束日期不能比开始日期早");
                            return;
                        }
                        tv_end_time.setText(date);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    break;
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
                    // Both fields must hold text; otherwise a prompt is shown and no request is
                    // sent.
                    if (!tv_start_time.getText().toString().equals("") && !tv_end_time.getText().toString().equals("")) {
                        clearAllRequest();
                        String start = getTimeInMillis(tv_start_time.getText().toString());
                        String end = getTimeInMillis(tv_end_time.getText().toString());
                        // getTimeInMillis has already shown an error for an unparsable field, so
                        // the search stops here.
                        if (start.equals("") || end.equals("")){
                            return;
                        }
                        c_flag = false;
                        get(0, false, water_chart_url, ammeter_id,start,end);
                    } else {
                        show("请填写时间!");
                    }
                    break;
            }
        }
    };

    /**
     * 获取当前时间的几天前或几天后的毫秒级的long型字符串时间
     */
    private String getTimeTime(int days) {
        Calendar cal = Calendar.getInstance();
        // Calendar.DATE shifts by whole days and keeps the time of day, so -6 gives the same clock
        // time six days back.
        cal.add(Calendar.DATE, days);
        LogUtil.log(cal.getTime().getTime());
        return cal.getTime().getTime() + "";
    }

    /**
     * 将自定义时间 转换为 long类型字符串时间
     */
    private String getTimeInMillis(String customTime) {
        try {
            // The result is local midnight at the start of that day, so the chosen end date bounds
            // the range at the beginning of its day.
            long long_time = new SimpleDateFormat("yyyy-MM-dd").parse(customTime).getTime();
            return long_time + "";
        } catch (ParseException e) {
            show("时间格式错误!");
            return "";
        }
    }

}
