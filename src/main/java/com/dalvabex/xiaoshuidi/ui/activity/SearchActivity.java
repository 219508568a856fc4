/*
 * Hosts one search screen whose result list is picked by the presenter at start-up. The presenter
 * reads the launch extras, calls one of the init* methods to inflate a house tree or a flat list,
 * then pushes results through the matching set* method after each search typed into svSearch. Row
 * clicks go back to the presenter, which calls a skip* method to open the detail screen. The init*
 * call sets mTargetView, the data lists and the adapter, so it must come before any set* call.
 */
package com.dalvabex.xiaoshuidi.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.model.Documentary;
import com.dalvabex.xiaoshuidi.model.House;
import com.dalvabex.xiaoshuidi.model.HouseBill;
import com.dalvabex.xiaoshuidi.model.HouseContract;
import com.dalvabex.xiaoshuidi.model.RoomContract;
import com.dalvabex.xiaoshuidi.mvcui.BillDetailActivity;
import com.dalvabex.xiaoshuidi.mvcui.HetongDetailActivity;
import com.dalvabex.xiaoshuidi.mvcui.PaidDetailActivity;
import com.dalvabex.xiaoshuidi.presenter.SearchPresenter;
import com.dalvabex.xiaoshuidi.presenter.imp.SearchPresenterImp;
import com.dalvabex.xiaoshuidi.splitters.CommonDividerItemDecoration;
import com.dalvabex.xiaoshuidi.splitters.DividerItemDecoration;
import com.dalvabex.xiaoshuidi.ui.activity.bill.BillCentralDetailActivity;
import com.dalvabex.xiaoshuidi.view.ISearchView;
import com.dalvabex.xiaoshuidi.widget.SearchView;
import com.jason.mylibrary.adapter.ExpendListViewAdapter;
import com.jason.mylibrary.adapter.RecyclerViewAdapter;
import com.jason.mylibrary.utils.ExpendListViewHolder;
import com.jason.mylibrary.utils.RecyclerViewHolder;
import com.jason.mylibrary.widget.MyRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class SearchActivity extends BaseAppCompatActivity implements ISearchView, SearchView.SearchViewListener {

    /**
     * Launch extras, kept for the presenter's initialize and search calls and read for the "bill"
     * key when opening a bill detail.
     */
    private Bundle mBundle;

    private SearchPresenter mPresenter;

    @BindView(R.id.svSearch)
    SearchView svSearch;

    @BindView(R.id.vsHouse)
    ViewStub vsHouse;

    @BindView(R.id.vsSchedule)
    ViewStub vsSchedule;

    @BindView(R.id.ivEmpty)
    ImageView ivEmpty;

    @BindView(R.id.flEmpty)
    FrameLayout flEmpty;

    /**
     * List view that was inflated last; it stays null until an init* method runs, so the loading
     * target is null before that.
     */
    private View mTargetView;

    // 展示房屋房间的部件
    private ExpandableListView elvHouse;

    // 展示账单、合同、跟单等列表的部件
    private MyRecyclerView rvContract;

    /**
     * Group rows of the house tree; mRooms holds one child list per group, at the same index. Both
     * stay null until initHouse creates them.
     */
    private List<House> mHouses;

    private List<List<House>> mRooms;

    private List<HouseBill> mBills;

    private List<HouseContract> mHouseContracts;

    private List<RoomContract> mRoomContracts;

    private List<Documentary> mDocumentaries;

    /**
     * Adapter for the house tree, built over the same mHouses and mRooms lists so that clearing
     * and refilling them in place is enough before a notify.
     */
    private ExpendListViewAdapter mHouseAdapter;

    /**
     * Adapter shared by every flat list mode; each init* method replaces it with one typed for its
     * own list.
     */
    private RecyclerViewAdapter mScheduleAdapter;

    @Override
    protected void getBundleExtras(Bundle extras) {

        mBundle = extras;

    }

    @Override
    protected int getLayoutID() {

        return R.layout.activity_search;

    }

    @Override
    protected View getLoadingTargetView() {

        return mTargetView;

    }

    @Override
    protected void initView() {

        mPresenter = new SearchPresenterImp(getApplicationContext(), this);
        mPresenter.initialize(mBundle);

        EditText editText = (EditText) svSearch.findViewById(R.id.search_et_input);
        // The hint comes from the intent's own "search_type" extra, not from mBundle; only the
        // "search_documentary" value swaps in the customer name or phone hint.
        if (TextUtils.equals(getIntent().getStringExtra("search_type"), "search_documentary")) {

            editText.setHint("搜索客户姓名/手机号");

        }

    }

    @Override
    protected void initListener() {

        svSearch.setSearchViewListener(this);

    }

    @Override
    protected TransitionMode getOverridePendingTransitionMode() {

        return TransitionMode.RIGHT;

    }

    @Override
    protected boolean isApplyStatusBarTranslucency() {

        return true;

    }

    @Override
    protected boolean toggleOverridePendingTransition() {

        return true;

    }

    @Override
    protected void setEventAfterInit() {

    }

    @Override
    public void setHouseData(List houseDatas) {

        // Clears and refills the list in place rather than replacing it, because the adapter keeps
        // a reference to this same list; initHouse must have run first, or mHouses is null.
        mHouses.clear();
        mHouses.addAll(houseDatas);
        mHouseAdapter.notifyDataSetChanged();

    }

    @Override
    public void setRoomData(List roomDatas) {

        mRooms.clear();
        mRooms.addAll(roomDatas);
        mHouseAdapter.notifyDataSetChanged();
        // Groups are expanded only after the notify, so the presenter works on group rows that the
        // list already shows.
        mPresenter.expandGroup(elvHouse, mHouseAdapter);

    }

    @Override
    public void initHouse() {

        // The view stub inflates once, and this sets up the tree that the house mode uses.
        vsHouse.inflate();
        elvHouse = (ExpandableListView) findViewById(R.id.elvHouse);
        mTargetView = elvHouse;
        // Runs right after mTargetView changes, so the loading view is attached to the list that
        // was just inflated and not to the one set before it.
        notifyViewHelperControllerChanged();

        // 初始化展示房屋的elvHouse
        mHouses = new ArrayList<>();
        mRooms = new ArrayList<>();
        mHouseAdapter = new ExpendListViewAdapter<House, House>(this, mHouses, mRooms, R.layout.item_house_title, R.layout.item_house_content) {
            @Override
            public void convertGroup(ExpendListViewHolder holder, final House groupT, final int groupPosition) {

                // Joins the area with the house name after removing every space, e.g. area "East"
                // and name "Block 3 Unit 2" give "EastBlock3Unit2".
                holder.setText(R.id.tvTitle, groupT.getArea() + groupT.getHouseName().replace(" ", ""));
                holder.setOnClickListener(R.id.llHouse, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // The click looks up the group by position in mHouses when it fires,
                        // instead of using groupT, so it acts on whatever that slot holds at click
                        // time.
                        mPresenter.groupHouseItemClick(view, mHouses.get(groupPosition));

                    }
                });

            }

            @Override
            public void convertChild(ExpendListViewHolder holder, final House houseT, final int groupPosition, final int childPosition) {

                holder.setText(R.id.tvRoom, houseT.getRoomName());
                holder.setText(R.id.tvName, houseT.getCustomerName());
                // Only a status exactly equal to "rented" shows as rented; any other value shows
                // as not rented, and a null status throws here.
                holder.setText(R.id.tvStatus, houseT.getRoomRentStatus().equals("rented") ? "已租" : "未租");
                holder.setOnClickListener(R.id.llRoom, new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {

                        mPresenter.childHouseItemClick(view, mChildDatas.get(groupPosition).get(childPosition));

                    }

                });

            }
        };
        elvHouse.setAdapter(mHouseAdapter);
        // flEmpty is the shared placeholder, shown by the list when it has no rows; each init*
        // method registers it with its own list.
        elvHouse.setEmptyView(flEmpty);
    }

    @Override
    public void initMeterBill() {

        // vsSchedule can be inflated only once, so at most one of the methods that use it
        // (initMeterBill, initDocumentary, initBill, initHouseContract, initRoomContract) may run
        // for each instance of this screen.
        vsSchedule.inflate();

        mBills = new ArrayList<>();
        rvContract = (MyRecyclerView) findViewById(R.id.rvContract);
        mTargetView = rvContract;
        notifyViewHelperControllerChanged();
        rvContract.setLayoutManager(new LinearLayoutManager(this));
        rvContract.addItemDecoration(new CommonDividerItemDecoration(this, LinearLayoutManager.VERTICAL, R.color.app_common_divider_color, 7));
        // Meter-reading rows share mBills with the bill mode, so setBillDatas also fills this
        // list.
        mScheduleAdapter = new RecyclerViewAdapter<HouseBill>(this, R.layout.item_read_meter, mBills) {

            @Override
            public void convert(final RecyclerViewHolder holder, final HouseBill houseBill, int position) {

                holder.setText(R.id.tvAddr, mPresenter.getMeterBillAddr(houseBill));
                holder.setText(R.id.tvFeeType, mPresenter.getMeterBillFeeType(houseBill));
                holder.setText(R.id.tvDeliveryDate, mPresenter.getMeterBillDeliveryDate(houseBill));

                holder.setOnClickListener(R.id.llItem, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        mPresenter.meterBillItemClick(houseBill);

                    }
                });

            }

        };

        rvContract.setAdapter(mScheduleAdapter);
        rvContract.setEmptyView(flEmpty);

    }

    @Override
    public void skipMeterBill(Bundle bundle) {

        Bundle extras = new Bundle();
        if (mBundle.getString("bill") != null && mBundle.getString("bill").equals("house_bill")) {

            extras.putString("title", "业主账单详情");

        } else {

            extras.putString("title", "租客账单详情");

        }

        extras.putInt("BILL_ID", ((HouseBill) bundle.getSerializable("houseBill_data")).getId());
        extras.putInt("right_icon", R.drawable.icon_titlebar_more);
        // When isCentral() is true, the extra "rent_order_type_name" is added and the central bill
        // detail screen opens; otherwise the plain bill detail screen opens.
        if (isCentral()) {

            extras.putString("rent_order_type_name", "账单");
            skipActivity(this, BillCentralDetailActivity.class, extras);

        } else {

            skipActivity(this, BillDetailActivity.class, extras);

        }

    }

    @Override
    public void initDocumentary() {

        vsSchedule.inflate();

        mDocumentaries = new ArrayList<>();
        rvContract = (MyRecyclerView) findViewById(R.id.rvContract);
        mTargetView = rvContract;
        notifyViewHelperControllerChanged();
        rvContract.setLayoutManager(new LinearLayoutManager(this));
        rvContract.addItemDecoration(new CommonDividerItemDecoration(this, LinearLayoutManager.VERTICAL, R.color.app_common_divider_color, 5));
        mScheduleAdapter = new RecyclerViewAdapter<Documentary>(this, R.layout.delegate_documentary_item, mDocumentaries) {

            @Override
            public void convert(RecyclerViewHolder holder, final Documentary documentary, int position) {

                holder.setText(R.id.tvName, mPresenter.getDocumentaryName(documentary.getAttributes().getName()));
                // Urgency and status are turned into strings by joining them with "", e.g. status
                // 2 becomes "2", before the presenter maps them to an icon or a label.
                holder.setImageResource(R.id.ivStatus, mPresenter.getDocumentaryPriority(documentary.getAttributes().getUrgency() + ""));
                holder.setText(R.id.tvTel, mPresenter.getDocumentaryTelInfo(documentary));
                holder.setText(R.id.tvAppointmentTime, mPresenter.getDocumentaryAppointmentTime(documentary));
                holder.setText(R.id.tvFollowName, mPresenter.getDocumentaryFollowName(documentary.getAttributes().getOperator_name()));
                holder.setText(R.id.tvStatus, mPresenter.getDocumentaryStatus(documentary.getAttributes().getStatus() + ""));
                holder.setText(R.id.tvDate, mPresenter.getDocumentaryDate(documentary.getAttributes().getOperated_at()));

                LinearLayout llSchedule = holder.getView(R.id.llSchedule);
                // The presenter returns 0 to mean "show the schedule row"; any other value hides
                // it with GONE, so it takes up no space.
                if (mPresenter.getDocumentaryScheduleVisible(documentary.getAttributes().getStatus() + "") == 0) {

                    llSchedule.setVisibility(View.VISIBLE);

                } else {

                    llSchedule.setVisibility(View.GONE);

                }

                holder.setOnClickListener(R.id.llItem, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // The tab handed to the presenter comes from the same status string that
                        // is used for the label and the schedule row.
                        mPresenter.documentaryItemClick(documentary, mPresenter.getDocumentaryTab(documentary.getAttributes().getStatus() + ""));

                    }
                });

            }

        };

        rvContract.setAdapter(mScheduleAdapter);
        rvContract.setEmptyView(flEmpty);

    }

    @Override
    public void setDocumentaries(List<Documentary> documentaries) {

        mDocumentaries.clear();
        mDocumentaries.addAll(documentaries);
        mScheduleAdapter.notifyDataSetChanged();

    }

    @Override
    public void skipDocumentarySchedule(Bundle bundle) {

        Intent intent = new Intent(SearchActivity.this, PaidDetailActivity.class).putExtra("title", "业务管理").putExtra("obj", bundle.getString("documentary_id"));
        startActivity(intent);
        finish();

    }

    @Override
    public void initBill() {

        vsSchedule.inflate();

        mBills = new ArrayList<>();
        rvContract = (MyRecyclerView) findViewById(R.id.rvContract);
        mTargetView = rvContract;
        notifyViewHelperControllerChanged();
        rvContract.setLayoutManager(new LinearLayoutManager(this));
        rvContract.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL));
        // Bill mode uses the rental bill row layout and a DividerItemDecoration, unlike the
        // meter-bill mode.
        mScheduleAdapter = new RecyclerViewAdapter<HouseBill>(this, R.layout.item_rental_bill, mBills) {

            @Override
            public void convert(final RecyclerViewHolder holder, final HouseBill houseBill, int position) {

                holder.setText(R.id.tvAddr, mPresenter.getBillAddr(houseBill));
                holder.setImageResource(R.id.ivStatus, mPresenter.getBillStatus(houseBill));
                holder.setText(R.id.tvEndDate, mPresenter.getBillEndDate(houseBill));
                holder.setTextColor(R.id.tvEndDate, mPresenter.getBillEndDateColor(houseBill));
                // The bill name also depends on the launch extras, which are handed over with the
                // bill.
                holder.setText(R.id.tvName, mPresenter.getBillName(mBundle, houseBill));
                holder.setText(R.id.tvMoney, mPresenter.getBillMoney(houseBill));
                holder.setTextColor(R.id.tvMoney, mPresenter.getBillMoneyColor(houseBill));

                holder.setOnClickListener(R.id.llItem, new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {

                        mPresenter.billClick(houseBill);

                    }

                });

            }

        };

        rvContract.setAdapter(mScheduleAdapter);
        rvContract.setEmptyView(flEmpty);

    }

    @Override
    public void initHouseContract() {

        vsSchedule.inflate();

        mHouseContracts = new ArrayList<>();
        rvContract = (MyRecyclerView) findViewById(R.id.rvContract);
        mTargetView = rvContract;
        notifyViewHelperControllerChanged();
        rvContract.setLayoutManager(new LinearLayoutManager(this));
        rvContract.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL));
        mScheduleAdapter = new RecyclerViewAdapter<HouseContract>(this, R.layout.item_owner_contract, mHouseContracts) {

            @Override
            public void convert(RecyclerViewHolder holder, final HouseContract bean, int position) {

                holder.setText(R.id.tvAddr, mPresenter.getHouseContractAddr(bean));
                holder.setBackgroundResource(R.id.tv_status, mPresenter.getHouseContractStatus(bean));
                holder.setText(R.id.tvEndDate, mPresenter.getHouseContractEndDate(bean));
                holder.setTextColor(R.id.tvEndDate, mPresenter.getHouseContractEndDateColor(bean));
                holder.setText(R.id.tvName, bean.getOwner_name());

                holder.setOnClickListener(R.id.llItem, new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {

                        // Extras from the presenter's bundle go in before "right_icon", so a
                        // "right_icon" key in that bundle is replaced by the icon set here.
                        Intent intent = new Intent(view.getContext(), HetongDetailActivity.class).putExtra("title", "租客合同详情").putExtras(mPresenter.getHouseContractBundle(bean)).putExtra("right_icon", R.drawable.icon_titlebar_more);
                        startActivity(intent);

                    }

                });

            }

        };

        rvContract.setAdapter(mScheduleAdapter);
        rvContract.setEmptyView(flEmpty);

    }

    @Override
    public void initRoomContract() {

        vsSchedule.inflate();

        mRoomContracts = new ArrayList<>();
        rvContract = (MyRecyclerView) findViewById(R.id.rvContract);
        mTargetView = rvContract;
        notifyViewHelperControllerChanged();
        rvContract.setLayoutManager(new LinearLayoutManager(this));
        rvContract.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL));
        // House and room contracts share the item_owner_contract row layout; a room contract row
        // shows the customer name where a house contract row shows the owner name.
        mScheduleAdapter = new RecyclerViewAdapter<RoomContract>(this, R.layout.item_owner_contract, mRoomContracts) {

            @Override
            public void convert(RecyclerViewHolder holder, final RoomContract bean, int position) {

                holder.setText(R.id.tvAddr, mPresenter.getRoomContractAddr(bean));
                holder.setBackgroundResource(R.id.tv_status, mPresenter.getRoomContractStatus(bean));
                holder.setText(R.id.tvEndDate, mPresenter.getRoomContractEndDate(bean));
                holder.setTextColor(R.id.tvEndDate, mPresenter.getRoomContractEndDateColor(bean));
                holder.setText(R.id.tvName, bean.getCustomer_name());

                holder.setOnClickListener(R.id.llItem, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        Intent intent = new Intent(view.getContext(), HetongDetailActivity.class).putExtra("title", "租客合同详情").putExtras(mPresenter.getRoomContractBundle(bean)).putExtra("right_icon", R.drawable.icon_titlebar_more);
                        startActivity(intent);

                    }

                });

            }

        };

        rvContract.setAdapter(mScheduleAdapter);
        rvContract.setEmptyView(flEmpty);

    }

    @Override
    public void setRoomContractDatas(List<RoomContract> roomContracts) {

        mRoomContracts.clear();
        mRoomContracts.addAll(roomContracts);
        mScheduleAdapter.notifyDataSetChanged();

    }

    @Override
    public void setBillDatas(List<HouseBill> bills) {

        mBills.clear();
        mBills.addAll(bills);
        mScheduleAdapter.notifyDataSetChanged();

    }

    @Override
    public void skipGroup(View view, Bundle bundle) {

        skipActivity(this, HouseDetailActivity.class, bundle);

    }

    @Override
    public void skipChild(View view, Bundle bundle) {

        skipActivity(this, RoomDetailActivity.class, bundle);

    }

    @Override
    public void skipBill(Bundle bundle) {

        Bundle extras = new Bundle();
        if (mBundle.getString("bill") != null && mBundle.getString("bill").equals("house_bill")) {

            extras.putString("title", "业主账单详情");

        } else {

            extras.putString("title", "租客账单详情");

        }

        extras.putInt("BILL_ID", ((HouseBill) bundle.getSerializable("houseBill_data")).getId());
        extras.putInt("right_icon", R.drawable.icon_titlebar_more);

        if (isCentral()) {

            extras.putString("rent_order_type_name", "账单");
            skipActivity(this, BillCentralDetailActivity.class, extras);

        } else {

            skipActivity(this, BillDetailActivity.class, extras);

        }

    }

    @Override
    public void setHouseContractDatas(List<HouseContract> houseContracts) {

        mHouseContracts.clear();
        mHouseContracts.addAll(houseContracts);
        mScheduleAdapter.notifyDataSetChanged();

    }

    @Override
    public void setEmptyView() {

        ivEmpty.setImageDrawable(getResources().getDrawable(R.drawable.icon_no_message));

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
    public void showNetworkError() {

        toggleNetworkError(true, null);

    }

    @Override
    public void onSearch(String content) {

        mPresenter.search(mBundle, content);

    }

}
