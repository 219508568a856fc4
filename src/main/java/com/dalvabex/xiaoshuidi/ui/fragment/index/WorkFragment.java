/*
 * Drives the home work page: it shows the cached apartment name, loads a dashboard summary from
 * the server and writes its numbers into fixed child positions of several layout groups, then sets
 * the launcher badge count from the same data. The same loader runs on the first view, on
 * pull-to-refresh and when a RefreshHomePageDataEvent arrives on the EventBus. Each tap first
 * passes a fast-click guard and, for most targets, a permission flag on MyApp.permission before an
 * activity starts. The search icon lazily builds one popup; its callback queries apartments and
 * feeds the apartment and floor lists back into that same popup.
 */
package com.dalvabex.xiaoshuidi.ui.fragment.index;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.google.gson.Gson;
import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.application.MyApp;
import com.dalvabex.xiaoshuidi.bean.ApartmentBean;
import com.dalvabex.xiaoshuidi.bean.HomePageBean;
import com.dalvabex.xiaoshuidi.bean.event.RefreshHomePageDataEvent;
import com.dalvabex.xiaoshuidi.helper.SPHelper;
import com.dalvabex.xiaoshuidi.http.MyObserver;
import com.dalvabex.xiaoshuidi.http.MyRetrofitHelper;
import com.dalvabex.xiaoshuidi.mvcui.BusinessIntelligenceActivity;
import com.dalvabex.xiaoshuidi.mvcui.PaidActivity;
import com.dalvabex.xiaoshuidi.mvcui.asset_manager.AssetMainActivity;
import com.dalvabex.xiaoshuidi.mvcui.hetong.TuiZuClearActivity;
import com.dalvabex.xiaoshuidi.ui.activity.CentralContractActivity;
import com.dalvabex.xiaoshuidi.ui.activity.FinanceActivity;
import com.dalvabex.xiaoshuidi.ui.activity.ScheduleActivity;
import com.dalvabex.xiaoshuidi.ui.activity.approval.ShenPiActivity;
import com.dalvabex.xiaoshuidi.ui.activity.bill.MeterListActivity;
import com.dalvabex.xiaoshuidi.ui.activity.bill.TenantBillActivity;
import com.dalvabex.xiaoshuidi.ui.activity.room.EmptyRoomListActivity;
import com.dalvabex.xiaoshuidi.ui.activity.workorder.WorkOrderActivity;
import com.dalvabex.xiaoshuidi.ui.fragment.base.BaseFragment;
import com.dalvabex.xiaoshuidi.utils.IconBadgeUtil;
import com.dalvabex.xiaoshuidi.utils.LogT;
import com.dalvabex.xiaoshuidi.utils.ViewUtil;
import com.dalvabex.xiaoshuidi.widget.CountTextView;
import com.dalvabex.xiaoshuidi.widget.HomePageSearchPopup;
import com.dalvabex.xiaoshuidi.widget.NumImageView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * The ButterKnife-bound view fields are read only after super.onViewCreated has returned, and
 * initWorkData relies on each bound container having a fixed child order in the layout.
 */
public class WorkFragment extends BaseFragment {

    @BindView(R.id.ll_work)
    LinearLayout ll_work;

    @BindView(R.id.apartment_name)
    TextView apartment_name;
    @BindView(R.id.iv_search)
    ImageView iv_search;

    /**
     * Created on the first tap of the search icon and kept for the fragment's life.
     * httpApartmentList dereferences it without a check, which holds only because that method is
     * called solely from this popup's own listener.
     */
    HomePageSearchPopup mSearchPopup;

    /**
     * Acts both as a click target and as a counter. initWorkData writes the empty-room count
     * straight to this field and skips index 2 of ll_model_today.
     */
    @BindView(R.id.ctv_empty_room_list)
    CountTextView mCtvEmptyRoomList;

    @BindView(R.id.go_zhangdan)
    ImageView go_zhangdan;
    @BindView(R.id.go_hetong)
    ImageView go_hetong;
    @BindView(R.id.go_liushui)
    ImageView go_liushui;

    /**
     * These are tap targets for the pending-item screens. Their numbers are set in initWorkData
     * through ll_model_wait's children, not through these fields.
     */
    @BindView(R.id.handler_zhangdan)
    NumImageView handler_zhangdan;
    @BindView(R.id.handler_hetong)
    NumImageView handler_hetong;
    @BindView(R.id.handler_shenpi)
    NumImageView handler_shenpi;
    @BindView(R.id.handler_qingsuan)
    NumImageView handler_qingsuan;

