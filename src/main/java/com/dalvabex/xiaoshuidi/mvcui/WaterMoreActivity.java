/*
 * Shows one meter's reading records as a table (date, initial, last, used, amount) for a chosen
 * date range. On first load dofirstRequest asks for the seven days ending today, and it stops
 * doing so once a response has been parsed. Two date fields share one DatePickerDialog. A tag on
 * the picker tells onDateSet which field to fill, and an end date earlier than the start is
 * refused. The search button posts the chosen range under the same request code 0. Each response
 * replaces the adapter, with row shading alternating through c_flag.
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
import com.dalvabex.xiaoshuidi.mvcui.baseui.MyBaseActivity;
import com.dalvabex.xiaoshuidi.refreshlayout.PullToRefreshRecyclerView;
import com.dalvabex.xiaoshuidi.utils.LogUtil;
import com.jason.mylibrary.adapter.RecyclerViewAdapter;
import com.jason.mylibrary.utils.RecyclerViewHolder;
import com.jason.mylibrary.utils.T;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

public class WaterMoreActivity extends MyBaseActivity {
    private LinearLayout electricity_more;
    private int ammeter_id;
    TextView tv_start_time, tv_end_time;
    DatePickerDialog dialog;
    PullToRefreshRecyclerView rv_power_more;
    private RecyclerViewAdapter mAdapter;

    /**
     * Set only after a response parses to a non-null list, so a failed first load lets
     * dofirstRequest try again.
     */
    boolean hasGeted = false;
    TextView tvGetSearch;
    List<WaterUseDetail.ListWater> listDetails;
    ImageView ivEmpty;
    final String water_det_url = "watermeter/record/list";

    @Override
    public void initData() {

    }

    @Override
    public void dofirstRequest() {
        if (hasGeted) return;
        // Offsets -6 and 0 give a seven-day span ending today, both in yyyy/MM/dd, the same shape
        // the date picker produces.
        post(0, water_det_url, new WaterUseDetail.RecordRequest(ammeter_id, getTimeTime(-6), getTimeTime(0)), true);
    }

    @Override
    public void response_error(int what, String err) {
        // Only request code 0 reports a failure, with the toast 查询失败 (query failed).
        if (what == 0) {
            show("查询失败!");
        }
    }

    @Override
    public void response_success(int what, byte[] data) {
        String res = new String(data);
        LogUtil.log(what, res);
        if (what == 0) {
            // The list is taken from "recordList" inside the "dt" object inside
            // "dataResponseBodyVO" of the reply.
            listDetails = fromGson(getGsonValue(getGsonValue(res, "dataResponseBodyVO"), "dt"), WaterUseDetail.ListWater.class, "recordList");
            // A null list leaves the table as it was and hasGeted unchanged.
            if (listDetails == null) return;
            initWaterData(listDetails);
            hasGeted = true;
        }
    }

    /**
     * Flips on every bind, so shading alternates in the order rows are bound rather than strictly
     * by position. The search handler resets it so a new result starts from the same shade.
     */
    private boolean c_flag = false;

    private void initWaterData(List<WaterUseDetail.ListWater> listDetails) {
        // An empty result shows ivEmpty and an empty list in place of the previous rows.
        ivEmpty.setVisibility(listDetails.size() == 0 ? View.VISIBLE : View.GONE);
        rv_power_more.setLayoutManager(new LinearLayoutManager(this));
        rv_power_more.setAdapter(mAdapter = new RecyclerViewAdapter<WaterUseDetail.ListWater>(this, R.layout.item_power_datas, listDetails) {
            @Override
            public void convert(RecyclerViewHolder holder, WaterUseDetail.ListWater listWater, int i) {
                holder.setText(R.id.tvnnn1, listWater.date);
                holder.setText(R.id.tvnnn2, listWater.initial + "");
                holder.setText(R.id.tvnnn3, listWater.last + "");
                holder.setText(R.id.tvnnn4, listWater.used + "");
                holder.setText(R.id.tvnnn5, listWater.amount + "");
                // When the flag is true, the cells get #F0F5FA. When it is false, they get
                // c_FAFAFA. In both cases the row background bac_ll is white.
                if (c_flag) {
                    holder.setALLBackgroundColor(Color.parseColor("#F0F5FA"),R.id.tvnnn1,R.id.tvnnn2,R.id.tvnnn3,R.id.tvnnn4,R.id.tvnnn5);
                    holder.setBackgroundColor(R.id.bac_ll, Color.parseColor("#ffffff"));
                    c_flag = false;
                } else {
                    holder.setALLBackgroundColor(getResources().getColor(R.color.c_FAFAFA),R.id.tvnnn1,R.id.tvnnn2,R.id.tvnnn3,R.id.tvnnn4,R.id.tvnnn5);
                    holder.setBackgroundColor(R.id.bac_ll, Color.parseColor("#ffffff"));
                    c_flag = true;
                }
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_water_more;
    }

    @Override
    public void initView() {
        // The meter id comes from the "ammeter_id" extra, defaulting to 0. It is used by both the
        // first load and each search.
        ammeter_id = getIntent().getIntExtra("ammeter_id", 0);
        electricity_more = (LinearLayout) findViewById(R.id.electricity_more);
        tv_start_time = (TextView) findViewById(R.id.tv_start_time);
        tv_end_time = (TextView) findViewById(R.id.tv_end_time);
        tvGetSearch = (TextView) findViewById(R.id.tvGetSearch);
        // calendar and dateSetListener are declared below but initialized at construction, so both
        // are ready here. The picker opens on today's date.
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
    SimpleDateFormat format = new SimpleDateFormat("yyyy/MM/dd");
    DatePickerDialog.OnDateSetListener dateSetListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker datePicker, int year, int month, int day) {
            // The tag is 1 for the start field and 2 for the end field. The click handler sets it
            // just before showing the dialog.
            int tag = (Integer) datePicker.getTag();
            // The month from the picker is zero-based, so 1 is added, and month and day are
            // zero-padded. For example, month 2 and day 7 become "/03/07".
            String date = year + "/" + ((month + 1) < 10 ? "0" + ((month + 1)) : (month + 1) + "") + "/" + (day < 10 ? "0" + day : day + "");
            switch (tag) {
                case 1:
                    tv_start_time.setText(date);
                    break;
                case 2:
                    try {
                        // An end date earlier than the start is refused with a toast. If the start
                        // field is still empty, parsing it throws ParseException, which returns
                        // without setting the end date.
                        if (format.parse(date).before(format.parse(tv_start_time.getText().toString()))) {
                            T.showShort(WaterMoreActivity.this, "结束日期不能比开始日期早");
                            return;
                        }
                    } catch (ParseException e) {
                        e.printStackTrace();
                        return;
                    }
                    tv_end_time.setText(date);
                    break;
            }
        }
    };

    View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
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
                    // Both date fields must be filled before a search is posted.
                    if (!tv_start_time.getText().toString().equals("") && !tv_end_time.getText().toString().equals("")) {
                        clearAllRequest();
                        String start = tv_start_time.getText().toString();
                        String end = tv_end_time.getText().toString();
                        if (start.equals("") || end.equals("")) return;
                        // Resets the shading so the new table starts with the c_FAFAFA style.
                        c_flag=false;
                        post(0, water_det_url, new WaterUseDetail.RecordRequest(ammeter_id, tv_start_time.getText().toString(), tv_end_time.getText().toString()), true);
                    } else {
                        show("请填写时间!");
                    }
                    break;
            }
        }
    };

    /**
     * Returns today shifted by offset days, formatted as yyyy/MM/dd. For example, -6 gives the
     * date six days before today.
     */
    private String getTimeTime(int offset) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DATE, offset);
        SimpleDateFormat format = new SimpleDateFormat("yyyy/MM/dd");
        LogUtil.log(format.format(calendar.getTime()));
        return format.format(calendar.getTime());
    }


    @Override
    public void message(Message msg) {

    }
}
