/*
 * Lists water meters in a two-column grid whose filters, paging state and request parameters come
 * from BaseIotListActivity. ButterKnife fills the list and header views, while the filter views
 * are looked up by hand into base-class fields. Pull gestures and httpApartmentRefreshCallback
 * both call httpIotDeviceList, which sends the current page, fills or extends the adapter, and
 * finishes the matching pull indicator. Tapping a meter opens WaterMeterDetailActivity with its
 * code, price and a hot-water flag.
 */
package com.dalvabex.xiaoshuidi.ui.activity.iot.meter;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.bean.IotDeviceBean2;
import com.dalvabex.xiaoshuidi.http.MyObserver;
import com.dalvabex.xiaoshuidi.http.MyRetrofitHelper;
import com.dalvabex.xiaoshuidi.mvcui.room_manager.MyAdapter;
import com.dalvabex.xiaoshuidi.refreshlayout.PullToRefreshRecyclerView;
import com.dalvabex.xiaoshuidi.ui.activity.base.BaseIotListActivity;
import com.dalvabex.xiaoshuidi.utils.utils_hz.MyTextHelper;
import com.dalvabex.xiaoshuidi.widget.ModeTransView;

import jason.pulltorefreshlib.PullToRefreshLayout;

public class WaterMeterActivity extends BaseIotListActivity {

    ImageView iv_back;
    ImageView mIvFilterLogo;
    TextView mTitle;
    PullToRefreshLayout rlRefresh;
    PullToRefreshRecyclerView rvDevices;

    private MyAdapter<IotDeviceBean2.DataBean> mAdapter;
    private int itemPadding;

