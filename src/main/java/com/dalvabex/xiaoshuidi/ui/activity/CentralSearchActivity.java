/*
 * Runs a search screen that shows one kind of result list: apartments with their floors, bills,
 * contracts, work orders, assets, repair records or stock-take sheets, picked by which init method
 * is called. initView builds the presenter from the activity's extras and sets the input hint from
 * the "search_type" extra, and each query typed into the search box goes through onSearch to the
 * presenter. Each init method inflates a ViewStub, creates that mode's backing list and adapter,
 * and points mTargetView at the new list. Results then arrive through the matching clear and set
 * methods, and the skip methods open follow-up screens with extras the caller supplies.
 */
package com.dalvabex.xiaoshuidi.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewStub;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.adapter.MuliteAdapter;
import com.dalvabex.xiaoshuidi.bean.ApartmentBean;
import com.dalvabex.xiaoshuidi.model.AllocateInfo;
import com.dalvabex.xiaoshuidi.model.AssetInfo;
import com.dalvabex.xiaoshuidi.model.CentralContract;
import com.dalvabex.xiaoshuidi.model.HouseBill;
import com.dalvabex.xiaoshuidi.model.OrderItem;
import com.dalvabex.xiaoshuidi.model.PDItem;
import com.dalvabex.xiaoshuidi.mvcui.HetongDetailActivity;
import com.dalvabex.xiaoshuidi.mvcui.asset_manager.AssetDetailActivity;
import com.dalvabex.xiaoshuidi.mvcui.asset_manager.PdPlanDetailActivity;
import com.dalvabex.xiaoshuidi.mvcui.asset_manager.RepairDetailActivity;
import com.dalvabex.xiaoshuidi.mvcui.hetong.HtDetailActivity;
import com.dalvabex.xiaoshuidi.presenter.CentralSearchPresenter;
import com.dalvabex.xiaoshuidi.presenter.imp.CentralSearchPresenterImp;
import com.dalvabex.xiaoshuidi.splitters.CommonDividerItemDecoration;
import com.dalvabex.xiaoshuidi.splitters.DividerItemDecoration;
import com.dalvabex.xiaoshuidi.ui.activity.room.ApartmentDetailActivity;
import com.dalvabex.xiaoshuidi.ui.activity.room.CentralRoomActivity;
import com.dalvabex.xiaoshuidi.ui.activity.workorder.WorkOrderDetailActivity;
import com.dalvabex.xiaoshuidi.utils.LogUtil;
import com.dalvabex.xiaoshuidi.utils.utils_hz.MyTextHelper;
import com.dalvabex.xiaoshuidi.view.ICentralSearchView;
import com.dalvabex.xiaoshuidi.widget.PinnedHeaderExpandableListView;
import com.dalvabex.xiaoshuidi.widget.SearchView;
import com.jason.mylibrary.adapter.PinnedHeaderExpandableAdapter;
import com.jason.mylibrary.adapter.RecyclerViewAdapter;
import com.jason.mylibrary.utils.ExpendListViewHolder;
import com.jason.mylibrary.utils.RecyclerViewHolder;
import com.jason.mylibrary.widget.MyRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索
 */

public class CentralSearchActivity extends BaseAppCompatActivity implements ICentralSearchView, SearchView.SearchViewListener {
    //搜索
    SearchView svSearch;
    /**
     * One stub serves every flat-list mode (bills, contracts, work orders, assets, repairs,
     * stock-take). A ViewStub can be inflated only once, because it removes itself from its
     * parent, so at most one of those init methods may run per activity instance.
     */
    ViewStub vsSchedule;
    /**
     * Container given to every list as its empty view, shown when a list has no items;
     * setEmptyView only swaps the image inside it.
     */
    FrameLayout flEmpty;
    ImageView ivEmpty;
    /**
     * Stub used only by initApartment, which inflates the grouped apartment list.
     */
    ViewStub vsApartment;
    private PinnedHeaderExpandableListView elvApartment;
    private PinnedHeaderExpandableAdapter mApartmentAdapter;
    /**
     * Parallel to mApartments: entry i holds the floors of apartment i, and convertChild relies on
     * this to find a floor's apartment through groupPosition.
     */
    private List<List<ApartmentBean.AttributesBean.ApartmentsBean.FloorsBean>> mFloors;
    private List<ApartmentBean.AttributesBean.ApartmentsBean> mApartments;
    //合同信息
    private MyRecyclerView rvContract;
    /**
     * Stays null until an init method runs, so getLoadingTargetView returns null before that.
     */
    private View mTargetView;

