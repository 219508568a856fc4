/*
 * Shows the paged recharge history of one meter in a pull-to-refresh list. On creation it sets up
 * the list and its adapter, attaches the pull listeners, and loads page 1. Pulling down resets the
 * shared page field to 1; pulling up increments it. One request method then reads that field to
 * choose between replacing and appending rows and between the refresh and load-more finish calls.
 * isWaterMeter, deviceCode and deviceCodeText are not declared here, so they come from
 * BaseIotActivity.
 */
package com.dalvabex.xiaoshuidi.ui.activity.iot.meter;

import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.adapter.EasyAdapter;
import com.dalvabex.xiaoshuidi.bean.MeterRechargeRecordBean;
import com.dalvabex.xiaoshuidi.http.MyObserver;
import com.dalvabex.xiaoshuidi.http.MyRetrofitHelper;
import com.dalvabex.xiaoshuidi.refreshlayout.PullToRefreshRecyclerView;
import com.dalvabex.xiaoshuidi.splitters.CommonDividerItemDecoration;
import com.dalvabex.xiaoshuidi.ui.activity.base.BaseIotActivity;
import com.dalvabex.xiaoshuidi.utils.utils_hz.MyTextHelper;

import jason.pulltorefreshlib.PullToRefreshLayout;

public class MeterRechargeRecordActivity extends BaseIotActivity {

    @BindView(R.id.rlRefresh)
    PullToRefreshLayout rlRefresh;
    @BindView(R.id.rvRecord)
    PullToRefreshRecyclerView rvRecord;

    private EasyAdapter<MeterRechargeRecordBean.DataBean> mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        initData();
        initListener();
        // Only this first load passes true to the observer; pull-triggered loads pass false.
        httpMeterRechargeRecord(true);
    }
    /**
     * The current page is shared by the pull listeners and the response callbacks; it must be set
     * before each request is sent.
     */
    private int page=1;
    public void initListener(){
        rlRefresh.setOnPullListener(new PullToRefreshLayout.OnPullListener() {
            @Override
            public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
                page=1;
                httpMeterRechargeRecord(false);
            }
            @Override
            public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
                page++;
                httpMeterRechargeRecord(false);
            }
        });
    }

    public void initData(){
        rvRecord.setLayoutManager(new LinearLayoutManager(this));
        rvRecord.addItemDecoration(new CommonDividerItemDecoration(this, LinearLayoutManager.VERTICAL, R.color.c_F2F2F2,3));
        // The drawable decoded from icon_no_device is handed to the adapter along with 0.
        mAdapter = new EasyAdapter<MeterRechargeRecordBean.DataBean>(0, new BitmapDrawable(getResources(), BitmapFactory.decodeResource(getResources(), R.drawable.icon_no_device))) {

            @Override
            public int getItemViewLayoutId(MeterRechargeRecordBean.DataBean t) {
                return R.layout.item_iot_charge_record;
            }
            @Override
            public void onItemClick(View v, MeterRechargeRecordBean.DataBean item) {
                super.onItemClick(v, item);
            }
            @Override
            public void bindBean(ViewHodler holder, final MeterRechargeRecordBean.DataBean item) {
                // Every row shows the same device text; the info line joins source and amount, so
                // a source "微信" with amount 100 reads "微信    + 100".
                holder.setText(R.id.tv_code, deviceCodeText)
                        .setText(R.id.tv_info, MyTextHelper.value(item.getSource_name() + "    + " + item.getAmount()))
                        .addText(R.id.tv_operator, MyTextHelper.value(item.getOperater_name()))
                        .setText(R.id.tv_time, MyTextHelper.value( item.getDate()));
            }
        };
        rvRecord.setAdapter(mAdapter);
    }

    private void httpMeterRechargeRecord(boolean isFirst) {
        MyRetrofitHelper.httpMeterRechargeRecord(isWaterMeter,deviceCode, page, new MyObserver<MeterRechargeRecordBean>(mContext,isFirst) {
            @Override
            protected void onSuccess(MeterRechargeRecordBean result) {
                // Page 1 replaces the list through addData; any later page appends through
                // addMore. The choice reads page when the response arrives.
                if (page==1){
                    rlRefresh.refreshFinish(0);
                    mAdapter.addData(result.getData());
                }else {
                    rlRefresh.loadmoreFinish(0);
                    mAdapter.addMore(result.getData());
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (page==1){
                    // 0 is passed to the finish calls on success and 1 here on failure.
                    rlRefresh.refreshFinish(1);
                }else {
                    rlRefresh.loadmoreFinish(1);
                    // Rolls back the increment made in onLoadMore, so after a failed page 3 the
                    // field is 2 again and the next pull asks for page 3 once more.
                    page--;
                }
            }
        });
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_power_change_list;
    }

    @Override
    public String setTitle() {
        return "充值记录";
    }
}
