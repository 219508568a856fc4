/*
 * Shows a pull-to-refresh list of bills (HouseBillMaster). The user can narrow the list by
 * apartment and floor, by status, and by a start and end date picked in a bottom sheet. A
 * presenter does all fetching: each resume, filter change, refresh or load-more calls getBill with
 * the current filter fields, the number of bills already shown and an operation tag. The presenter
 * answers through view callbacks such as clearBills, setBills, the success and error finishers,
 * and the empty-view toggles. mDatas is created in initialize and read by every getBill call, so
 * initialize must run before onResume or any listener fires.
 */
package com.dalvabex.xiaoshuidi.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.BottomSheetDialog;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.DatePicker;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import butterknife.BindView;

import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.application.MyApp;
import com.dalvabex.xiaoshuidi.globlisteners.OnDisListener;
import com.dalvabex.xiaoshuidi.model.ApartRoom;
import com.dalvabex.xiaoshuidi.model.HouseBillMaster;
import com.dalvabex.xiaoshuidi.model.StatusChoice;
import com.dalvabex.xiaoshuidi.mvcwidget.NewFdLayout;
import com.dalvabex.xiaoshuidi.presenter.CentralTenantBillPresenter;
import com.dalvabex.xiaoshuidi.presenter.imp.CentralTenantBillPresenterImp;
import com.dalvabex.xiaoshuidi.refreshlayout.PullToRefreshRecyclerView;
import com.dalvabex.xiaoshuidi.ui.activity.bill.AddBillCentralActivity;
import com.dalvabex.xiaoshuidi.ui.activity.bill.BillCentralDetailActivity;
import com.dalvabex.xiaoshuidi.ui.activity.bill.BillCentralSearchActivity;
import com.dalvabex.xiaoshuidi.utils.LogUtil;
import com.dalvabex.xiaoshuidi.utils.utils_hz.CalendarUtil;
import com.dalvabex.xiaoshuidi.view.ICentralTenantBillView;
import com.dalvabex.xiaoshuidi.widget.DecentralizeCentralFilterBoard;
import com.dalvabex.xiaoshuidi.widget.MyTitleBar;
import com.jason.mylibrary.adapter.RecyclerViewAdapter;
import com.jason.mylibrary.utils.RecyclerViewHolder;

import jason.pulltorefreshlib.PullToRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * The activity is its own listener for the date dialog's OK button, the filter board, the title
 * bar icons, and pull-down and load-more events, as well as the presenter's view.
 */
public class CentralTenantBillActivity extends BaseAppCompatActivity implements View.OnClickListener, DecentralizeCentralFilterBoard.Listener, ICentralTenantBillView, MyTitleBar.IvOneClickListener, MyTitleBar.IvTwoClickListener, PullToRefreshLayout.OnPullListener, PullToRefreshRecyclerView.DatasChangedListener {

    @BindView(R.id.myTitleBar)
    MyTitleBar myTitleBar;
    @BindView(R.id.llfilter)
    DecentralizeCentralFilterBoard llfilter;
    @BindView(R.id.rvBill)
    PullToRefreshRecyclerView rvBill;
    @BindView(R.id.ivEmpty)
    ImageView ivEmpty;
    @BindView(R.id.flEmpty)
    FrameLayout flEmpty;
    @BindView(R.id.rlRefresh)
    PullToRefreshLayout rlRefresh;
    private CentralTenantBillPresenter mPresenter;
    /**
     * Backing list shared with the adapter: setBills appends to it and clearBills empties it. Its
     * size goes to the presenter on each query as the count already shown.
     */
    private List<HouseBillMaster> mDatas;
    private ArrayList<ApartRoom> mApartmentIndexs;
    private RecyclerViewAdapter mAdapter;
    /**
     * Both ids start as null and are set to the empty string when refresh or the floor menu's null
     * choice clears them.
     */
    private String apart_id;//按公寓id筛选
    private String floor_id;//按楼层id筛选
    /**
     * Set only by the date dialog's OK handler, as dash-separated text from CalendarUtil.getdate,
     * and reset to empty by refresh.
     */
    private String start_time;
    private String end_time;
    /**
     * -1 matches the "全部" entry that setStatusDatas puts first. Refresh resets the filter to -1.
     */
    private int showStatus = -1;
    /**
     * Built on the first menuThreeListener call and then reused, so the pickers keep the dates
     * chosen last time.
     */
    private BottomSheetDialog bottomSheetDialog;
    /**
     * Starts as the launching extras and may be replaced through setBundle. It is passed to every
     * getBill and getMoney call, and skipBill reads its "bill" key.
     */
    private Bundle mBundle;


    @Override
    protected boolean isApplyStatusBarTranslucency() {
        return true;
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return true;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        mBundle = extras;
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_central_tenant_bill;
    }


