/*
 * Shows one door lock's detail screen, with battery level, last report time and online state above
 * two tabbed lists: open-door records and operation records. onCreate binds the views, builds the
 * two pager pages, attaches adapters and pull listeners, then requests the lock detail. When the
 * detail request succeeds, it requests the current page of both record lists. Each record batch
 * goes through a grouping step that puts a date header row before every record whose date differs
 * from the last header. That last date is kept in time_temp or time_temp_operate so that groups
 * carry on across pages, and every refresh resets both the date and the page counter. Clicks open
 * the send-password or password-list screens, or fetch a dynamic password and show it in a dialog.
 */
package com.dalvabex.xiaoshuidi.ui.activity.iot.lock;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.adapter.MuliteAdapter;
import com.dalvabex.xiaoshuidi.adapter.ViewAdapter;
import com.dalvabex.xiaoshuidi.bean.DoorLockDetailBean;
import com.dalvabex.xiaoshuidi.bean.DoorLockPasswordBean;
import com.dalvabex.xiaoshuidi.bean.OpenDoorRecordBean;
import com.dalvabex.xiaoshuidi.bean.OperationRecordBean;
import com.dalvabex.xiaoshuidi.http.MyObserver;
import com.dalvabex.xiaoshuidi.http.MyRetrofitHelper;
import com.dalvabex.xiaoshuidi.refreshlayout.PullToRefreshRecyclerView;
import com.dalvabex.xiaoshuidi.splitters.CommonDividerItemDecoration;
import com.dalvabex.xiaoshuidi.ui.activity.base.BaseIotActivity;
import com.dalvabex.xiaoshuidi.utils.ViewUtil;
import com.dalvabex.xiaoshuidi.widget.PowerPercenterView;
import com.dalvabex.xiaoshuidi.window.HintDialog;

import jason.pulltorefreshlib.PullToRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 门锁详情
 */
public class LockDetailActivity extends BaseIotActivity {

