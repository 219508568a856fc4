/*
 * Shows the electricity meters as a two-column card grid with pull-to-refresh and paging. onCreate
 * binds the views; initView then installs the grid spacing and adapter, initListener connects the
 * pull gestures and back button, and httpHouseList starts loading. Both pull directions and
 * httpApartmentRefreshCallback go through httpIotDeviceList. That method requests the "ammeter"
 * device list for the shared page counter, then replaces the adapter contents when page is 1 and
 * appends otherwise. Tapping a card opens ElectricMeterDetailActivity for that meter.
 */
package com.dalvabex.xiaoshuidi.ui.activity.iot.meter;

import android.content.Intent;
import android.content.res.Resources;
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

public class ElectricMeterActivity extends BaseIotListActivity {
    ImageView iv_back;
    PullToRefreshLayout rlRefresh;
    PullToRefreshRecyclerView rvDevices;
    TextView mTitle;
    ImageView mIvFilterLogo;
    private MyAdapter<IotDeviceBean2.DataBean> mAdapter;
    /**
     * Pixel value of R.dimen.padding_right, assigned in initView; until then it is 0, which would
     * make every item offset 0.
     */
    private int itemPadding;
    /**
     * Spacing for a 2-span grid. Even positions get a wide left and narrow right gap, odd
     * positions the reverse. With itemPadding = 40: even is left 20, top 10, right 10, bottom 10, and
     * odd is left 10, right 20. The gap between columns is therefore 10 + 10 = 20, matching the 20
     * at each outer edge.
     */
    private RecyclerView.ItemDecoration decoration = new RecyclerView.ItemDecoration() {
        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            // While an item is being removed its adapter position can be NO_POSITION (-1), and -1
            // % 2 is -1 in Java, so such a view gets the even-position offsets.
            int position = parent.getChildAdapterPosition(view);
            boolean isLeft = position % 2 == 1;
            // Integer division truncates: with itemPadding 30 the offsets are 15 and 7, so the
            // middle gap (7 + 7 = 14) is one pixel narrower than each outer edge (15).
            outRect.set(itemPadding / 2, itemPadding / 4, itemPadding / 4, itemPadding / 4);
            if (isLeft) {
                outRect.left = itemPadding / 4;
                outRect.right = itemPadding / 2;
            }

        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_iot_list);
        // Binding has to follow setContentView, because the binding requires each view to exist
        // and throws otherwise.
        ButterKnife.bind(this);
        mIvFilterLogo.setImageResource(R.drawable.icon_power_flag);
        mTitle.setText("智能电表");
        mTransView = findViewById(R.id.trans_view);
        mTvCity = findViewById(R.id.tv_city);
        mTvApartment = findViewById(R.id.tv_apartment);
        mTvFloor = findViewById(R.id.tv_floor);
        initView();
        initListener();
        // Runs after initView and initListener, so mAdapter and the pull listener are already in
        // place when any later list callback uses them.
        httpHouseList();
    }

    public void initView() {

        // itemPadding must be read before the decoration is added, since getItemOffsets divides it on
        // the first layout pass.
        itemPadding = getResources().getDimensionPixelOffset(R.dimen.padding_right);
        rvDevices.setLayoutManager(new GridLayoutManager(this, 2));
        rvDevices.addItemDecoration(decoration);
        mAdapter = new MyAdapter<IotDeviceBean2.DataBean>(0, R.drawable.icon_no_house) {
            @Override
            public int getItemViewLayoutId(IotDeviceBean2.DataBean dataBean) {
                return R.layout.item_device_power;
            }

            @Override
            public void bindBean(ViewHodler h, IotDeviceBean2.DataBean dataBean) {
                // Only online_status 1 counts as online; any other value renders the card in gray
                // with the off-line icon and the gray background, whatever power_status says.
                boolean isOnlineStatus = dataBean.getOnline_status() == 1;
                int blackColor = getResources().getColor(R.color.gray_4D4D4D);
                int grayColor = getResources().getColor(R.color.gray_999999);
                // A payment of 0.0 is labelled prepaid and any other value postpaid; for online
                // meters, power_status 0 picks the off icon and any other value the on icon.
                h.setText_and_color(R.id.tv_house, MyTextHelper.value(dataBean.getRoom()), isOnlineStatus ? blackColor : grayColor)
                        .setText_and_color(R.id.tv_code, showDeviceCode(dataBean.getDevice_code()), isOnlineStatus ? blackColor : grayColor)
                        .setText_and_color(R.id.tv_time, reportTime(dataBean.getReport_time()), isOnlineStatus ? blackColor : grayColor)
                        .setText_and_color(R.id.tv_paytype, dataBean.getPayment() == 0.0 ? "预付" : "后付", isOnlineStatus ? blackColor : grayColor)
                        .setText_and_color(R.id.tv_money, MyTextHelper.value(dataBean.getRemaining_amount() + "元"), isOnlineStatus ? blackColor : grayColor)
                        .setBackGround(R.id.iv_power_status, isOnlineStatus ? ((dataBean.getPower_status() == 0)
                                ? R.drawable.icon_power_off : R.drawable.icon_power_on) : R.drawable.icon_power_off_line)
                        .setBackGroundColor(R.id.llRoom, isOnlineStatus ? getResources().getColor(R.color.white_FFFFFF) : getResources().getColor(R.color.gray_F8F7F5));
            }

            @Override
            public boolean isItemSame(IotDeviceBean2.DataBean oldItem, IotDeviceBean2.DataBean newItem) {
                return oldItem.equals(newItem);
            }

            @Override
            public boolean isContentSame(IotDeviceBean2.DataBean oldItem, IotDeviceBean2.DataBean newItem) {
                return oldItem.hashCode() == newItem.hashCode();
            }

            @Override
            public void onItemClick(View v, IotDeviceBean2.DataBean dataBean) {
                super.onItemClick(v, dataBean);
                // The detail screen receives a fixed title, the meter's price under UNIT_PRICE and
                // its device code under device_code.
                startActivity(new Intent(v.getContext(), ElectricMeterDetailActivity.class).putExtra("title", "电表详情").putExtra("UNIT_PRICE",dataBean.getPrice()).putExtra("device_code", dataBean.getDevice_code()));
            }

        };
        rvDevices.setAdapter(mAdapter);
    }


    private void initListener() {
        rlRefresh.setOnPullListener(new PullToRefreshLayout.OnPullListener() {
            @Override
            public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
                // A refresh restarts from page 1, which onSuccess treats as a replace of the whole
                // list.
                page = 1;
                httpIotDeviceList();
            }

            @Override
            public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
                // page is advanced before the request, so getParams asks for the next page;
                // onSuccess then sees page greater than 1 and appends.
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

    private void httpIotDeviceList() {
        // The progress dialog shown here is dismissed in both onSuccess and onError, so each
        // request closes its own dialog.
        showProgressDialog();
        MyRetrofitHelper.httpIotDeviceList(getParams("ammeter", page), new MyObserver<IotDeviceBean2>(mContext, false) {
            @Override
            protected void onSuccess(IotDeviceBean2 bean) {
                // page is read when the response arrives, and it decides between refreshFinish
                // with a replace and loadmoreFinish with an append.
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
                // On failure, listLoadFailed receives the refresh layout in place of the
                // refreshFinish or loadmoreFinish call made on success.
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