    /**
     * Shared by initBill and initContract, so it holds whichever adapter was built last; setBills
     * and setContracts both refresh it.
     */
    private RecyclerViewAdapter mScheduleAdapter;
    private CentralSearchPresenter mPresenter;
    /**
     * The extras stored by getBundleExtras. initView hands them to presenter.initialize and
     * several presenter getters read them, so they must be set before initView runs.
     */
    private Bundle mBundle;
    /**
     * Each backing list below is created only in its own init method, so calling a clear or set
     * method for a mode that was never initialised throws NullPointerException.
     */
    private List<CentralContract> mContracts;  //账单合同列表
    private List<HouseBill> mBills; //账单列表
    private List<OrderItem> mOrderItems;  //工单
    private List<AssetInfo> mAssetInfos; //资产列表
    private List<AllocateInfo> mAllocateInfos; //维修列表
    private List<PDItem> mPDInfos; //盘点单

    private MuliteAdapter<PDItem> mPDAdapter;
    private RecyclerViewAdapter mAssetsAdapter;
    private RecyclerViewAdapter mWXAdapter;
    private RecyclerViewAdapter mWorkOrderAdapter;

    @Override
    protected void getBundleExtras(Bundle extras) {
        mBundle = extras;
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_central_search;
    }

    @Override
    protected boolean isApplyStatusBarTranslucency() {
        return true;
    }

    @Override
    protected View getLoadingTargetView() {
        return mTargetView;
    }

    @Override
    protected void initView() {
        // The presenter gets the application context rather than the activity, plus this activity
        // as its view callback.
        mPresenter = new CentralSearchPresenterImp(getApplicationContext(), this);
        mPresenter.initialize(mBundle);
        //设置搜索框提示文本
        EditText etInput = (EditText) svSearch.findViewById(R.id.search_et_input);
        // Each check reads "search_type" again and sets a mode-specific hint. The five values
        // differ, so at most one branch matches, and an absent or unknown value keeps the layout's
        // default hint.
        if (TextUtils.equals(getIntent().getStringExtra("search_type"), "search_work_order")) {
            etInput.setHint("搜索租客电话、联系方式");
        }
        if (TextUtils.equals(getIntent().getStringExtra("search_type"), "search_apartment")) {
            etInput.setHint("搜索:公寓");
        }
        if (TextUtils.equals(getIntent().getStringExtra("search_type"), "search_asset")) {
            etInput.setHint("搜索:资产名称、售后电话、资产编码");
        }
        if (TextUtils.equals(getIntent().getStringExtra("search_type"), "search_wx_asset")) {
            etInput.setHint("搜索:报修人名称、资产名称、具体联系电话");
        }
        if (TextUtils.equals(getIntent().getStringExtra("search_type"), "search_pdd")) {
            etInput.setHint("搜索:盘点单号、盘点单名称、盘点区域、盘点人");
        }

    }

    @Override
    protected void setEventAfterInit() {
    }


    @Override
    protected boolean toggleOverridePendingTransition() {
        return true;
    }

    @Override
    protected BaseActivity.TransitionMode getOverridePendingTransitionMode() {
        return BaseActivity.TransitionMode.RIGHT;
    }
    @Override
    protected void initListener() {
        // Routes search box events to onSearch below.
        svSearch.setSearchViewListener(this);
    }

