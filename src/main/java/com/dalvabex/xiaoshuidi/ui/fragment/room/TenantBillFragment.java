/*
 * Shows the bills of one contract in three collapsible groups (pending, not yet issued and
 * completed), each a header with a count above its own list. A contract id set before the view
 * exists, by setContractId or initBundle, is fetched in onViewCreated. refreshContractId fetches
 * again later, or for id 0 resets the headers and hides the lists. httpBillList feeds the
 * response's orders into initData, which updates each header and builds or refills its list
 * through initRecyclerView; one specific error message switches to httpContractInfo, whose orders
 * go through the same path. Tapping a header toggles its list, and tapping a bill opens its detail
 * screen.
 */
package com.dalvabex.xiaoshuidi.ui.fragment.room;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.adapter.BillAdapter;
import com.dalvabex.xiaoshuidi.adapter.base.BaseBindingAdapter;
import com.dalvabex.xiaoshuidi.bean.BillBean;
import com.dalvabex.xiaoshuidi.bean.ContractInfoBean;
import com.dalvabex.xiaoshuidi.http.MyObserver;
import com.dalvabex.xiaoshuidi.http.MyRetrofitHelper;
import com.dalvabex.xiaoshuidi.ui.activity.bill.BillCentralDetailActivity;
import com.dalvabex.xiaoshuidi.ui.fragment.base.BaseRoomFragment;
import com.dalvabex.xiaoshuidi.utils.LogT;
import com.dalvabex.xiaoshuidi.utils.ViewUtil;
import com.dalvabex.xiaoshuidi.widget.mycustomview.MyCheckedTextView;

import java.util.List;

/**
 * 实际： 指某个合同下的
 */
public class TenantBillFragment extends BaseRoomFragment {
    private boolean isHistory = false;
    MyCheckedTextView mMctvPendingBill;
    RecyclerView mRecyclerViewPending;
    MyCheckedTextView mMctvFutureBill;
    RecyclerView mRecyclerViewFuture;
    MyCheckedTextView mMctvCompletedBill;
    RecyclerView mRecyclerViewCompleted;
    /**
     * Passed unchanged to the detail screen under "contract_type" when a bill is opened.
     */
    private int contractType;

    public void setContractType(int contractType) {
        this.contractType = contractType;
    }

    /**
     * Zero means no contract: onViewCreated then skips the fetch, and refreshContractId clears the
     * screen instead.
     */
    private int contractId;

    public void setContractId(int contractId) {
        this.contractId = contractId;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_tenant_bill;
    }

    /**
     * Both branches touch the header and list fields, so this needs the view bound; id 0 shows
     * zero counts and hides all three lists without sending a request.
     */
    public void refreshContractId(int contractId) {
        LogT.i("刷新账单:" + contractId);
        this.contractId = contractId;

        if (contractId == 0) {
            mMctvPendingBill.setText("待处理账单（0）");
            mMctvFutureBill.setText("未出账单（0）");
            mMctvCompletedBill.setText("已处理账单（0）");

            mRecyclerViewPending.setVisibility(View.GONE);
            mRecyclerViewFuture.setVisibility(View.GONE);
            mRecyclerViewCompleted.setVisibility(View.GONE);

        } else {
            httpBillList();
        }
    }

    /**
     * The Bundle form RoomInfoActivity3 uses: contract id and type under "contract_id" and
     * "contract_type", the same values setContractId and setContractType take.
     */
    public void initBundle(Bundle bundle) {
        setContractId(bundle.getInt("contract_id"));
        setContractType(bundle.getInt("contract_type"));
    }

    /**
     * Reads only "contract_id"; a missing key makes getInt return 0, which takes the clearing
     * branch of the int overload.
     */
    public void refreshContractId(Bundle bundle) {
        refreshContractId(bundle.getInt("contract_id"));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Nothing to load yet, so the headers keep their layout text until refreshContractId runs.
        if (contractId == 0) {
            return;
        }

        httpBillList();
    }

    /**
     * Each group is filled the same way. A null list shows a count of 0 and leaves that group's
     * list as it was. Otherwise the header shows the list size (three unpaid bills give 待处理账单（3）)
     * and the list is filled.
     */
    private void initData(BillBean.OrdersBean ordersBean) {
        if (ordersBean.getUnpaid() == null) {
            mMctvPendingBill.setText("待处理账单（0）");
        } else {
            mMctvPendingBill.setText("待处理账单（" + ordersBean.getUnpaid().size() + "）");
            initRecyclerView(mRecyclerViewPending, ordersBean.getUnpaid());
        }

        if (ordersBean.getLater() == null) {
            mMctvFutureBill.setText("未出账单（0）");
        } else {
            mMctvFutureBill.setText("未出账单（" + ordersBean.getLater().size() + "）");
            initRecyclerView(mRecyclerViewFuture, ordersBean.getLater());
        }

        if (ordersBean.getPaid() == null) {
            mMctvCompletedBill.setText("已处理账单（0）");
        } else {
            mMctvCompletedBill.setText("已处理账单（" + ordersBean.getPaid().size() + "）");
            initRecyclerView(mRecyclerViewCompleted, ordersBean.getPaid());
        }
    }

