/*
 * Shows a water meter's current reading above a list of its reading records, newest first, with a
 * month header drawn above each run of same-month entries. Requests are chained by request code:
 * dofirstRequest posts code 0 for the reading, its response posts code 2 for the first 30 records,
 * and the date-filter dialog posts code 3; both list results funnel into initadapter. The item
 * decoration reads the adapter's data and the shared calendar to decide which rows get a header
 * offset, then paints the month text into that space. The device id read from the launching intent
 * is sent with every request.
 */
package com.dalvabex.xiaoshuidi.mvcui;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Build;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomSheetDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CalendarView;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.adapter.MuliteAdapter;
import com.dalvabex.xiaoshuidi.mvcui.baseui.MyBaseActivity;
import com.dalvabex.xiaoshuidi.utils.LogUtil;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

/**
 * 用水明细界面(列表展示)
 */

public class UseOfWaterDetailActivity extends MyBaseActivity {


    /**
     * Intent extra key for the water meter id; when the extra is missing the id defaults to 0.
     */
    public static final  String key_id = "id";

    public static final String shuibiao_count = "watermeter/findwateramount";    //获取水表读数
    public static final String shuibiao_records = "watermeter/smartwatermeterrecords/list"; //根据水表id查询记录(带分页)
    public static final String shuibiao_shuaixuan = "watermeter/smartwatermeterrecords/filter/list";//筛选记录
    public static final String shuibiao_read_shuibiao = "watermeter/readwatermeteramount";    //刷新水表读数
    public static final String TITLE = "水表读数明细";


    /**
     * Formats each record's createdAt; DateFormat.format accepts a Number and treats it as epoch
     * milliseconds, so the long is passed straight in.
     */
    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");

    @Override
    public ViewGroup getOverLayView() {
        return this.recyclerView;
    }


    private int deviceId;

    @Override
    public void initTitleBar() {
        super.initTitleBar();
        // Every request, starting with dofirstRequest, sends this id, so it has to be read before
        // that first request is posted.
        this.deviceId = getIntent().getIntExtra(key_id, 0);

        titleBar.setBackgroundColor(getResources().getColor(R.color.textcolor_titlebar_right));
        // setElevation exists only from API 21; on older versions the title bar keeps its default
        // elevation.
        if (Build.VERSION.SDK_INT >= 21) {
            titleBar.setElevation(0);
        }
        titleBar.getChildAt(0).setBackgroundColor(getResources().getColor(R.color.textcolor_titlebar_right));
        ImageView back = (ImageView) titleBar.findViewById(R.id.back);
        back.setImageResource(R.drawable.icon_back);
        TextView titleth = (TextView) titleBar.findViewById(R.id.title);
        titleth.setTextColor(Color.WHITE);
    }


    /**
     * Response body of request 0; only amount is read, and it is shown with the count view's
     * content description appended after the number.
     */
    private static class Count {
        public double amount;

        @Override
        public String toString() {
            return "Count{" +
                    "amount=" + amount +
                    '}';
        }
    }

    @Override
    public void dofirstRequest() {
        post(0, shuibiao_count, new WatermeterIdRequest(deviceId), true);
    }


    @Override
    public int getDataEmptyDrawable() {
        return R.drawable.sorry_no_history;
    }

    @Override
    public void response_success(int requestCode, byte[] r) {
        // Each case matches the request code given to post; code 1 is only logged, so the refresh
        // button does not change the displayed reading.
        String data = getData(r);
        LogUtil.log(requestCode, data);
        Count c;
        Records j;
        List<Records.DataEntity> dataEntities;
        switch (requestCode) {
            case 0:// 获取水表读数-返回
                c = fromGson(data, Count.class);
                if (c != null) {
                    count.setText(String.valueOf(c.amount) + count.getContentDescription());
                } else {
                    LogUtil.log("获取水表度数失败");
                }
                // Records are requested even when the reading fails to parse, so the list still
                // loads; this asks for page 1 with 30 entries and no later page is requested.
                post(2, shuibiao_records, new RecordsPageRequest(deviceId, 1, 30), true);
                break;
            case 1://刷新水表读数
                LogUtil.log("刷新水表读数", data);
                break;

            case 2:// 获取抄表记录-返回
                // The paged response nests the Records object under smartWatermeterRecords, so
                // that value is pulled out before parsing; a null result stops here with a toast
                // and leaves the list as it was.
                j = fromGson(getGsonValue(data, "smartWatermeterRecords"), Records.class);
                LogUtil.log("抄表记录", j);
                if (j == null) {
                    show("获取抄表记录失败");
                    return;
                }
                initadapter(j.data);
                break;
            case 3://筛选-返回
                // The filter response is parsed straight into a list of entries under the same
                // key, with no total or paging wrapper.
                dataEntities = fromGson(data, Records.DataEntity.class, "smartWatermeterRecords");
                LogUtil.log("筛选", dataEntities);
                initadapter(dataEntities);
                break;


        }
    }