    @Override
    public void initApartment() {
        // Inflates the apartment stub; only after this does findViewById find elvApartment.
        vsApartment.inflate();
        elvApartment = (PinnedHeaderExpandableListView) findViewById(R.id.elvApartment);
        // Points the loading target at the new list and then notifies the base, so
        // getLoadingTargetView now returns this view.
        mTargetView = elvApartment;
        notifyViewHelperControllerChanged();

        mApartments = new ArrayList<>();
        mFloors = new ArrayList<>();
        // Groups come from mApartments and children from mFloors. The adapter receives the same
        // list objects that setApartment and setFloor later fill, so refreshing it shows new data
        // without handing it new lists.
        mApartmentAdapter = new PinnedHeaderExpandableAdapter<ApartmentBean.AttributesBean.ApartmentsBean,
                ApartmentBean.AttributesBean.ApartmentsBean.FloorsBean>(this, mApartments, mFloors, R.layout.item_apartment_title, R.layout.item_apartment_content) {
            @Override
            public void convertHeader(View view, int position, int groupPosition, int childPosition) {
                TextView tvHeader = (TextView) view.findViewById(R.id.tvApartmentName);
                // The pinned header repeats the group row's format: a leading space, the apartment
                // name, a newline, then the info text the presenter builds for that apartment.
                tvHeader.setText(" " + mApartments.get(position).getName() + "\n" + mPresenter.getApartmentInfo(mApartments.get(position)));
            }
            @Override
            public int getGroupClickStatus(int groupPosition) {
                // Returns the fixed status 2 for every group, and the matching setter below
                // ignores updates, so group click state is never tracked here.
                return 2;
            }

            @Override
            public void setGroupClickStatus(int groupPosition, int status) {

            }

            @Override
            public void convertGroup(ExpendListViewHolder holder, final ApartmentBean.AttributesBean.ApartmentsBean apartment, int groupPosition) {
                holder.setText(R.id.tvApartmentName, " " + apartment.getName() + "\n" + mPresenter.getApartmentInfo(apartment));
                holder.setOnClickListener(R.id.llApartment, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        //公寓项点击
                        mPresenter.apartmentGroupItemClick(apartment);
                    }
                });
            }