    /**
     * Children 0 to 3 must be NumImageViews in the order bill, contract, examination, liquidation.
     * Any other child type throws a ClassCastException, which initWorkData catches.
     */
    @BindView(R.id.ll_model_wait)
    LinearLayout ll_model_wait;

    /**
     * Children 0 to 4 must be CountTextViews for send-single, warranty, health, other and
     * complain, in that order.
     */
    @BindView(R.id.ll_model_gongdan)
    LinearLayout ll_model_gongdan;

    //个人日维护
    @BindView(R.id.ll_model_today)
    LinearLayout ll_model_today;

    //数据统计
    @BindView(R.id.tab_row_data1)
    TableRow tab_row_data1;
    @BindView(R.id.tab_row_data2)
    TableRow tab_row_data2;
    @BindView(R.id.tab_row_data3)
    TableRow tab_row_data3;
    //资产数据
    @BindView(R.id.ll_model_assert1)
    LinearLayout ll_model_assert1;
    @BindView(R.id.ll_model_assert2)
    LinearLayout ll_model_assert2;

    /**
     * Its spinner is cleared in both onSuccess and onError of the home page request, so a failed
     * refresh does not spin forever.
     */
    @BindView(R.id.mRefreshLayout)
    SwipeRefreshLayout mRefreshLayout;