    /**
     * Sorts the entries in place by createdAt, newest first, which the month headers rely on: a
     * header appears wherever the month differs from the row above. Null or empty input shows the
     * empty picture but still reaches the adapter step below.
     */
    private void initadapter(List<Records.DataEntity> dataEntities) {
        if (dataEntities == null || dataEntities.isEmpty()) {
            showDataEmpty();
        } else {
            Collections.sort(dataEntities, new Comparator<Records.DataEntity>() {
                @Override
                public int compare(Records.DataEntity o1, Records.DataEntity o2) {
                    // Long.signum keeps the sign of the difference without the overflow a cast to
                    // int could cause; a gap of 3,000,000,000 ms would wrap to a negative int and
                    // invert the order.
                    return Long.signum(o2.createdAt - o1.createdAt);
                }
            });
        }
        // The adapter is built once. Later results, including filter results, replace its
        // existing data through addData.
        if (adapter == null) {
            adapter = new MuliteAdapter<Records.DataEntity>(dataEntities, this) {
                @Override
                public int getItemViewLayoutId(Records.DataEntity dataEntity) {
                    return R.layout.item_water_gateway_error;
                }

                @Override
                public void bindBean(ViewHodler holder, Records.DataEntity bean) {
                    TextView view = (TextView) holder.itemView.findViewById(R.id.status);
                    //让状态的控件垂直居中 然后左边留出一段距离
                    view.setGravity(Gravity.CENTER_VERTICAL);
                    // 30dp converted to pixels for the current density; set on every bind because
                    // row views are recycled.
                    view.setPadding((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 30,getResources().getDisplayMetrics()),0,0,0);

                    // createdAt is shown as yyyy-MM-dd HH:mm and deviceAmount with a ton unit
                    // suffix.
                    holder.setText(R.id.time, format.format(bean.createdAt))
                            .setText(R.id.status, String.valueOf(bean.deviceAmount) + "吨");
                }
            };
            recyclerView.setAdapter(adapter);
        } else {
            adapter.addData(dataEntities);
        }
    }

    /**
     * Created on the first list result; the decoration below indexes into its data by adapter
     * position.
     */
    MuliteAdapter<Records.DataEntity> adapter;


    /**
     * Failed requests are ignored here, so nothing on screen changes when one fails.
     */
    @Override
    public void response_error(int requestCode, String errorMessage) {

    }

    @Override
    public void initData() {

    }

    public void message(Message msg) {

    }

    RecyclerView recyclerView;
    LinearLayoutManager manager;
    TextView count;//当前度数

