/*
 * Lists water meters in a two-column grid with pull-to-refresh and load-more paging. Setup and
 * paging match the electricity list: page 1 replaces the rows and later pages append. Rows pick
 * cold or hot water icons from the category and grey out offline meters. Every load, pull gestures
 * included, shows a progress dialog. Tapping a row opens the water meter details with the device
 * code, price, brand and a hot-water flag.
 */
package com.dalvabex.xiaoshuidi.ui.activity.iot.meter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import android.support.v7.widget.GridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.bean.IotDeviceBean2;
import com.dalvabex.xiaoshuidi.http.MyObserver;
import com.dalvabex.xiaoshuidi.http.MyRetrofitHelper;
import com.dalvabex.xiaoshuidi.mvcui.room_manager.MyAdapter;
import com.dalvabex.xiaoshuidi.refreshlayout.PullToRefreshRecyclerView;
import com.dalvabex.xiaoshuidi.ui.activity.base.BaseIotListActivity;
import com.dalvabex.xiaoshuidi.utils.utils_hz.MyTextHelper;
import com.dalvabex.xiaoshuidi.widget.decoration.HouseListDecoration;

import jason.pulltorefreshlib.PullToRefreshLayout;

/**
 * 描述：水表列表
 */
public class WaterMeterListActivity extends BaseIotListActivity {
    /*********************************************UI绑定**************************************************/
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.rlRefresh)
    PullToRefreshLayout rlRefresh;
    @BindView(R.id.rvDevices)
    PullToRefreshRecyclerView rvDevices;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.iv_filter_logo)
    ImageView mIvFilterLogo;
    /*********************************************全局变量**************************************************/
    private MyAdapter<IotDeviceBean2.DataBean> mAdapter;
    private int padding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind and the manual findViewById calls that
        // follow.
        setContentView(R.layout.activity_iot_list);
        ButterKnife.bind(this);
        mIvFilterLogo.setImageResource(R.drawable.icon_iot_list_water_meter);
        mTitle.setText("智能水表");
        // These base-class filter views are not ButterKnife-bound, so they are found here before
        // httpHouseList is called.
        mTransView=findViewById(R.id.trans_view);
        mTvCity=findViewById(R.id.tv_city);
        mTvApartment=findViewById(R.id.tv_apartment);
        mTvFloor=findViewById(R.id.tv_floor);
        initView();
        initListener();
        httpHouseList();
    }

    private void initListener() {
        rlRefresh.setOnPullListener(new PullToRefreshLayout.OnPullListener() {
            @Override
            public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
                page = 1;
                httpIotDeviceList();
            }

            @Override
            public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
                page += 1;
                httpIotDeviceList();
            }
        });
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }


    public void initView() {
        padding = getResources().getDimensionPixelOffset(R.dimen.padding_5dp);
        rvDevices.setLayoutManager(new GridLayoutManager(this, 2));
        rvDevices.addItemDecoration(new HouseListDecoration(mContext));
        mAdapter = new MyAdapter<IotDeviceBean2.DataBean>(0,
                R.drawable.icon_no_house) {
            @Override
            public void bindBean(ViewHodler hodler, IotDeviceBean2.DataBean bean) {
                // Online means a status of exactly 1. Any other value uses the light grey text
                // colour for every field.
                boolean isOnLine = bean.getOnline_status()==1;//是否在线（1=在线）
                int color1=getResources().getColor(R.color.gray_333333);
                int color2=getResources().getColor(R.color.gray_C1C1C1);
                // Only a category_no of exactly cold_watermeter gets the cold icons; every other
                // value, including a null category, gets the hot ones. Offline rows also get the grey F8F7F5 background instead
                // of white.
                hodler.setText_and_color(R.id.tv_house, MyTextHelper.value(bean.getRoom_name()),isOnLine?color1:color2)
                        .setText_and_color(R.id.tv_code, showDeviceCode(bean.getDevice_code()),isOnLine?color1:color2)
                        .setText_and_color(R.id.tv_time, reportTime(bean.getReport_time()),isOnLine?color1:color2)
                        .setText_and_color(R.id.tv_paytype,bean.getPayment()==0.0f?"预付":"后付",isOnLine?color1:color2)
                        .setText_and_color(R.id.tv_money,MyTextHelper.value(bean.getRemaining_amount()+"元"),isOnLine?color1:color2)
                        .setBackGround(R.id.iv_status,isOnLine?("cold_watermeter".equals(bean.getCategory_no())?R.drawable.icon_iot_water_online:R.drawable.icon_iot_hot_water_online):("cold_watermeter".equals(bean.getCategory_no())?R.drawable.icon_iot_water_offline:R.drawable.icon_iot_hot_water_offline))
                        .setBackGroundColor(R.id.llRoom,isOnLine?getResources().getColor(R.color.white_FFFFFF):getResources().getColor(R.color.gray_F8F7F5));
            }

            @Override
            public boolean isItemSame(IotDeviceBean2.DataBean bean_old, IotDeviceBean2.DataBean bean_new) {
            // Items are matched as the same by equals on the beans.
            return bean_old.equals(bean_new);
        }

            @Override
            public boolean isContentSame(IotDeviceBean2.DataBean bean_old, IotDeviceBean2.DataBean bean_new) {
                // Content is treated as unchanged whenever the two hash codes match.
                return bean_old.hashCode()==bean_new.hashCode();
            }

            @Override
            public void onItemClick(View view, IotDeviceBean2.DataBean bean) {
                super.onItemClick(view, bean);
                // IS_HOT_WATER is true only when category_no is exactly hot_watermeter. A null or
                // any other value, cold_watermeter included, sends false.
                startActivity(new Intent(view.getContext(), WaterMeterDetailActivity.class)
                        .putExtra("device_code",bean.getDevice_code())
                        .putExtra("UNIT_PRICE",bean.getPrice())
                        .putExtra("brand_no",bean.getBrand_no())
                        .putExtra("IS_HOT_WATER","hot_watermeter".equals(bean.getCategory_no())));
            }

            @Override
            public int getItemViewLayoutId(IotDeviceBean2.DataBean iotDeviceBean) {
                return R.layout.item_device_power;
            }
        };
        rvDevices.setAdapter(mAdapter);
    }

    //*********************************************网络请求**************************************************//
    /**
     * 水表列表
     */
    private void httpIotDeviceList() {
        // Unlike a flagged load, this always shows the dialog, even during pull-to-refresh and
        // load-more.
        showProgressDialog();
        // Asks for devices of type watermeter at the current page through the base class's
        // getParams.
        MyRetrofitHelper.httpIotDeviceList(getParams("watermeter",page), new MyObserver<IotDeviceBean2>(mContext, false) {
            @Override
            protected void onSuccess(IotDeviceBean2 bean) {
                // Page 1 ends the refresh animation and replaces the rows. Later pages end the
                // load-more animation and append.
                if (page == 1) {
                    rlRefresh.refreshFinish(0);
                    mAdapter.refreshData(bean.getData());
                } else {
                    rlRefresh.loadmoreFinish(0);
                    mAdapter.addMore(bean.getData());
                }
                dismissProgressDialog();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // On failure the base class's listLoadFailed handles the refresh layout, then the
                // dialog is dismissed.
                listLoadFailed(rlRefresh);
                dismissProgressDialog();
            }
        });
    }

    /**
     * 切换房源后刷新
     */
    @Override
    protected void httpApartmentRefreshCallback () {
        // Reloads with the current page value after the house filter changes.
        httpIotDeviceList();
    }

}