    /**
     * The child indexes hard-coded in initWorkData depend on the structure of this layout;
     * reordering its views changes which number lands where.
     */
    @Override
    public int getLayoutRes() {
        return R.layout.fragment_work_page;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Registration here is paired with unregistering in onDestroyView, so the subscriber lives
        // exactly as long as the view. EventBus throws if the same object registers twice while
        // still registered.
        EventBus.getDefault().register(this);
        super.onViewCreated(view, savedInstanceState);

        // The name is read from SharedPreferences under "apart". If it is absent or empty, the
        // layout's default text stays.
        String apartStr = SPHelper.get(mContext, "apart");
        if (!TextUtils.isEmpty(apartStr)) {
            apartment_name.setText(apartStr);
        }

        // The first load shows the loading dialog and uses showType 0, the same type as a
        // pull-to-refresh.
        httpHomePageData(true, 0);

        initRefreshLayout();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    private void initRefreshLayout() {
        // A swipe passes false for the dialog because the SwipeRefreshLayout spinner already shows
        // progress.
        mRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                httpHomePageData(false, 0);
            }
        });
    }

    /**
     * Runs on the main thread because it touches views and the refresh layout. It shows the
     * loading dialog and passes showType 2 instead of 0; the log text calls this a delayed load so
     * the server has time to catch up, and the value goes straight to
     * MyRetrofitHelper.httpHomePageData.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventBusRefreshHouseList(RefreshHomePageDataEvent event) {
        if (event != null) {
            LogT.i("触发刷新首页数据，延迟处理，防止数据未实时刷新：");
            httpHomePageData(true, 2);
        }
    }

    @OnClick({R.id.ctv_empty_room_list, R.id.iv_search, R.id.meter_read, R.id.tv_complain,
            R.id.go_gongdan, R.id.go_hetong, R.id.go_liushui, R.id.go_paidan1, R.id.go_paidan2,
            R.id.go_paidan3, R.id.go_shuju, R.id.go_zhangdan, R.id.go_zichang,
            R.id.handler_hetong, R.id.handler_qingsuan, R.id.handler_shenpi, R.id.handler_zhangdan})
    public void onClick(View v) {
        // Repeated taps that arrive too quickly are dropped before any permission check or
        // navigation.
        if (ViewUtil.isFastClickToClick(v)) {
            return;
        }
        // Gated cases show a toast and return before starting anything when their flag is false.
        // Search, meter reading, business intelligence and asset management have no check.
        switch (v.getId()) {
            case R.id.ctv_empty_room_list:
                if (!MyApp.permission.isBase_view()) {
                    showToast("无查看房源权限");
                    return;
                }
                mContext.startActivity(new Intent(mContext, EmptyRoomListActivity.class));
                break;
            case R.id.iv_search:
                // The popup is built once and reused; later taps only show it again, so typed
                // state and loaded lists persist between openings.
                if (mSearchPopup == null) {
                    mSearchPopup = new HomePageSearchPopup(mContext, v, new HomePageSearchPopup.HouseSearchListener() {
                        @Override
                        public void StartSearch(String name) {
                            httpApartmentList(name);
                        }
                    });
                }
                mSearchPopup._show();
                break;
            case R.id.meter_read:
                mContext.startActivity(new Intent(mContext, MeterListActivity.class));
                break;
            // The three dispatch entries and the complaint entry all open WorkOrderActivity with
            // the same icons and the same work-ticket permission. Only WORK_ORDER_TYPE differs: 1,
            // 2 and 3 here, and 4 for tv_complain.
            case R.id.go_paidan1:
                if (!MyApp.permission.isWorkticket()) {
                    showToast("无查看工单权限");
                    return;
                }
                mContext.startActivity(new Intent(mContext, WorkOrderActivity.class)
                        .putExtra("WORK_ORDER_TYPE", 1)
                        .putExtra("search_icon", R.drawable.titlebar_search)
                        .putExtra("right_icon", R.drawable.titlebar_adding));
                break;
            case R.id.go_paidan2:
                if (!MyApp.permission.isWorkticket()) {
                    showToast("无查看工单权限");
                    return;
                }
                mContext.startActivity(new Intent(mContext, WorkOrderActivity.class)
                        .putExtra("WORK_ORDER_TYPE", 2)
                        .putExtra("search_icon", R.drawable.titlebar_search)
                        .putExtra("right_icon", R.drawable.titlebar_adding));
                break;
            case R.id.go_paidan3:
                if (!MyApp.permission.isWorkticket()) {
                    showToast("无查看工单权限");
                    return;
                }
                mContext.startActivity(new Intent(mContext, WorkOrderActivity.class)
                        .putExtra("WORK_ORDER_TYPE", 3)
                        .putExtra("search_icon", R.drawable.titlebar_search)
                        .putExtra("right_icon", R.drawable.titlebar_adding));
                break;
            case R.id.tv_complain:
                if (!MyApp.permission.isWorkticket()) {
                    showToast("无查看工单权限");
                    return;
                }
                mContext.startActivity(new Intent(mContext, WorkOrderActivity.class)
                        .putExtra("WORK_ORDER_TYPE", 4)
                        .putExtra("search_icon", R.drawable.titlebar_search)
                        .putExtra("right_icon", R.drawable.titlebar_adding));
                break;
            // Requires the work-ticket permission, although the target is PaidActivity with the
            // title "客户管理" rather than a work order list.
            case R.id.go_gongdan:
                if (!MyApp.permission.isWorkticket()) {
                    showToast("无查看工单权限");
                    return;
                }

                mContext.startActivity(new Intent(mContext, PaidActivity.class)
                        .putExtra("title", "客户管理").putExtra("right_icon", R.drawable.titlebar_adding));
                break;
            case R.id.go_shuju:
                mContext.startActivity(new Intent(mContext, BusinessIntelligenceActivity.class)
                        .putExtra("title", "商业智能"));
                break;
            // The pending bill and pending contract badges open the same ScheduleActivity, with
            // ENTER_FLAG 0 for bills and 1 for contracts. They are gated by the same flags as
            // go_zhangdan and go_hetong.
            case R.id.handler_zhangdan:
                if (!MyApp.permission.isCustomer_order_view()) {
                    showToast("您没有查看租客账单的权限");
                    return;
                }
                mContext.startActivity(new Intent(mContext, ScheduleActivity.class).putExtra(ScheduleActivity.ENTER_FLAG, 0));
                break;
            case R.id.handler_hetong:
                if (!MyApp.permission.isCustomer_contract_view()) {
                    showToast("您没有查看租客合同的权限");
                    return;
                }
                mContext.startActivity(new Intent(mContext, ScheduleActivity.class).putExtra(ScheduleActivity.ENTER_FLAG, 1));
                break;
            case R.id.handler_qingsuan:
                if (!MyApp.permission.isEvictionorder_cleared()) {
                    showToast("无查看清算单权限");
                    return;
                }
                mContext.startActivity(new Intent(mContext, TuiZuClearActivity.class));
                break;
            case R.id.handler_shenpi:
                // Access is denied only when all three workbench flags are false; any one of
                // contract, eviction-order or order approval is enough to enter.
                if (!MyApp.permission.isWorkbench_contract() && !MyApp.permission.isWorkbench_evictionorder() && !MyApp.permission.isWorkbench_order()) {
                    showToast("您没有查看审批的权限");
                    return;
                }
                mContext.startActivity(new Intent(mContext, ShenPiActivity.class));
                break;
            case R.id.go_zhangdan:
                if (!MyApp.permission.isCustomer_order_view()) {
                    showToast("您没有查看租客账单的权限");
                    return;
                }

                mContext.startActivity(new Intent(mContext, TenantBillActivity.class));
                break;
            case R.id.go_hetong:
                if (!MyApp.permission.isCustomer_contract_view()) {
                    showToast("您没有查看租客合同的权限");
                    return;
                }

                mContext.startActivity(new Intent(mContext, CentralContractActivity.class));
                break;
            case R.id.go_liushui:
                if (!MyApp.permission.isFinance_flow_view()) {
                    showToast("您没有查看流水的权限");
                    return;
                }

                mContext.startActivity(new Intent(mContext, FinanceActivity.class));
                break;
            case R.id.go_zichang:
                mContext.startActivity(new Intent(mContext, AssetMainActivity.class)
                        .putExtra("title", "资产管理"));
                break;
        }
    }

    /**
     * Copies the parsed summary into the widgets by child index. The today counters use
     * setContent, and every other section uses setAmount with String.valueOf. Rate fields are
     * concatenated with a percent sign, so a rent rate of 85 shows "85%".
     */
    private void initWorkData(HomePageBean.Data data) {
        if (data == null)
            return;
        // One try covers every section, so the first failure stops all later updates. For example,
        // if getRepairOrderModel() returns null, the today and pending sections are refreshed, but
        // the work-order, statistics and asset sections keep their old numbers and a toast
        // appears.
        try {
            //个人日维护
            ((CountTextView) ll_model_today.getChildAt(0)).setContent(String.valueOf(data.getTodayPayment()));
            ((CountTextView) ll_model_today.getChildAt(1)).setContent(String.valueOf(data.getTodayNotPayment()));
            // This is the only counter written through its own field instead of through a parent's
            // child index.
            mCtvEmptyRoomList.setContent(String.valueOf(data.getEmptyRoom()));
            ((CountTextView) ll_model_today.getChildAt(3)).setContent(String.valueOf(data.getRentedRoom()));

            //待处理
            ((NumImageView) ll_model_wait.getChildAt(0)).setNum(data.getToDoBill());
            ((NumImageView) ll_model_wait.getChildAt(1)).setNum(data.getToDoContract());
            ((NumImageView) ll_model_wait.getChildAt(2)).setNum(data.getToDoExamination());
            ((NumImageView) ll_model_wait.getChildAt(3)).setNum(data.getToDoLiquidation());

            //工单数据
            ((CountTextView) ll_model_gongdan.getChildAt(0)).setAmount(String.valueOf(data.getRepairOrderModel().getSendSingle()));
            ((CountTextView) ll_model_gongdan.getChildAt(1)).setAmount(String.valueOf(data.getRepairOrderModel().getWarranty()));
            ((CountTextView) ll_model_gongdan.getChildAt(2)).setAmount(String.valueOf(data.getRepairOrderModel().getHealth()));
            ((CountTextView) ll_model_gongdan.getChildAt(3)).setAmount(String.valueOf(data.getRepairOrderModel().getOther()));
            ((CountTextView) ll_model_gongdan.getChildAt(4)).setAmount(String.valueOf(data.getRepairOrderModel().getComplain()));

            //商业智能
            //财务数据
            ((CountTextView) tab_row_data1.getChildAt(0)).setAmount(String.valueOf(data.getDataModel().getCashReceipts()));
            ((CountTextView) tab_row_data1.getChildAt(1)).setAmount(String.valueOf(data.getDataModel().getRentalIncome()));
            ((CountTextView) tab_row_data1.getChildAt(2)).setAmount(String.valueOf(data.getDataModel().getDepositIncome()));
            ((CountTextView) tab_row_data1.getChildAt(3)).setAmount(String.valueOf(data.getDataModel().getOtherIncome()));
            //出租率
            ((CountTextView) tab_row_data2.getChildAt(0)).setAmount(String.valueOf(data.getDataModel().getRoomCount()));
            ((CountTextView) tab_row_data2.getChildAt(1)).setAmount(String.valueOf(data.getDataModel().getEmptyRoom()));
            ((CountTextView) tab_row_data2.getChildAt(2)).setAmount(String.valueOf(data.getDataModel().getRentedRoom()));
            ((CountTextView) tab_row_data2.getChildAt(3)).setAmount(data.getDataModel().getRentRate() + "%");
            //行业数据
            ((CountTextView) tab_row_data3.getChildAt(0)).setAmount(String.valueOf(data.getDataModel().getRenewalRent()));
            ((CountTextView) tab_row_data3.getChildAt(1)).setAmount(data.getDataModel().getRenewalRentRate() + "%");
            ((CountTextView) tab_row_data3.getChildAt(2)).setAmount(String.valueOf(data.getDataModel().getDisabled()));
            ((CountTextView) tab_row_data3.getChildAt(3)).setAmount(data.getDataModel().getDisabledRate() + "%");

            //资产列表
            ((CountTextView) ll_model_assert1.getChildAt(0)).setAmount(String.valueOf(data.getAssetsModel().getAssetsCount()));
            ((CountTextView) ll_model_assert1.getChildAt(1)).setAmount(String.valueOf(data.getAssetsModel().getUseAssets()));
            ((CountTextView) ll_model_assert1.getChildAt(2)).setAmount(String.valueOf(data.getAssetsModel().getIdleAssets()));
            ((CountTextView) ll_model_assert1.getChildAt(3)).setAmount(String.valueOf(data.getAssetsModel().getUnusedAssets()));
            ((CountTextView) ll_model_assert2.getChildAt(0)).setAmount(String.valueOf(data.getAssetsModel().getMaintenance()));
            ((CountTextView) ll_model_assert2.getChildAt(1)).setAmount(String.valueOf(data.getAssetsModel().getScrapAssets()));
            ((CountTextView) ll_model_assert2.getChildAt(2)).setAmount(String.valueOf(data.getAssetsModel().getLostAssets()));

        } catch (Exception e) {
            // Any exception ends the whole update with this single toast, whether it comes from a
            // cast, a missing sub-model or anything else; nothing is logged.
            showToast("数据异常");
        }
    }

    /**
     * showLoadDialog goes to MyObserver to decide whether a dialog appears, and showType is
     * forwarded unchanged to the request. The same method serves the first load, swipe refresh and
     * event refresh.
     */
    private void httpHomePageData(boolean showLoadDialog, final int showType) {
        MyRetrofitHelper.httpHomePageData(showType, new MyObserver<HomePageBean>(mContext, showLoadDialog) {
            @Override
            protected void onSuccess(HomePageBean bean) {
                // The view is updated only when the response is non-null, its code equals "0" and
                // its data string is non-empty. Any other response leaves the numbers unchanged
                // but still stops the spinner below.
                if (bean != null) {
                    if ("0".equals(bean.getCode())) {
                        if (!TextUtils.isEmpty(bean.getData())) {
                            // The payload arrives as a JSON string inside the response, so it is
                            // parsed a second time into HomePageBean.Data with a new Gson
                            // instance.
                            HomePageBean.Data data = new Gson().fromJson(bean.getData(), HomePageBean.Data.class);
                            if (data != null) {
                                // The badge is computed from the same data after the widgets are
                                // filled, so the launcher count and the on-screen pending numbers
                                // come from one response.
                                initWorkData(data);
                                //根据首页数据，得到桌面图标角标数量
                                int homePageNum = IconBadgeUtil.getHomePageBadge(data);
                                LogT.i("桌面角标数量 ：" + homePageNum);
                                IconBadgeUtil.setHUAWEIIconBadgeNum(homePageNum);
                            }
                        }
                    }
                }
                // This runs for every successful response, whatever its code, so a swipe refresh
                // always ends even when the server returns an error code.
                mRefreshLayout.setRefreshing(false);
            }

            @Override
            public void onError(Throwable e) {
                // The base class handles the error first, then the spinner is cleared, matching
                // the success path.
                super.onError(e);
                mRefreshLayout.setRefreshing(false);
            }
        });
    }

    //门店列表(用于模糊搜索)
    private void httpApartmentList(String name) {
        // Only the name typed in the popup varies between calls; the "empty" argument is fixed and
        // the observer uses MyObserver's default dialog setting.
        MyRetrofitHelper.httpApartmentList(name, "empty", new MyObserver<ApartmentBean>(mContext) {
            @Override
            protected void onSuccess(ApartmentBean apartmentBean) {
                // The attributes and apartments are used without null checks. fList is built
                // parallel to mApartList: two apartments with 3 and 5 floors give a fList of two
                // entries with sizes 3 and 5, and index i of each list refers to the same
                // apartment.
                List<ApartmentBean.AttributesBean.ApartmentsBean> mApartList = apartmentBean.getAttributes().getApartments();
                List<List<ApartmentBean.AttributesBean.ApartmentsBean.FloorsBean>> fList = new ArrayList<>();
                for (ApartmentBean.AttributesBean.ApartmentsBean apBean : mApartList) {
                    fList.add(apBean.getFloors());
                }

                // Both lists are handed to the popup from the same response, so their indexes stay
                // aligned for the popup's apartment and floor display.
                mSearchPopup.setApartment(mApartList);
                mSearchPopup.setFloor(fList);
            }
        });
    }
}