    /**
     * The first call for a list sets its layout manager and a new BillAdapter. Later calls find
     * that adapter and swap its items in place, so the click listener and layout manager are set
     * once per list.
     */
    private void initRecyclerView(RecyclerView mRecyclerViewFuture, List<BillBean.OrdersBean.UnpaidBean> list) {
        BillAdapter billAdapter = (BillAdapter) mRecyclerViewFuture.getAdapter();
        if (billAdapter != null) {
            billAdapter.getItems().clear();
            billAdapter.getItems().addAll(list);
            return;
        }

        mRecyclerViewFuture.setLayoutManager(new LinearLayoutManager(mContext));
        billAdapter = new BillAdapter(mContext);
        billAdapter.setOnItemClickListener(new BaseBindingAdapter.OnItemClickListener<BillBean.OrdersBean.UnpaidBean>() {
            @Override
            public void onItemClick(BillBean.OrdersBean.UnpaidBean unpaidBean, int position) {
                Intent intent = new Intent(mContext, BillCentralDetailActivity.class)
                        .putExtra("title", "租客账单详情")
                        .putExtra("contract_type", contractType)
                        .putExtra("rent_order_type_name", "账单")
                        .putExtra("BILL_ID", unpaidBean.getId());
                // Bills whose status type is "later" also carry isGoBill=true; the other extras
                // are the same for every group.
                if ("later".equals(unpaidBean.getShow_status_dict().getShow_status_type())) {
                    intent.putExtra("isGoBill", true);
                }
                startActivity(intent);
            }
        });

        billAdapter.getItems().addAll(list);
        mRecyclerViewFuture.setAdapter(billAdapter);
    }

    /**
     * A null adapter is ignored; otherwise its items are replaced by list.
     */
    private void refreshAdapterData(BillAdapter billAdapter, List<BillBean.OrdersBean.UnpaidBean> list) {
        if (billAdapter != null) {
            billAdapter.getItems().clear();
            billAdapter.getItems().addAll(list);
        }
    }

    private void isShowBillList(RecyclerView view) {
        // Only VISIBLE flips to GONE; GONE and INVISIBLE both become VISIBLE.
        int visibility = view.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE;
        view.setVisibility(visibility);
    }

    /**
     * Reached through the header click listeners; ViewUtil.isFastClickToClick drops rapid repeat
     * taps before the id switch.
     */
    public void onViewClicked(View view) {
        if (ViewUtil.isFastClickToClick(view)) return;
        switch (view.getId()) {
            case R.id.mctv_pending_bill://待处理
                LogT.i("待处理");
                isShowBillList(mRecyclerViewPending);
                break;
            case R.id.mctv_future_bill://未出账
                isShowBillList(mRecyclerViewFuture);
                break;
            case R.id.mctv_completed_bill://已处理
                isShowBillList(mRecyclerViewCompleted);
                break;
        }
    }

    private void httpBillList() {
        MyRetrofitHelper.httpBillList(contractId, new MyObserver<BillBean>(mContext) {
            @Override
            protected void onSuccess(BillBean bean) {
                initData(bean.getOrders());
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            @Override
            protected void onError(String errorCode, String message) {
                // This message means no matching room contract was found, so the orders come from
                // the contract info request instead; any other error gets the default handling.
                if ("没找到对应房间合同".equals(message)) {
                    httpContractInfo();
                } else {
                    super.onError(errorCode, message);
                }
            }

            @Override
            protected void httpException(int code, String errorMsg) {
                // Default handling runs first, then the code and message are logged.
                super.httpException(code, errorMsg);
                LogT.i("code:" + code + ", message:" + errorMsg);
            }
        });
    }

    private void httpContractInfo() {
        // Contract info carries its own orders, which are rendered by the same initData as the
        // bill list.
        MyRetrofitHelper.httpContractInfo(contractId, 0, 1, new MyObserver<ContractInfoBean>(mContext) {
            @Override
            protected void onSuccess(ContractInfoBean bean) {
                initData(bean.getOrders());
            }
        });
    }
}
