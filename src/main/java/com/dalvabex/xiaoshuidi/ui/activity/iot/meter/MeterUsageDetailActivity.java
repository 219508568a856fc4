/*
 * Shows a paged list of daily readings and amounts for one water or electricity meter over a
 * chosen date range; the isWaterMeter flag picks both the layout and the title. One shared
 * DatePickerDialog fills the start or end field, depending on a tag set on its picker just before
 * it opens. Searching, pulling to refresh and loading more all change the shared page counter and
 * then call httpMeterUsageDetail. That method sends whatever text the two date fields hold and
 * uses maxPage from the last response to stop paging.
 */
package com.dalvabex.xiaoshuidi.ui.activity.iot.meter;

import android.app.DatePickerDialog;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;

import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.adapter.EasyAdapter;
import com.dalvabex.xiaoshuidi.bean.MeterUsageDetailBean;
import com.dalvabex.xiaoshuidi.http.MyObserver;
import com.dalvabex.xiaoshuidi.http.MyRetrofitHelper;
import com.dalvabex.xiaoshuidi.refreshlayout.PullToRefreshRecyclerView;
import com.dalvabex.xiaoshuidi.ui.activity.base.BaseIotActivity;
import com.dalvabex.xiaoshuidi.utils.TimeUtils;
import com.dalvabex.xiaoshuidi.utils.ViewUtil;
import com.jason.mylibrary.utils.T;