    @Override
    public void initView() {
        // paddingleft, itemHeight and paint are set before the decoration is attached because its
        // offset and drawing code read them.
        paddingleft = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, getResources().getDisplayMetrics());
        // itemHeight doubles as a marker: onDraw treats a child whose top decoration equals it as
        // a header row.
        itemHeight = getResources().getDimensionPixelSize(R.dimen.item_height);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 15, getResources().getDisplayMetrics()));
        paint.setColor(Color.DKGRAY);
        recyclerView = (RecyclerView) findViewById(R.id.recycleView);
        manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(manager);
        recyclerView.addItemDecoration(decoration);

        count = (TextView) findViewById(R.id.count);

        refresh = (TextView) findViewById(R.id.refresh);
        choosetime = (TextView) findViewById(R.id.choose_time);

        LogUtil.log("现在是几月   ", currentMonth);
    }


    Paint paint;//画笔
    int paddingleft;
    int itemHeight;//月份标题的高度
    /**
     * Turns the flat, newest-first list into month groups: getItemOffsets reserves itemHeight
     * pixels above the first row of each month, and onDraw writes the month name into that space.
     */
    RecyclerView.ItemDecoration decoration = new RecyclerView.ItemDecoration() {
        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            //处理item的偏移高度
            //先把时间清空 防止混乱
            calendar.clear();//清空时间记录器
            //获得当前item的位置
            int adapterPosition = parent.getChildAdapterPosition(view);
            Records.DataEntity current = adapter.getData().get(adapterPosition);
            calendar.setTime(new Date(current.createdAt));
            int month = calendar.get(Calendar.MONTH);//当前item的月份

            if (adapterPosition == 0) {//是最顶部第一个元素
                // The top row gets a header only when its month differs from currentMonth, so
                // records from this month sit at the top without a title, while a newest record
                // from an earlier month gets one.
                if (month != currentMonth)//不是本月
                    outRect.set(0, itemHeight, 0, 0);//就需要  显示标题
            } else {
                Records.DataEntity dataEntity = adapter.getData().get(adapterPosition - 1);//上一个元素的月份
                calendar.setTime(new Date(dataEntity.createdAt));
                int month1 = calendar.get(Calendar.MONTH);
                // With the list sorted newest first, a month change between neighbours marks the
                // first row of an older month.
                if (month1 != month)
                    outRect.set(0, itemHeight, 0, 0);//当前月不是上个月，就需要显示标题
            }

        }

        @Override
        public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
            super.onDraw(c, parent, state);
            if (parent.getChildCount() == 0) {
                return;
            }

            // save and restore bracket the drawing so the canvas is handed back in the state it
            // arrived in.
            c.save();

            for (int i = 0; i < parent.getChildCount(); i++) {//为当前孩子画（在画布上）标签标题
                View child = parent.getChildAt(i);

                rect.setEmpty();//清空rect 以防错误数据

                int topDecorationHeight = manager.getTopDecorationHeight(child);

                // The header offset set in getItemOffsets is read back through the layout manager
                // instead of recomputing months; a child with any other top decoration is skipped.
                if (topDecorationHeight == itemHeight) {
                    //是标题item（上头部显示月份的标题）我们就去渲染头部

                    int top = manager.getDecoratedTop(child);
                    int left = manager.getDecoratedLeft(child);
                    int right = manager.getDecoratedRight(child);
                    // The header band spans the child's decorated width and the itemHeight strip
                    // above the item.
                    rect.set(left, top, right, top + topDecorationHeight);
                    int position = parent.getChildAdapterPosition(child);//获得孩子的position
                    calendar.setTime(new Date(adapter.getData().get(position).createdAt));
                    // Calendar.MONTH counts from 0, so March (2) becomes the title 3月份.
                    String title = calendar.get(Calendar.MONTH) + 1 + "月份";
                    //只需要展示月份
                    Rect rect2 = new Rect();
                    paint.getTextBounds(title, 0, title.length(), rect2);//测量文字绘制范围
                    // With a 48 px band and 14 px text bounds, heightbounds is 17 and the baseline
                    // lands at top + 17 + 14 = top + 31, centring the text in the band.
                    int heightbounds = (rect.height() - rect2.height()) / 2;//文字上方留出的高度
                    //绘制月份文字
                    c.drawText(title, paddingleft, rect.top + heightbounds + rect2.height(), paint);
                }

            }


            c.restore();

        }
    };
    /**
     * Reused header rectangle, cleared for each child in onDraw.
     */
    Rect rect = new Rect();//标题的区域

    TextView refresh;//刷新
    TextView choosetime;//选择时间

    /**
     * Shared by the decoration for every millisecond-to-month conversion; it is declared before
     * currentMonth, whose initializer reads it when the activity object is created.
     */
    Calendar calendar = Calendar.getInstance();
    /**
     * Fixed at construction, so the top-row header check uses the month the screen was opened in.
     */
    int currentMonth = calendar.get(Calendar.MONTH); //当前月份

    /*-------------------gsonBean-------------*/
    private static class Records {

        public int total;
        public List<DataEntity> data;


        @Override
        public String toString() {
            return "Records{" +
                    "total=" + total +
                    ", data=" + data +
                    '}';
        }

        /**
         * One reading: createdAt is epoch milliseconds used for sorting, display and month
         * grouping, and deviceAmount is the value shown in tons.
         */
        public static class DataEntity {

            public long createdAt;
            public double deviceAmount;
            public int smartWatermeterId;

            @Override
            public String toString() {
                return "DataEntity{" +
                        "createdAt=" + createdAt +
                        ", deviceAmount=" + deviceAmount +
                        ", smartWatermeterId=" + smartWatermeterId +
                        '}';
            }
        }
    }

    /*-------------------gsonBean-------------*/

    /*-------------------request-------------*/

    private static final class WatermeterIdRequest {
        public WatermeterIdRequest() {
        }

        public int watermeterId = 771;

        /**
         * Every use in this class goes through this constructor with deviceId, replacing the field
         * default.
         */
        public WatermeterIdRequest(int watermeterId) {
            this.watermeterId = watermeterId;
        }
    }

    private static final class WatermeterFilterRequest {
        public WatermeterFilterRequest() {
        }

        public int watermeterId = 771;

        public String startTime = "2017-12-03";
        public String endTime = "2017-12-29";

        /**
         * start and end come from the radio button texts written by dateChangeListener, in
         * year-month-day form without zero padding, such as ...-3-5.
         */
        public WatermeterFilterRequest(int watermeterId, String startTime, String endTime) {
            this.watermeterId = watermeterId;
            this.startTime = startTime;
            this.endTime = endTime;
        }
    }

    private static class RecordsPageRequest {
        public RecordsPageRequest() {
        }

        public int watermeterId = 771;
        public int page = 1;
        public int count = 30;

        /**
         * The only call passes page 1 and count 30.
         */
        public RecordsPageRequest(int watermeterId, int page, int count) {
            this.watermeterId = watermeterId;
            this.page = page;
            this.count = count;
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_use_of_water_detail;
    }

    @Override
    public void initListener() {
        // Both views share clickListener, which branches on the view id.
        refresh.setOnClickListener(clickListener);
        choosetime.setOnClickListener(clickListener);
    }


    /**
     * Handles the refresh and filter buttons and, since the dialog's cancel and ok views are given
     * this same listener, the dialog buttons too.
     */
    View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.refresh://刷新水表读数
                    post(1, shuibiao_read_shuibiao, new WatermeterIdRequest(deviceId), true);
                    break;
                case R.id.choose_time://筛选水表读数
                    // The dialog and its views are built once and reused, so dates chosen earlier
                    // stay on the radio buttons when it is reopened.
                    if (dialog == null) {
                        view = View.inflate(v.getContext(), R.layout.dialog_water_use_query, null);
                        group = (RadioGroup) view.findViewById(R.id.tab_layout);
                        group.setOnCheckedChangeListener(checkedChangeListener);
                        cancell = (TextView) view.findViewById(R.id.cancell);
                        cancell.setOnClickListener(this);
                        ok = (TextView) view.findViewById(R.id.ok);
                        ok.setOnClickListener(this);
                        calendarView = (CalendarView) view.findViewById(R.id.calendar);
                        calendarView.setOnDateChangeListener(dateChangeListener);

                        dialog = new BottomSheetDialog(v.getContext());
                        dialog.setContentView(view);
                    }
                    dialog.show();
                    break;
                case R.id.cancell:
                    dialog.dismiss();
                    break;
                case R.id.ok:
                    // Radio button children 0 and 2 hold the start and end dates; both need text
                    // and some button must be checked before the filter is sent.
                    if (group.getCheckedRadioButtonId() == -1
                            || TextUtils.isEmpty(((RadioButton) group.getChildAt(0)).getText())
                            || TextUtils.isEmpty(((RadioButton) group.getChildAt(2)).getText())
                            ) {
                        show("请选择日期");
                    } else//已经选择
                    {
                        dialog.dismiss();
                        String start = ((RadioButton) group.getChildAt(0)).getText().toString();
                        String end = ((RadioButton) group.getChildAt(2)).getText().toString();
                        // The result arrives as request code 3 and replaces the list contents
                        // through initadapter.
                        post(3, shuibiao_shuaixuan, new WatermeterFilterRequest(deviceId, start, end), true);
                    }
                    break;
            }

        }
    };
    View view;
    TextView cancell;
    TextView ok;
    CalendarView calendarView;
    BottomSheetDialog dialog;

    RadioGroup group;

    /**
     * Left empty; the checked button only matters as the target of the next date pick.
     */
    RadioGroup.OnCheckedChangeListener checkedChangeListener = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
        }
    };


    CalendarView.OnDateChangeListener dateChangeListener = new CalendarView.OnDateChangeListener() {

        @Override
        public void onSelectedDayChange(@NonNull CalendarView view, int year, int month, int dayOfMonth) {
            // A date picked while no button is checked is dropped.
            if (group.getCheckedRadioButtonId() == -1) {
                return;
            }
            ((RadioButton) group.findViewById(group.getCheckedRadioButtonId()))
                    .setText(new StringBuffer()
                            .append(year)
                            .append("-")
                            .append(month+1)
                            .append("-")
                            .append(dayOfMonth));
            //打印日历控件的父级层级
            LogUtil.log(view.getParent(),
                    view.getParent().getParent(),
                    ((ViewGroup)(view.getParent().getParent())).getLayoutParams(),
                    view.getParent().getParent().getParent());

        }

    };
}
