/*
 * Lists centrally signed contracts in a pull-to-refresh list, with two tabs that switch a
 * "contract_type" flag (0 or 1) held in mBundle. The activity is the view for
 * CentralContractPresenter. initView builds the presenter. onResume and every filter, tab and pull
 * gesture call getContract with the filter board's apartment and status plus the current row
 * count. The presenter answers through callbacks such as cleanDatas, setContractDatas,
 * refreshSuccess and loadError. Row text, colors and icons come from presenter getters that read
 * the same bundle, so the flag must be set before fetching or binding.
 */
package com.dalvabex.xiaoshuidi.ui.activity.contract;

import android.content.Intent;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import android.support.v7.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.model.ApartmentIndex;
import com.dalvabex.xiaoshuidi.model.CentralContract;
import com.dalvabex.xiaoshuidi.mvcui.HetongDetailActivity;
import com.dalvabex.xiaoshuidi.mvcui.YeZhuHetongActivity;
import com.dalvabex.xiaoshuidi.presenter.CentralContractPresenter;
import com.dalvabex.xiaoshuidi.presenter.imp.CentralContractPresenterImp;
import com.dalvabex.xiaoshuidi.refreshlayout.PullToRefreshRecyclerView;
import com.dalvabex.xiaoshuidi.splitters.CommonDividerItemDecoration;
import com.dalvabex.xiaoshuidi.ui.activity.BaseActivity;
import com.dalvabex.xiaoshuidi.ui.activity.BaseAppCompatActivity;
import com.dalvabex.xiaoshuidi.ui.activity.CentralSearchActivity;
import com.dalvabex.xiaoshuidi.utils.LogT;
import com.dalvabex.xiaoshuidi.utils.ViewUtil;
import com.dalvabex.xiaoshuidi.view.ICentralContractView;
import com.dalvabex.xiaoshuidi.widget.CentralizeContractFilterBoard;
import com.jason.mylibrary.adapter.RecyclerViewAdapter;
import com.jason.mylibrary.utils.RecyclerViewHolder;

import jason.pulltorefreshlib.PullToRefreshLayout;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 集中签约合同列表
 */
