/*
 * Shows the door locks of the selected apartment as a two-column grid of cards, and lets the user
 * pull down to reload or pull up to load further pages. onCreate binds the views, builds the grid
 * with its spacing decoration and adapter, wires the pull and back listeners, then asks the base
 * class for the house list. Every device request goes through httpIotDeviceList, which reads the
 * shared page counter to decide whether the response replaces the list or is appended to it.
 * Tapping a card opens the lock's detail screen with that lock's device code and brand number.
 */
package com.dalvabex.xiaoshuidi.ui.activity.iot.lock;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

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
import com.dalvabex.xiaoshuidi.widget.ModeTransView;
import com.dalvabex.xiaoshuidi.widget.PowerPercenterView;

import jason.pulltorefreshlib.PullToRefreshLayout;

public class LockListActivity extends BaseIotListActivity {

    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.rlRefresh)
    PullToRefreshLayout rlRefresh;
    @BindView(R.id.rvDevices)
    PullToRefreshRecyclerView rvDevices;
    @BindView(R.id.iv_filter_logo)
    ImageView mIvFilterLogo;
    /**
     * Created in initView; every response reaches the list through refreshData or addMore on this
     * adapter.
     */
    private MyAdapter<IotDeviceBean2.DataBean> mAdapter;
    /**
     * Pixel size the decoration uses for all card spacing; it stays zero until initView reads the
     * dimension.
     */
    private int itemPadding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_iot_list);
        // Must run before the next line, because the bound fields stay null until binding is done.
        ButterKnife.bind(this);
        mIvFilterLogo.setImageResource(R.drawable.icon_device_lock);
        mTransView = (ModeTransView) findViewById(R.id.trans_view);
        mTvCity = (TextView) findViewById(R.id.tv_city);
        mTvApartment = (TextView) findViewById(R.id.tv_apartment);
        mTvFloor = (TextView) findViewById(R.id.tv_floor);

        // initView has to come before any request, because the success callback writes into
        // mAdapter.
        initView();
        initListener();
        httpHouseList();
    }

    private void initListener() {
        rlRefresh.setOnPullListener(new PullToRefreshLayout.OnPullListener() {
            @Override
            public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
                // Resetting to 1 makes the success callback replace the list instead of appending
                // to it.
                page = 1;
                httpIotDeviceList();
            }

            @Override
            public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
                // Moving to the next page makes the callback append the results and finish the
                // load-more animation.
                page++;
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
        // The item decoration reads itemPadding during layout, so it has to be set before the
        // decoration is attached.
        itemPadding = getResources().getDimensionPixelOffset(R.dimen.padding_right);
        // Two spans; the decoration's column test depends on this count.
        rvDevices.setLayoutManager(new GridLayoutManager(LockListActivity.this, 2));
        rvDevices.addItemDecoration(decoration);
        mAdapter = new MyAdapter<IotDeviceBean2.DataBean>(0, R.drawable.icon_no_house) {
            @Override
            public int getItemViewLayoutId(IotDeviceBean2.DataBean dataBean) {
                return R.layout.item_device_lock;
            }

            @Override
            public boolean isItemSame(IotDeviceBean2.DataBean o, IotDeviceBean2.DataBean o2) {
                // Whether two beans are the same item is decided by the bean's equals.
                return o.equals(o2);
            }

            @Override
            public boolean isContentSame(IotDeviceBean2.DataBean o, IotDeviceBean2.DataBean o2) {
                // The content counts as unchanged when the two hash codes match.
                return o.hashCode() == o2.hashCode();
            }

            @Override
            public void onItemClick(View v, IotDeviceBean2.DataBean b) {
                super.onItemClick(v, b);
                // The detail screen receives only the device code and the brand number, not the
                // whole bean.
                startActivity(new Intent(v.getContext(), LockDetailActivity.class)
                        .putExtra("device_code",b.getDevice_code())
                        .putExtra("brand_no",b.getBrand_no()));
            }

            @Override
            public void bindBean(ViewHodler hodler, IotDeviceBean2.DataBean bean) {
                // Only an online_status of exactly 1 counts as online; any other value greys out
                // the card.
                boolean is_online = bean.getOnline_status() == 1;

                int mColorBalck = getResources().getColor(R.color.gray_4D4D4D);
                int mColorGray = getResources().getColor(R.color.gray_999999);

                // The online flag sets the text colour of all three labels, and it switches the
                // card background between white and a light grey.
                hodler.setText_and_color(R.id.tv_house, MyTextHelper.value(bean.getRoom()), is_online ? mColorBalck : mColorGray)
                        .setText_and_color(R.id.tv_code, showDeviceCode(bean.getDevice_code()), is_online ? mColorBalck : mColorGray)
                        .setText_and_color(R.id.tv_time, reportTime(bean.getReport_time()), !is_online ? mColorGray : mColorBalck)
                        .setBackGroundColor(R.id.background, is_online ?
                                getResources().getColor(R.color.white_FFFFFF) :
                                getResources().getColor(R.color.gray_F8F7F5));
                PowerPercenterView power_number = (PowerPercenterView) hodler.itemView.findViewById(R.id.power_number);
                // The online flag and the battery level drive the battery gauge; the last two
                // arguments are passed as fixed values.
                power_number.setNum(is_online, bean.getBattery_level(), true, 30);
            }
        };
        rvDevices.setAdapter(mAdapter);
    }

    //=============================================================请求网络数据

    private void httpIotDeviceList() {
        // The dialog is dismissed in both the success path and the error path.
        showProgressDialog();
        // The "doorlock" argument limits the shared device-list request to locks, and the current
        // page is passed with it.
        MyRetrofitHelper.httpIotDeviceList(getParams("doorlock", page), new MyObserver<IotDeviceBean2>(mContext, false) {
            @Override
            protected void onSuccess(IotDeviceBean2 bean) {
                // Page 1 covers both the first load and a pull-to-refresh; any higher page is a
                // load-more.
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
                // The base class shows the failed state on the refresh layout.
                listLoadFailed(rlRefresh);
                dismissProgressDialog();
            }
        });
    }

    //==============================================================RecycleView分割线
    private RecyclerView.ItemDecoration decoration = new RecyclerView.ItemDecoration() {
        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
                                   RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            // For a view that is not bound yet this returns -1, and -1 % 2 is -1 in Java, so such
            // a view gets the left-column offsets.
            int position = parent.getChildAdapterPosition(view);
            // With two spans, odd adapter positions sit in the right column: position 0 is left, 1
            // is right, 2 is left.
            boolean isRightColumn = position % 2 == 1;
            // With itemPadding = 40, the left column gets 20/10/10/10 and the right column gets
            // 10/10/10/20. The middle gap is 10 + 10 = 20, the same as each outer edge.
            outRect.set(itemPadding / 2, itemPadding / 4, itemPadding / 4, itemPadding / 4);
            if (isRightColumn) {
                outRect.left = itemPadding / 4;
                outRect.right = itemPadding / 2;
            }
        }
    };

    //=============================================================切换信息回调
    @Override
    protected void httpApartmentRefreshCallback() {
        // Reloads with whatever value page currently holds, so the choice between replacing and
        // appending follows that value.
        httpIotDeviceList();
    }

}
