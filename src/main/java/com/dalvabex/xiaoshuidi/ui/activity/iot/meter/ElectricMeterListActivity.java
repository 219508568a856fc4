/*
 * Lists electricity meters in a two-column grid with pull-to-refresh and load-more paging.
 * onCreate sets the layout, binds views, and looks up the filter views used by
 * BaseIotListActivity. It then builds the adapter and listeners and calls httpHouseList. The
 * inherited page counter is shared by the pull listener and the request callback. Refresh sets it
 * to 1, load-more adds 1, and onSuccess reads it to replace or append rows. After the house filter
 * changes, httpApartmentRefreshCallback reloads with a progress dialog.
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
 * 描述：电表列表---设备列表
 */
public class ElectricMeterListActivity extends BaseIotListActivity {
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


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind and the findViewById calls below, or they
        // find no views.
        setContentView(R.layout.activity_iot_list);
        ButterKnife.bind(this);
        mIvFilterLogo.setImageResource(R.drawable.icon_iot_list_electric_meter);
        mTitle.setText("智能电表");
        // These filter views are fields inherited from the base class, not ButterKnife-bound here,
        // so they are looked up by hand before httpHouseList runs.
        mTransView=findViewById(R.id.trans_view);
        mTvCity=findViewById(R.id.tv_city);
        mTvApartment=findViewById(R.id.tv_apartment);
        mTvFloor=findViewById(R.id.tv_floor);
        initView();
        initListener();
        httpHouseList();
    }

    public void initView() {
        rvDevices.setLayoutManager(new GridLayoutManager(this, 2));
        rvDevices.addItemDecoration(new HouseListDecoration(mContext));
        mAdapter = new MyAdapter<IotDeviceBean2.DataBean>(0,
                R.drawable.icon_no_house) {
            @Override
            public void bindBean(ViewHodler hodler, IotDeviceBean2.DataBean bean) {
                // Only an online status of exactly 1 counts as online; any other value draws the
                // row greyed out.
                boolean isOnLine = bean.getOnline_status()==1;//是否在线（1=在线）
                int color1=getResources().getColor(R.color.gray_333333);
                int color2=getResources().getColor(R.color.gray_C1C1C1);
                // Each text is dark grey when online and light grey when not. A payment of exactly
                // 0.0f shows prepaid, anything else postpaid. The status icon is the offline icon
                // whenever the meter is offline, whatever its power status. When online, power
                // status 0 gives power-off and any other value power-on.
                hodler.setText_and_color(R.id.tv_house, MyTextHelper.value(bean.getRoom_name()),isOnLine?color1:color2)
                        .setText_and_color(R.id.tv_code, showDeviceCode(bean.getDevice_code()),isOnLine?color1:color2)
                        .setText_and_color(R.id.tv_time,reportTime(bean.getReport_time()),isOnLine?color1:color2)
                        .setText_and_color(R.id.tv_paytype,bean.getPayment()==0.0f?"预付":"后付",isOnLine?color1:color2)
                        .setText_and_color(R.id.tv_money,MyTextHelper.value(bean.getRemaining_amount()+"元"),isOnLine?color1:color2)
                        .setBackGround(R.id.iv_status,isOnLine?(bean.getPower_status()==0?R.drawable.icon_iot_power_off:R.drawable.icon_iot_power_on):R.drawable.icon_iot_power_offline);
            }

            @Override
            public boolean isItemSame(IotDeviceBean2.DataBean bean_old, IotDeviceBean2.DataBean bean_new) {
                // Rows are matched as the same item by equals on the data beans.
                return bean_old.equals(bean_new);
            }

            @Override
            public boolean isContentSame(IotDeviceBean2.DataBean bean_old, IotDeviceBean2.DataBean bean_new) {
                // Contents count as unchanged when hash codes match, so two beans with equal
                // hashes are not redrawn.
                return bean_old.hashCode()==bean_new.hashCode();
            }

            @Override
            public void onItemClick(View view, IotDeviceBean2.DataBean bean) {
                super.onItemClick(view, bean);
                // The detail screen gets its title, unit price, brand number and device code from
                // the tapped row.
                startActivity(new Intent(view.getContext(), ElectricMeterDetailActivity.class)
                        .putExtra("title","电表详情")
                        .putExtra("UNIT_PRICE",bean.getPrice())
                        .putExtra("brand_no",bean.getBrand_no())
                        .putExtra("device_code",bean.getDevice_code()));
            }

            @Override
            public int getItemViewLayoutId(IotDeviceBean2.DataBean iotDeviceBean) {
                return R.layout.item_device_power;
            }
        };
        rvDevices.setAdapter(mAdapter);
    }

    private void initListener() {
        rlRefresh.setOnPullListener(new PullToRefreshLayout.OnPullListener() {
            @Override
            public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
                // Resetting to page 1 makes onSuccess replace the list rather than append to it.
                page = 1;
                // Pull gestures pass false, so they show no progress dialog on top of the pull
                // animation.
                httpIotDeviceList(false);
            }

            @Override
            public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
                // For example, after pages 1 and 2 a load-more asks for page 3, and onSuccess
                // appends its rows.
                page += 1;
                httpIotDeviceList(false);
            }
        });
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }
    //*********************************************网络请求**************************************************//


    private void httpIotDeviceList(boolean isLoading){
        // The dialog is shown only for non-pull loads. It is dismissed on both success and error
        // either way.
        if (isLoading) {
            showProgressDialog();
        }
        // Asks for devices of type ammeter at the current page through the base class's getParams.
        MyRetrofitHelper.httpIotDeviceList(getParams("ammeter",page), new MyObserver<IotDeviceBean2>(mContext, false) {
            @Override
            protected void onSuccess(IotDeviceBean2 bean) {
                // Page 1 ends the refresh animation and replaces all rows. Any later page ends the
                // load-more animation and appends.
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
                // The base class's listLoadFailed handles the refresh layout when the request
                // fails.
                listLoadFailed(rlRefresh);
                dismissProgressDialog();
            }
        });
    }


    /**
     * 切换房源后刷新
     */
    @Override
    protected void httpApartmentRefreshCallback(){
        // Passes true so a progress dialog covers the reload after switching houses.
        httpIotDeviceList(true);
    }
}