public class CentralContractActivity extends BaseAppCompatActivity
        implements ICentralContractView, View.OnClickListener, CentralizeContractFilterBoard.Listener, PullToRefreshLayout.OnPullListener, PullToRefreshRecyclerView.DatasChangedListener {

    /**
     * Adapter over mDatas; setContractDatas appends to the list and then notifies this adapter, so
     * both must share the one list object created in initialize.
     */
    private RecyclerViewAdapter mAdapter;
    private List<CentralContract> mDatas;
    /**
     * Holds the launch extras plus the "contract_type" key, and is passed to every presenter call,
     * so it is state shared between this view and the presenter.
     */
    private Bundle mBundle;
    private CentralContractPresenter mPresenter;
    /**
     * Last apartment list received from the presenter, also handed straight to the filter board.
     */
    private ArrayList<ApartmentIndex> mApartmentIndexs;

    @BindView(R.id.llfilter)
    CentralizeContractFilterBoard llfilter;
    @BindView(R.id.ivEmpty)
    ImageView ivEmpty;
    @BindView(R.id.flEmpty)
    FrameLayout flEmpty;
    @BindView(R.id.rvContract)
    PullToRefreshRecyclerView rvContract;
    @BindView(R.id.rlRefresh)
    PullToRefreshLayout rlRefresh;
    @BindView(R.id.tv_zk)
    TextView tv_zk;
    @BindView(R.id.tv_yz)
    TextView tv_yz;

    /**
     * Maps status codes 0 through 11 to display labels; it is public and static, so every instance
     * and any other class share one mutable copy.
     */
    public static LinkedHashMap<Integer, CharSequence> status = new LinkedHashMap<>();
    /**
     * Reverse of status, mapping label to code, with the "不限" entry mapped to -1 and inserted
     * first so it leads in iteration order.
     */
    public static LinkedHashMap<String, Integer> statuscodes = new LinkedHashMap<>();

    static {
        status.put(0, "已生效");
        status.put(1, "已到期");
        status.put(2, "已退租");
        status.put(3, "应处理");
        status.put(4, "审核中");
        status.put(5, "已驳回");
        status.put(6, "待签约(甲方)");
        status.put(7, "待签约(乙方)");
        status.put(8, "续租待生效");
        status.put(9, "续租待审批");
        status.put(10, "退租审批中");
        status.put(11, "退租审批已驳回");
        statuscodes.put("不限",-1);
        // The labels are unique, so each of the 12 entries adds one key, for 13 keys in total; a
        // duplicate label would overwrite the earlier code.
        for (Map.Entry<Integer, CharSequence> entry : status.entrySet()) {
            statuscodes.put((entry.getValue().toString()), entry.getKey());
        }
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_central_contract;
    }


    @Override
    protected void getBundleExtras(Bundle bundle) {
        mBundle = bundle;
    }


    @Override
    protected void setEventAfterInit() {


    }


    @Override
    protected void initView() {
        // Launch may carry no extras, so a fresh bundle keeps later presenter calls and flag reads
        // from getting null.
        if (mBundle == null)
            mBundle = new Bundle();
        // Forces tab 0 on every creation, overwriting any contract_type passed in with the launch
        // extras.
        mBundle.putInt("contract_type", 0);
        // The presenter gets the application context, not the activity, with this activity as its
        // view.
        mPresenter = new CentralContractPresenterImp(getApplicationContext(), this);
        mPresenter.initialize();

    }

    @Override
    protected void initListener() {
        llfilter.setListener(this);
        rlRefresh.setOnPullListener(this);
        rvContract.setDatasChangedListener(this);

    }

    @Override
    protected boolean isApplyStatusBarTranslucency() {
        return true;
    }

    @Override
    protected BaseActivity.TransitionMode getOverridePendingTransitionMode() {
        return BaseActivity.TransitionMode.RIGHT;
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return true;
    }

    @Override
    protected View getLoadingTargetView() {
        // Loading state is shown over the refresh layout, which holds the list area.
        return rlRefresh;
    }


    /**
     * 页面初始加载
     */
    @Override
    public void initialize() {
        // The list is created here and onResume calls mDatas.size(), so this method must run
        // before the first resume.
        mDatas = new ArrayList<>();
        rvContract.setLayoutManager(new LinearLayoutManager(this));
        rvContract.addItemDecoration(new CommonDividerItemDecoration(this, LinearLayoutManager.VERTICAL, R.color.c_F2F2F2, 2));
        mAdapter = new RecyclerViewAdapter<CentralContract>(this, R.layout.item_owner_contract, mDatas) {

            @Override
            public void convert(RecyclerViewHolder holder, CentralContract centralContract, int position) {
                // Any positive sign_status adds the dot icon to the address, and zero or negative
                // clears it, which also stops a recycled row from keeping an earlier dot.
                if(centralContract.getSign_status() > 0){
                    // Converts 15 dp to pixels for this screen; at density 2.0 that is 30 px,
                    // giving bounds (0, 3, 30, 30).
                    int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, CentralContractActivity.this.getResources().getDisplayMetrics());
                    Rect boundsRect = new Rect(0, 3, padding, padding) ;
                    holder.setTextDrawable(R.id.tvAddr, R.drawable.icon_dian, boundsRect, 3) ;
                } else {
                    holder.setTextDrawable(R.id.tvAddr, 0, null, 3) ;
                }
                // Every displayed value comes from the presenter and depends on contract_type in
                // mBundle, so switching tabs changes how the same contract row is shown.
                holder.setImageResource(R.id.image_view, mPresenter.getTitleIcon(mBundle, centralContract))
                        .setText(R.id.tvAddr, centralContract.getLocation())
                        .setText(R.id.tv_status, mPresenter.getStatusName(mBundle, centralContract))
                        .setTextColor(R.id.tv_status, mPresenter.getStatusColor(mBundle, centralContract))
                        .setText(R.id.tvEndDate, mPresenter.getEndDate(centralContract))
                        .setText(R.id.tvName, mPresenter.getUserName(mBundle, centralContract));


                holder.setOnClickListener(R.id.llItem, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Continues only when the utility returns true for this view.
                        if (ViewUtil.blockClickToClick(v)) {
                            LogT.i(" 合同详情 ");
                            Intent intent = new Intent();
                            // Type 1 opens the older detail screen with a bundle built by the
                            // presenter; any other type opens ContractDetailActivity with only the
                            // contract id.
                            if (mBundle.getInt("contract_type") == 1) {
                                LogT.i(" 老合同详情 ");
                                intent.setClass(v.getContext(), HetongDetailActivity.class).
                                        putExtra("right_icon", R.drawable.icon_titlebar_more).
                                        putExtras(mPresenter.getContractBundle(mBundle, centralContract));
                            } else {
                                intent.setClass(v.getContext(), ContractDetailActivity.class).
                                        putExtra("contract_id", centralContract.getId());
                            }
                            CentralContractActivity.this.startActivity(intent);
                        }
                    }
                });

            }
        };
        rvContract.setAdapter(mAdapter);
        ivEmpty.setImageDrawable(getResources().getDrawable(R.drawable.icon_no_contract));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Both requests run on every resume, so returning from a detail or add screen fetches
        // again; the offset is the current row count, and the empty operate tag marks a plain load
        // rather than a refresh or load-more.
        mPresenter.getApartmentIndex();
        mPresenter.getContract(mBundle, llfilter.getApartmentId(), llfilter.getStatusName(), mDatas.size(), "");

    }

    @Override
    public void setContractDatas(List<CentralContract> datas) {
        // Appends rather than replaces; a fresh list needs cleanDatas before this call.
        mDatas.addAll(datas);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public  void setStatus(ArrayList<String> status) {
     // Status options from the presenter reach the filter only on tab 0; on tab 1 they are dropped
     // and the filter keeps its current options.
     if(mBundle.getInt("contract_type") == 0){
          llfilter.setmStatus(status);
      }
    }

    @Override
    public void cleanDatas() {
        // Clears without notifying the adapter, so the list updates at the next
        // notifyDataSetChanged, such as the one in setContractDatas.
        mDatas.clear();
    }

    @Override
    public void refreshError() {
        // 1 is passed for failure here and 0 for success in refreshSuccess; loadError and
        // loadSuccess use the same pair.
        rlRefresh.refreshFinish(1);
    }

    @Override
    public void loadError() {
        rlRefresh.loadmoreFinish(1);
    }

    @Override
    public void setApartmentIndex(ArrayList<ApartmentIndex> apartmentIndexs) {
        mApartmentIndexs = apartmentIndexs;
        llfilter.setApartment(apartmentIndexs);
    }

    @Override
    public void skipAddCentralLandlord() {
        LogT.i(" 业主合同 ");
        startActivity(new Intent(this, YeZhuHetongActivity.class).putExtra("title", "添加业主合同").putExtra("right_text", "下一步"));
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
    public void menuOneListener(String name, int what) {
       // Name and index are ignored, because the fetch reads the selections straight from the
       // filter board.
       mPresenter.getContract(mBundle, llfilter.getApartmentId(), llfilter.getStatusName(), mDatas.size(), "");
    }

    @Override
    public void menuTwoListener(String name) {
        mPresenter.getContract(mBundle, llfilter.getApartmentId(), llfilter.getStatusName(), mDatas.size(), "");
    }

    @Override
    public void menuThreeListener(String name) {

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
        toggleNetworkError(true,null) ;
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
        // The operate tag lets the presenter tell a pull-down refresh from a load-more; both send
        // the current row count.
        mPresenter.getContract(mBundle, llfilter.getApartmentId(), llfilter.getStatusName(), mDatas.size(), "operate_refresh");
    }

    @Override
    public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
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

    @Override
    public int getEmptyCount() {
        return 0;
    }

    @OnClick({R.id.icon_add,R.id.tv_zk, R.id.tv_yz, R.id.icon_back, R.id.icon_search,})
    public void onclick(View view) {
        // A true result from the fast-click check drops this click.
        if (ViewUtil.isFastClickToClick(view))
            return;
        switch (view.getId()) {
            case R.id.icon_add:
                mPresenter.ivTwoClick(mBundle);
                break;
            case R.id.icon_back:
                finish();
                break;
            case R.id.icon_search:
                skipActivity(this, CentralSearchActivity.class, mPresenter.getSearchBundle(mBundle));
                break;
            case R.id.tv_zk:
                // The active tab is shown at 21 sp bold and the other at 16 sp normal, since
                // setTextSize with a bare float uses sp.
                tv_zk.setTextSize(21f);
                tv_zk.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                tv_yz.setTextSize(16f);
                tv_yz.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                // The flag is written before getContract so that the presenter and later row
                // bindings see the new tab.
                mBundle.putInt("contract_type", 0);
                mPresenter.getContract(mBundle, llfilter.getApartmentId(), llfilter.getStatusName(), mDatas.size(), "");
                break;
            case R.id.tv_yz:
                tv_yz.setTextSize(21f);
                tv_yz.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                tv_zk.setTextSize(16f);
                tv_zk.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                mBundle.putInt("contract_type", 1);
                // Only the tab 1 path resets the filter's status before fetching; tab 0 keeps
                // whatever status was chosen.
                llfilter.initStatus();
                mPresenter.getContract(mBundle, llfilter.getApartmentId(), llfilter.getStatusName(), mDatas.size(), "");
                break;
            default:
                break;
        }

    }


}