    @Override
    protected View getLoadingTargetView() {
        // The base class draws its loading and network-error views over the refresh layout.
        return rlRefresh;
    }

    @Override
    protected void initView() {
        mPresenter = new CentralTenantBillPresenterImp(this.getApplicationContext(), this);
        mPresenter.initialize();
    }

    @Override
    protected void initListener() {
        llfilter.setListener(this);
        myTitleBar.setIvOneClickListener(this);
        myTitleBar.setIvTwoClickListener(this);
        rlRefresh.setOnPullListener(this);
        rvBill.setDatasChangedListener(this);
    }

    @Override
    protected void setEventAfterInit() {

    }

    @Override
    protected TransitionMode getOverridePendingTransitionMode() {
        return TransitionMode.RIGHT;
    }

    /**
     * Only the date dialog's OK button is wired to this handler, in menuThreeListener.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ok:
                DatePicker pickerStart = (DatePicker) bottomSheetDialog.findViewById(R.id.picker_start_time);
                DatePicker pickerEnd = (DatePicker) bottomSheetDialog.findViewById(R.id.picker_end_time);
                // DatePicker months are zero-based and are passed to CalendarUtil.getdate
                // unchanged.
                String time1 = CalendarUtil.getdate(pickerStart.getYear(), pickerStart.getMonth(), pickerStart.getDayOfMonth());
                String time2 = CalendarUtil.getdate(pickerEnd.getYear(), pickerEnd.getMonth(), pickerEnd.getDayOfMonth());
                int num = CalendarUtil.compareInt(time2, time1);
                // When compareInt returns a negative number, a message is shown, the dialog stays
                // open, and the old dates are kept.
                if (num < 0) {
                    show("开始时间不能比结束时间早");
                    return;
                }
                LogUtil.log(time1.replace(".", "-"), time2.replace(".", "-"));
                // Dots in the date text become dashes before storing, so the presenter receives
                // dash-separated dates.
                start_time = time1.replace(".", "-");
                end_time = time2.replace(".", "-");
                // The empty tag marks a filter query, as opposed to "operate_refresh" and
                // "operate_load". The dialog closes only after the query has been sent.
                mPresenter.getBill(mBundle, apart_id, floor_id, showStatus, start_time, end_time, mDatas.size(), "");
                bottomSheetDialog.dismiss();
                break;
        }
    }


    @Override
    public void initialize() {
        mPresenter.getBundle(getIntent());
        mPresenter.initData(mBundle);
        // Created after the presenter has read the intent, and before any getBill call, since
        // every call reads mDatas.size().
        mDatas = new ArrayList<>();
        rvBill.setLayoutManager(new LinearLayoutManager(this));
        // Each row shows the bill type, the due time, location and customer, the amount from the
        // presenter, an unpaid note, and a status icon and label.
        mAdapter = new RecyclerViewAdapter<HouseBillMaster>(this, R.layout.item_rental_bill_central_new, mDatas) {
            @Override
            public void convert(RecyclerViewHolder holder, final HouseBillMaster houseBill, int position) {
                holder.setText(R.id.tvTypeName, houseBill.getRent_order_type_name());
                holder.setText(R.id.tvEndDate, "应收款时间：" + houseBill.getOught_pay_time());
                holder.setText(R.id.tvName, houseBill.getLocation() + " - " + houseBill.getCustomer_name());
                holder.setText(R.id.tvMoney, mPresenter.getMoney(mBundle, houseBill));//应收金额
                // The note appears only when the unpaid amount is nonzero and differs from the
                // full amount. For example, full 1000 and unpaid 400 shows "待收" followed by the
                // unpaid value, while unpaid 0 or unpaid 1000 shows nothing.
                String tvMoneyF = (houseBill.getUnpaid_rent_utilities() != houseBill.getRent_utilities()
                        && houseBill.getUnpaid_rent_utilities() != 0) ? "待收" + houseBill.getUnpaid_rent_utilities() : "";
                holder.setText(R.id.tvMoneyF, tvMoneyF);
                // Color.parseColor throws IllegalArgumentException on text it cannot read as a
                // color, so the status color must be a string such as "#RRGGBB".
                holder.setTextColor(R.id.tvMoneyF, Color.parseColor(houseBill.getStatusDict().getShow_status_color()));
                // Status codes 0 to 6 each pick an icon. Any other code leaves ivStatus untouched.
                switch (houseBill.getStatusDict().getShow_status()) {
                    case 0:
                        holder.setImageDrawable(R.id.ivStatus, getResources().getDrawable(R.drawable.wating_handle));
                        break;
                    case 1:
                        holder.setImageDrawable(R.id.ivStatus, getResources().getDrawable(R.drawable.waiting_fee));
                        break;
                    case 2:
                        holder.setImageDrawable(R.id.ivStatus, getResources().getDrawable(R.drawable.delaying_fee));
                        break;
                    case 3:
                        holder.setImageDrawable(R.id.ivStatus, getResources().getDrawable(R.drawable.having_fee));
                        break;
                    case 4:
                        holder.setImageDrawable(R.id.ivStatus, getResources().getDrawable(R.drawable.having_qingsuan));
                        break;
                    case 5:
                        holder.setImageDrawable(R.id.ivStatus, getResources().getDrawable(R.drawable.waiting_sp));
                        break;
                    case 6:
                        holder.setImageDrawable(R.id.ivStatus, getResources().getDrawable(R.drawable.haved_bohui));
                        break;
                }
                holder.setText(R.id.tvStatusR, houseBill.getStatusDict().getShow_status_name());
                holder.setTextColor(R.id.tvStatusR, Color.parseColor(houseBill.getStatusDict().getShow_status_color()));
                // Tapping a row passes that row's bill to the presenter's billClick.
                holder.setOnClickListener(R.id.llItem, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mPresenter.billClick(houseBill);
                    }
                });
            }
        };
        rvBill.setAdapter(mAdapter);
        // This picture is shown in flEmpty when toggleEmptyView runs.
        ivEmpty.setImageDrawable(getResources().getDrawable(R.drawable.icon_no_bill));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on first show and again on each return from screens opened here, such as detail,
        // search or add bill. It reloads the apartment index and the bills with the current
        // filters.
        mPresenter.getApartmentIndex();
        mPresenter.getBill(mBundle, apart_id, floor_id, showStatus, start_time, end_time, mDatas.size(), "");
    }

    @Override
    public void setTitle(String title) {
        myTitleBar.setTvTitleText(title);
    }

    @Override
    public void setBundle(Bundle bundle) {
        mBundle = bundle;
    }

    @Override
    public void skipBill(Bundle bundle) {
        Bundle bundle_data = new Bundle();
        // Checking for null first means a missing "bill" entry gets the tenant title instead of
        // throwing.
        if (mBundle.getString("bill") != null && mBundle.getString("bill").equals("house_bill")) {
            bundle_data.putString("title", "业主账单详情");
        } else {
            bundle_data.putString("title", "租客账单详情");
        }
        HouseBillMaster houseBillMaster = (HouseBillMaster) bundle.getSerializable("houseBill_data");
        bundle_data.putInt("BILL_ID", houseBillMaster.getId());
        bundle_data.putString("rent_order_type_name", houseBillMaster.getRent_order_type_name());
        skipActivity(this, BillCentralDetailActivity.class, bundle_data);
    }

    @Override
    public void showLoading() {
        toggleShowLoading(true, "");
    }

    @Override
    public void hideLoading() {
        toggleShowLoading(false, "");
    }

    @Override
    public void refreshError() {
        // The finishers get 1 on failure and 0 on success (see refreshSuccess and loadSuccess).
        rlRefresh.refreshFinish(1);
    }

    @Override
    public void loadError() {
        rlRefresh.loadmoreFinish(1);
    }

    @Override
    public void setApartmentIndex(ArrayList<ApartRoom> apartIndexs) {
        mApartmentIndexs = apartIndexs;
        llfilter.setList0Date(apartIndexs);
    }

    @Override
    public void setStatusDatas(ArrayList<StatusChoice> list) {
        // A new list puts the "全部" entry with code -1 first, matching showStatus's default, and
        // leaves the caller's list unchanged.
        List<StatusChoice> mList = new ArrayList<>();
        mList.add(new StatusChoice("-1", "全部"));
        mList.addAll(list);
        llfilter.addMenuTwoData(mList);
    }

    @Override
    public void setBills(List<HouseBillMaster> bills) {
        // Appends rather than replaces, so a new page only replaces the old rows if clearBills ran
        // first.
        mDatas.addAll(bills);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void loadSuccess() {
        rlRefresh.loadmoreFinish(0);
    }

    @Override
    public void refreshSuccess() {
        rlRefresh.refreshFinish(0);
    }

    @Override
    public void clearBills() {
        // The adapter is not notified here; the rows on screen change at the next
        // notifyDataSetChanged, as in setBills.
        mDatas.clear();
    }

    @Override
    public void showNetworkError() {
        toggleNetworkError(true, null);
    }


    @Override
    public void ivOneClick(View view) {
        startActivity(new Intent(view.getContext(), BillCentralSearchActivity.class));
    }

    @Override
    public void ivTwoClick(View view) {
        // The add permission comes from MyApp.permission. Without it, only a message is shown and
        // no screen opens.
        if (!MyApp.permission.isCustomer_order_add()) {
            show("该账号无添加账单权限");
            return;
        }
        // Passes isFromList=true as an extra to the add screen.
        skipActivity(new Intent(this, AddBillCentralActivity.class).putExtra("isFromList", true));
    }

    @Override
    public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
        // Pull-down refresh resets every filter to its default (empty ids and dates, status -1)
        // before querying with the "operate_refresh" tag.
        apart_id = "";
        floor_id = "";
        showStatus = -1;
        start_time = "";
        end_time = "";
        mPresenter.getBill(mBundle, apart_id, floor_id, showStatus, start_time, end_time, mDatas.size(), "operate_refresh");
    }

    @Override
    public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
        // Load-more keeps the current filters and sends mDatas.size() as the count already shown,
        // with the "operate_load" tag.
        mPresenter.getBill(mBundle, apart_id, floor_id, showStatus, start_time, end_time, mDatas.size(), "operate_load");
    }

    @Override
    public void toggleEmptyView() {
        toggleShowEmpty(true, flEmpty, null);
    }

    @Override
    public void toggleOriginView() {
        toggleShowEmpty(false, flEmpty, null);
    }

    @Override
    public void menuOneListener(ApartRoom.FloorsBean bean) {
        // A null floor clears both the apartment and floor filters and queries with empty ids.
        if (bean == null) {
            apart_id = "";
            floor_id = "";
            mPresenter.getBill(mBundle, "", "", showStatus, start_time, end_time, mDatas.size(), "");
            return;
        }
        // apart_id was set earlier by list0Click. The floor id is turned into text by
        // concatenation.
        floor_id = bean.getFloor_id() + "";
        LogUtil.log(apart_id, bean.getFloor_id(), bean.getFloor_name());
        mPresenter.getBill(mBundle, apart_id, floor_id, showStatus, start_time, end_time, mDatas.size(), "");
    }

    @Override
    public void menuTwoListener(String status) {
        // parseInt throws NumberFormatException on non-numeric text. "-1", from the first status
        // entry, means all statuses.
        showStatus = Integer.parseInt(status);
        mPresenter.getBill(mBundle, apart_id, floor_id, showStatus, start_time, end_time, mDatas.size(), "");
    }

    @Override
    public void menuThreeListener() {
        // The dialog, its title and its OK listener are set up once; later calls only show it
        // again.
        if (bottomSheetDialog == null) {
            bottomSheetDialog = new BottomSheetDialog(this);
            bottomSheetDialog.setOnDismissListener(new OnDisListener());
            bottomSheetDialog.setContentView(R.layout.dialog_xuanze_zunin_riqi_fd);
            TextView mTitle = (TextView) bottomSheetDialog.findViewById(R.id.title);
            mTitle.setText("选择时间");
            bottomSheetDialog.findViewById(R.id.ok).setOnClickListener(this);
            // Must run after setContentView, because setMargin looks up the pickers inside the
            // dialog.
            setMargin();
        }
        bottomSheetDialog.show();
    }

    @Override
    public void list0Click(ApartRoom apart) {
        // Picking an apartment only records its id and fills the floor list. The query runs once a
        // floor is picked, in menuOneListener.
        apart_id = apart.getApartment_id();
        llfilter.setList1Date(apart.getFloors());
    }

    /**
     * 设置年月日 之间的间隙
     */
    private void setMargin() {
        DatePicker pickerStart = (DatePicker) bottomSheetDialog.findViewById(R.id.picker_start_time);
        DatePicker pickerEnd = (DatePicker) bottomSheetDialog.findViewById(R.id.picker_end_time);
        List<DatePicker> list = new ArrayList<>();
        list.add(pickerStart);
        list.add(pickerEnd);
        for (DatePicker picker : list) {
            // Assumes DatePicker's internal layout: the first child's first child is the row
            // holding the NumberPickers. A different layout there would throw ClassCastException
            // or NullPointerException.
            LinearLayout llFirst = (LinearLayout) picker.getChildAt(0);
            LinearLayout mSpinners = (LinearLayout) llFirst.getChildAt(0);
            for (int i = 0; i < mSpinners.getChildCount(); i++) {
                if (mSpinners.getChildAt(i) instanceof NumberPicker) {
                    NumberPicker mNumberPicker = (NumberPicker) mSpinners.getChildAt(i);
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mNumberPicker.getLayoutParams();
                    // Zero width with weight 1 gives each picker an equal share of the row, with
                    // no side margins.
                    layoutParams.width = 0;
                    layoutParams.weight = 1;
                    layoutParams.leftMargin = 0;
                    layoutParams.rightMargin = 0;
                    mNumberPicker.setLayoutParams(layoutParams);
                    // Each picker's divider color and thickness come from resources and are
                    // applied through NewFdLayout.
                    NewFdLayout.modifierNumberPicker(mNumberPicker, ContextCompat.getColor(this, R.color.c_CCCCCC), getResources().getDimensionPixelOffset(R.dimen.dp0_5));
                }
            }
        }
    }

    @Override
    public int getEmptyCount() {
        return 0;
    }

}
