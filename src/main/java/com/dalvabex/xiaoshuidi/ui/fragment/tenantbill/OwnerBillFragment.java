/*
 * Shows a lazily loaded, pull-to-refresh list of owner bills that can be filtered by apartment and
 * by status. On first visibility it creates the presenter, asks it for the apartment index that
 * fills the filter board, and requests the first bills. The presenter answers through the
 * IOwnerBillView methods here: clearing, appending, finishing a refresh or a load, toggling the
 * empty view, or opening a bill. Filter choices are written into the shared mBundle. Each getBill
 * call and each row's text lookup reads that bundle, so changing a filter re-queries with the new
 * values.
 */
package com.dalvabex.xiaoshuidi.ui.fragment.tenantbill;

import android.os.Bundle;
import android.support.design.widget.BottomSheetDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.model.ApartmentIndex;
import com.dalvabex.xiaoshuidi.model.HouseBill;
import com.dalvabex.xiaoshuidi.mvcui.BillDetailActivity;
import com.dalvabex.xiaoshuidi.presenter.OwnerBillPresenter;
import com.dalvabex.xiaoshuidi.presenter.imp.OwnerBillPresenterImp;
import com.dalvabex.xiaoshuidi.refreshlayout.PullToRefreshRecyclerView;
import com.dalvabex.xiaoshuidi.ui.fragment.LazyFragment;
import com.dalvabex.xiaoshuidi.view.IOwnerBillView;
import com.dalvabex.xiaoshuidi.widget.CentralizeContractFilterBoard;
import com.jason.mylibrary.adapter.RecyclerViewAdapter;
import com.jason.mylibrary.utils.RecyclerViewHolder;

