/*
 * Shows a pull-to-refresh list of contracts for centralised apartments, with a filter board for
 * apartment and status and two header tabs that set "contract_type" in the shared Bundle to 0 or
 * 1. initView creates the presenter, and initialize builds the list and its adapter, whose rows
 * get their text, colours and icons from the presenter. Every fetch goes through getContract with
 * the filter's apartment id and status, the current row count as offset, and a tag of "",
 * "operate_refresh" or "operate_load". Results come back through view callbacks such as
 * setContractDatas and cleanDatas, and the refresh and load-more callbacks end the pull animation
 * with code 0 or 1. Row binding and clicks both read the Bundle, so the active tab changes the
 * labels and the detail screen that opens.
 */
package com.dalvabex.xiaoshuidi.ui.activity;

import android.content.Intent;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.model.ApartmentIndex;
import com.dalvabex.xiaoshuidi.model.CentralContract;
import com.dalvabex.xiaoshuidi.mvcui.HetongDetailActivity;
import com.dalvabex.xiaoshuidi.mvcui.YeZhuHetongActivity;
import com.dalvabex.xiaoshuidi.presenter.CentralContractPresenter;
import com.dalvabex.xiaoshuidi.presenter.imp.CentralContractPresenterImp;
import com.dalvabex.xiaoshuidi.refreshlayout.PullToRefreshRecyclerView;
import com.dalvabex.xiaoshuidi.splitters.CommonDividerItemDecoration;
import com.dalvabex.xiaoshuidi.ui.activity.contract.ContractDetailActivity;
import com.dalvabex.xiaoshuidi.ui.activity.contract.ZukeHetongActivity;
import com.dalvabex.xiaoshuidi.utils.ViewUtil;
import com.dalvabex.xiaoshuidi.view.ICentralContractView;
import com.dalvabex.xiaoshuidi.widget.CentralizeContractFilterBoard;
import com.jason.mylibrary.adapter.RecyclerViewAdapter;
import com.jason.mylibrary.utils.RecyclerViewHolder;