import jason.pulltorefreshlib.PullToRefreshLayout;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class MeterUsageDetailActivity extends BaseIotActivity {

    TextView tv_start_time, tv_end_time;
    PullToRefreshLayout refresh;
    PullToRefreshRecyclerView rv_power_more;

    EasyAdapter<MeterUsageDetailBean.DataBean> mAdapter;
    DatePickerDialog dialog;

    Calendar calendar = Calendar.getInstance();
    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);

    private int page = 1;
    private int maxPage = 1;

    @Override
    public int getLayoutRes() {
        // The same flag also chooses the title in setTitle, so both must agree for one screen.
        return isWaterMeter ? R.layout.activity_iot_water_use_detail : R.layout.activity_power_use_detail;
    }

    @Override
    public String setTitle() {
        return isWaterMeter ? "用水明细" : "用电明细";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initData();
        initListener();
        // The first request goes out before the user picks any dates, so it carries whatever text
        // the date fields hold from the layout.
        httpMeterUsageDetail(true);
    }

    public void initView() {
        tv_start_time = (TextView) findViewById(R.id.tv_start_time);
        tv_end_time = (TextView) findViewById(R.id.tv_end_time);
        refresh = (PullToRefreshLayout) findViewById(R.id.rlRefresh);
        rv_power_more = (PullToRefreshRecyclerView) findViewById(R.id.rv_power_more);

        // The dialog opens on today's date, read once from calendar. The tag on its picker, set in
        // onClick, is what tells this listener which field to fill.
        dialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                // tag 1: start date, tag 2: end date
                int tag = (int) view.getTag();
                // DatePicker months are zero-based, so one is added, and month and day are padded
                // to two digits: month index 8 and day 5 become "-09-05", which matches the
                // yyyy-MM-dd pattern of format.
                String date = year + "-" + ((month + 1) < 10 ? "0" + (month + 1) : (month + 1) + "") + "-" + (dayOfMonth < 10 ? "0" + dayOfMonth : dayOfMonth + "");
                switch (tag) {
                    case 1:
                        tv_start_time.setText(date);
                        break;
                    case 2:
                        try {
                            // A strictly earlier end date is rejected, so start and end may be the
                            // same day. If the start field is empty or not in yyyy-MM-dd form,
                            // parse throws and the end date is not set, so a start date has to be
                            // picked first.
                            if (format.parse(date).before(format.parse(tv_start_time.getText().toString()))) {
                                T.showShort(MeterUsageDetailActivity.this, "结束日期不能比开始日期早");
                                return;
                            }
                        } catch (ParseException e) {
                            e.printStackTrace();
                            // Leaves the end field as it was, without any message to the user.
                            return;
                        }
                        tv_end_time.setText(date);
                        break;
                }
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
    }

    public void initListener() {
        refresh.setOnPullListener(new PullToRefreshLayout.OnPullListener() {
            @Override
            public void onRefresh(PullToRefreshLayout view) {
                // A pull-down always restarts at the first page. It passes false, so no loading
                // indicator appears on top of the pull animation.
                page = 1;
                httpMeterUsageDetail(false);
            }

            @Override
            public void onLoadMore(PullToRefreshLayout view) {
                // The page is advanced before the request. httpMeterUsageDetail either refuses it
                // past maxPage or, on failure, steps it back.
                page++;
                httpMeterUsageDetail(false);
            }
        });
    }

    public void initData() {
        rv_power_more.setLayoutManager(new LinearLayoutManager(this));
        // Each row comes from item_power_datas, whatever the bean holds.
        mAdapter = new EasyAdapter<MeterUsageDetailBean.DataBean>(0, new BitmapDrawable(getResources(), BitmapFactory.decodeResource(getResources(), R.drawable.icon_no_message))) {

            @Override
            public int getItemViewLayoutId(MeterUsageDetailBean.DataBean data) {
                return R.layout.item_power_datas;
            }

            @Override
            public void bindBean(ViewHodler holder, MeterUsageDetailBean.DataBean bean) {
                // The numeric readings and amounts are appended to "" so they can be set as text,
                // giving five columns per row.
                holder.setText(R.id.tvnnn1, bean.getDate())
                        .setText(R.id.tvnnn2, bean.getStart_reading() + "")
                        .setText(R.id.tvnnn3, bean.getEnd_reading() + "")
                        .setText(R.id.tvnnn4, bean.getApportion_amount() + "")
                        .setText(R.id.tvnnn5, bean.getTotal_amount() + "");
            }

            @Override
            public void onItemClick(View v, MeterUsageDetailBean.DataBean data) {
                super.onItemClick(v, data);
            }
        };
        rv_power_more.setAdapter(mAdapter);
    }

    /**
     * Checks run in order and only the first failure shows its toast. The start is compared with
     * the current time and the end with the start, but the end is never compared with the current
     * time.
     */
    private boolean isCorrectDate() {
        String startTime = tv_start_time.getText().toString();
        String endTime = tv_end_time.getText().toString();
        if (TextUtils.isEmpty(startTime))
            showToast("请选择开始时间");
        else if (TextUtils.isEmpty(endTime))
            showToast("请选择结束时间");
        else if (TimeUtils.isAfterNowTime(startTime))
            showToast("开始时间不能大于当前时间");
        else if (TimeUtils.getDateYMD(endTime) < TimeUtils.getDateYMD(startTime))
            showToast("结束时间不能小于开始时间");
        else
            return true;
        return false;
    }

    @Override
    public void onClick(View v) {
        // Repeated fast taps are dropped before any dialog opens or search starts.
        if (ViewUtil.isFastClickToClick(v))
            return;
        switch (v.getId()) {
            case R.id.tvGetSearch:
                if (isCorrectDate()) {
                    // A search always restarts at page one, so paging begins again for the new
                    // range.
                    page = 1;
                    httpMeterUsageDetail(true);
                }
                break;
            case R.id.tv_start_time:
                // The tag must be set before show so the listener fills the right field. The
                // dialog keeps the last date picked for either field.
                dialog.getDatePicker().setTag(1);
                dialog.show();
                break;
            case R.id.tv_end_time:
                dialog.getDatePicker().setTag(2);
                dialog.show();
                break;
        }
    }

    private void httpMeterUsageDetail(boolean isShowLoading) {
        // maxPage starts at 1, so a load-more before any response arrives stops here. For example,
        // with maxPage 3 a pull-up after page 3 makes page 4, shows the toast and finishes both
        // indicators. The page stays at 4, and each later pull-up stops here again until a refresh
        // or search resets it to 1.
        if (page > 1 && page > maxPage) {
            showToast("暂无更多数据");
            refresh.refreshFinish(0);
            refresh.loadmoreFinish(0);
            return;
        }

        MyRetrofitHelper.httpMeterUsageDetail(isWaterMeter, deviceCode, tv_start_time.getText().toString(),
                tv_end_time.getText().toString(), page, new MyObserver<MeterUsageDetailBean>(mContext, isShowLoading) {
                    @Override
                    protected void onSuccess(MeterUsageDetailBean data) {
                        // Each successful response updates maxPage, so a search with a narrower
                        // range also shrinks how far paging may go.
                        maxPage = data.getMeta().getPagination().getPages();
                        // Only the indicator for the action that fired is finished: refresh for
                        // page one, load-more for later pages.
                        if (page == 1) {
                            refresh.refreshFinish(0);
                            mAdapter.addData(data.getData());
                        } else {
                            refresh.loadmoreFinish(0);
                            mAdapter.addMore(data.getData());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Stepping back means the next pull-up asks for the same failed page again
                        // instead of skipping it.
                        if (page > 1) {
                            page--;
                        }
                        refresh.refreshFinish(0);
                        refresh.loadmoreFinish(0);
                    }
                });
    }
}