    public WaterMeterActivity() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_iot_list);
        // Binding has to follow setContentView, or the lookups for iv_back, rlRefresh, rvDevices,
        // mTitle and mIvFilterLogo would find no views.
        ButterKnife.bind(this);

        mIvFilterLogo.setImageResource(R.drawable.icon_water_flag);
        mTitle.setText("智能水表");

        // These filter views are base-class fields that ButterKnife does not bind, so they are
        // assigned here before the base class's house list request.
        mTransView = (ModeTransView) findViewById(R.id.trans_view);
        mTvCity = (TextView) findViewById(R.id.tv_city);
        mTvApartment = (TextView) findViewById(R.id.tv_apartment);
        mTvFloor = (TextView) findViewById(R.id.tv_floor);

        initView();
        initListener();
        // No device request is made directly from onCreate. Devices load through
        // httpApartmentRefreshCallback or a pull gesture.
        httpHouseList();
    }

    private void initListener() {
        rlRefresh.setOnPullListener(new PullToRefreshLayout.OnPullListener() {
            @Override
            public void onRefresh(PullToRefreshLayout view) {
                page = 1;
                httpIotDeviceList();
            }

            @Override
            public void onLoadMore(PullToRefreshLayout view) {
                page++;
                httpIotDeviceList();
            }
        });
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    public void initView() {
        // itemPadding must be read before the decoration is added, since getItemOffsets divides it
        // for every item.
        itemPadding = getResources().getDimensionPixelOffset(R.dimen.padding_right);
        rvDevices.setLayoutManager(new GridLayoutManager(this, 2));
        rvDevices.addItemDecoration(decoration);
        // Clicks, row binding and the item and content comparisons are all defined in this
        // anonymous adapter.
        mAdapter = new MyAdapter<IotDeviceBean2.DataBean>(0, R.drawable.icon_no_house) {
            @Override
            public int getItemViewLayoutId(IotDeviceBean2.DataBean data) {
                return R.layout.item_device_power;
            }

            @Override
            public boolean isItemSame(IotDeviceBean2.DataBean good1, IotDeviceBean2.DataBean good2) {
                // Identity and content comparisons rely entirely on the bean's own equals and
                // hashCode.
                return good1.equals(good2);
            }

            @Override
            public boolean isContentSame(IotDeviceBean2.DataBean good1, IotDeviceBean2.DataBean good2) {
                return good1.hashCode() == good2.hashCode();
            }

            @Override
            public void onItemClick(View v, IotDeviceBean2.DataBean data) {
                super.onItemClick(v, data);
                // The extras pass the device code, the unit price and the hot-water flag. The flag
                // is true only for category "hot_watermeter"; because the literal is compared
                // first, a null category gives false instead of throwing.
                startActivity(new Intent(v.getContext(), WaterMeterDetailActivity.class)
                        .putExtra("device_code", data.getDevice_code())

                        .putExtra("UNIT_PRICE", data.getPrice())
                        .putExtra("IS_HOT_WATER", "hot_watermeter".equals(data.getCategory_no()))
                );
            }

            @Override
            public void bindBean(ViewHodler holder, IotDeviceBean2.DataBean bean) {
                // Only status 1 counts as online. Any other value dims the text, uses the offline
                // icon and the grey row background.
                boolean isOnLine = 1 == bean.getOnline_status();
                int color = getResources().getColor(R.color.textcolor_3_black_1);
                int unColor = getResources().getColor(R.color.textcolor_3_black_3);
                holder.setText_and_color(R.id.tv_house, MyTextHelper.value(bean.getRoom()), isOnLine ? color : unColor)
                        .setText_and_color(R.id.tv_code, showDeviceCode(bean.getDevice_code()), isOnLine ? color : unColor)
                        .setText_and_color(R.id.tv_time, reportTime(bean.getReport_time()), isOnLine ? color : unColor)
                        .setText_and_color(R.id.tv_paytype, 0 == bean.getPayment() ? "预付" : "后付", isOnLine ? color : unColor)
                        .setText_and_color(R.id.tv_money, MyTextHelper.value(bean.getRemaining_amount() + "元"), isOnLine ? color : unColor)
                        .setBackGround(R.id.iv_power_status, isOnLine ? ("cold_watermeter".equals(bean.getCategory_no()) ? R.drawable.icon_cold_online : R.drawable.icon_hot_online) :
                                ("cold_watermeter".equals(bean.getCategory_no()) ? R.drawable.icon_cold_offline : R.drawable.icon_hot_offline))
                        .setBackGroundColor(R.id.llRoom, isOnLine ? getResources().getColor(R.color.c_FFFFFF) :
                                getResources().getColor(R.color.c_F8F7F5));
            }

        };
        rvDevices.setAdapter(mAdapter);
    }

    private RecyclerView.ItemDecoration decoration = new RecyclerView.ItemDecoration() {
        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            // getChildAdapterPosition returns -1 when the view has no adapter position. Since -1 %
            // 2 is -1 in Java, such a view gets left-column offsets.
            int pos = parent.getChildAdapterPosition(view);
            boolean isOdd = pos % 2 == 1;
            // Outer edges get half the padding and inner edges a quarter, so the gap between
            // columns matches the outer margins. With itemPadding 32, the left column gets 16 left and
            // 8 right, the right column 8 left and 16 right, and rows are 16 apart.
            outRect.set(itemPadding / 2, itemPadding / 4, itemPadding / 4, itemPadding / 4);
            if (isOdd) {
                outRect.left = itemPadding / 4;
                outRect.right = itemPadding / 2;
            }
        }
    };


    private void httpIotDeviceList() {
        // The observer is built with false so it shows no loading of its own. This dialog is
        // closed on both success and error.
        showProgressDialog();
        // The "watermeter" type and the current page go through getParams, which the base class
        // builds.
        MyRetrofitHelper.httpIotDeviceList(getParams("watermeter", page), new MyObserver<IotDeviceBean2>(mContext, false) {
            @Override
            protected void onSuccess(IotDeviceBean2 data) {
                // Page one goes to refreshData and finishes the refresh indicator; later pages go
                // to addMore and finish the load-more indicator.
                if (page == 1) {
                    rlRefresh.refreshFinish(0);
                    mAdapter.refreshData(data.getData());
                } else {
                    rlRefresh.loadmoreFinish(0);
                    mAdapter.addMore(data.getData());
                }
                dismissProgressDialog();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Failure handling for the pull layout is left to the base class's listLoadFailed,
                // and the progress dialog is still dismissed.
                listLoadFailed(rlRefresh);
                dismissProgressDialog();
            }
        });
    }

    @Override
    protected void httpApartmentRefreshCallback() {
        httpIotDeviceList();
    }

}