import jason.pulltorefreshlib.PullToRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class CentralContractActivity extends BaseAppCompatActivity implements ICentralContractView,
        View.OnClickListener, CentralizeContractFilterBoard.Listener, PullToRefreshLayout.OnPullListener,
        PullToRefreshRecyclerView.DatasChangedListener {

    /**
     * View fields filled by the companion binding class and set back to null in its unbind; they
     * are package-visible so that class can assign them.
     */
    CentralizeContractFilterBoard llfilter;
    ImageView ivEmpty;
    FrameLayout flEmpty;
    PullToRefreshRecyclerView rvContract;
    PullToRefreshLayout rlRefresh;
    TextView tv_zk;
    TextView tv_yz;


    /**
     * The same list object is handed to the adapter, so changes here show after
     * notifyDataSetChanged; its size is sent as the paging offset of every fetch.
     */
    private List<CentralContract> mDatas;
    private RecyclerViewAdapter mAdapter;
    private CentralContractPresenter mPresenter;
    /**
     * Launch extras, or a new Bundle if none arrived; it carries "contract_type" and is passed to
     * most presenter calls.
     */
    private Bundle mBundle;
    private ArrayList<ApartmentIndex> mApartmentIndexs;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_central_contract;
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return true;
    }

    @Override
    protected BaseActivity.TransitionMode getOverridePendingTransitionMode() {
        return TransitionMode.RIGHT;
    }

    @Override
    protected boolean isApplyStatusBarTranslucency() {
        return true;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        mBundle = extras;
    }

    /**
     * The refresh layout is the view the base class uses for the loading and network-error states.
     */
    @Override
    protected View getLoadingTargetView() {
        return rlRefresh;
    }

    @Override
    protected void initView() {
        // Creates a Bundle when none was received, so the putInt below and every later read of
        // mBundle has an object to work on.
        if (mBundle == null) {
            mBundle = new Bundle();
        }
        // The screen always opens on type 0, the tv_zk tab, whatever the caller passed.
        mBundle.putInt("contract_type", 0);
        mPresenter = new CentralContractPresenterImp(getApplicationContext(), this);
        // The adapter built in initialize() calls mPresenter on every bind, so mPresenter has to
        // be assigned before any row is drawn.
        mPresenter.initialize();
    }

    @Override
    protected void initListener() {
        llfilter.setListener(this);
        rlRefresh.setOnPullListener(this);
        rvContract.setDatasChangedListener(this);

    }

    @Override
    protected void setEventAfterInit() {

    }

    @Override
    public int getEmptyCount() {
        return 0;
    }

    @Override
    public void initialize() {
        mDatas = new ArrayList<>();
        rvContract.setLayoutManager(new LinearLayoutManager(this));
        rvContract.addItemDecoration(new CommonDividerItemDecoration(this,
                1, R.color.c_F2F2F2,
                2));
        rvContract.setAdapter(mAdapter = new RecyclerViewAdapter<CentralContract>(this, R.layout.item_owner_contract, mDatas) {
            @Override
            public void convert(RecyclerViewHolder helper, CentralContract item, int position) {
                // Rows with a positive sign status get icon_dian beside the address, sized from
                // 15dp: at a density of 2.0, d is 30 and the bounds are (0, 3, 30, 30). Other rows
                // pass resource 0 and no bounds, so a recycled row does not keep the icon.
                if (item.getSign_status() > 0) {
                    int d = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, getResources().getDisplayMetrics());
                    helper.setTextDrawable(R.id.tvAddr, R.drawable.icon_dian, new Rect(0, 3, d, d), 3);
                } else {
                    helper.setTextDrawable(R.id.tvAddr, 0, null, 3);
                }
                // Icon, status text and colour, and name take mBundle, so their output depends on
                // the current contract type; the end date uses only the item.
                helper.setImageResource(R.id.image_view, mPresenter.getTitleIcon(mBundle, item))
                        .setText(R.id.tvAddr, item.getLocation())
                        .setText(R.id.tv_status, mPresenter.getStatusName(mBundle, item))
                        .setTextColor(R.id.tv_status, mPresenter.getStatusColor(mBundle, item))
                        .setText(R.id.tvEndDate, mPresenter.getEndDate(item))
                        .setText(R.id.tvName, mPresenter.getUserName(mBundle, item));
                helper.setOnClickListener(R.id.llItem, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The intent is only built and started when blockClickToClick returns
                        // true.
                        if (ViewUtil.blockClickToClick(view)) {
                            Intent intent = new Intent();
                            // Type 1 opens HetongDetailActivity with a title-bar icon and the
                            // extras the presenter builds for the item; any other type opens
                            // ContractDetailActivity with just the contract id.
                            if (mBundle.getInt("contract_type") == 1) {
                                intent.setClass(view.getContext(), HetongDetailActivity.class)
                                        .putExtra("right_icon", R.drawable.icon_titlebar_more)
                                        .putExtras(mPresenter.getContractBundle(mBundle, item));
                            } else {
                                intent.setClass(view.getContext(), ContractDetailActivity.class)
                                        .putExtra("contract_id", item.getId());
                            }
                            startActivity(intent);
                        }
                    }
                });
            }
        });
        ivEmpty.setImageDrawable(getResources().getDrawable(R.drawable.icon_no_contract));
    }

    @Override
    protected void onResume() {
        // Runs on first display and on each return to this screen. It re-requests the apartment
        // list and a contract page with the current filter, offset by the number of rows already
        // held.
        super.onResume();
        mPresenter.getApartmentIndex();
        mPresenter.getContract(mBundle, llfilter.getApartmentId(), llfilter.getStatusName(), mDatas.size(), "");
    }


    @Override
    public void setContractDatas(List<CentralContract> datas) {
        // Appends rather than replaces, so a full reload needs cleanDatas to have emptied the list
        // first.
        mDatas.addAll(datas);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void setStatus(ArrayList<String> mStatus) {
        // Status choices reach the filter only while type 0 is active.
        if (mBundle.getInt("contract_type") == 0) {
            llfilter.setmStatus(mStatus);
        }
    }

    @Override
    public void cleanDatas() {
        mDatas.clear();
    }

    @Override
    public void refreshError() {
        // Code 1 ends the pull-down animation as failed; refreshSuccess passes 0.
        rlRefresh.refreshFinish(1);
    }

    @Override
    public void loadError() {
        rlRefresh.loadmoreFinish(1);
    }

    @Override
    public void setApartmentIndex(ArrayList<ApartmentIndex> mApartmentIndexs) {
        this.mApartmentIndexs = mApartmentIndexs;
        llfilter.setApartment(mApartmentIndexs);
    }

    @Override
    public void skipAddCentralLandlord() {
        // Opens the landlord contract form with a title and right-hand button text passed as
        // extras.
        startActivity(new Intent(this, YeZhuHetongActivity.class)
                .putExtra("title", "添加业主合同")
                .putExtra("right_text", "下一步"));
    }

    @Override
    public void skipAddCentralTenant() {
        startActivity(new Intent(this, ZukeHetongActivity.class));
    }

    @Override
    public void refreshSuccess() {
        rlRefresh.refreshFinish(0);
    }

    @Override
    public void loadSuccess() {
        rlRefresh.loadmoreFinish(0);
    }

    @Override
    public void menuThreeListener(String choicedStatus) {
    }

    @Override
    public void menuTwoListener(String choicedTime) {
        // The chosen text is not used; the fetch takes whatever apartment and status llfilter
        // currently reports.
        mPresenter.getContract(mBundle, llfilter.getApartmentId(), llfilter.getStatusName(), mDatas.size(), "");
    }

    @Override
    public void menuOneListener(String choicedAddr, int type) {
        mPresenter.getContract(mBundle, llfilter.getApartmentId(), llfilter.getStatusName(), mDatas.size(), "");
    }

    @Override
    public void onClick(View view) {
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
    public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
        // The request is the same as a filter change, tagged "operate_refresh", and the offset is
        // still mDatas.size().
        mPresenter.getContract(mBundle, llfilter.getApartmentId(), llfilter.getStatusName(), mDatas.size(), "operate_refresh");
    }

    @Override
    public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
        // Load more is tagged "operate_load": with 20 rows held, the offset sent is 20.
        mPresenter.getContract(mBundle, llfilter.getApartmentId(), llfilter.getStatusName(), mDatas.size(), "operate_load");
    }

    @Override
    public void toggleEmptyView() {
        toggleShowEmpty(true, flEmpty, null);
    }

    @Override
    public void toggleOriginView() {
        toggleShowEmpty(false, flEmpty, null);
    }

    /**
     * Handles clicks for both tabs and the back, search and add icons, wired by the binding class.
     * A click is dropped when ViewUtil.isFastClickToClick returns true.
     */
    public void onclick(View view) {
        if (ViewUtil.isFastClickToClick(view)) {
            return;
        }
        switch (view.getId()) {
            case R.id.icon_back:
                finish();
                break;
            case R.id.icon_search:
                skipActivity(this, CentralSearchActivity.class, mPresenter.getSearchBundle(mBundle));
                break;
            case R.id.tv_zk:
                // The active tab is shown at 21sp bold and the other at 16sp normal.
                tv_zk.setTextSize(21.0f);
                tv_zk.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                tv_yz.setTextSize(16.0f);
                tv_yz.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                // The new type is written into the shared Bundle before fetching, so the request
                // and every row bound afterwards use it.
                mBundle.putInt("contract_type", 0);
                mPresenter.getContract(mBundle, llfilter.getApartmentId(), llfilter.getStatusName(), mDatas.size(), "");
                break;
            case R.id.tv_yz:
                tv_yz.setTextSize(21.0f);
                tv_yz.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                tv_zk.setTextSize(16.0f);
                tv_zk.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                mBundle.putInt("contract_type", 1);
                // setStatus ignores status lists while type 1 is set, so the filter's status menu
                // is reset here instead.
                llfilter.initStatus();
                mPresenter.getContract(mBundle, llfilter.getApartmentId(), llfilter.getStatusName(), mDatas.size(), "");
                break;
            case R.id.icon_add:
                // The presenter decides what the add icon does, using the Bundle with the current
                // type.
                mPresenter.ivTwoClick(mBundle);
                break;
            default:
                break;
        }
    }
}
