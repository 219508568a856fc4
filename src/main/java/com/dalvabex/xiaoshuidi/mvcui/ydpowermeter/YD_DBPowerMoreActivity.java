/*
 * Shows an electricity meter's usage records for a date range as a list, one row per record with
 * its date, start and end readings, shared amount and money. The first request asks for the last
 * seven days of the meter passed in the intent. After that, the user picks start and end dates
 * through one shared date dialog and taps search to ask again. Both requests use request code 0,
 * and the success handler parses the reply into PowerChartDetails and rebuilds the list adapter.
 * The hasGeted flag stops the default request from running again once a reply with records has
 * arrived.
 */
package com.dalvabex.xiaoshuidi.mvcui.ydpowermeter;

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

public class YD_DBPowerMoreActivity extends MyBaseActivity {



    /**
     * Endpoint path sent with every usage query, both the default seven-day one and any searched
     * range.
     */
    final String power_det_url= "ammeter/detailed";

    /**
     * Set only after a reply carried a non-null record list, so a failed or empty reply leaves the
     * default request able to run again.
     */
    boolean hasGeted=false;

    PowerChartDetails details;

    private RecyclerViewAdapter mAdapter;

    PullToRefreshRecyclerView rv_power_more;
    ImageView ivEmpty;

    /**
     * Meter id read from the intent extra "ammeter_id", or 0 when the extra is missing; every
     * query sends it.
     */
    private int ammeter_id;

    @Override
    public void dofirstRequest() {
        if(hasGeted)return;
        // Builds a range of the last seven days ending now, as millisecond timestamps held in
        // strings.
        long mill=Calendar.getInstance().getTimeInMillis();
        // 1000*3600*24*7 is 604,800,000 ms, which is small enough to compute in int before it
        // becomes a string.
        String secs=1000*3600*24*7+"";
        long ssdd=mill-Long.parseLong(secs);
        String timestart=ssdd+"";
        String timeend=mill+"";
        getyd(0, false,power_det_url,ammeter_id,timestart,timeend);
    }

    @Override
    public void response_error(int reuquest_code, String e) {
        // Only request code 0 is handled, and any other code is ignored.
        switch (reuquest_code) {
            case 0:
                show("查询失败!");
                break;
        }
    }

    @Override
    public void response_success(int reuquest_code, byte[] msg) {
        String strs=new String(msg);
        LogUtil.log(reuquest_code,strs);
        switch (reuquest_code) {
            case 0:
                details=fromGson(strs,PowerChartDetails.class);
                // A reply without a record list leaves both the current list and hasGeted
                // unchanged.
                if(details.getUsingDetails()==null)return;
                initPowerData(details.getUsingDetails());
                hasGeted=true;
                break;

        }
    }

    /**
     * Flipped in every convert call, so rows get alternating cell shading in the order they are
     * bound. Search resets it so each fresh list starts from the same shade.
     */
    private boolean c_flag=false;
    /**
     * Creates a new layout manager and adapter on every reply instead of updating the old adapter,
     * so each result replaces the whole list.
     */
    private void initPowerData(final List<PowerChartDetails.UsingDetailsBean> datas) {
        rv_power_more.setLayoutManager(new LinearLayoutManager(this));

        mAdapter = new RecyclerViewAdapter<PowerChartDetails.UsingDetailsBean>(this,R.layout.item_power_datas,datas) {
            @Override
            public void convert(RecyclerViewHolder holder, PowerChartDetails.UsingDetailsBean usingDetailsBean, int pos) {
                holder.setText(R.id.tvnnn1,usingDetailsBean.getDate());
                holder.setText(R.id.tvnnn2,usingDetailsBean.getInitPower()+"");
                holder.setText(R.id.tvnnn3,usingDetailsBean.getLastPower()+"");
                holder.setText(R.id.tvnnn4,usingDetailsBean.getSharePower()+"");
                holder.setText(R.id.tvnnn5,usingDetailsBean.getMoney()+"");

                // Cells get #F0F5FA when the flag is set and c_FAFAFA otherwise, while the row
                // container stays white in both cases.
                if(c_flag){

                    holder.setALLBackgroundColor(Color.parseColor("#F0F5FA"),R.id.tvnnn1,R.id.tvnnn2,R.id.tvnnn3,R.id.tvnnn4,R.id.tvnnn5);
                    holder.setBackgroundColor(R.id.bac_ll,Color.parseColor("#ffffff"));

                    c_flag=false;
                }else{

                    holder.setALLBackgroundColor(getResources().getColor(R.color.c_FAFAFA),R.id.tvnnn1,R.id.tvnnn2,R.id.tvnnn3,R.id.tvnnn4,R.id.tvnnn5);
                    holder.setBackgroundColor(R.id.bac_ll,Color.parseColor("#ffffff"));

                    c_flag=true;

                }
            }
        };
        rv_power_more.setAdapter(mAdapter);
    }
    private LinearLayout electricity_more;
    @Override
    public void initView() {

        ammeter_id=getIntent().getIntExtra("ammeter_id",0);

        electricity_more = (LinearLayout) findViewById(R.id.electricity_more);
        tv_start_time = (TextView) findViewById(R.id.tv_start_time);
        tv_end_time = (TextView) findViewById(R.id.tv_end_time);
        tvGetSearch = (TextView) findViewById(R.id.tvGetSearch);
        // One dialog serves both date fields and opens on today's date from the calendar field.
        // The tag set before show tells onDateSet which field to fill. Field initializers run at
        // construction, so calendar and dateSetListener already exist here.
        dialog = new DatePickerDialog(this, dateSetListener, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));