import jason.pulltorefreshlib.PullToRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class OwnerBillFragment extends LazyFragment implements IOwnerBillView, PullToRefreshRecyclerView.DatasChangedListener {

    /**
     * Keys under which filter values are stored in mBundle before it is handed to the presenter.
     */
    public static String APART_ID = "apart_id";
    public static String FLOOR_ID = "floor_id";
    public static String SHOW_STATUS = "show_status";
    public static String START_TIME = "start_time";
    public static String END_TIME = "end_time";

    /**
     * These fields are assigned by OwnerBillFragment_ViewBinding from views found by id, so they
     * stay package-private.
     */
    CentralizeContractFilterBoard llfilter;
    PullToRefreshRecyclerView rvBill;
    PullToRefreshLayout rlRefresh;
    ImageView ivEmpty;
    FrameLayout flEmpty;

    private OwnerBillPresenter mPresenter;
    private RecyclerViewAdapter mAdapter;
    /**
     * Backing list that the adapter renders; setBills appends to it, clearBills empties it, and
     * its size is passed to every getBill call.
     */
    private List<HouseBill> mDatas;
    private BottomSheetDialog bottomSheetDialog;
    /**
     * Filter state shared by the filter callbacks, the pull listeners and row binding; it only
     * exists once onFirstUserVisible has run.
     */
    private Bundle mBundle;
    @Override
    protected int getLayoutID() {
        return R.layout.fragment_bill_owner;
    }

    /**
     * Later visibility changes do nothing, so data is loaded once here and afterwards only by
     * pulling or by changing a filter.
     */
    @Override
    protected void onUserVisible() {

    }

    @Override
    protected void onFirstUserVisible() {
        // Order matters: mBundle has to exist before initialize, because initialize passes it
        // straight to getBill.
        mPresenter = new OwnerBillPresenterImp(mContext, this);
        //加载房间数据
        mPresenter.getApartmentIndex();
        mBundle = new Bundle();
        mPresenter.initialize();
    }

    @Override
    protected void onUserInvisible() {

    }

    @Override
    protected View getLoadingTargetView() {
        // The loading overlay is placed over the refresh layout.
        return rlRefresh;
    }

    @Override
    protected void initView() {
        mDatas = new ArrayList<>();
        rvBill.setLayoutManager(new LinearLayoutManager(mContext));

        // Each row's values come from the presenter together with mBundle, so the same HouseBill
        // can render differently under different filter settings.
        rvBill.setAdapter(mAdapter = new RecyclerViewAdapter<HouseBill>(mContext, R.layout.item_rental_bill_central_new, mDatas) {
            @Override
            public void convert(RecyclerViewHolder holder, HouseBill houseBill, int position) {
                // Every row gets the same fixed type label; only the other fields vary per bill.
                holder.setText(R.id.tvTypeName, "业主账单");
                holder.setText(R.id.tvEndDate, mPresenter.getEndDate(mBundle, houseBill))
                        .setText(R.id.tvName, mPresenter.getName(mBundle, houseBill))
                        .setText(R.id.tvMoney, mPresenter.getMoney(mBundle, houseBill))
                        .setImageDrawable(R.id.ivStatus, mPresenter.getStatusImg(houseBill))
                        .setText(R.id.tvStatusR, mPresenter.getStatusName(mBundle, houseBill))
                        .setTextColor(R.id.tvStatusR, mPresenter.getMoneyColor(houseBill));
                // Row clicks go to the presenter's billClick rather than opening the detail screen
                // directly.
                holder.setOnClickListener(R.id.llItem, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mPresenter.billClick(houseBill);
                    }
                });
            }
        });
        // Placeholder image used by the empty view shown in toggleEmptyView.
        ivEmpty.setImageDrawable(getResources().getDrawable(R.drawable.icon_no_bill));
    }

    @Override
    protected void initListener() {
        rvBill.setDatasChangedListener(this);
        llfilter.setListener(new CentralizeContractFilterBoard.Listener() {
            @Override
            public void menuOneListener(String v, int position) {
                // The apartment id is read from the board itself; the callback's v and position
                // arguments are not used.
                mBundle.putString(APART_ID, llfilter.getApartmentId());
                initialize();
            }

            @Override
            public void menuTwoListener(String V) {
                // A null status is ignored: nothing is stored and no reload happens.
                if (V == null)return;
                mBundle.putString(SHOW_STATUS, V);
                initialize();
            }

            @Override
            public void menuThreeListener(String V) {

            }
        });
        rlRefresh.setOnPullListener(new PullToRefreshLayout.OnPullListener() {
            @Override
            public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
                // Refresh and load-more differ only in the operation string; both pass the current
                // list size.
                mPresenter.getBill(mBundle, mDatas.size(), "operate_refresh");
            }

            @Override
            public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
                mPresenter.getBill(mBundle, mDatas.size(), "operate_load");
            }
        });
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
    public int getEmptyCount() {
        // Always reports zero.
        return 0;
    }

    @Override
    public void initialize() {
        // Queries with an empty operation string and the current list size; the list is not
        // cleared here.
        mPresenter.getBill(mBundle, mDatas.size(), "");
    }

    @Override
    public void setApartmentIndex(ArrayList<ApartmentIndex> apartments) {
        llfilter.setApartment(apartments);
    }

    @Override
    public void setBills(List<HouseBill> bills) {
        // Appends instead of replacing, so a reload shows duplicates unless clearBills ran first.
        mDatas.addAll(bills);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void loadSuccess() {
        // Both finish calls pass 0 as the result to PullToRefreshLayout.
        rlRefresh.loadmoreFinish(0);
    }

    @Override
    public void refreshSuccess() {
        rlRefresh.refreshFinish(0);
    }

    @Override
    public void clearBills() {
        // Only empties the list; the adapter is refreshed by the notify in the next setBills.
        mDatas.clear();
    }

    @Override
    public void skipBill(HouseBill bill) {
        // Extras for BillDetailActivity: a title, the bill's id under BILL_ID and a right-hand
        // title bar icon.
        Bundle bundle = new Bundle();
        bundle.putString("title", "业主账单详情");
        bundle.putInt("BILL_ID", bill.getId());
        bundle.putInt("right_icon", R.drawable.icon_titlebar_more);
        skipActivity(BillDetailActivity.class, bundle);
    }

    @Override
    public void toggleEmptyView() {
        // Switches the empty container flEmpty on; toggleOriginView switches it off again.
        toggleShowEmpty(true, flEmpty, null);
    }

    @Override
    public void toggleOriginView() {
        toggleShowEmpty(false, flEmpty, null);
    }
}
