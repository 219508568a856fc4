/*
 * Shows one schedule list (bills, contracts or memos), chosen by the "tab" argument, in a
 * pull-to-refresh RecyclerView. initView creates the presenter and calls its initialize. The
 * view's initialize() switches on mTab and calls the matching presenter init method.
 * billInitialize, contractInitialize and memoInitialize each attach an adapter over one list
 * field, and take each row's text, colour and icons from presenter getters. Row clicks open detail
 * screens or pass memo actions to the presenter. Swipes on the outer layout and list changes are
 * forwarded to the host, either ScheduleActivity or the parent ScheduleFragment.
 */
package com.dalvabex.xiaoshuidi.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.model.Bill;
import com.dalvabex.xiaoshuidi.model.Contract;
import com.dalvabex.xiaoshuidi.model.Memo;
import com.dalvabex.xiaoshuidi.mvcui.BillDetailActivity;
import com.dalvabex.xiaoshuidi.mvcui.HetongDetailActivity;
import com.dalvabex.xiaoshuidi.mvcui.hetong.HtDetailActivity;
import com.dalvabex.xiaoshuidi.presenter.ScheduleTabPresenter;
import com.dalvabex.xiaoshuidi.presenter.imp.ScheduleTabPresenterImp;
import com.dalvabex.xiaoshuidi.refreshlayout.PullableRecyclerView;
import com.dalvabex.xiaoshuidi.splitters.DividerItemDecoration;
import com.dalvabex.xiaoshuidi.ui.activity.MemoDetailActvity;
import com.dalvabex.xiaoshuidi.ui.activity.ScheduleActivity;
import com.dalvabex.xiaoshuidi.ui.activity.bill.BillCentralDetailActivity;
import com.dalvabex.xiaoshuidi.utils.LogUtil;
import com.dalvabex.xiaoshuidi.view.IScheduleTabView;
import com.dalvabex.xiaoshuidi.widget.FunctionHorizentalScrollView;
import com.dalvabex.xiaoshuidi.widget.ScheduleTabLinearLayout;
import com.jason.mylibrary.adapter.RecyclerViewAdapter;
import com.jason.mylibrary.utils.RecyclerViewHolder;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ScheduleTabFragment extends LazyFragment implements IScheduleTabView, ScheduleTabLinearLayout.ScheduleTabScrollListener {

    /**
     * Argument key holding the tab name passed to newInstance and read back in onCreate.
     */
    private static final String TAB = "tab";
    /**
     * Only one of these three lists is shown: the one whose adapter initialize() builds for mTab.
     */
    private List<Bill> mBillDatas = new ArrayList<>();
    private List<Contract> mContractDatas = new ArrayList<>();
    private List<Memo> mMemoDatas = new ArrayList<>();
    /**
     * Expected to be "bill", "contract" or "memo". Any other value leaves the list with a layout
     * manager but no adapter. It must be non-null when initialize() runs, because switching on a
     * null String throws NullPointerException.
     */
    private String mTab;
    private ScheduleTabPresenter mPresenter;
    /**
     * Holds whichever adapter the tab built, so notifyMemoDataSetChanged refreshes the current
     * list whatever its type.
     */
    private RecyclerViewAdapter mAdapter;

    /**
     * These four views are filled in by ScheduleTabFragment_ViewBinding, so they are
     * package-visible rather than private.
     */
    PullableRecyclerView rvSchedule;
    ImageView ivEmpty;
    FrameLayout flEmpty;
    ScheduleTabLinearLayout llSchedule;

    public ScheduleTabFragment() {
    }

    /**
     * Use this factory rather than the constructor, so the tab name survives fragment re-creation
     * through the arguments Bundle.
     */
    public static ScheduleTabFragment newInstance(String tab) {
        Bundle args = new Bundle();
        args.putString(TAB, tab);
        ScheduleTabFragment fragment = new ScheduleTabFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        // Without arguments mTab stays null, and initialize() would later fail on the switch.
        if (args != null)
            mTab = args.getString(TAB);
    }

    @Override
    protected void initView() {
        // The presenter gets the application context, so it does not hold on to the hosting
        // activity.
        mPresenter = new ScheduleTabPresenterImp(mContext.getApplicationContext(), this);
        mPresenter.initialize();
        // Makes the empty-state image a 125dp square; FIT_CENTER then scales each tab's drawable
        // inside it without cropping.
        ViewGroup.LayoutParams layoutParams = ivEmpty.getLayoutParams();
        layoutParams.width = getResources().getDimensionPixelSize(R.dimen.dp125);
        layoutParams.height = layoutParams.width;
        ivEmpty.setLayoutParams(layoutParams);
        ivEmpty.setScaleType(ImageView.ScaleType.FIT_CENTER);
    }

    @Override
    protected void initListener() {
        llSchedule.setScheduleTabScrollListener(this);
    }

    @Override
    protected void onFirstUserVisible() {

    }

    @Override
    protected void onUserVisible() {

    }

    @Override
    protected void onUserInvisible() {

    }

    @Override
    protected int getLayoutID() {
        return R.layout.fragment_schedule_tab;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void showNetworkError() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void initialize() {
        // The layout manager is set before the switch, so it is present even when mTab matches no
        // case.
        rvSchedule.setLayoutManager(new LinearLayoutManager(mContext));
        switch (mTab) {
            case "bill":
                mPresenter.billInitialize();
                break;
            case "contract":
                mPresenter.contractInitialize();
                break;
            case "memo":
                mPresenter.memoInitialize();
                break;
        }
    }

    @Override
    public void billInitialize() {
        // Each init method adds a new divider, so calling more than one of them on the same list
        // would stack dividers.
        rvSchedule.addItemDecoration(new DividerItemDecoration(mContext, LinearLayoutManager.VERTICAL));
        rvSchedule.setAdapter(mAdapter = new RecyclerViewAdapter<Bill>(mContext, R.layout.item_schedule_bill, mBillDatas) {
            @Override
            public void convert(RecyclerViewHolder holder, Bill bill, int position) {
                holder.setText(R.id.tvContent, mPresenter.getBillContent(bill));
                holder.setText(R.id.tvName, bill.getAttributes().getName());
                holder.setText(R.id.tvDate, bill.getAttributes().getExpiration_time());
                // The yen sign is prepended to the raw amount text; no number formatting is
                // applied here.
                holder.setText(R.id.tvMoney, "¥" + bill.getAttributes().getRent_utilities());
                holder.setTextColor(R.id.tvContent, mPresenter.getBillContentColor(bill));
                holder.setImageDrawable(R.id.ivPoint, mPresenter.getBillPointResource(bill));
                holder.setImageDrawable(R.id.ivStatus,mPresenter.getBillStatusResource(bill));
                holder.setOnClickListener(R.id.rvBill, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        // Reads the bill by the position captured when the row was bound, not from
                        // the bill parameter.
                        bundle.putInt("BILL_ID", mBillDatas.get(position).getId());
                        // A bill type containing "room" is treated as a tenant bill, and any other
                        // type as an owner bill. Example: a type containing "room" in central mode
                        // opens BillCentralDetailActivity; otherwise BillDetailActivity is opened.
                        if (mBillDatas.get(position).getType().contains("room")) {
                            bundle.putString("title", "租客账单详情");
                            bundle.putString("rent_order_type_name", "账单");
                            Class clz = BillDetailActivity.class;
                            // The cast requires the host activity to be ScheduleActivity; any
                            // other host throws ClassCastException here.
                            if (((ScheduleActivity) getActivity()).isCentral()) {
                                clz = BillCentralDetailActivity.class;
                            }
                            skipActivity(clz, bundle);
                        } else {
                            bundle.putString("title", "业主账单详情");
                            skipActivity(BillDetailActivity.class, bundle);
                        }
                    }
                });
            }
        });
        ivEmpty.setImageDrawable(mContext.getResources().getDrawable(R.drawable.icon_no_bill));
        // flEmpty, with the tab-specific image set just above, is handed to the list as its empty
        // view.
        rvSchedule.setEmptyView(flEmpty);
    }

    @Override
    public void contractInitialize() {
        rvSchedule.addItemDecoration(new DividerItemDecoration(mContext, LinearLayoutManager.VERTICAL));
        rvSchedule.setAdapter(mAdapter = new RecyclerViewAdapter<Contract>(mContext, R.layout.item_schedule_contract, mContractDatas) {

            @Override
            public void convert(RecyclerViewHolder holder, Contract contract, int position) {
                holder.setText(R.id.tvContent, mPresenter.getContractContent(contract));
                holder.setText(R.id.tvName, contract.getAttributes().getName());
                holder.setText(R.id.tvDate, contract.getAttributes().getExpiration_time());
                holder.setTextColor(R.id.tvContent, mPresenter.getContractContentColor(contract));
                holder.setImageDrawable(R.id.ivPoint, mPresenter.getContractPointResource(contract));
                holder.setGradientDrawableColor(R.id.ivStatus, contract.getAttributes().getShow_status_color());
                holder.setText(R.id.ivStatus, contract.getAttributes().getShow_status_name());
                holder.setOnClickListener(R.id.rvBill, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Contract rows decide central mode from stored preferences, unlike bill
                        // rows, which ask ScheduleActivity. A missing "sys_mode" defaults to
                        // "decentralize_mode", which counts as not central.
                        SharedPreferences preferences = v.getContext().getSharedPreferences("share_data", Context.MODE_PRIVATE);
                        boolean isCentralMode = TextUtils.equals(preferences.getString("sys_mode", "decentralize_mode"), "centralize_mode");
                        Intent intent = new Intent();
                        LogUtil.log(isCentralMode, contract);
                        // String.valueOf turns a null type into "null", which does not contain
                        // "roomcontract", so such contracts take the else branch. Only central
                        // mode with a room contract opens HtDetailActivity with just the id; every
                        // other case opens HetongDetailActivity with the presenter's bundle.
                        if (isCentralMode && String.valueOf(contract.getAttributes().getType()).contains("roomcontract"))
                            intent.setClass(v.getContext(), HtDetailActivity.class).putExtra("title", "租客合同详情").putExtra("contract_id", contract.getId());
                        else
                            intent.setClass(v.getContext(), HetongDetailActivity.class).putExtra("right_icon", R.drawable.icon_titlebar_more).putExtras(mPresenter.getContractBundle(contract));
                        startActivity(intent);
                    }

                });
            }
        });
        ivEmpty.setImageDrawable(mContext.getResources().getDrawable(R.drawable.no_contracts));
        rvSchedule.setEmptyView(flEmpty);
    }

    @Override
    public void memoInitialize() {
        rvSchedule.addItemDecoration(new DividerItemDecoration(mContext, LinearLayoutManager.VERTICAL));
        rvSchedule.setAdapter(mAdapter = new RecyclerViewAdapter<Memo>(mContext, R.layout.item_memo, mMemoDatas) {

            @Override
            public void convert(RecyclerViewHolder holder, Memo memo, int position) {
                holder.setText(R.id.tvContent, mPresenter.getMemoContent(memo));
                holder.setTextColor(R.id.tvContent, mPresenter.getMemoContentColor(memo));
                holder.setText(R.id.tvProcessed, mPresenter.getMemoProcessed(memo));
                holder.setBackgroundColor(R.id.tvProcessed, mPresenter.getMemoProcessedBackgroundColor(memo));
                holder.setImageDrawable(R.id.ivPoint, mPresenter.getMemoPointResource(memo));
                holder.setImageDrawable(R.id.ivStatus, mPresenter.getMemoStatusResource(memo));
                // Kept in a local variable so the click handlers below can close this row's swipe
                // menu after acting.
                FunctionHorizentalScrollView fhsMemo = (FunctionHorizentalScrollView) holder.getView(R.id.fhsMemo);
                holder.setOnClickListener(R.id.tvProcessed, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The presenter receives the whole list and the index, so it can change
                        // the memo in place and then ask for a refresh.
                        mPresenter.processedClick(mMemoDatas, position);
                        fhsMemo.closeMenu();
                    }
                });
                holder.setOnClickListener(R.id.tvDelete, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mPresenter.deleteClick(mMemoDatas, position);
                        fhsMemo.closeMenu();
                    }
                });
                fhsMemo.setListener(new FunctionHorizentalScrollView.SwipeListener() {
                    @Override
                    public boolean closeAllMenu() {
                        // Returns true if any visible row had an open menu and was closed.
                        return closeMenu(rvSchedule);
                    }

                    @Override
                    public void onClick(FunctionHorizentalScrollView view) {
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("memo", (Serializable) mMemoDatas.get(position));
                        // The memo is passed as a Serializable extra, which requires Memo to
                        // implement Serializable at runtime.
                        skipActivity(MemoDetailActvity.class, bundle);
                    }
                });
            }
        });
        ivEmpty.setImageDrawable(mContext.getResources().getDrawable(R.drawable.no_notes));
        rvSchedule.setEmptyView(flEmpty);
        // Any scroll closes open swipe menus, so at most one row's menu stays open while
        // scrolling.
        rvSchedule.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                closeMenu(recyclerView);
            }
        });
    }


    @Override
    public void notifyMemoDataSetChanged() {
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void notifyParentDataSetChanged() {
        // If the fragment is not attached to an activity, the call goes to the parent fragment,
        // which must then be a ScheduleFragment.
        Activity activity = getActivity();
        if (activity != null)
            ((ScheduleActivity) activity).beNotifiedOfChanged();
        else
            ((ScheduleFragment) getParentFragment()).beNotifiedOfChanged();
    }

    public void notifyParentChangeCalendarType(int type) {
        Activity activity = getActivity();
        if (activity != null)
            ((ScheduleActivity) activity).setCalendarType(type);
        else
            ((ScheduleFragment) getParentFragment()).setCalendarType(type);
    }

    /**
     * Casts every visible child to FunctionHorizentalScrollView, so this only suits the memo rows.
     * Example: with three visible rows of which one is open, that one is closed and the method
     * returns true; with none open it returns false.
     */
    private boolean closeMenu(RecyclerView recyclerView) {
        boolean isOpenChanged = false;
        for (int i = 0; i < recyclerView.getChildCount(); i++) {
            FunctionHorizentalScrollView childView = (FunctionHorizentalScrollView) recyclerView.getChildAt(i);
            if(childView.getIsOpen()) {
                childView.closeMenu();
                isOpenChanged = true;
            }
        }
        return isOpenChanged;
    }

    /**
     * The adapter keeps the list reference it was built with. Call these setters before the tab's
     * init method runs, or the new list is not shown.
     */
    public void setBillDatas(List<Bill> mBillDatas) {
        this.mBillDatas = mBillDatas;
    }

    public void setContractDatas(List<Contract> mContractDatas) {
        this.mContractDatas = mContractDatas;
    }

    public void setMemoDatas(List<Memo> mMemoDatas) {
        this.mMemoDatas = mMemoDatas;
    }

    /**
     * Scrolling up asks the host for calendar type 1 and scrolling down asks for 0. The values are
     * passed through unchanged.
     */
    @Override
    public void scrollUp() {
        notifyParentChangeCalendarType(1);
    }

    @Override
    public void scrollDown() {
        notifyParentChangeCalendarType(0);
    }

}
