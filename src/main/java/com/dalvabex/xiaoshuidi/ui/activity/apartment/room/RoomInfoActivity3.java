/*
 * Shows one room's details as tabbed pages, building or refreshing those pages from a RoomInfoBean
 * loaded from the server. httpRoomInfo fetches the bean. Its success callback stores it in mBean,
 * settles contractId, rebuilds the popup menu for whole rooms and calls initViewPager. The first
 * initViewPager pass creates the fragments and the pager adapter. Later passes, started by a
 * RefreshRoomEvent, push fresh data into the fragments already built. isWhole, read from the
 * intent, decides whether the detail and reservation tabs and the 更多 popup menu exist at all.
 */
package com.dalvabex.xiaoshuidi.ui.activity.apartment.room;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.MenuItem;
import android.view.View;

import android.support.v7.view.ContextThemeWrapper;
import android.support.v7.widget.PopupMenu;
import android.support.v4.view.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import android.support.design.widget.TabLayout;
import com.google.gson.Gson;
import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.adapter.base.MyFragmentPagerAdapter;
import com.dalvabex.xiaoshuidi.application.MyApp;
import com.dalvabex.xiaoshuidi.bean.RoomInfoBean;
import com.dalvabex.xiaoshuidi.bean.RoomReservationDetailBean;
import com.dalvabex.xiaoshuidi.bean.event.RefreshHouseListEvent;
import com.dalvabex.xiaoshuidi.bean.event.RefreshRoomEvent;
import com.dalvabex.xiaoshuidi.http.MyObserver;
import com.dalvabex.xiaoshuidi.http.MyRetrofitHelper;
import com.dalvabex.xiaoshuidi.ui.activity.apartment.room.reservation.RoomBookListActivity;
import com.dalvabex.xiaoshuidi.ui.activity.base.BaseTitleActivity;
import com.dalvabex.xiaoshuidi.ui.activity.bill.AddBillCentralActivity;
import com.dalvabex.xiaoshuidi.ui.activity.contract.HistoryContractActivity;
import com.dalvabex.xiaoshuidi.ui.fragment.contract.makeshift.MakeShiftInfoFragment;
import com.dalvabex.xiaoshuidi.ui.fragment.room.RoomDetailFragment;
import com.dalvabex.xiaoshuidi.ui.fragment.room.RoomReservationFragment2;
import com.dalvabex.xiaoshuidi.ui.fragment.room.TenantBillFragment;
import com.dalvabex.xiaoshuidi.ui.fragment.room.TenantContractFragment2;
import com.dalvabex.xiaoshuidi.utils.LogT;
import com.dalvabex.xiaoshuidi.widget.NoAnimationPopupMenu;
import com.dalvabex.xiaoshuidi.widget.dialog.MyAlertDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 房间详情
 */
public class RoomInfoActivity3 extends BaseTitleActivity {

    /**
     * Pager index selected on the first build for whole rooms. The tabs are then detail 0,
     * reservation 1, contract 2 and bill 3, so 2 opens the contract tab.
     */
    public static int TENANT_CONTRACT = 2;
    @BindView(R.id.tab_layout)
    TabLayout mTabLayout;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;

    /**
     * Main-thread handler that runs the delayed refreshes posted by eventBusRefreshRoom.
     */
    private Handler mHandler = new Handler();
    private MakeShiftInfoFragment makeShiftInfoFragment;
    private RoomDetailFragment roomDetailFragment;
    private TenantContractFragment2 tenantContractFragment;
    private TenantBillFragment tenantBillFragment;
    private RoomReservationFragment2 roomReservationFragment;

    /**
     * Defaults to true and is overwritten from the IS_WHOLE intent extra in onCreate. When false,
     * the 更多 title action, the popup menu and the detail and reservation tabs are all left out.
     */
    private boolean isWhole = true;

    @Override
    public String setTitle() {
        return roomName;
    }

    @Override
    protected CharSequence setEndTitle() {
        return isWhole ? "更多" : "";
    }