            @Override
            public void convertChild(ExpendListViewHolder holder, final ApartmentBean.AttributesBean.ApartmentsBean.FloorsBean
                    floor, final int groupPosition, int childPosition) {
                holder.setText(R.id.tvFloor, mPresenter.getApartmentFloor(floor));
                holder.setOnClickListener(R.id.llFloor, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        //楼层项点击
                        mPresenter.apartmentChildItemClick(mApartments.get(groupPosition), floor);
                    }
                });
            }
        };
        elvApartment.setAdapter(mApartmentAdapter);
        // With no apartments, the shared empty container is shown instead of the list.
        elvApartment.setEmptyView(flEmpty);
    }

    @Override
    public void initBill() {
        // Inflates the shared flat-list stub; see the note on vsSchedule about inflating it only
        // once.
        vsSchedule.inflate();


        mBills = new ArrayList<>();

        rvContract = (MyRecyclerView) findViewById(R.id.rvContract);
        mTargetView = rvContract;
        notifyViewHelperControllerChanged();

        rvContract.setLayoutManager(new LinearLayoutManager(this));
        rvContract.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        mScheduleAdapter = new RecyclerViewAdapter<HouseBill>(this, R.layout.item_rental_bill, mBills) {
            @Override
            public void convert(RecyclerViewHolder holder, final HouseBill item, int position) {
                // All display text and colours come from the presenter; several getters also
                // receive mBundle, so the same bill can render differently depending on the extras
                // this screen was opened with.
                holder.setText(R.id.tvAddr, mPresenter.getBillApartment(mBundle, item));
                holder.setImageResource(R.id.ivStatus, mPresenter.getBillStatus(item));
                holder.setText(R.id.tvEndDate, mPresenter.getBillEndDate(mBundle, item));
                holder.setTextColor(R.id.tvEndDate, mPresenter.getBillEndDateColor(mBundle, item));

                holder.setText(R.id.tvName, mPresenter.getBillName(mBundle, item));
                holder.setText(R.id.tvMoney, mPresenter.getBillMoney(mBundle, item));
                holder.setTextColor(R.id.tvMoney, mPresenter.getBillMoneyColor(item));

                holder.setOnClickListener(R.id.llItem, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mPresenter.billClick(item);
                    }
                });
            }
        };
        rvContract.setAdapter(mScheduleAdapter);
        rvContract.setEmptyView(flEmpty);
    }


    @Override
    public void setWorkOrders(List<OrderItem> orders) {
        // Unlike the other set methods, this one clears first, so each call replaces the work
        // order list instead of appending to it.
        mOrderItems.clear();
        mOrderItems.addAll(orders);
        mWorkOrderAdapter.notifyDataSetChanged();
    }

    @Override
    public void initWorkOrder() {
        vsSchedule.inflate();


        mOrderItems = new ArrayList<>();

        rvContract = (MyRecyclerView) findViewById(R.id.rvContract);
        mTargetView = rvContract;
        notifyViewHelperControllerChanged();

        rvContract.setLayoutManager(new LinearLayoutManager(this));
        // Uses the common divider with the app divider colour and a size argument of 5, where the
        // asset, repair and stock-take lists pass 6.
        rvContract.addItemDecoration(new CommonDividerItemDecoration(this, LinearLayoutManager.VERTICAL, R.color.app_common_divider_color, 5));
        mWorkOrderAdapter = new RecyclerViewAdapter<OrderItem>(this, R.layout.item_gongdan_1, mOrderItems) {
            @Override
            public void convert(RecyclerViewHolder holder, final OrderItem item, int position) {
                holder.addText(R.id.name, item.getTicket_type());
                holder.addText(R.id.book_time, item.getService_datetime());
                holder.setText(R.id.flag, item.getTicket_status());
                holder.addText(R.id.operator_man, item.getCustomer_name() + "  " + item.getCustomer_phone());
                holder.addText(R.id.date, item.getRoom_location());
                // The actual phone row shows only when the value is non-null and non-empty;
                // otherwise it is set to GONE, so a recycled row does not keep a previous item's
                // visibility.
                if (item.getActual_phone() != null && !item.getActual_phone().equals("")) {
                    holder.setTextVisible(R.id.operator_status, View.VISIBLE);
                    holder.addText(R.id.operator_status, item.getActual_phone());
                } else {
                    holder.setTextVisible(R.id.operator_status, View.GONE);
                }

                // Same show/hide rule for the service name row.
                if (item.getService_name() != null && !item.getService_name().equals("")) {
                    holder.setTextVisible(R.id.connect_people, View.VISIBLE);
                    holder.addText(R.id.connect_people, item.getService_name());
                } else {
                    holder.setTextVisible(R.id.connect_people, View.GONE);
                }
                holder.setOnClickListener(R.id.llItem, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Opens the work order detail screen directly, without the presenter,
                        // passing the order id plus a title and right-button text for that screen.
                        Intent intent = new Intent(view.getContext(), WorkOrderDetailActivity.class).putExtra("title", "工单详情").putExtra("work_order_id", item.getId()).putExtra("right_text", "删除");
                        startActivity(intent);
                    }
                });
            }
        };
        rvContract.setAdapter(mWorkOrderAdapter);
        rvContract.setEmptyView(flEmpty);
    }

    @Override
    public void initAssets() {
        vsSchedule.inflate();

        mAssetInfos = new ArrayList<>();

        rvContract = (MyRecyclerView) findViewById(R.id.rvContract);
        mTargetView = rvContract;
        notifyViewHelperControllerChanged();

        rvContract.setLayoutManager(new LinearLayoutManager(this));
        rvContract.addItemDecoration(new CommonDividerItemDecoration(this, LinearLayoutManager.VERTICAL, R.color.app_common_divider_color, 6));
        mAssetsAdapter = new RecyclerViewAdapter<AssetInfo>(this, R.layout.item_asset_info_copy, mAssetInfos) {
            @Override
            public void convert(RecyclerViewHolder holder, final AssetInfo item, int position) {
                // Each field goes through String.valueOf so non-string values such as the price
                // can be set as text.
                holder.addText(R.id.tv_name, String.valueOf(item.getName()))
                        .addText(R.id.tv_own, String.valueOf(item.getBrand()))
                        .addText(R.id.tv_price, String.valueOf(item.getPrice()))
                        .addText(R.id.tv_supplier, String.valueOf(item.getOwn_name()))
                        .addText(R.id.tv_location, String.valueOf(item.getRoom_position_name()))
                        .addText(R.id.tv_purchase_time, String.valueOf(item.getWarranty_time()));
                Drawable drawableLeft;
                // Picks the status icon from the asset's status label. Any label other than the
                // seven listed falls to the default asset_waiting_down icon.
                switch (item.getStatus()) {
                    case "在用":
                        drawableLeft = getResources().getDrawable(R.drawable.asset_using);
                        break;
                    case "报废":
                        drawableLeft = getResources().getDrawable(R.drawable.asset_no_use);
                        break;
                    case "遗失":
                        drawableLeft = getResources().getDrawable(R.drawable.asset_lost);
                        break;
                    case "盘点中":
                        drawableLeft = getResources().getDrawable(R.drawable.asset_pandian);
                        break;
                    case "维修":
                        drawableLeft = getResources().getDrawable(R.drawable.asset_weixiu);
                        break;
                    case "闲置":
                        drawableLeft = getResources().getDrawable(R.drawable.asset_xianzhi);
                        break;
                    case "未用":
                        drawableLeft = getResources().getDrawable(R.drawable.asset_weiyong);
                        break;
                    default:
                        drawableLeft = getResources().getDrawable(R.drawable.asset_waiting_down);
                }
                holder.setImageDrawable(R.id.iv_status, drawableLeft);
                holder.setOnClickListener(R.id.ll_item, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Opens asset detail with the asset id, a title, and right text for its
                        // repair-record button.
                        startActivity(new Intent(view.getContext(), AssetDetailActivity.class).putExtra("title", "资产详情").putExtra("right_text", "维修记录").putExtra("asset_id", item.getId()));
                    }

                });
            }
        };
        rvContract.setAdapter(mAssetsAdapter);
        rvContract.setEmptyView(flEmpty);
    }

    @Override
    public void initPD() {
        vsSchedule.inflate();


        mPDInfos = new ArrayList<>();
        rvContract = (MyRecyclerView) findViewById(R.id.rvContract);
        mTargetView = rvContract;
        notifyViewHelperControllerChanged();

        rvContract.setLayoutManager(new LinearLayoutManager(this));
        rvContract.addItemDecoration(new CommonDividerItemDecoration(this, LinearLayoutManager.VERTICAL, R.color.app_common_divider_color, 6));
        mPDAdapter = new MuliteAdapter<PDItem>(mPDInfos, this) {
            @Override
            public int getItemViewLayoutId(PDItem item) {
                // Layout depends on the launching intent's "type" extra: 0, which is also the
                // value when the extra is missing, gives the unfinished layout, and any other
                // value gives the finished one.
                return getIntent().getIntExtra("type", 0) == 0 ? R.layout.item_pd_unfinish : R.layout.item_pd_finish;
            }

            @Override
            public void bindBean(ViewHodler hodler, PDItem item) {
                StringBuilder sb = new StringBuilder();
                // Builds the date text. With both dates non-empty it joins them with "~", so start
                // "S" and end "E" give "S~E". Otherwise the two are simply concatenated, so start
                // "S" and end "" give "S".
                if (!TextUtils.isEmpty(item.getStart_date()) && !TextUtils.isEmpty(item.getEnd_date())) {
                    sb.append(item.getStart_date());
                    sb.append("~");
                    sb.append(item.getEnd_date());
                } else {
                    sb.append(item.getStart_date());
                    sb.append(item.getEnd_date());
                }

                hodler.addText(R.id.tv_name, String.valueOf(item.getName()))
                        .addText(R.id.tv_operator, String.valueOf(item.getManager_name()))
                        .addText(R.id.tv_time, sb.toString());
                // Defaults to the waiting icon, so a status name outside the four listed cases
                // keeps it.
                int img = R.drawable.asset_waiting_down;
                switch (item.getStatus_name()) {
                    case "已完成":
                        img = R.drawable.asset_finish;
                        break;
                    case "盘点中":
                        img = R.drawable.asset_pandian;
                        break;
                    case "待下发":
                        img = R.drawable.asset_waiting_down;
                        break;
                    case "未开始":
                        img = R.drawable.asset_unstart;
                }
                hodler.setImageBackgroud(R.id.iv_status, getResources().getDrawable(img));
                // Counts are bound only when type is exactly 1. Any other non-zero type uses the
                // finished layout but leaves those count fields unbound.
                if (getIntent().getIntExtra("type", 0) == 1) {
                    hodler.addText(R.id.pd_normal, String.valueOf(item.getResult_count().getNormal()))
                            .addText(R.id.pd_over, String.valueOf(item.getResult_count().getInventory_surplus()))
                            .addText(R.id.pd_not, String.valueOf(item.getResult_count().getInventory_loss()));
                }
            }

            @Override
            public void onItemClick(ViewHodler hodler, PDItem item) {
                super.onItemClick(hodler, item);
                // Calls the adapter's own click handling first, then opens the stock-take detail
                // with the item id, a title and right text.
                startActivity(new Intent(hodler.itemView.getContext(), PdPlanDetailActivity.class).putExtra("right_text", "删除").putExtra("title", "盘点单详情").putExtra("id", item.getId()));
            }
        };
        rvContract.setAdapter(mPDAdapter);
        rvContract.setEmptyView(flEmpty);
    }

    @Override
    public void initWXAssets() {
        vsSchedule.inflate();

        mAllocateInfos = new ArrayList<>();
        rvContract = (MyRecyclerView) findViewById(R.id.rvContract);
        mTargetView = rvContract;
        notifyViewHelperControllerChanged();

        rvContract.setLayoutManager(new LinearLayoutManager(this));
        rvContract.addItemDecoration(new CommonDividerItemDecoration(this, LinearLayoutManager.VERTICAL, R.color.app_common_divider_color, 6));
        mWXAdapter = new RecyclerViewAdapter<AllocateInfo>(this, R.layout.item_allocate_weixiu, mAllocateInfos) {
            @Override
            public void convert(RecyclerViewHolder holder, final AllocateInfo item, final int position) {
                StringBuilder sb = new StringBuilder();
                // Same date rule as the stock-take list: both non-empty gives "start~end",
                // otherwise plain concatenation.
                if (!TextUtils.isEmpty(item.getService_start_date()) && !TextUtils.isEmpty(item.getService_end_date())) {
                    sb.append(item.getService_start_date());
                    sb.append("~");
                    sb.append(item.getService_end_date());
                } else {
                    sb.append(item.getService_start_date());
                    sb.append(item.getService_end_date());
                }

                // Appends three spaces and the service time only when it is non-empty, so "S", "E"
                // and "T" give "S~E   T".
                if (!TextUtils.isEmpty(item.getService_time())) {
                    sb.append("   ");
                    sb.append(item.getService_time());
                }

                holder.addText(R.id.tv_post_people, String.valueOf(item.getSponsor_name()))
                        .addText(R.id.tv_asset_name, String.valueOf(item.getEquipment_name()))
                        .addText(R.id.tv_asset_status, String.valueOf(item.getStatus_name()))
                        .addText(R.id.tv_service_time, sb.toString());
                holder.setOnClickListener(R.id.ll_item, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Passes the repair record's own id under the "asset_id" key, with
                        // is_allocate true and the equipment name, to the repair detail screen.
                        startActivity(new Intent(view.getContext(), RepairDetailActivity.class).putExtra("title", "维修记录详情").putExtra("right_text", "删除").putExtra("asset_id", item.getId()).putExtra("is_allocate", true).putExtra("asset_name", item.getEquipment_name()));
                    }
                });
            }
        };
        rvContract.setAdapter(mWXAdapter);
        rvContract.setEmptyView(flEmpty);
    }

    @Override
    public void initContract() {
        //初始化合同Adapter
        vsSchedule.inflate();
        // Contract mode reuses mScheduleAdapter and the rvContract list id, so it cannot be
        // combined with bill mode on one screen.
        mContracts = new ArrayList<>();
        rvContract = (MyRecyclerView) findViewById(R.id.rvContract);
        mTargetView = rvContract;
        notifyViewHelperControllerChanged();

        rvContract.setLayoutManager(new LinearLayoutManager(this));
        rvContract.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        mScheduleAdapter = new RecyclerViewAdapter<CentralContract>(this, R.layout.item_owner_contract_copy, mContracts) {
            @Override
            public void convert(RecyclerViewHolder holder, final CentralContract item, int position) {
                LogUtil.log(item);
                holder.setText(R.id.tvAddr, mPresenter.getContractApartment(item));
                ((TextView) holder.itemView.findViewById(R.id.tvEndDate)).setTextColor(Color.parseColor(item.show_status_color));

                TextView tvState = (TextView) holder.itemView.findViewById(R.id.ivStatus);
                tvState.setText(MyTextHelper.value(item.show_status_name));
                GradientDrawable myGrad = new GradientDrawable();
                // The status badge is a rounded rectangle filled with the server-supplied colour.
                // show_status_color must be a string Color.parseColor accepts, such as "#RRGGBB",
                // or parsing throws IllegalArgumentException; the same colour also tints the end
                // date.
                myGrad.setColor(Color.parseColor(item.show_status_color));
                // Converts a 3dp corner radius to pixels using the current display metrics.
                myGrad.setCornerRadius(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3, getResources().getDisplayMetrics()));
                tvState.setBackground(myGrad);
                ViewCompat.setElevation(tvState, 1f);
                holder.setText(R.id.tvEndDate, mPresenter.getContractEndDate(item));

                holder.setText(R.id.tvName, mPresenter.getContractUserName(mBundle, item));
                holder.setOnClickListener(R.id.llItem, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent();
                        // The "contract" extra picks the detail screen. "housecontracts" opens
                        // HetongDetailActivity with a bundle the presenter builds from mBundle and
                        // the item; any other value opens HtDetailActivity with just the contract
                        // id and a title.
                        if (TextUtils.equals(getIntent().getStringExtra("contract"), "housecontracts")) {
                            intent.setClass(view.getContext(), HetongDetailActivity.class).putExtra("right_icon", R.drawable.icon_titlebar_more).putExtras(mPresenter.getContractBundle(mBundle, item));
                        } else
                            intent.setClass(view.getContext(), HtDetailActivity.class).putExtra("title", "租客合同详情").putExtra("contract_id", item.getId());
                        startActivity(intent);
                    }
                });
            }
        };
        rvContract.setAdapter(mScheduleAdapter);
        rvContract.setEmptyView(flEmpty);
    }

    @Override
    public void setEmptyView() {
        // Changes only the image inside the empty container; which list shows that container is
        // still set by each init method.
        ivEmpty.setImageDrawable(getResources().getDrawable(R.drawable.icon_no_message));
    }


    @Override
    public void clearApartment() {
        // Only empties the list. Nothing is redrawn until a later set call notifies the adapter,
        // so callers are expected to clear and then set to replace results.
        mApartments.clear();
    }

    @Override
    public void setApartment(List<ApartmentBean.AttributesBean.ApartmentsBean> apartments) {
        // Appends rather than replaces, so without a preceding clearApartment old results stay in
        // place. The refresh goes through the presenter instead of the adapter.
        mApartments.addAll(apartments);
        mPresenter.notifyDatasetChanged();
    }

    @Override
    public void clearFloor() {
        mFloors.clear();
    }

    @Override
    public void setFloor(List<List<ApartmentBean.AttributesBean.ApartmentsBean.FloorsBean>> floors) {
        // After appending floors, asks the presenter to refresh and then to expand the groups.
        mFloors.addAll(floors);
        mPresenter.notifyDatasetChanged();
        mPresenter.expandGroup();
    }

    @Override
    public void notifyDatasetChanged() {
        mApartmentAdapter.notifyDataSetChanged();
    }

    @Override
    public void expandGroup() {
        // Expands every current group so the floors show without tapping. It must run after the
        // adapter knows the new group count, which is why setFloor requests the refresh first.
        for (int i = 0; i < mApartmentAdapter.getGroupCount(); i++) {
            elvApartment.expandGroup(i);
        }
    }

    @Override
    public void clearBills() {
        // Like clearApartment, this and the clear methods below only empty the backing list and
        // leave redrawing to the next set call.
        mBills.clear();
    }

    @Override
    public void clearAssets() {
        mAssetInfos.clear();
    }

    @Override
    public void clearWXAssets() {
        mAllocateInfos.clear();
    }

    @Override
    public void clearPD() {
        mPDInfos.clear();
    }

    @Override
    public void setBills(List<HouseBill> bills) {
        // Appends to the bills list and refreshes mScheduleAdapter, which is the bill adapter only
        // when initBill built it.
        mBills.addAll(bills);
        mScheduleAdapter.notifyDataSetChanged();
    }

    @Override
    public void setAssets(List<AssetInfo> assets) {
        mAssetInfos.addAll(assets);
        mAssetsAdapter.notifyDataSetChanged();
    }

    @Override
    public void setWXAssets(List<AllocateInfo> allocateInfos) {
        mAllocateInfos.addAll(allocateInfos);
        mWXAdapter.notifyDataSetChanged();
    }

    @Override
    public void setPDs(List<PDItem> pdItems) {
        // Hands items to the adapter's own addData instead of adding to mPDInfos here, unlike the
        // other set methods.
        mPDAdapter.addData(pdItems);
    }

    @Override
    public void cleanContracts() {
        mContracts.clear();
    }

    @Override
    public void setContracts(List<CentralContract> contracts) {
        mContracts.addAll(contracts);
        mScheduleAdapter.notifyDataSetChanged();
    }

    @Override
    public void skipBill(Bundle extras) {
        // Bill details open in WebviewActivity, with extras the caller supplies.
        skipActivity(this, WebviewActivity.class, extras);
    }

    @Override
    public void skipApartmentDetail(Bundle extras) {
        skipActivity(this, ApartmentDetailActivity.class, extras);
    }

    @Override
    public void skipRoom(Bundle extras) {
        skipActivity(this, CentralRoomActivity.class, extras);
    }

    @Override
    public void showLoading() {
        // Shows the base class loading state with an empty message; hideLoading below clears it
        // the same way.
        toggleShowLoading(true, "");
    }

    @Override
    public void hideLoading() {
        toggleShowLoading(false, "");
    }

    @Override
    public void showNetworkError() {
        // Shows the base class network error state with a null second argument.
        toggleNetworkError(true, null);
    }

    @Override
    public void onSearch(String input) {
        // Every submitted query goes to the presenter together with the original extras, so the
        // presenter can tell which kind of search this screen performs.
        mPresenter.search(mBundle, input);
    }

}
