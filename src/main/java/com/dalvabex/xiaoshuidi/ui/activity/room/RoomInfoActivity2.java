/*
 * Shows one room as tabbed pages and keeps them in step with the server. onCreate reads the
 * IS_WHOLE extra, registers for EventBus events and calls httpRoomInfo. The success handler of
 * httpRoomInfo stores the RoomInfoBean, picks the contract id and calls initViewPager. The first
 * initViewPager call builds the fragments and the adapter. Later calls, made when a
 * RefreshRoomEvent triggers a delayed refetch, push the new bean and contract id into the existing
 * fragments. When IS_WHOLE is true, a "更多" title action opens a popup menu that leads to contract
 * and booking lists or to room deletion.
 */
package com.dalvabex.xiaoshuidi.ui.activity.room;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.view.ContextThemeWrapper;
import android.support.v7.widget.PopupMenu;
import android.view.MenuItem;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.adapter.base.MyFragmentPagerAdapter;
import com.dalvabex.xiaoshuidi.application.MyApp;
import com.dalvabex.xiaoshuidi.bean.RoomInfoBean;
import com.dalvabex.xiaoshuidi.bean.event.RefreshHouseListEvent;
import com.dalvabex.xiaoshuidi.bean.event.RefreshRoomEvent;
import com.dalvabex.xiaoshuidi.http.MyObserver;
import com.dalvabex.xiaoshuidi.http.MyRetrofitHelper;
import com.dalvabex.xiaoshuidi.mvcui.hetong.HistoryContractActivity;
import com.dalvabex.xiaoshuidi.mvcui.qiyehetong.RoomBookListActivity;
import com.dalvabex.xiaoshuidi.ui.activity.base.BaseTitleActivity;
import com.dalvabex.xiaoshuidi.ui.fragment.room.RoomDetailFragment;
import com.dalvabex.xiaoshuidi.ui.fragment.room.RoomReservationFragment;
import com.dalvabex.xiaoshuidi.ui.fragment.room.TenantBillFragment;
import com.dalvabex.xiaoshuidi.ui.fragment.room.TenantContractFragment;
import com.dalvabex.xiaoshuidi.utils.LogT;
import com.dalvabex.xiaoshuidi.widget.NoAnimationPopupMenu;
import com.dalvabex.xiaoshuidi.widget.dialog.MyAlertDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RoomInfoActivity2 extends BaseTitleActivity
{
    @BindView(R.id.tabLayout)
    TabLayout mTabLayout;

    @BindView(R.id.viewPager)
    ViewPager mViewPager;

    /**
     * Created only when isWhole is true; tvEndTitleOnClickListener checks the same flag before
     * showing it.
     */
    private PopupMenu mPopupMenu;

    /**
     * Created on the main thread with the activity, so refresh runnables posted by
     * eventBusRefreshRoom run on the main thread.
     */
    private Handler mHandler = new Handler();

    /**
     * Defaults to true when the IS_WHOLE extra is absent. It decides whether the detail and
     * reservation tabs and the more menu exist.
     */
    private boolean isWhole = true;

    /**
     * Latest room data from httpRoomInfo; null until the first successful response.
     */
    private RoomInfoBean mBean;

    /**
     * 默认显示的租客合同页下标
     */
    public static int TENANT_CONTRACT = 2;

    /**
     * 刷新合同 Fragment
     */

    private RoomDetailFragment roomDetailFragment;
    /**
     * Created together on the first initViewPager call and reused afterwards; the detail and
     * reservation fragments stay null when isWhole is false.
     */
    private RoomReservationFragment roomReservationFragment;
    private TenantContractFragment tenantContractFragment;
    private TenantBillFragment tenantBillFragment;

    private PopupMenu.OnMenuItemClickListener mOnMenuItemClickListener;

    @Override
    public String setTitle()
    {
        return roomName;
    }

    @Override
    protected CharSequence setEndTitle()
    {
        // An empty end title when isWhole is false matches there being no popup menu to open.
        return isWhole ? "更多" : "";
    }

    @Override
    protected void tvEndTitleOnClickListener()
    {
        if (isWhole)
        {
            mPopupMenu.show();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        // Read before super.onCreate, so any title callbacks made during it, setEndTitle among
        // them, already see the intent value and not the field default.
        isWhole = getIntent().getBooleanExtra("IS_WHOLE", true);
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so refresh events reach this activity
        // only while it is alive.
        EventBus.getDefault().register(this);
        ButterKnife.bind(this);

        if (isWhole)
        {
            initPopupMenu();
        }

        // The pager is built only after this request succeeds, so the tabs stay empty until then.
        httpRoomInfo();
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public int getLayoutRes()
    {
        return R.layout.activity_room_info2;
    }

    /**
     * Called after every successful httpRoomInfo. On the first call all fragment fields are null,
     * so only the build branch runs. On later calls tenantContractFragment is set, so only the
     * refresh branches run.
     */
    private void initViewPager()
    {

        // 刷新 房间详情 预定信息
        if (isWhole)
        {

            // 刷新 房间详情
            if (roomDetailFragment != null)
            {
                roomDetailFragment.refreshBean(mBean);
            }
            if (roomReservationFragment != null)
            {
                // The last argument is true when no contract id is known, for example after a
                // deletion event set contractId to 0 and the server reported no rc_id.
                roomReservationFragment.refreshBean(mBean.getRoombooking(), mBean.getRoom().isIs_stop(), contractId == 0);
            }
        }

        // 刷新 合同信息
        if (tenantContractFragment != null && mBean.getRoom().getShow_status_dict() != null)
        {
            // Runs only when the room has a status dictionary, the same source httpRoomInfo reads
            // rc_id from. tenantBillFragment is set here because it is created right after
            // tenantContractFragment.
            tenantContractFragment.refreshContractId(contractId, mBean.getRoom().isIs_stop());
            tenantBillFragment.refreshContractId(contractId);
        }

        if (tenantContractFragment == null)
        {
            MyFragmentPagerAdapter pagerAdapter = new MyFragmentPagerAdapter(getSupportFragmentManager());

            // Page order with isWhole is detail 0, reservation 1, contract 2, bill 3. Without it
            // there are only contract 0 and bill 1.
            if (isWhole)
            {
                roomDetailFragment = new RoomDetailFragment();
                roomDetailFragment.setBean(mBean);
                pagerAdapter.addFragment(roomDetailFragment, "房间详情");


                roomReservationFragment = new RoomReservationFragment();
                roomReservationFragment.setBean(mBean.getRoombooking(), mBean.getRoom().isIs_stop(), contractId == 0);
                pagerAdapter.addFragment(roomReservationFragment, "房间预定");
            }

            tenantContractFragment = new TenantContractFragment();
            tenantContractFragment.setApartmentName(apartmentName, apartmentId);
            tenantContractFragment.setRoomName(roomName);
            tenantContractFragment.setContractType(contractType);
            tenantContractFragment.setContractId(contractId, mBean.getRoom().isIs_stop());
            pagerAdapter.addFragment(tenantContractFragment, "租客合同");

            tenantBillFragment = new TenantBillFragment();
            tenantBillFragment.setContractId(contractId);
            tenantBillFragment.setContractType(contractType);
            pagerAdapter.addFragment(tenantBillFragment, "租客账单");


            mViewPager.setAdapter(pagerAdapter);
            if (isWhole)
            {
                // A limit of 3 keeps all four pages alive beside the current one, so switching
                // tabs does not recreate them.
                mViewPager.setOffscreenPageLimit(3); // 限制预加载的页面个数
                // TENANT_CONTRACT is 2, the contract page in the four-page layout. Without isWhole
                // the pager stays on page 0, which is already the contract page.
                mViewPager.setCurrentItem(TENANT_CONTRACT); // 首次进入跳转合同状态。
            }
            mTabLayout.setupWithViewPager(mViewPager);
        }
    }


    /**
     * 初始化弹出menu
     */
    private void initPopupMenu()
    {
        // Anchored to the inherited tvEndTitle view and themed with NoPopupAnimation.
        mPopupMenu = new NoAnimationPopupMenu(new ContextThemeWrapper(mContext, R.style.NoPopupAnimation), tvEndTitle);
        mPopupMenu.inflate(R.menu.room_edit);

        mOnMenuItemClickListener = new PopupMenu.OnMenuItemClickListener()
        {
            @Override
            public boolean onMenuItemClick(MenuItem item)
            {
                switch (item.getItemId())
                {
                    case R.id.history_contract:// 历史合同
                        // The three contract lists share HistoryContractActivity and differ only
                        // by title and contract_type: 1 for history, 3 for renewal, 2 for deleted.
                        startActivity(new Intent().setClass(mContext, HistoryContractActivity.class)
                                .putExtra("title", "历史合同").putExtra("room_id", roomId).putExtra("contract_type", 1));
                        break;

                    case R.id.continue_contract:// 续租合同
                        startActivity(new Intent().setClass(mContext, HistoryContractActivity.class)
                                .putExtra("title", "续租合同").putExtra("room_id", roomId).putExtra("contract_type", 3));
                        break;

                    case R.id.delete_contract:// 已删除合同
                        startActivity(new Intent().setClass(mContext, HistoryContractActivity.class)
                                .putExtra("title", "已删除合同").putExtra("room_id", roomId).putExtra("contract_type", 2));
                        break;

                    case R.id.history_booking:// 历史预定
                        startActivity(new Intent().setClass(mContext, RoomBookListActivity.class).putExtra("room_id", roomId));
                        break;

                    case R.id.delete_room: // 删除房间
                        // Deleting needs the landlord delete-room permission and no contract in
                        // mBean. Either failure stops with a toast before the confirmation dialog.
                        if (!MyApp.permission.isLandlord_house_delroom())
                        {
                            showToast("您没有删除房间的权限");
                            return false;
                        }
                        if (mBean != null && mBean.getContract() != null)
                        {
                            showToast("该房间已出租，请先完成退租");
                            return false;
                        }
                        showDialogDeleteRoom();
                        break;
                }
                // Returns false for every item, handled ones included.
                return false;
            }
        };
        mPopupMenu.setOnMenuItemClickListener(mOnMenuItemClickListener);
    }


    /*******************************************Action***************************************************************/

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventBusRefreshRoom(final RefreshRoomEvent event)
    {
        // Events that arrive with no context are ignored.
        if (event != null && mContext != null)
        {
            LogT.i("触发刷新房间信息：" + event.getDelayTime());
            // The refresh waits event.getDelayTime() milliseconds on mHandler before it runs.
            mHandler.postDelayed(new Runnable()
            {
                @Override
                public void run()
                {
                    if (event.isChangeRoom())
                    {
                        finish();// 如果通过更改房间类型
                    } else
                    {
                        if (event.isDelete())
                        {
                            LogT.i("删除合同操作");
                            // Clearing contractId lets the next response choose again. When
                            // contractType is non-zero, httpRoomInfo replaces it with the
                            // contract_id extra. Otherwise it stays 0 unless the server reports a
                            // non-zero rc_id.
                            contractId = 0;
                        }
                        httpRoomInfo();
                    }
                }
            }, event.getDelayTime());
        }
    }


    /**
     * 删除房间
     */
    private void showDialogDeleteRoom()
    {
        new MyAlertDialog(mContext).setMessage("删除房间后该房间对应的所有信息也将被删除!确定要删除当前房间吗?")
                .setPositiveButton(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        // Only a successful delete refreshes the house list and closes the
                        // activity.
                        MyRetrofitHelper.httpRoomDelete(roomId, new MyObserver(mContext)
                        {

                            @Override
                            protected void onSuccess(Object data)
                            {
                                // Posted before finish, so house list subscribers reload without
                                // the deleted room.
                                EventBus.getDefault().post(new RefreshHouseListEvent());
                                showToast("删除成功");
                                RoomInfoActivity2.this.finish();
                            }
                        });
                    }
                }).setNegativeButton(null).show();
    }

    private void httpRoomInfo()
    {
        MyRetrofitHelper.httpRoomInfo(roomId, new MyObserver<RoomInfoBean>(mContext)
        {
            @Override
            protected void onSuccess(RoomInfoBean bean)
            {
                // A null body shows a toast and leaves mBean and the pages unchanged.
                if (bean == null)
                {
                    showToast("房间信息异常");
                    return;
                }
                mBean = bean;
                apartmentName = mBean.getRoom().getApartment_name();
                LogT.i("老 contractId：" + contractId);
                // A non-zero contractType takes the contract_id extra, or 0 if it is absent.
                // Otherwise rc_id is used only when it is non-zero, so an rc_id of 0 keeps the
                // previous id.
                if (contractType != 0)
                {
                    contractId = getIntent().getIntExtra("contract_id", 0);
                } else
                {

                    if (mBean.getRoom().getShow_status_dict() != null && mBean.getRoom().getShow_status_dict().getRc_id() != 0)
                    {
                        contractId = mBean.getRoom().getShow_status_dict().getRc_id();
                    }
                }
                LogT.i("新 contractId：" + contractId);

                // Runs on every success, first to build the pages and afterwards to refresh them.
                initViewPager();
            }
        });
    }


}