    @Override
    protected void tvEndTitleOnClickListener() {
        // mPopupMenu stays null until the first successful room fetch, so taps before then do
        // nothing.
        if (isWhole && mPopupMenu != null) {
            mPopupMenu.show();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so that any overridden callback run during base setup, such as
        // setEndTitle, already sees the intent value.
        isWhole = getIntent().getBooleanExtra("IS_WHOLE", true);
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        // Views must be bound before httpRoomInfo's callback reaches initViewPager, which uses
        // mViewPager and mTabLayout.
        ButterKnife.bind(this);
        httpRoomInfo();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate so that events stop arriving once the activity
        // is destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_tab_layout_view_pager;
    }

    /**
     * Latest room data; null until the first successful response, and initViewPager and
     * getBillBundle run only after it is set.
     */
    private RoomInfoBean mBean;

    /**
     * On the first call, detected by tenantContractFragment being null, this builds the pager; on
     * later calls it refreshes the fragments already built. It expects mBean and its room to be
     * non-null.
     */
    private void initViewPager() {

        if (isWhole) {
            if (roomDetailFragment != null) {
                roomDetailFragment.refreshBean(mBean);
            }

            if (roomReservationFragment != null) {
                // Serialises the booking to JSON and parses it back as RoomReservationDetailBean,
                // so fields map by JSON name between the two types. contractId == 0 tells the
                // fragment that no contract is current.
                roomReservationFragment.setBean(new Gson().fromJson(new Gson().toJson(mBean.getRoombooking()), RoomReservationDetailBean.class), mBean.getRoom().isIs_stop(), contractId == 0, mBean.getRoom().getIs_company_approved());
                roomReservationFragment.initData();
            }
        }

        // Refresh path, taken only when the contract fragment exists and the room has a status
        // dict. The bill fragment gets a new bundle built from the updated contractId.
        if (tenantContractFragment != null && mBean.getRoom().getShow_status_dict() != null) {
            tenantContractFragment.setContractId(contractId, mBean.getRoom().isIs_stop(), mBean.getRoom().getIs_company_approved());
            tenantContractFragment.refreshData();
            tenantBillFragment.refreshContractId(getBillBundle());
        }
        if (tenantContractFragment == null) {
            MyFragmentPagerAdapter pagerAdapter = new MyFragmentPagerAdapter(getSupportFragmentManager());
            if (isWhole) {
                roomDetailFragment = new RoomDetailFragment();
                roomDetailFragment.setBean(mBean);
                pagerAdapter.addFragment(roomDetailFragment, "房间详情");

                roomReservationFragment = new RoomReservationFragment2();
                roomReservationFragment.setBean(new Gson().fromJson(new Gson().toJson(mBean.getRoombooking()), RoomReservationDetailBean.class), mBean.getRoom().isIs_stop(), contractId == 0, mBean.getRoom().getIs_company_approved());
                pagerAdapter.addFragment(roomReservationFragment, "房间预定");
            }
            // The transitional-room page takes the contract page's place only when transitional
            // info exists and at least one of the cancel or end flags is non-zero. For example,
            // cancel 0 and end 1 shows the page with only completion enabled.
            if (mBean.getOriginal_and_transitional_room_info() != null &&
                    (mBean.getCan_cancel_transitional_room() != 0 || mBean.getCan_end_transitional_room() != 0)) {
                makeShiftInfoFragment = new MakeShiftInfoFragment();
                makeShiftInfoFragment.setEnableCancel(mBean.getCan_cancel_transitional_room() == 1);
                makeShiftInfoFragment.setEnableComplete(mBean.getCan_end_transitional_room() == 1);
                makeShiftInfoFragment.setBean(mBean.getOriginal_and_transitional_room_info());
                pagerAdapter.addFragment(makeShiftInfoFragment, "租客合同");
            } else {
                tenantContractFragment = new TenantContractFragment2();
                tenantContractFragment.setApartmentName(apartmentName, apartmentId);
                tenantContractFragment.setRoomName(roomName);
                tenantContractFragment.setContractType(contractType);
                tenantContractFragment.setContractId(contractId, mBean.getRoom().isIs_stop(), mBean.getRoom().getIs_company_approved());
                pagerAdapter.addFragment(tenantContractFragment, "租客合同");
            }

            // The bill tab is always added last, after the contract or transitional page.
            tenantBillFragment = new TenantBillFragment();
            tenantBillFragment.initBundle(getBillBundle());
            pagerAdapter.addFragment(tenantBillFragment, "租客账单");
            mViewPager.setAdapter(pagerAdapter);

            if (isWhole) {
                // A limit of 3 keeps all four whole-room pages alive, so switching tabs does not
                // recreate them. Non-whole rooms keep the default limit and open on their first
                // tab.
                mViewPager.setOffscreenPageLimit(3);
                mViewPager.setCurrentItem(TENANT_CONTRACT);
            }

            // Tab titles come from the adapter, so this must run after setAdapter.
            mTabLayout.setupWithViewPager(mViewPager);
        }
    }

    private PopupMenu mPopupMenu;
    private PopupMenu.OnMenuItemClickListener mOnMenuItemClickListener;

    /**
     * Recreated on every successful fetch for whole rooms, so the bill_add item follows the
     * current contract.
     */
    private void initPopupMenu() {
        mPopupMenu = new NoAnimationPopupMenu(new ContextThemeWrapper(mContext, R.style.NoPopupAnimation), tvEndTitle);
        mPopupMenu.inflate(R.menu.room_edit);

        // 添加账单 is removed when there is no bean, no contract or no edit limits, or when
        // add_custom_order is 0. Only a non-zero value keeps it.
        if (mBean == null || mBean.getContract() == null || mBean.getContract().getEdit_limit_fields() == null
                || mBean.getContract().getEdit_limit_fields().getAdd_custom_order() == 0) {
            LogT.i(" 移除添加账单 ：");
            mPopupMenu.getMenu().removeItem(R.id.bill_add);
        }

        mOnMenuItemClickListener = new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                switch (item.getItemId()) {
                    // HistoryContractActivity serves three lists, told apart by contract_type: 3
                    // for renewals, 1 for history and 2 for deleted contracts.
                    case R.id.continue_contract: {//续租合同
                        startActivity(new Intent().setClass(mContext, HistoryContractActivity.class)
                                .putExtra("title", "续租合同").putExtra("room_id", roomId).putExtra("contract_type", 3));
                    }
                    break;
                    case R.id.history_contract: {//历史合同
                        startActivity(new Intent().setClass(mContext, HistoryContractActivity.class)
                                .putExtra("title", "历史合同").putExtra("room_id", roomId).putExtra("contract_type", 1));
                    }
                    break;
                    case R.id.history_booking: //预定记录
                        startActivity(new Intent().setClass(mContext, RoomBookListActivity.class)
                                .putExtra("room_id", roomId));
                        break;
                    case R.id.delete_room:
                        // Deletion is refused without the delete permission, then while a contract
                        // is attached, then while company approval is non-zero, in that order.
                        // Only when all three pass is the confirm dialog shown.
                        if (!MyApp.permission.getLandlord_house_delroom()) {
                            showToast("您没有删除房间的权限");
                        } else {
                            if (mBean != null && mBean.getContract() != null) {
                                showToast("该房间已出租，请先完成退租");
                            } else if (mBean != null && mBean.getRoom() != null && mBean.getRoom().getIs_company_approved() != 0) {
                                showToast("关联企业合同审批中，无法删除房间");
                            } else {
                                showDialogDeleteRoom();
                            }
                        }
                        break;
                    case R.id.delete_contract: {
                        startActivity(new Intent().setClass(mContext, HistoryContractActivity.class)
                                .putExtra("title", "已删除合同").putExtra("room_id", roomId).putExtra("contract_type", 2));
                    }
                    break;
                    case R.id.bill_add: {//添加账单
                        // Reachable only when the item survived initPopupMenu, so mBean and its
                        // contract are present here.
                        if (!MyApp.permission.getCustomer_order_add()) {
                            showToast("您没有添加账单的权限");
                        } else {
                            startActivity(new Intent(mContext, AddBillCentralActivity.class)
                                    .putExtra("contract_id", contractId)
                                    .putExtra("ROOM_NAME", mBean.getRoom().getDisplay_name())
                                    .putExtra("TENANT_NAME", mBean.getContract().getCustomer_name()));
                        }
                    }
                    break;
                }
                // Returning false reports the click as not consumed by this listener.
                return false;
            }
        };
        mPopupMenu.setOnMenuItemClickListener(mOnMenuItemClickListener);
    }

    /**
     * Arguments for the bill fragment, used both on creation and on refresh. IS_ENABLE_ADD_BILL is
     * put only when the contract has edit limits, and is true when add_custom_order equals 1.
     */
    private Bundle getBillBundle() {
        // Fragment之间传递的数据
        Bundle bundle = new Bundle();
        bundle.putInt("contract_id", contractId);
        bundle.putInt("contract_type", contractType);
        bundle.putInt("IS_COMPANY_APPROVAL", mBean.getRoom().getIs_company_approved());
        if (mBean.getContract() != null && mBean.getContract().getEdit_limit_fields() != null) {
            bundle.putBoolean("IS_ENABLE_ADD_BILL", mBean.getContract().getEdit_limit_fields().getAdd_custom_order() == 1);
        }
        return bundle;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1005 with RESULT_OK is handled; it reloads the contract list without
        // refetching the room.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1005://刷新合同
                    if (tenantContractFragment != null) {
                        LogT.i(" 刷新合同 ");
                        tenantContractFragment.refreshData();
                    }
                    break;
            }
        }
    }

    /**
     * Work is deferred by the event's delay in milliseconds. A room-change event closes this
     * screen. A delete event clears contractId to 0 before the refetch, so the pages rebuild
     * without a contract unless the intent's contract type or the room's rc_id supplies a new id.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventBusRefreshRoom(final RefreshRoomEvent event) {
        if (event == null || mContext == null) {
            return;
        }
        LogT.i("触发刷新房间信息：" + event.getDelayTime());
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (event.isChangeRoom()) {
                    finish();
                    return;
                }
                if (event.isDelete()) { // 删除
                    LogT.i("删除合同操作");
                    contractId = 0;
                }
                httpRoomInfo();
            }
        }, event.getDelayTime());
    }

    /**
     * On confirm, deletes the room by roomId. On success it posts RefreshHouseListEvent so house
     * lists reload, then closes this screen.
     */
    private void showDialogDeleteRoom() {
        new MyAlertDialog(mContext).setMessage("删除房间后该房间对应的所有信息也将被删除!确定要删除当前房间吗?")
                .setPositiveButton(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        MyRetrofitHelper.httpRoomDelete(roomId, new MyObserver(mContext) {
                            @Override
                            protected void onSuccess(Object data) {
                                EventBus.getDefault().post(new RefreshHouseListEvent());
                                showToast("删除成功");
                                finish();
                            }
                        });
                    }
                })
                .setNegativeButton(null)
                .show();
    }

    /**
     * Fetches room info for roomId; this callback is the only place mBean is assigned.
     */
    private void httpRoomInfo() {
        MyRetrofitHelper.httpRoomInfo(roomId, new MyObserver<RoomInfoBean>(mContext) {

            @Override
            protected void onSuccess(RoomInfoBean data) {
                // A null response shows a toast and leaves mBean and the pages as they were.
                if (data == null) {
                    showToast("房间信息异常");
                    return;
                }
                mBean = data;
                // 公寓名字
                apartmentName = data.getRoom().getApartment_name();
                LogT.i("老 contractId：" + contractId);
                if (isWhole) {
                    initPopupMenu();
                }

                // With a non-zero contractType, the intent's contract_id (default 0) always wins.
                // Otherwise the room's rc_id replaces contractId only when it is non-zero. For
                // example, rc_id 0 keeps the old id, which stays 0 after a delete event.
                if (contractType != 0) {
                    contractId = getIntent().getIntExtra("contract_id", 0);
                } else {
                    if (data.getRoom().getShow_status_dict() != null && data.getRoom().getShow_status_dict().getRc_id() != 0) {
                        contractId = data.getRoom().getShow_status_dict().getRc_id();
                    }
                }
                LogT.i("新 contractId：" + contractId);

                // Runs after contractId is settled, because the fragments and the bill bundle read
                // it.
                initViewPager();
            }
        });
    }
}