        rv_power_more = (PullToRefreshRecyclerView) findViewById(R.id.rv_power_more);
        ivEmpty = (ImageView) findViewById(R.id.ivEmpty);
    }

    @Override
    public ViewGroup getOverLayView() {
        return electricity_more;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_yd__dbpower_more;
    }

    TextView tv_end_time;
    TextView tv_start_time;
    TextView tvGetSearch;
    DatePickerDialog dialog;
    Calendar calendar = Calendar.getInstance();
    /**
     * The date dialog writes this same pattern and getTimeInMillis reads it, so dates move cleanly
     * between the text fields and timestamps.
     */
    SimpleDateFormat format =  new SimpleDateFormat("yyyy-MM-dd");
    DatePickerDialog.OnDateSetListener dateSetListener = new DatePickerDialog.OnDateSetListener(){

        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear,
                              int dayOfMonth) {
            // Tag 1 means the start field and 2 means the end field; any other tag changes
            // nothing.
            int flag = (Integer) view.getTag();

            String month_rel = "";
            // The month arrives zero-based, and month and day are both padded to two digits to
            // match yyyy-MM-dd. For example, monthOfYear 2 and dayOfMonth 7 give "-03-07".
            if ((monthOfYear + 1) < 10) {
                month_rel = "0" + (monthOfYear + 1);
            } else {
                month_rel = (monthOfYear + 1) + "";
            }

            String day_rel = "";
            if (dayOfMonth < 10) {
                day_rel = "0" + dayOfMonth;
            } else {
                day_rel = dayOfMonth + "";
            }

            String dateRel = year + "-" + month_rel + "-" + day_rel;

            if (flag == 1) {
                tv_start_time.setText(dateRel);
            } else if (flag == 2) {
                try {
                    // An end date strictly before the start is refused with a toast, while the
                    // same day is accepted. If no start date is set yet, parsing the empty start
                    // text throws and the end field stays unchanged, so the start must be picked
                    // first.
                    if (format.parse(dateRel).before(format.parse(tv_start_time.getText().toString()))) {
                        T.showShort(YD_DBPowerMoreActivity.this,"结束日期不能比开始日期早");
                        return;
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                    return;
                }
                tv_end_time.setText(dateRel);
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
                    if (!tv_start_time.getText().toString().equals("") && !tv_end_time.getText().toString().equals("")) {

                        // Any pending requests are cleared before the new range is sent.
                        clearAllRequest();
                        // Each date becomes local midnight at the start of that day, in
                        // milliseconds.
                        String timeStart=getTimeInMillis(tv_start_time.getText().toString());
                        String timeEnd=getTimeInMillis(tv_end_time.getText().toString());
                        // An empty string means parsing failed and a message was already shown, so
                        // no request is sent.
                        if(timeStart.equals("") || timeEnd.equals(""))return;
                        // Resets the row shading so the first bound row of the new list gets the
                        // starting colour.
                        c_flag=false;
                        getyd(0,false,power_det_url,ammeter_id,timeStart,timeEnd);

                    }else{
                        show("请填写时间!");
                    }
                    break;
            }

        }
    };

    /**
     * Returns the parsed date as epoch milliseconds in a string. When the text does not match
     * yyyy-MM-dd, it shows an error and returns an empty string.
     */
    private String  getTimeInMillis(String datetime){
        SimpleDateFormat sim = new SimpleDateFormat("yyyy-MM-dd");
        try {
            Date d=sim.parse(datetime);
            return d.getTime()+"";
        } catch (ParseException e) {
            show("时间格式错误!");
        }
        return "";
    }

    @Override
    public void initData() {


    }



    @Override
    public void initListener() {
        tv_end_time.setOnClickListener(clickListener);
        tv_start_time.setOnClickListener(clickListener);
        tvGetSearch.setOnClickListener(clickListener);
    }

    @Override
    public void message(Message msg) {

    }

}