    /**
     * Backing lists handed to the two adapters built in initData.
     */
    List<OpenDoorRecordBean.DataBean> mOpenRecordBeans = new ArrayList<>();
    List<OperationRecordBean.DataBean> mOperateRecordBeans = new ArrayList<>();
    @BindView(R.id.view_pager)
    ViewPager view_pager;
    LinearLayout ll_page0;
    LinearLayout ll_page1;
    PullToRefreshRecyclerView recyclerView_0;
    PullToRefreshRecyclerView recyclerView_1;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.power_number)
    PowerPercenterView power_number;
    @BindView(R.id.refresh_time)
    TextView refresh_time;
    @BindView(R.id.device_code)
    TextView device_code;
    /**
     * Pager adapter over the two inflated pages: page 0 holds open-door records and page 1 holds
     * operation records.
     */
    ViewAdapter<View> pagerAdapter;

    @Override
    public int getLayoutRes() {
        return R.layout.activity_lock_detail;
    }

    @Override
    public String setTitle() {
        return "门锁详情";
    }

    /**
     * Date key (the first 10 characters of a timestamp) of the last header added to the open-door
     * list. Null means the next batch opens with a header for its first record.
     */
    String time_temp;
    /**
     * Same as time_temp, but for the operation list, keyed on created_at.
     */
    String time_temp_operate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must run before device_code or any other bound view is used. initView must run
        // before initData and initListener, because those use the recycler views and refresh
        // layouts it looks up.
        ButterKnife.bind(this);
        device_code.setText(deviceCodeText);
        initView();
        initData();
        initListener();
        initRefreshLayout();
        // First load is not a refresh and shows the loading indicator. The two record lists load
        // only after this call succeeds.
        httpDoorLockDetail(false,true);
    }

    /**
     * Example with records dated D1, D1, D2 and time_temp null: the output is header D1, r1, r2,
     * header D2, r3, and time_temp ends as D2. If the next page starts with D2, no header is
     * repeated. When time_temp is null the data must be non-empty, and callers pass only non-empty
     * lists. Every open_time needs at least 10 characters.
     */
    private List<OpenDoorRecordBean.DataBean> handleListData(List<OpenDoorRecordBean.DataBean> data) {
        List<OpenDoorRecordBean.DataBean> mDatas = new ArrayList<>();

        if (time_temp == null) {
            time_temp = data.get(0).getOpen_time().substring(0, 10);
            // Header rows are built with -1. The adapter treats a row whose user_type is -1 as a
            // header.
            mDatas.add(new OpenDoorRecordBean.DataBean(-1, time_temp));
        }

        for (int i = 0; i < data.size(); i++) {
            // A record whose time string contains the current date key stays in that group. Any
            // other record starts a new header.
            if (!data.get(i).getOpen_time().contains(time_temp)) {
                time_temp = data.get(i).getOpen_time().substring(0, 10);
                mDatas.add(new OpenDoorRecordBean.DataBean(-1, time_temp));
            }
            mDatas.add(data.get(i));
        }

        return mDatas;
    }
    /**
     * Same grouping as handleListData, using created_at and time_temp_operate. The operation
     * adapter recognizes header rows by an id of -1.
     */
    private List<OperationRecordBean.DataBean> handleListOperate(List<OperationRecordBean.DataBean> data) {
        List<OperationRecordBean.DataBean> mDatas = new ArrayList<>();

        if (time_temp_operate == null) {
            time_temp_operate = data.get(0).getCreated_at().substring(0, 10);
            mDatas.add(new OperationRecordBean.DataBean(-1, time_temp_operate));
        }

        for (int i = 0; i < data.size(); i++) {
            if (!data.get(i).getCreated_at().contains(time_temp_operate)) {
                time_temp_operate = data.get(i).getCreated_at().substring(0, 10);
                mDatas.add(new OperationRecordBean.DataBean(-1, time_temp_operate));
            }
            mDatas.add(data.get(i));
        }

        return mDatas;
    }

    private void initView() {
        // Both pages inflate the same layout as separate instances. Each instance gets its own
        // recycler view and pull layout.
        ll_page0 = (LinearLayout) View.inflate(this, R.layout.inflate_page_recycleview, null);
        ll_page1 = (LinearLayout) View.inflate(this, R.layout.inflate_page_recycleview, null);

        recyclerView_0 = ll_page0.findViewById(R.id.recycleView);
        rlRefreshOpenDoor = ll_page0.findViewById(R.id.rlRefresh);
        recyclerView_0.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView_0.addItemDecoration(new CommonDividerItemDecoration(this, DividerItemDecoration.VERTICAL, R.color.app_backgroud, 1));
        recyclerView_1 = ll_page1.findViewById(R.id.recycleView);
        rlRefreshOperation = ll_page1.findViewById(R.id.rlRefresh);
        recyclerView_1.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView_1.addItemDecoration(new CommonDividerItemDecoration(this, DividerItemDecoration.VERTICAL, R.color.app_backgroud, 1));
        List<View> viewlist = new ArrayList<>();
        viewlist.add(ll_page0);
        // The order of this list sets the page index the tabs map to.
        viewlist.add(ll_page1);
        pagerAdapter = new ViewAdapter<>(viewlist);
        view_pager.setAdapter(pagerAdapter);
    }

    public void initListener() {
        // These two listeners keep the tab selection and the pager page in sync in both
        // directions.
        tabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(view_pager));
        view_pager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));

        rlRefreshOpenDoor.setOnPullListener(new PullToRefreshLayout.OnPullListener() {
            @Override
            public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
                // Clearing the date key makes the first row of page 1 a header again. Page 1 makes
                // the success path call addData instead of addMore.
                time_temp = null;
                openDoorRecordPage = 1;
                httpDoorLockOpenDoorRecord();
            }

            @Override
            public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
                // The page number advances before the request. onError steps it back on failure.
                openDoorRecordPage++;
                httpDoorLockOpenDoorRecord();
            }
        });

        rlRefreshOperation.setOnPullListener(new PullToRefreshLayout.OnPullListener() {
            @Override
            public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
                time_temp_operate = null;
                operationRecordPage = 1;
                httpDoorLockOperationRecord();
            }

            @Override
            public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
                operationRecordPage++;
                httpDoorLockOperationRecord();
            }
        });
    }

    @BindView(R.id.tv_send_permission)
    TextView tv_send_permission;
    @BindView(R.id.tv_changing_psd)
    TextView tv_changing_psd;
    @BindView(R.id.tv_permission_list)
    TextView tv_permission_list;
    @BindView(R.id.iv_icon)
    ImageView mIvIcon;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.app_bar_layout)
    AppBarLayout mAppBarLayout;

    private void initRefreshLayout() {
        mAppBarLayout.addOnOffsetChangedListener(new AppBarLayout.BaseOnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // Swipe-to-refresh is enabled only while the app bar is fully expanded (offset 0),
                // so scrolling a collapsed layout does not start a full reload.
                if (verticalOffset >= 0)
                    mSwipeRefreshLayout.setEnabled(true);
                else if (mSwipeRefreshLayout.isEnabled())
                    mSwipeRefreshLayout.setEnabled(false);
            }
        });
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A full refresh resets paging and header dates for both lists, then reloads the
                // detail with isRefresh set and no loading indicator. Its success callback reloads
                // both lists from page 1.
                time_temp = null;
                openDoorRecordPage = 1;
                time_temp_operate = null;
                operationRecordPage = 1;
                httpDoorLockDetail(true, false);
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Returns early when ViewUtil reports the click as too soon after the previous one.
        if (ViewUtil.isFastClickToClick(v)) {
            return;
        }
        switch (v.getId()) {
            case R.id.tv_send_permission:
                // The send and list screens receive the lock's device code and brand number as
                // extras.
                startActivity(new Intent(v.getContext(), LockSendPasswordActivity.class).putExtra("device_code", deviceCode).putExtra("brand_no", brandNo));
                break;
            case R.id.tv_changing_psd:
                httpDoorLockPassword();
                break;
            case R.id.tv_permission_list:
                startActivity(new Intent(v.getContext(), LockPasswordListActivity.class).putExtra("brand_no", brandNo).putExtra("device_code", deviceCode));
                break;
        }
    }

    MuliteAdapter<OpenDoorRecordBean.DataBean> mAdapterOpen;

    MuliteAdapter<OperationRecordBean.DataBean> mAdapterOperate;
    PullToRefreshLayout rlRefreshOpenDoor;
    PullToRefreshLayout rlRefreshOperation;

    //初始化列表数据
    private void initData() {
        // getItemViewLayoutId picks the header layout for rows whose user_type is -1 and the
        // record layout otherwise. bindBean fills in whichever layout was chosen.
        mAdapterOpen = new MuliteAdapter<OpenDoorRecordBean.DataBean>(mOpenRecordBeans, this) {
            @Override
            public void bindBean(ViewHodler holder, OpenDoorRecordBean.DataBean data) {
                if (data.getUser_type() == -1) {
                    holder.setText(R.id.log_time, data.getOpen_time());
                } else {
                    holder.setText(R.id.type_name, data.getUser_type_name())
                            .setText(R.id.user_name, data.getUser_name())
                            .setText(R.id.open_time, data.getOpen_time().substring(11));

                    TextView type_name = holder.itemView.findViewById(R.id.type_name);
                    // A new drawable is made on every bind, so rows never share one mutable
                    // background.
                    GradientDrawable shape = new GradientDrawable();
                    int color;
                    // Badge color by user type: 1 and 2 each have their own color, and every other
                    // value uses orange.
                    switch (data.getUser_type()) {
                        case 1:
                            color = getResources().getColor(R.color.textcolor_titlebar_right);
                            shape.setColor(color);
                            break;
                        case 2:
                            color = getResources().getColor(R.color.c_42B377);
                            shape.setColor(color);
                            break;
                        default:
                            color = getResources().getColor(R.color.orange_FFAE52);
                            shape.setColor(color);
                            break;
                    }
                    // Converts a 3dp corner radius to pixels for the current screen density.
                    float radius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3, getResources().getDisplayMetrics());
                    shape.setCornerRadius(radius);
                    type_name.setBackground(shape);
                    ViewCompat.setElevation(type_name, 1);

                }
            }

            @Override
            public int getItemViewLayoutId(OpenDoorRecordBean.DataBean data) {
                return data.getUser_type() == -1 ? R.layout.item_left_white_textview : R.layout.item_door_open;
            }
        };

        recyclerView_0.setAdapter(mAdapterOpen);

        mAdapterOperate = new MuliteAdapter<OperationRecordBean.DataBean>(mOperateRecordBeans, this) {
            @Override
            public void bindBean(ViewHodler holder, OperationRecordBean.DataBean data) {
                // Operation headers are identified by id -1, not by a type field.
                if (data.getId() == -1) {
                    holder.setText(R.id.log_time, data.getCreated_at());
                } else {
                    holder.setText(R.id.operate_log, data.getAction_display())
                            .setText(R.id.operate_time, data.getCreated_at().substring(11));
                }

            }

            @Override
            public int getItemViewLayoutId(OperationRecordBean.DataBean data) {
                return data.getId() == -1 ? R.layout.item_left_white_textview : R.layout.item_door_operate;
            }
        };

        recyclerView_1.setAdapter(mAdapterOperate);
    }

    //门锁详情
    private void httpDoorLockDetail(boolean isRefresh, boolean showLoad) {
        MyRetrofitHelper.httpDoorLockDetail(deviceCode, isRefresh, new MyObserver<DoorLockDetailBean>(mContext, showLoad) {
            @Override
            protected void onSuccess(DoorLockDetailBean parent) {
                // A status other than 1 tints the icon gray. setImageTintList needs API 21, so
                // older devices keep the original icon color.
                if (parent.getData().getOnline_status() != 1 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
                    mIvIcon.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(mContext, R.color.gray_737373)));
                power_number.setNum(parent.getData().getBattery_level(), false,35);
                refresh_time.setText(parent.getData().getReport_time());
                // Both lists are requested with their current page numbers, which are 1 after a
                // full refresh.
                httpDoorLockOpenDoorRecord();
                httpDoorLockOperationRecord();
                // The swipe spinner is stopped on both success and error.
                mSwipeRefreshLayout.setRefreshing(false);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mSwipeRefreshLayout.setRefreshing(false);
            }
        });
    }

    //开门记录
    private int openDoorRecordPage = 1;

    private void httpDoorLockOpenDoorRecord() {
        MyRetrofitHelper.httpDoorLockOpenDoorRecord(deviceCode, openDoorRecordPage, new MyObserver<OpenDoorRecordBean>(mContext, false) {
            @Override
            protected void onSuccess(OpenDoorRecordBean parent) {
                // A null or empty page adds no rows, but the pull indicator below is still
                // finished.
                if (parent.getData() != null && !parent.getData().isEmpty()) {
                    if (openDoorRecordPage == 1) {
                        mAdapterOpen.addData(handleListData(parent.getData()));
                    } else {
                        mAdapterOpen.addMore(handleListData(parent.getData()));
                    }
                }
                // Page 1 ends the refresh indicator. Any later page ends the load-more indicator.
                if (openDoorRecordPage == 1) {
                    rlRefreshOpenDoor.refreshFinish(PullToRefreshLayout.SUCCEED);
                } else {
                    rlRefreshOpenDoor.loadmoreFinish(PullToRefreshLayout.SUCCEED);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (openDoorRecordPage == 1) {
                    rlRefreshOpenDoor.refreshFinish(PullToRefreshLayout.FAIL);
                } else {
                    // Rolls back the increment made in onLoadMore, so the next pull asks for the
                    // same page again. For example, if page 3 fails, the counter returns to 2 and
                    // the next load-more requests 3.
                    openDoorRecordPage--;
                    rlRefreshOpenDoor.loadmoreFinish(PullToRefreshLayout.FAIL);
                }
            }
        });
    }

    //操作记录
    private int operationRecordPage = 1;

    private void httpDoorLockOperationRecord() {

        MyRetrofitHelper.httpDoorLockOperationRecord(deviceCode, operationRecordPage, new MyObserver<OperationRecordBean>(mContext, false) {
            @Override
            protected void onSuccess(OperationRecordBean parent) {
                if (parent.getData() != null && !parent.getData().isEmpty()) {
                    if (operationRecordPage == 1) {
                        mAdapterOperate.addData(handleListOperate(parent.getData()));
                    } else {
                        mAdapterOperate.addMore(handleListOperate(parent.getData()));
                    }
                }

                if (operationRecordPage == 1) {
                    rlRefreshOperation.refreshFinish(PullToRefreshLayout.SUCCEED);
                } else {
                    rlRefreshOperation.loadmoreFinish(PullToRefreshLayout.SUCCEED);
                }

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (operationRecordPage == 1) {
                    rlRefreshOperation.refreshFinish(PullToRefreshLayout.FAIL);
                } else {
                    // Rolls back the failed load-more page, as in httpDoorLockOpenDoorRecord.
                    operationRecordPage--;
                    rlRefreshOperation.loadmoreFinish(PullToRefreshLayout.FAIL);
                }
            }
        });
    }

    /**
     * Kept in a field so the dialog's own button listener can reach and dismiss it.
     */
    AlertDialog unbind;

    //动态密码
    private void httpDoorLockPassword() {
        MyRetrofitHelper.httpDoorLockPassword(deviceCode, new MyObserver<DoorLockPasswordBean>(mContext) {
            @Override
            protected void onSuccess(DoorLockPasswordBean parent) {
                // The dialog appears only when the returned password string is non-empty.
                if (!TextUtils.isEmpty(parent.getData())) {
                    unbind = HintDialog.creatDialog(R.layout.dialog_alert_4, LockDetailActivity.this,
                            "动态密码",
                            "密码值：" + parent.getData(), new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (unbind.isShowing())
                                        unbind.dismiss();
                                }
                            });
                    unbind.show();
                }
            }
        });
    }
}
