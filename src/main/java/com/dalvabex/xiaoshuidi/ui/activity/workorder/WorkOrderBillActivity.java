/*
 * Adds a bill to a work order, either bill-only or bill plus payment, using two tabs that each
 * hold a WorkOrderBillFragment. Saving from the title bar reads the parameters from the fragment
 * on the current tab and checks the amount, plus the payment method on the payment tab. It then
 * adds the work order id and sends the request. On success it returns RESULT_OK and closes. A work
 * order id from the intent is required before the tabs are built.
 */
package com.dalvabex.xiaoshuidi.ui.activity.workorder;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.adapter.base.MyFragmentPagerAdapter;
import com.dalvabex.xiaoshuidi.http.MyObserver;
import com.dalvabex.xiaoshuidi.http.MyRetrofitHelper;
import com.dalvabex.xiaoshuidi.ui.activity.base.BaseTitleActivity;
import com.dalvabex.xiaoshuidi.ui.fragment.workorder.WorkOrderBillFragment;
import com.dalvabex.xiaoshuidi.utils.LogT;

import java.util.Map;

public class WorkOrderBillActivity extends BaseTitleActivity {

    @BindView(R.id.tab_layout)
    TabLayout mTabLayout;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;

    /**
     * Both fragments are created only in initViewPager, so they stay null when onCreate exits
     * early on a missing work order id; httpWorkOrderAddOrder checks for that.
     */
    private WorkOrderBillFragment onlyBillFragment;
    private WorkOrderBillFragment billPaymentFragment;

    private int workOrderId;

    /**
     * Set from the current tab inside httpWorkOrderAddOrder just before checkParams reads it, so
     * the payment-method check runs only on the second tab.
     */
    private boolean isPayment;

    @Override
    public int getLayoutRes() {
        return R.layout.activity_work_order_bill;
    }

    @Override
    public String setTitle() {
        return "工单账单";
    }

    @Override
    protected CharSequence setEndTitle() {
        return "保存";
    }

    @Override
    protected void tvEndTitleOnClickListener() {
        httpWorkOrderAddOrder();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

        // A missing extra gives the default 0, so it is handled the same as an id of 0.
        workOrderId = getIntent().getIntExtra("work_order_id", 0);
        LogT.i("workOrderId:" + workOrderId);
        if (workOrderId == 0) {
            showToast("数据异常，请退出后重试！");
            // Returning here skips initViewPager, so the pager stays empty and a later save only
            // repeats this toast.
            return;
        }

        initViewPager();
    }

    private void initViewPager() {
        MyFragmentPagerAdapter adapter = new MyFragmentPagerAdapter(getSupportFragmentManager());

        onlyBillFragment = new WorkOrderBillFragment();
        adapter.addFragment(onlyBillFragment, "只添加账单");

        billPaymentFragment = new WorkOrderBillFragment();
        billPaymentFragment.setPayment(true);
        // Only the payment tab gets the payment-method list from the intent.
        billPaymentFragment.setPaymentMethodList(getIntent().getParcelableArrayListExtra("WORK_ORDER_PAYMENT_LIST"));
        adapter.addFragment(billPaymentFragment, "添加账单并收款");

        mViewPager.setAdapter(adapter);
        mTabLayout.setupWithViewPager(mViewPager);
    }

    //校验
    private boolean checkParams(Map<String, Object> params) {
        // Values are cast to CharSequence, so the fragment must store these entries as strings or
        // leave them out; a missing or empty amount fails the check.
        if (TextUtils.isEmpty((CharSequence) params.get("pay_amount"))) {
            showToast("请输入金额");
            return false;
        }

        if (isPayment && TextUtils.isEmpty((CharSequence) params.get("pay_method"))) {
            showToast("请选额收款方式");
            return false;
        }
        return true;
    }

    private void httpWorkOrderAddOrder() {
        if (onlyBillFragment == null || billPaymentFragment == null) {
            showToast("数据异常，请退出后重试！");
            return;
        }
        Map<String, Object> params;
        // Tab 0 is the bill-only fragment because it was added to the adapter first.
        if (mViewPager.getCurrentItem() == 0) {
            isPayment = false;
            params = onlyBillFragment.getParams();
        } else {
            isPayment = true;
            params = billPaymentFragment.getParams();
        }

        if (checkParams(params)) {
            // The work order id is added only after validation passes, right before the request is
            // sent.
            params.put("worktickets_id", workOrderId);

            MyRetrofitHelper.httpWorkOrderAddOrder(params, new MyObserver(mContext) {
                @Override
                protected void onSuccess(Object o) {
                    // The screen closes only from onSuccess, and RESULT_OK tells the caller a bill
                    // was saved.
                    setResult(RESULT_OK);
                    finish();
                }
            });
        }

    }
}
